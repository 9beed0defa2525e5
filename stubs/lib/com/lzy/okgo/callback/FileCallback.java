/*
 * Copies the body in 8 KB chunks and posts a new Progress to the main thread after each chunk;
 * fraction stays 0 when the content length is not positive.
 */
package com.lzy.okgo.callback;

import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Stand-in for OkGo's FileCallback: saves the body under external storage's download folder, named
 * after the last segment of the URL, and reports the progress on the main thread.
 */
public abstract class FileCallback extends AbsCallback<File> {

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File folder = new File(Environment.getExternalStorageDirectory(), "download");
        folder.mkdirs();
        List<String> segments = response.request().url().pathSegments();
        File file = new File(folder, segments.get(segments.size() - 1));
        ResponseBody body = response.body();
        final long total = body.contentLength();
        long current = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                final Progress progress = new Progress();
                progress.currentSize = current;
                progress.totalSize = total;
                progress.fraction = total > 0 ? (float) current / total : 0;
                OkGo.getInstance().deliver(() -> downloadProgress(progress));
            }
        }
        return file;
    }
}
