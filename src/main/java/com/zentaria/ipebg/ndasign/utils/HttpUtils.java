package com.zentaria.ipebg.ndasign.utils;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP helpers.
 */
public class HttpUtils {

    /**
     * Asks a URL with GET and keeps the status code; get() is -1 when no answer came.
     */
    public static class UrlChecker implements Runnable {
        /**
         * Run it on a background thread and call get() only after run() has finished. Before that,
         * get() returns -1.
         */
        private final String url;
        private int status = -1;

        public UrlChecker(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Each timeout is 3 s, so a silent host takes up to about 6 s.
                connection.setConnectTimeout(3000);
                connection.setReadTimeout(3000);
                status = connection.getResponseCode();
                connection.disconnect();
            } catch (Exception e) {
                // Any failure, including a malformed URL, gives -1.
                status = -1;
            }
        }

        public int get() {
            return status;
        }
    }
}
