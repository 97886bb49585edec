/*
 * Decodes, reshapes, encodes and saves bitmaps, and renders views and list contents into single
 * bitmaps. File decoders read the bounds first, pick a sample size with calculateInSampleSize,
 * then decode. The compress helpers re-encode JPEG at falling quality until a byte limit is met,
 * then write the result to the StoragePaths cache folder or hand it to FileUtils.saveBitmap. The
 * list and recycler captures draw every item into its own drawing cache, then stack the pieces top
 * to bottom on one tall canvas and recycle each piece. rotate90 recycles the bitmap it receives,
 * so callers keep only the returned one.
 */
package com.zentaria.ipebg.ndasign.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.LruCache;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import Decoder.BASE64Decoder;

/**
 * Bitmap helpers for decoding, downsampling, JPEG size limiting, Base64 conversion, saving, and
 * drawing views and lists into bitmaps.
 */
public class BitmapUtils {

    /**
     * Target box for compressImage and decodeScaledFile. It only sets the sample size, so results
     * can exceed it: 700 by 500 samples by 2 to 350 by 250.
     */
    private static final int DEFAULT_WIDTH = 320;
    private static final int DEFAULT_HEIGHT = 240;
    /**
     * Limit for compressToCache in units of 1024 bytes, compared after integer division.
     */
    private static final int MAX_SIZE_KB = 100;


