// Stand-in for SVGAPlayer's SVGAParser: loads the file from assets or a URL and calls back on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SVGAParser {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCallback callback) {
        EXECUTOR.execute(() -> {
            try (InputStream stream = context.getAssets().open(name)) {
                deliver(readAll(stream), callback);
            } catch (IOException | RuntimeException e) {
                deliver(null, callback);
            }
        });
    }

    public void decodeFromURL(URL url, ParseCallback callback) {
        EXECUTOR.execute(() -> {
            try (InputStream stream = url.openStream()) {
                deliver(readAll(stream), callback);
            } catch (IOException | RuntimeException e) {
                deliver(null, callback);
            }
        });
    }

    private static byte[] readAll(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = stream.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    /**
     * Any non-empty byte stream counts as success here, whereas SVGAPlayer parses the file and
     * reports onError for data it cannot decode. In this stub only a read failure or empty data
     * leads to onError.
     */
    private static void deliver(byte[] data, ParseCallback callback) {
        if (callback == null) {
            return;
        }
        MAIN.post(() -> {
            if (data == null || data.length == 0) {
                callback.onError();
            } else {
                callback.onComplete(new SVGAVideoEntity(data));
            }
        });
    }

    public interface ParseCallback {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
