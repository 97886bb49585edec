/*
 * Wraps a file as a multipart/form-data request body and reports upload progress. writeTo routes
 * the delegate's bytes through CountingSink, which adds up each chunk and passes the running total
 * and the file length to the callback.
 */
package com.zentaria.ipebg.ndasign.http.upload;

import com.zentaria.ipebg.ndasign.bean.HttpResult;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {
    private ProgressCallback<HttpResult> callback;
    private RequestBody delegate;

    public ProgressRequestBody(File file, ProgressCallback<HttpResult> callback) {
        delegate = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A fresh CountingSink is created on each call, so if the body is written again, for
        // example on a retry, the count restarts from zero. The flush pushes the last buffered
        // bytes through CountingSink before returning.
        BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
        delegate.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    // counts the written bytes to report upload progress
    protected final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            if (callback != null) {
                // Runs on the thread writing the request, not on the main thread; contentLength()
                // here is the outer body's file length.
                callback.updateProgress(bytesWritten, contentLength());
            }
        }
    }
}