    public static boolean saveBase64ToFile(String base64Str, String path) {
        // Null or empty input returns false before decoding or touching the file.
        if (TextUtils.isEmpty(base64Str)){
            return false;
        }

        BASE64Decoder base64Decoder = new BASE64Decoder();
        try {
            byte[] bytes = base64Decoder.decodeBuffer(base64Str);
            for (int i = 0; i < bytes.length; ++i) {
                if (bytes[i] < 0) {// 调整异常数据
                    bytes[i] += 256;
                }
            }
            // Opening the stream truncates any existing file at path, and any decode or write
            // exception returns false.
            OutputStream out = new FileOutputStream(path);
            out.write(bytes);
            out.flush();
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * bitmap字节大小单位为kb
     */
    @SuppressLint("NewApi")
    public static int getBitmapSizeKb(Bitmap bitmap) {
        int size = 0;
        try {
            // getByteCount needs API 12, so older devices use row bytes times height. Dividing by
            // 1000 truncates: 320 by 240 in ARGB_8888 is 307200 bytes, giving 307. A null bitmap
            // ends in the catch and gives 0.
            size = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1
                    ? bitmap.getByteCount() / 1000
                    : bitmap.getRowBytes() * bitmap.getHeight() / 1000;
        } catch (Exception e){
            e.printStackTrace();
        }
        return size;
    }

    public static void cropImage(Context context, Uri sourceUri, Uri outUri, int aspectX, int aspectY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourceUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);//输出路径
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//输出格式
        intent.putExtra("noFaceDetection", true); // no face detection
        ((Activity)context).startActivityForResult(intent, aspectX);
    }

    public static String compressImage(String filePath){
        // Uses the 320 by 240 defaults.
        return compressToCache(filePath,DEFAULT_WIDTH,DEFAULT_HEIGHT);
    }

    public static String compressToCache(String filePath,int reqWidth,int reqHeight){
        try {
            File mFile = new File(filePath);
            // A missing or undecodable file yields a null bitmap, the compress call throws, and
            // the method returns null.
            final Bitmap bmp = decodeSampledFile(filePath,reqWidth,reqHeight);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            File cacheDir = new File(StoragePaths.CACHE_DIR);
            if (!cacheDir.exists()){
                cacheDir.mkdirs();
            }
            // The output keeps the source file's name whatever its extension, and it replaces any
            // earlier file of that name.
            File postFile = new File(StoragePaths.CACHE_DIR,mFile.getName());
            if (postFile.exists()){
                postFile.delete();
            }

            FileOutputStream fos = new FileOutputStream(postFile);

            int options = 100;
            // The first pass repeats quality 100, then each pass lowers it by 20. Integer division
            // lets up to 103423 bytes through, since 103423 / 1024 is 100, which is not above the
            // limit.
            while (baos.toByteArray().length / 1024 > MAX_SIZE_KB) {
                baos.reset();
                bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 20;
            }
            fos.write(baos.toByteArray());
            fos.close();
            baos.close();
            // Built the same way as postFile, so it names the file just written.
            return StoragePaths.CACHE_DIR + "/" + mFile.getName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Bitmap decodeSampledFile(String filePath,int reqWidth,int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight, and the second
        // decode's sample size is computed from them.
        BitmapFactory.decodeFile(filePath,options);
        options.inSampleSize = calculateInSampleSize(options,reqWidth,reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath,options);
    }

    public static Bitmap decodeBytes(byte[] data){
        // An empty array returns null and a null array throws. Undecodable bytes give null from
        // the decoder.
        if (data.length == 0) return null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
    }

    //旋转90度
    public static Bitmap rotate90(Bitmap bitmap) {
        if (bitmap == null) return null;
        Matrix m = new Matrix();
        try {
            m.postRotate(90);
            // The copy has its width and height swapped. The input is recycled, so only the
            // returned bitmap may be used; if creating the copy throws, the original comes back
            // unrecycled.
            Bitmap bmp2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
            bitmap.recycle();
            bitmap = bmp2;
        } catch (Exception e) {
            System.out.print("创建图片失败！" + e);
        }
        return bitmap;
    }


    public static String compressFileToBase64(String filePath){
        BitmapFactory.Options opts_scale = new BitmapFactory.Options();
        opts_scale.inJustDecodeBounds = false;
        // No sample size is set, so the file decodes at full resolution.
        Bitmap sourceImage = BitmapFactory.decodeFile(filePath,opts_scale);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        sourceImage.compress(Bitmap.CompressFormat.JPEG, options, baos);

        // Quality drops by 2 per pass (100, 98, 96 and on) until the JPEG is at most 1048576
        // bytes.
        while (baos.toByteArray().length > 1024* 1024) {
            baos.reset();
            options -= 2;
            sourceImage.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        byte[] bytes = baos.toByteArray();
        ByteArrayInputStream isBm = new ByteArrayInputStream(bytes);
        // The reduced JPEG is decoded back into a bitmap. FileUtils.saveBitmap receives it under a
        // newly generated name, and its return value is passed straight through.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        String base64_1 = FileUtils.saveBitmap(bitmap, ImageNameGenerator.generate());
        // The source file is deleted after saveBitmap returns, so the input path is gone once this
        // method finishes.
        FileUtils.deleteFile(filePath);
        return base64_1;
    }

    /**
     * Same quality loop and saveBitmap hand-off as compressFileToBase64, but the source bitmap is
     * not recycled and no file is deleted.
     */
    public static String compressBitmapToBase64(Bitmap sourceImage){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        sourceImage.compress(Bitmap.CompressFormat.JPEG, options, baos);

        while (baos.toByteArray().length > 1024* 1024) {
            baos.reset();
            options -= 2;
            sourceImage.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        byte[] bytes = baos.toByteArray();
        ByteArrayInputStream isBm = new ByteArrayInputStream(bytes);
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        String base64_1 = FileUtils.saveBitmap(bitmap, ImageNameGenerator.generate());
        return base64_1;
    }

    /**
     * Same two-pass decode as decodeSampledFile, using the 320 by 240 defaults.
     */
    public static Bitmap decodeScaledFile(String filePath){
        BitmapFactory.Options bfo = new BitmapFactory.Options();
        bfo.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath,bfo);
        bfo.inSampleSize = BitmapUtils.calculateInSampleSize(bfo,DEFAULT_WIDTH,DEFAULT_HEIGHT);
        bfo.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath,bfo);
    }



    public static Bitmap scaleBitmap(Bitmap bt, int newWidth, int newHeight){
        int width = bt.getWidth();
        int height = bt.getHeight();
        Matrix matrix = new Matrix();
        // The two ratios are independent, so the image can be distorted: 640 by 480 scaled to 320
        // by 320 gives 0.5 across and about 0.667 down.
        float scaleWidth = ((float) newWidth / width);
        float scaleHeight = ((float) newHeight / height);
        matrix.postScale(scaleWidth, scaleHeight);// 长和宽放大缩小的比例
        // Filtering smooths the scaled pixels, and the source bitmap is not recycled.
        return Bitmap.createBitmap(bt, 0, 0, width, height, matrix,true);
    }



    // bitmap转为base64
    public static String encodeBitmapBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            // A null bitmap returns null.
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // bytes.
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks, so the result contains newline characters.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }



    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Downsamples only when a side exceeds its target. Each ratio is rounded and the larger
        // wins, so 1280 by 720 against 320 by 240 gives 4 and 3, hence 4.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = Math.round((float) height / reqHeight);
            final int halfWidth = Math.round((float) width / reqWidth);
            inSampleSize = halfHeight > halfWidth ? halfHeight : halfWidth;
        }
        return inSampleSize;
    }

    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap, String name)
    {
        // A fixed folder at the external storage root; mkdir creates only that last level.
        String dirPath = Environment.getExternalStorageDirectory() + "/1000ttt/";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(dirPath + name + ".jpg");
        boolean saved = false;
        // An existing file of the same name is not overwritten, and the result is false.
        if (!file.exists()) {
            try
            {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                {
                    FileOutputStream outputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    // The media scanner broadcast makes the new file visible to gallery apps.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(file));
                    context.sendBroadcast(intent);
                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                    saved = true;
                }
                else
                {
                    Toast.makeText(context, "不能读取到SD卡", Toast.LENGTH_SHORT).show();
                }
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return saved;
    }

    /**
     * Multiplies by density and rounds half up. For example, 30 at density 3.0 gives 90.
     */
    public static int dpToPx(Context context, float value)
    {
        return (int)(value * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static void measureAndLayout(View view, int width, int height)
    {
        view.layout(0, 0, width, height);
        // Width is fixed, and height may grow to 10000.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        // Laying out at the measured size lets getWidth and getHeight report the content's full
        // height, which getViewBitmap reads next.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Saves to the root of external storage and replaces any existing file. PNG ignores the quality
     * value. Returns null when storage is not mounted or the write fails.
     */
    public static String saveBitmapToPng(Bitmap bitmap, String name) {
        String fileName = null;
        FileOutputStream out;
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sdCardDir = Environment.getExternalStorageDirectory();
                //图片名字
                File file = new File(sdCardDir, name + ".png");
                if (file.exists()) {
                    file.delete();
                }
                // Set before writing so that the catch can reset it to null if the write fails.
                fileName = file.getAbsolutePath();
                out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();
                out.close();
            } else {
                // Thrown into the method's own catch, so unmounted storage returns null just like
                // a failed write.
                throw new Exception("创建文件失败!");
            }

        } catch (Exception e) {
            e.printStackTrace();
            fileName = null;
        }

        return fileName;
    }

    /**
     * 把view里的内容渲染到bitmap上
     */
    public static Bitmap getViewBitmap(View view)
    {
        // Width becomes 1080, while the 1920 applies only to the first layout. The bitmap takes
        // the measured height, and a zero size makes createBitmap throw.
        measureAndLayout(view, 1080, 1920);
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(0, 0, width, height);
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap getDrawingCacheBitmap(View view)
    {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap;
        if (drawingCache != null)
        {
            // The new bitmap is created before caching is turned off, because disabling the cache
            // releases the cache bitmap.
            bitmap = Bitmap.createBitmap(drawingCache);
            view.setDrawingCacheEnabled(false);
        }
        else
        {
            // Without a cache, null is returned and caching stays enabled on the view.
            bitmap = null;
        }
        return bitmap;
    }

    public static Bitmap getScrollViewBitmap(ScrollView scrollView)
    {
        int index = 0;
        int height = 0;
        while (index < scrollView.getChildCount())
        {
            // Heights come from the current layout, so the scroll view must already be laid out;
            // its width sets the bitmap's width.
            height += scrollView.getChildAt(index).getHeight();
            // RGB_565 has no alpha and a new bitmap starts black, so each child is first given a
            // white background. The change stays on the children afterwards.
            scrollView.getChildAt(index).setBackgroundColor(Color.parseColor("#ffffff"));
            index += 1;
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.RGB_565);
        scrollView.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap getListViewBitmap(ListView listView)
    {
        ListAdapter adapter = listView.getAdapter();
        int count = adapter.getCount();
        List<Bitmap> bitmaps = new ArrayList<>();
        int index = 0;
        int totalHeight = 0;
        while (index < count)
        {
            // Every adapter item is created fresh with a null convertView, not only the visible
            // rows, and is measured at the list's width with unlimited height.
            View itemView = adapter.getView(index, null, listView);
            itemView.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
            itemView.setDrawingCacheEnabled(true);
            itemView.buildDrawingCache();
            // All item caches are held until drawing, so memory use grows with the number of
            // items.
            bitmaps.add(itemView.getDrawingCache());
            totalHeight += itemView.getMeasuredHeight();
            index += 1;
        }
        // Width is the list's measured width and height is the sum of the item heights.
        Bitmap bitmap = Bitmap.createBitmap(listView.getMeasuredWidth(), totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        index = 0;
        int top = 0;
        while (index < bitmaps.size())
        {
            Bitmap itemBitmap = bitmaps.get(index);
            canvas.drawBitmap(itemBitmap, 0.0F, top, paint);
            top += itemBitmap.getHeight();
            // Each item bitmap is recycled right after it is drawn.
            itemBitmap.recycle();
            index += 1;
        }
        return bitmap;
    }

    public static Bitmap getRecyclerViewBitmap(RecyclerView recyclerView)
    {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            // No adapter gives null before any view is created.
            return null;
        }
        int itemCount = adapter.getItemCount();
        Paint paint = new Paint();
        int maxMemory = (int)(Runtime.getRuntime().maxMemory() / 1024L);
        int index = 0;
        int totalHeight = 0;
        // sizeOf is not overridden, so each entry counts as one and the limit is a count of items:
        // a 262144 KB heap allows 32768.
        LruCache<String, Bitmap> cache = new LruCache<>(maxMemory / 8);
        while (index < itemCount)
        {
            // A new holder is created and bound for each position, so the views the list is
            // showing are not reused here.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(index));
            adapter.bindViewHolder(holder, index);
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
            holder.itemView.setDrawingCacheEnabled(true);
            holder.itemView.buildDrawingCache();
            Bitmap drawingCache = holder.itemView.getDrawingCache();
            if (drawingCache != null) {
                cache.put(String.valueOf(index), drawingCache);
            }
            // Height is added even when an item gave no drawing cache.
            totalHeight += holder.itemView.getMeasuredHeight();
            index += 1;
        }
        Bitmap bitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = recyclerView.getBackground();
        // Only a plain color background is painted first; other backgrounds leave the canvas
        // transparent under the items.
        if ((background instanceof ColorDrawable)) {
            canvas.drawColor(((ColorDrawable)background).getColor());
        }
        index = 0;
        int top = 0;
        while (index < itemCount)
        {
            // Bitmaps are looked up by the index as a string and recycled after drawing; items that
            // gave no drawing cache are skipped.
            Bitmap itemBitmap = cache.get(String.valueOf(index));
            if (itemBitmap != null) {
                canvas.drawBitmap(itemBitmap, 0.0F, top, paint);
                top += itemBitmap.getHeight();
                itemBitmap.recycle();
            }
            index += 1;
        }
        return bitmap;
    }
}
