/*
 * Drives the image preview with three picture URLs, checking the starting page, the page counter,
 * closing on a tap and saving on a long press. open() builds the activity from the extras other
 * screens send: a list, a 1-based position and isChache false. press() synthesises touches, and
 * the main looper is advanced by hand. A tap and a long press differ only in how long the looper
 * is idled between the down and up events.
 */
package com.zj.neibu.imagepreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zj.neibu.AppTestCase;
import com.zj.neibu.R;
import com.zj.neibu.config.ConfigInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.senab.photoview.PhotoView;

public class ImagePreviewActivityTest extends AppTestCase {

    /**
     * position is 1-based, so open(2) shows pager item 1 and the counter reads 2/3.
     */
    private ImagePreviewActivity open(int position) throws Exception {
        Bundle extras = new Bundle();
        extras.putStringArrayList("list", new ArrayList<>(Arrays.asList("http://203.0.113.10:8080/FTP/business/b101_mt1.png",
                "http://203.0.113.10:8080/FTP/business/b101_mt2.png", "http://203.0.113.10:8080/FTP/business/b101_hj1.png")));
        extras.putInt("position", position);
        extras.putBoolean("isChache", false);
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, new Intent().putExtras(extras)).setup().get();
        settle();
        return preview;
    }

    /**
     * The pager keeps several pages as children; the one shown is the child whose left edge equals
     * the pager's scroll offset.
     */
    private static PhotoView shown(ImagePreviewActivity preview) {
        NoScrollViewPager pager = preview.findViewById(R.id.vp);
        for (int i = 0; i < pager.getChildCount(); i++) {
            PhotoView photo = pager.getChildAt(i).findViewById(R.id.pv);
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return photo;
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void showsTheImagesFromTheGivenOneAndFollowsTheSwipes() throws Exception {
        ImagePreviewActivity preview = open(2);
        NoScrollViewPager pager = preview.findViewById(R.id.vp);
        android.widget.TextView number = preview.findViewById(R.id.tv_number);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", number.getText().toString());
        // Moving the pager in code updates the counter to 3/3 as well.
        pager.setCurrentItem(2);
        assertEquals("3/3", number.getText().toString());
        waitFor(() -> imageWidth(shown(preview)) == 64);

        // A 50 ms press at mid height is a tap on the picture. The looper is then advanced 500 ms
        // so that any delayed tap handling runs before finishing is checked.
        press(shown(preview), 0.5f, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void aTapBesideThePictureClosesThePreviewToo() throws Exception {
        ImagePreviewActivity preview = open(1);
        waitFor(() -> imageWidth(shown(preview)) == 64);
        // At 0.02 of the height the touch lands near the top edge, and it must still close the
        // preview.
        press(shown(preview), 0.02f, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void aLongPressSavesTheImageWithStoragePermission() throws Exception {
        ImagePreviewActivity preview = open(1);
        waitFor(() -> imageWidth(shown(preview)) == 64);
        // Held for 800 ms, the press counts as a long press and opens the save dialog.
        press(shown(preview), 0.5f, 800);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("保存", "取消"), new ArrayList<>(dialog.getItems()));
        // Choosing save before storage permission is granted only shows the permission toast. The
        // same dialog is used again after granting.
        choose(dialog, 0);
        assertEquals("权限不足,请授予读写权限", toast());

        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        choose(dialog, 0);
        assertEquals("保存成功,路径:" + ConfigInfo.PIC_PATH, toast());
        File[] saved = new File(ConfigInfo.PIC_PATH).listFiles();
        // Exactly one .png is expected in the picture folder, so the folder must start empty.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
    }

    /** A touch across the middle of the view, at that share of its height, held for the given time. */
    private static void press(View view, float height, long millis) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() * height;
        // Down and up share the down time and the position, so the gesture has no movement and its
        // length is set only by how long the looper idles.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * The dialog is shown and the looper idled so that its list is laid out before the item's row
     * is clicked.
     */
    private static void choose(MaterialDialog dialog, int item) {
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        click(dialog.getRecyclerView().getChildAt(item));
    }
}
