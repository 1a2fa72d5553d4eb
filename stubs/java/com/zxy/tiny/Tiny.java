// Stand-in for the Tiny image compressor (com.zxy.tiny): compresses with BitmapFactory and Bitmap.compress, no native code.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses an image file to a new JPEG file in java.io.tmpdir (the app's cache directory on
 * Android). The work runs on the calling thread; the callback is posted to the main thread.
 */
public class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public FileCompressor source(File file) {
        return new FileCompressor(file);
    }

    /**
     * Options of a file compression; quality is the JPEG quality, 0 to 100.
     */
    public static class FileCompressOptions {
        public int quality = 76;
    }

    public static class FileCompressor {
        private final File source;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompressor(File source) {
            this.source = source;
        }

        public FileCompressor asFile() {
            return this;
        }

        public FileCompressor withOptions(FileCompressOptions options) {
            this.options = options;
            return this;
        }

        public void compress(FileCallback callback) {
            String outfile = null;
            Throwable error = null;
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
                if (bitmap == null) {
                    throw new IOException("not an image: " + source);
                }
                File out = File.createTempFile("tiny-", ".jpg");
                try (OutputStream stream = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, stream);
                }
                outfile = out.getPath();
            } catch (IOException | RuntimeException e) {
                error = e;
            }
            final boolean success = error == null;
            final String path = outfile;
            final Throwable failure = error;
            new Handler(Looper.getMainLooper()).post(() -> callback.callback(success, path, failure));
        }
    }
}
