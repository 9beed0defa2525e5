package cn.finalteam.rxgalleryfinal.rxbus;

import android.util.Log;

/**
 * Stand-in for RxGalleryFinal's RxBusResultDisposable: receives the result of a picker.
 */
public abstract class RxBusResultDisposable<T> {

    protected abstract void onEvent(T t) throws Exception;

    public void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            Log.e("RxGalleryFinal", "onEvent", e);
        }
    }
}
