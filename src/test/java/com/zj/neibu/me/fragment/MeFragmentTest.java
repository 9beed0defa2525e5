/*
 * Drives the Me tab of the main screen under Robolectric against the backend fixture. Before each
 * test the fixture's version code is set, a user is signed in, MainActivity is opened and the
 * fourth tab is tapped to reach MeFragment. The tests cover the shown name and photo, signing out,
 * the update check and the permission checks for the camera. They also cover both ways of changing
 * the head photo. In those two tests, images of known sizes are written where the camera, crop or
 * gallery would put them, so the final width of the shown photo tells which image was uploaded.
 */
package com.zj.neibu.me.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.zj.neibu.AppTestCase;
import com.zj.neibu.R;
import com.zj.neibu.home.activity.MainActivity;
import com.zj.neibu.manager.UserManager;
import com.zj.neibu.me.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class MeFragmentTest extends AppTestCase {

    private MainActivity main;
    private MeFragment me;

    @Before
    public void openMe() throws Exception {
        // The update test raises this value to 2, and after that each update check must show an
        // upgrade dialog.
        backend.api().version().put("versionCode", 1);
        signIn("e3", "3", "o1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_fourth));
        me = (MeFragment) main.getSupportFragmentManager().findFragmentByTag("MeFragment");
        settle();
    }

    @Test
    public void showsMyPhotoAndName() throws Exception {
        assertEquals("张三", me.tv_name2.getText().toString());
        // The photo appears later than the name, so the test waits until the head image reaches
        // the expected width.
        waitFor(() -> imageWidth(me.iv_head) == 64);
    }

    @Test
    public void signingOutReturnsToTheLoginScreenForGood() throws Exception {
        click(main.findViewById(R.id.rl_logout));
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(main.isFinishing());
        // Building the login screen from the exact intent MainActivity sent checks that the screen
        // stays open after sign-out.
        Intent login = started(main, LoginActivity.class);
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void checkingForUpdatesOffersTheUpgradeEachTime() throws Exception {
        backend.api().version().put("versionCode", 2);
        // The loop runs twice, so a dialog dismissed with cancel must not stop the next check from
        // offering the upgrade again.
        for (int i = 0; i < 2; i++) {
            click(main.findViewById(R.id.rl_update));
            settle();
            Dialog upgrade = ShadowDialog.getLatestDialog();
            assertTrue(upgrade.isShowing());
            click(upgrade.findViewById(R.id.bt_cancle));
            assertFalse(upgrade.isShowing());
        }
    }

    @Test
    public void theCameraNeedsItsPermissions() {
        click(me.iv_head);
        click(me.camera);
        // The camera permission is checked first, and its message appears while nothing is
        // granted. After CAMERA alone is granted, the message about the storage permissions
        // appears instead.
        assertEquals("未授予拍照权限", toast());
        grant(Manifest.permission.CAMERA);
        click(me.iv_head);
        click(me.camera);
        assertEquals("未授予读写权限", toast());
        click(me.iv_head);
        // This choice must close the photo dialog without opening any source.
        click(me.dispose1);
        assertFalse(me.customDialog.isShowing());
    }

    @Test
    public void aPhotoFromTheCameraIsCroppedAndUploaded() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(me.iv_head);
        click(me.camera);
        assertFalse(me.customDialog.isShowing());

        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // 1111 and 69 are the request codes that SimpleRxGalleryFinal uses for its camera step and
        // its crop step.
        assertEquals(1111, camera.requestCode);
        // The test plays the camera app's part: it writes a 120-pixel JPEG to the URI the intent
        // carries and then reports RESULT_OK.
        write(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), 120);
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        // The crop output is 80 pixels, not 120, so the final width check of 80 proves that the
        // cropped file was uploaded and shown, not the raw photo.
        write(crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), 80);
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, null);

        waitFor(() -> "上传成功".equals(toast()));
        waitFor(() -> imageWidth(me.iv_head) == 80);
    }

    @Test
    public void anImageFromTheGalleryIsUploaded() throws Exception {
        // The gallery picker lists the image files under the public Pictures and DCIM folders. As
        // the only image placed there, this 90-pixel PNG is expected at item 0.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(pictures, "avatar.png"))) {
            image(90).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(me.iv_head);
        click(me.select);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(picker);
        shadowOf(picker).clickOnItem(0);
        waitFor(() -> "上传成功".equals(toast()));
        waitFor(() -> imageWidth(me.iv_head) == 90);
    }

    private static Bitmap image(int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return bitmap;
    }

    /**
     * The intents carry FileProvider content URIs rather than paths, so the image is written
     * through the content resolver.
     */
    private void write(Uri uri, int size) throws Exception {
        try (OutputStream out = main.getContentResolver().openOutputStream(uri)) {
            image(size).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
