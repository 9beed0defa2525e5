/*
 * Drives MainActivity under Robolectric against a stubbed backend, checking tab switching, the
 * double-back exit, the startup permission request with its result dialogs, and the upgrade dialog
 * flows. Each test edits the backend's version record before the activity starts, because the
 * activity reads it while starting. Every test runs signed in through the @Before method. Dialogs
 * are read back through ShadowDialog, where getShownDialogs() keeps them in the order they were
 * shown and getLatestDialog() gives the newest.
 */
package com.zj.neibu.home.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zj.neibu.AppTestCase;
import com.zj.neibu.R;
import com.zj.neibu.home.fragment.HomeFragment;
import com.zj.neibu.me.fragment.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

public class MainActivityTest extends AppTestCase {

    /**
     * The order matters: assertArrayEquals checks it, and the result arrays passed to
     * onRequestPermissionsResult line up with it, so index 4 is WRITE_EXTERNAL_STORAGE.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void signedIn() {
        // Every test starts from the same signed-in account, so the home tab and upgrade checks
        // see the same user.
        signIn("e3", "3", "o1");
    }

    /**
     * settle() runs the work the activity posts while starting, so fragments and dialogs exist
     * before any assertion; a second call builds a new activity while ShadowDialog still holds the
     * earlier dialogs.
     */
    private MainActivity start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /**
     * Compares tab icons by the resource id their drawable was created from, so an R.mipmap
     * constant can be checked directly.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Resolves a color resource to the ARGB int that getCurrentTextColor() reports, so the two
     * compare as plain ints.
     */
    private static int color(MainActivity main, int color) {
        return main.getResources().getColor(color);
    }

