package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

/**
 * Stand-in for RxGalleryFinal's RxGalleryFinalApi, which no registry here serves: lists the images
 * in the device's Pictures and DCIM folders; each image the user picks is delivered as the result.
 */
public class RxGalleryFinalApi {

    /**
     * maxSize is ignored here, and each tapped item is delivered at once as a result holding one
     * image. The library instead opens its own picker screen and returns up to maxSize chosen
     * images together.
     */
    public static void openMultiSelectImage(Activity activity, int maxSize,
                                            final RxBusResultDisposable<ImageMultipleResultEvent> disposable) {
        final List<File> images = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), images);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), images);
        String[] names = new String[images.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = images.get(i).getName();
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择图片")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MediaBean bean = new MediaBean(images.get(which).getAbsolutePath());
                        disposable.onNext(new ImageMultipleResultEvent(Collections.singletonList(bean)));
                    }
                })
                .show();
    }

    private static void collect(File folder, List<File> images) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collect(file, images);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                images.add(file);
            }
        }
    }
}
