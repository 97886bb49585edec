/*
 * Runs one download through AppApiClient and turns the DownloadCallback's Observer events into the
 * three DownloadListener calls, with progress bounced through AppInitializer.post.
 */
package com.zentaria.ipebg.ndasign.http.download;

import com.zentaria.ipebg.ndasign.http.api.AppApiClient;
import com.zentaria.ipebg.ndasign.utils.AppInitializer;

import java.io.File;

/**
 * Downloads a file through AppApiClient.downloadFile and reports to a DownloadListener on the
 * main thread.
 */
public class FileDownloader {
    /**
     * Created eagerly when the class loads; the instance holds no state, so every caller shares
     * it.
     */
    private static final FileDownloader instance = new FileDownloader();

    public static FileDownloader getInstance() {
        return instance;
    }

    public void download(String url, String dir, String fileName, final DownloadListener listener) {
        AppApiClient.getInstance().downloadFile(url, dir, fileName, new DownloadCallback() {
            @Override
            public void onProgress(final int progress) {
                AppInitializer.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(progress);
                    }
                });
            }

            @Override
            public void onNext(File file) {
                listener.onComplete(file);
            }

            @Override
            public void onError(Throwable e) {
                // onError can deliver any Throwable, while the listener takes Exception. An Error
                // such as OutOfMemoryError is wrapped as the cause of a new Exception; an
                // IOException is passed through unchanged.
                listener.onFailure(e instanceof Exception ? (Exception) e : new Exception(e));
            }
        });
    }

    public interface DownloadListener {
        void onFailure(Exception e);

        void onProgress(int progress);

        void onComplete(File file);
    }
}
