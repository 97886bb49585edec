package com.zentaria.ipebg.ndasign.http.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * Receives a download from AppApiClient.downloadFile: saveFile writes the body to dir/name off
 * the main thread, reporting progress in percent, and the saved file then arrives in onNext.
 */
public abstract class DownloadCallback implements Observer<File> {

    public abstract void onProgress(int progress);

    /**
     * Overwrites a file of the same name. mkdirs' result is not checked, so an unusable directory
     * shows up as the IOException from FileOutputStream. Progress is reported on the thread that
     * calls this method.
     */
    public File saveFile(ResponseBody body, String dir, String name) throws IOException {
        new File(dir).mkdirs();
        File file = new File(dir, name);
        long total = body.contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                // contentLength is -1 when the size is unknown, and then no progress is reported.
                // For example, 4096 of 8192 bytes gives 50. The product is computed in long, so
                // large files do not overflow.
                if (total > 0) {
                    onProgress((int) (done * 100 / total));
                }
            }
        }
        return file;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
