package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Stand-in for RxGalleryFinal's SimpleRxGalleryFinal, which no registry here serves: takes a photo
 * with the camera app (request code 1111), has it cropped to a square by the crop app (request code
 * 69) and reports the cropped file. The files lie in the activity's external cache folder, shared
 * through the app's FileProvider (authority: package name + ".fileProvider").
 */
public class SimpleRxGalleryFinal {

    private static final int TYPE_CAMERA = 1111;
    private static final int REQUEST_CROP = 69;
    private static final SimpleRxGalleryFinal INSTANCE = new SimpleRxGalleryFinal();

    private RxGalleryFinalCropListener listener;
    private File imageFile;
    private File cropFile;

    public static SimpleRxGalleryFinal get() {
        return INSTANCE;
    }

    public SimpleRxGalleryFinal init(RxGalleryFinalCropListener listener) {
        this.listener = listener;
        return this;
    }

    public void openCamera() {
        Activity activity = listener.getSimpleActivity();
        imageFile = new File(activity.getExternalCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, share(activity, imageFile));
        start(activity, intent, TYPE_CAMERA);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (listener == null || (requestCode != TYPE_CAMERA && requestCode != REQUEST_CROP)) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCropCancel();
        } else if (resultCode != Activity.RESULT_OK) {
            listener.onCropError("resultCode=" + resultCode);
        } else if (requestCode == TYPE_CAMERA) {
            crop();
        } else if (cropFile.length() == 0) {
            listener.onCropError("裁剪的图片为空");
        } else {
            listener.onCropSuccess(Uri.fromFile(cropFile));
        }
    }

    private void crop() {
        Activity activity = listener.getSimpleActivity();
        cropFile = new File(activity.getExternalCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        // The crop is handed to whatever app answers this generic crop action. The library instead
        // crops in its own uCrop screen, which is where its request code 69 comes from.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(share(activity, imageFile), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, share(activity, cropFile));
        start(activity, intent, REQUEST_CROP);
    }

    private static Uri share(Activity activity, File file) {
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
    }

    private void start(Activity activity, Intent intent, int requestCode) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.onCropError(e.getMessage());
        }
    }

    public interface RxGalleryFinalCropListener {
        @NonNull
        Activity getSimpleActivity();

        void onCropCancel();

        void onCropSuccess(@Nullable Uri uri);

        void onCropError(@NonNull String errorMessage);
    }
}
