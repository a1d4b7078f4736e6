// Stand-in for the downloader library's com.stark.downloader.Downloader: copies a URL (http, https or file) into
// public Pictures (or the app's Downloads folder) on a background thread, reporting to the callback on the main thread.
package com.stark.downloader;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.atomic.AtomicInteger;

public class Downloader {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    public interface ICallback {
        void onStart(int id);

        void onComplete(Uri uri);

        void onFail(FailCause cause);

        void onProgress(long current, long total, int percent);
    }

    public static Task newTask(Context context) {
        return new Task(context);
    }

    public static class Task {
        private final Context context;
        private String url;
        private boolean saveToPublic;
        private String fileName;

        private Task(Context context) {
            this.context = context;
        }

        public Task url(String url) {
            this.url = url;
            return this;
        }

        public Task saveToPublic(boolean saveToPublic) {
            this.saveToPublic = saveToPublic;
            return this;
        }

        public Task fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public void start(ICallback callback) {
            Handler main = new Handler(Looper.getMainLooper());
            int id = NEXT_ID.incrementAndGet();
            main.post(() -> callback.onStart(id));
            File dir = saveToPublic ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    : context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File file = new File(dir, fileName);
            new Thread(() -> {
                try {
                    dir.mkdirs();
                    URLConnection connection = new URL(url).openConnection();
                    long total = connection.getContentLengthLong();
                    long current = 0;
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] chunk = new byte[8192];
                        for (int n; (n = in.read(chunk)) != -1; ) {
                            out.write(chunk, 0, n);
                            current += n;
                            long done = current;
                            main.post(() -> callback.onProgress(done, total, total > 0 ? (int) (done * 100 / total) : 0));
                        }
                    }
                    if (saveToPublic) {
                        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
                    }
                    main.post(() -> callback.onComplete(Uri.fromFile(file)));
                } catch (Exception e) {
                    file.delete();
                    main.post(() -> callback.onFail(new FailCause(e)));
                }
            }).start();
        }
    }
}
