package com.satsna.compressimage.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;

/**
 * Stand-in for CompressHelper (com.satsna.compressimage), which no registry here serves: decodes the
 * image scaled down to at most 1280 pixels a side and writes it as a JPEG into the temporary folder
 * (the app's cache folder on Android).
 */
public class CompressHelper {

    private static final int MAX_SIDE = 1280;

    public static void getDefault(String path, CompressCallBack callBack) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            int sampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            File file = File.createTempFile("compress_", ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                if (bitmap == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
                    throw new IOException("can't compress " + path);
                }
            }
            callBack.onFinish(Collections.singletonList(file));
        } catch (IOException e) {
            callBack.onError(e);
        }
    }
}
