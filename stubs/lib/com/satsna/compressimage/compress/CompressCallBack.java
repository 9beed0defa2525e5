package com.satsna.compressimage.compress;

import android.util.Log;

import java.io.File;
import java.util.List;

/**
 * Stand-in for CompressHelper's CompressCallBack: the compressed files, or why there are none.
 */
public abstract class CompressCallBack {

    public abstract void onFinish(List<File> compressList);

    public void onError(Throwable e) {
        Log.e("CompressHelper", "compress failed", e);
    }
}
