/*
 * Fetches one URL with a shared OkHttp client and streams the body to disk, reporting back through
 * a listener. downloadFile builds the request and enqueues it. OkHttp's callback thread then runs
 * onResponse, which checks the status, hands the body to saveBody to write the file chunk by
 * chunk, and closes the response. Every listener call, whether progress, success or failure, is
 * wrapped in a Runnable and posted to mainHandler, so the listener runs on the main thread in the
 * order the posts were made.
 */
package com.rennotec.lgd.foodscrap.app.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one URL into folder/tempName with OkHttp. All listener calls arrive on the main thread.
 */
public class DownloadHelper {
    /**
     * One client serves every instance, so all downloads share its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final String folder;
    private final String tempName;
    /**
     * Posts run from the main looper's queue in order, so every update posted while writing runs
     * before the onSuccess posted after it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadHelper(String url, String folder, String tempName) {
        this.url = url;
        this.folder = folder;
        this.tempName = tempName;
    }

    public interface DownloadListener {
        /**
         * Bytes written so far and the total; contentLength is -1 when the server gives none.
         */
        void update(long bytesRead, long contentLength);

        void onSuccess(File file);

        /**
         * Network and file errors, and HTTP responses outside 2xx. A partial file may be left.
         */
        void onFailure(Throwable t);
    }

    /**
     * Starts the download and returns at once.
     */
    public void downloadFile(final DownloadListener listener) {
        final Request request;
        try {
            // A failure here is still delivered later through the handler; it is never thrown to
            // the caller of downloadFile.
            request = new Request.Builder().url(url).get().build();
        } catch (Exception e) {
            //url为空或格式错误
            postFailure(listener, e);
            return;
        }
        // enqueue returns at once, and onFailure and onResponse then run on an OkHttp worker
        // thread, not the main thread.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailure(listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // isSuccessful covers codes 200 to 299, so a 404 arrives as an IOException
                    // starting "HTTP 404" and no file is written.
                    if (!response.isSuccessful()) {
                        postFailure(listener, new IOException("HTTP " + response.code() + " " + response.message()));
                        return;
                    }
                    final File file = saveBody(response.body(), listener);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(file);
                        }
                    });
                } catch (Exception e) {
                    postFailure(listener, e);
                } finally {
                    // Closing in finally releases the connection on every path, including the
                    // early return for a non-2xx code.
                    response.close();
                }
            }
        });
    }

    private File saveBody(ResponseBody body, final DownloadListener listener) throws IOException {
        if (body == null) {
            throw new IOException("Empty response body");
        }
        File dir = new File(folder);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create folder " + folder);
        }
        // FileOutputStream truncates an existing file of the same name, so a second download
        // overwrites it.
        File file = new File(dir, tempName);
        final long contentLength = body.contentLength();
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            long total = 0;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                total += len;
                // Copied to a final local so each posted Runnable reports the total for its own
                // chunk. A 1 MB body gives at least 128 posts, because read may return fewer than
                // 8192 bytes.
                final long bytesRead = total;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.update(bytesRead, contentLength);
                    }
                });
            }
            out.flush();
        } finally {
            // Both streams close even when a write fails, and the exception still reaches the
            // catch in onResponse.
            out.close();
            in.close();
        }
        return file;
    }

    private void postFailure(final DownloadListener listener, final Throwable t) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(t);
            }
        });
    }
}