    @Test
    public void theTabsSwitchBetweenHomeAndMe() throws Exception {
        // With versionCode 1 no upgrade dialog appears, as noUpgradeWhenStoppedOrNotNewer shows,
        // so tests about other features are not blocked by it.
        backend.api().version().put("versionCode", 1);
        MainActivity main = start();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        assertTrue(home.isVisible());

        // The selected tab shows its plain icon and yellow_9 text, the other tab its _1 icon and
        // text_color_gray_4 text.
        click(main.ll_fourth);
        MeFragment me = (MeFragment) main.getSupportFragmentManager().findFragmentByTag("MeFragment");
        assertTrue(me.isVisible());
        assertFalse(home.isVisible());
        assertEquals(R.mipmap.wd, icon(main.iv_fourth));
        assertEquals(R.mipmap.zy_1, icon(main.iv_first));
        assertEquals(color(main, R.color.yellow_9), main.tv_fourth.getCurrentTextColor());
        assertEquals(color(main, R.color.text_color_gray_4), main.tv_first.getCurrentTextColor());

        click(main.ll_first);
        assertTrue(home.isVisible());
        assertFalse(me.isVisible());
        assertEquals(R.mipmap.zy, icon(main.iv_first));
        assertEquals(R.mipmap.wd_1, icon(main.iv_fourth));
        assertEquals(color(main, R.color.yellow_9), main.tv_first.getCurrentTextColor());
        click(main.ll_fourth);
        // Returning to the fourth tab reuses the MeFragment already added, so the manager holds
        // two fragments, not three.
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aSecondBackWithinTwoSecondsFinishes() throws Exception {
        backend.api().version().put("versionCode", 1);
        MainActivity main = start();
        // The first press returns true, shows the hint toast and does not finish; the second
        // press, sent with no time passing, finishes the activity.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        assertTrue(main.onKeyUp(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void startAsksForThePermissionsAndForwardsTheResult() throws Exception {
        backend.api().version().put("versionCode", 1);
        // Built without settle() so the test can see that no request exists yet, and that it
        // appears once the main looper has idled 500 ms.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(main).getLastRequestedPermission());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertArrayEquals(PERMISSIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions);

        // new int[5] is all zeros, which is PERMISSION_GRANTED for each entry, so no dialog is
        // shown.
        main.onRequestPermissionsResult(1, PERMISSIONS, new int[5]);
        assertNull(ShadowDialog.getLatestDialog());
        // Only WRITE_EXTERNAL_STORAGE is denied. With no rationale flagged the "never ask" title
        // is shown; after the shadow package manager flags a rationale for that permission, the
        // same result shows the plain denied title.
        int[] denied = {0, 0, 0, 0, PackageManager.PERMISSION_DENIED};
        main.onRequestPermissionsResult(1, PERMISSIONS, denied);
        assertEquals(main.getString(R.string.permission_denied_never_ask_title), title());
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        main.onRequestPermissionsResult(1, PERMISSIONS, denied);
        assertEquals(main.getString(R.string.permission_denied_title), title());
    }

    /**
     * Casts the newest dialog to MaterialDialog, so it only works when that dialog is one.
     */
    private static String title() {
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString();
    }

    @Test
    public void anOptionalUpgradeIsOfferedOncePerVersion() throws Exception {
        // No versionCode is set here, so the backend's record is newer than the app and the
        // upgrade dialog opens on start.
        MainActivity main = start();
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade.isShowing());
        assertEquals("修复已知问题,提升稳定性", ((TextView) upgrade.findViewById(R.id.tv_explain)).getText().toString());
        // After cancelling, a new start for the same version shows nothing new, so the dismissal
        // outlives the activity; raising versionCode to 3 offers the upgrade again.
        click(upgrade.findViewById(R.id.bt_cancle));
        assertFalse(upgrade.isShowing());

        start();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        backend.api().version().put("versionCode", 3);
        start();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void upgradingWithoutWritePermissionFails() throws Exception {
        MainActivity main = start();
        // Write permission is not granted in this test, so tapping upgrade ends in the permission
        // failure dialog, and the dialog shown second has already been closed by then.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_upgrade));
        MaterialDialog fail = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("失败", fail.getTitleView().getText().toString());
        assertEquals("下载失败,请授予读写权限", fail.getContentView().getText().toString());
        assertFalse(ShadowDialog.getShownDialogs().get(1).isShowing());
    }

    @Test
    public void aDownloadThatFailsTheSignatureCheckIsDeletedAndCanBeRetried() throws Exception {
        // Granting write permission and mounting external storage let the download run: shown
        // dialogs are upgrade (0), download progress (1) and failure (2).
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = start();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_upgrade));
        // The download finishes later, so the test waits until the third dialog has been shown.
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 3);
        MaterialDialog download = (MaterialDialog) ShadowDialog.getShownDialogs().get(1);
        assertEquals("更新", download.getTitleView().getText().toString());
        assertFalse(download.isShowing());
        // Progress reached 100, yet a failure toast follows and download/app.apk is gone from
        // external storage, so a finished file that fails the check is removed.
        assertEquals(100, download.getCurrentProgress());
        assertEquals("下载失败", toast());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "download/app.apk").exists());

        MaterialDialog fail = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("下载失败...", fail.getContentView().getText().toString());
        assertEquals("取消", fail.getActionButton(DialogAction.NEGATIVE).getText().toString());
        // With forceUpgrade set, the positive button retries; two more dialogs are shown, five in
        // all, and the failure dialog is still showing.
        backend.api().version().put("forceUpgrade", true);
        click(fail.getActionButton(DialogAction.POSITIVE));
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 5);
        assertTrue(fail.isShowing());
    }

    @Test
    public void aForcedUpgradeDownloadsAtOnce() throws Exception {
        // A forced upgrade starts the download without any tap, so with no write permission the
        // start goes straight to the permission failure message.
        backend.api().version().put("forceUpgrade", true);
        start();
        MaterialDialog fail = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("下载失败,请授予读写权限", fail.getContentView().getText().toString());
    }

    @Test
    public void aVersionReplyThatIsNoJsonEndsTheCheckQuietly() throws Exception {
        // Only the version request gets an HTML body; other requests pass through, and the
        // unparsable reply leaves no dialog and an activity that keeps running.
        intercept(chain -> chain.request().url().encodedPath().endsWith("busVersionInfo")
                ? reply(chain, "<html>系统维护中</html>") : chain.proceed(chain.request()));
        MainActivity main = start();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(main.isFinishing());
    }

    @Test
    public void noUpgradeWhenStoppedOrNotNewer() throws Exception {
        // Two cases: stopUpgrade true hides the dialog even for a newer version, and versionCode
        // 1, which is not newer, hides it with stopUpgrade false.
        backend.api().version().put("stopUpgrade", true);
        start();
        assertNull(ShadowDialog.getLatestDialog());
        backend.api().version().put("stopUpgrade", false);
        backend.api().version().put("versionCode", 1);
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
