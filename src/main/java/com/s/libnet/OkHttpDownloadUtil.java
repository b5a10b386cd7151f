package com.s.libnet;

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
 * Downloads one file at a time over OkHttp into destFileDir/destFileName, reporting progress in
 * percent on the main thread.
 */
public class OkHttpDownloadUtil {
    private static OkHttpDownloadUtil instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Call call;

    public static synchronized OkHttpDownloadUtil getInstance() {
        if (instance == null) {
            instance = new OkHttpDownloadUtil();
        }
        return instance;
    }

    public void download(String url, final String destFileDir, final String destFileName, final OnDownloadListener listener) {
        call = client.newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(destFileDir);
                dir.mkdirs();
                final File file = new File(dir, destFileName);
                final File tmp = new File(dir, destFileName + ".tmp");
                try (ResponseBody body = response.body();
                     InputStream in = body.byteStream();
                     OutputStream out = new FileOutputStream(tmp)) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + url);
                    }
                    final long total = body.contentLength();
                    byte[] buf = new byte[8192];
                    long sum = 0;
                    int lastProgress = -1;
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        sum += len;
                        final int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onDownloading(progress, total);
                                }
                            });
                        }
                    }
                    out.flush();
                } catch (Exception e) {
                    tmp.delete();
                    failed(listener, e);
                    return;
                }
                if (!tmp.renameTo(file)) {
                    tmp.delete();
                    failed(listener, new IOException("Cannot move download to " + file));
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadSuccess(file);
                    }
                });
            }
        });
    }

    /**
     * Stops the running download; its listener gets onDownloadFailed.
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    private void failed(final OnDownloadListener listener, final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed(e);
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /**
         * @param progress percent done
         * @param total    size of the file in bytes, -1 when the server does not say
         */
        void onDownloading(int progress, long total);

        void onDownloadFailed(Exception e);
    }
}
