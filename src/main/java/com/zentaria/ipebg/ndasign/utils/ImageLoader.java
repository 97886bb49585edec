/*
 * Picks the loading path from the source: an Integer is used as a resource id, a toString()
 * starting with http is fetched on a new thread through OkHttpProvider's client, and any other
 * non-empty text is decoded as a file path on the calling thread.
 */
package com.zentaria.ipebg.ndasign.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.zentaria.ipebg.ndasign.http.upload.OkHttpProvider;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows an image in an ImageView: a resource id, a local file or a URL fetched in the background.
 * The placeholder stands until the image is there, and stays when it can't be had.
 */
public class ImageLoader {

    public static void load(Context context, Object source, final ImageView view, int placeholder) {
        // Set first, so a reused view shows the placeholder rather than its old picture while
        // loading.
        view.setImageResource(placeholder);
        if (source instanceof Integer) {
            // An id of 0 means no resource, so the placeholder stays.
            if ((Integer) source != 0) {
                view.setImageResource((Integer) source);
            }
            return;
        }
        // Null becomes the empty string, which matches neither branch below.
        final String path = source == null ? "" : source.toString();
        if (path.startsWith("http")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The try-with-resources closes the response even when decoding throws.
                    try (Response response = OkHttpProvider.getClient().newCall(new Request.Builder().url(path).build()).execute()) {
                        final Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                        if (bitmap != null) {
                            // Views may only be touched on the main thread, so the bitmap is
                            // posted there.
                            AppInitializer.post(new Runnable() {
                                @Override
                                public void run() {
                                    view.setImageBitmap(bitmap);
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else if (path.length() > 0) {
            // Decodes synchronously; a missing or unreadable file gives null.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            }
        }
    }
}
