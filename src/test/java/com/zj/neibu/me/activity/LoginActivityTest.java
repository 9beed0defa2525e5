/*
 * Covers the login screen reached from the app's launcher intent: the form checks, signing in, the
 * agreement links and the startup permission requests. Because launch() resolves the launcher
 * activity from the package manager, the tests also show that login is the entry screen. A
 * successful sign-in is expected to fill UserManager with the user's id, type and office and to
 * start MainActivity. submit() and back() are package-visible so that other screen tests reuse
 * them.
 */
package com.zj.neibu.me.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zj.neibu.AppTestCase;
import com.zj.neibu.R;
import com.zj.neibu.home.activity.MainActivity;
import com.zj.neibu.home.fragment.HomeFragment;
import com.zj.neibu.manager.UserManager;
import com.zj.neibu.view.TitleBarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

public class LoginActivityTest extends AppTestCase {

    /**
     * The five permissions the startup request is expected to carry, in this order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private LoginActivity launch() throws Exception {
        // Resolves the launcher component by its class name and builds it; the cast fails if the
        // launcher is not LoginActivity.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.zj.neibu");
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                .setup().get();
        return (LoginActivity) activity;
    }

    /**
     * Fills both fields and the agreement box, then taps login; MeScreensTest signs in through the
     * form with it.
     */
    static void submit(LoginActivity login, String name, String password, boolean agreed) {
        login.et_name.setText(name);
        login.et_password.setText(password);
        login.cb.setChecked(agreed);
        click(login.findViewById(R.id.bt_login));
    }

    @Test
    public void theLauncherShowsTheLoginScreen() throws Exception {
        LoginActivity login = launch();
        assertFalse(login.isFinishing());
        assertNull(started(login, MainActivity.class));
        assertTrue(login.tv_html.getText().toString().contains("隐私协议"));
    }

    @Test
    public void aSignedInUserGoesStraightToTheHomeTab() throws Exception {
        // With a session already stored, launching finishes the login screen at once and forwards
        // to MainActivity, whose home fragment is found by its tag.
        signIn("e3", "3", "o1");
        LoginActivity login = launch();
        assertTrue(login.isFinishing());
        Intent next = started(login, MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        assertTrue(home.isVisible());
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() throws Exception {
        LoginActivity login = launch();
        // Each call breaks one thing and keeps the earlier checks passing, in this order: empty
        // id, a space in the id, empty password, agreement not accepted.
        submit(login, "", "123456", true);
        assertEquals("员工工号不能为空", toast());
        submit(login, "A0 03", "123456", true);
        assertEquals("手机号中不能有空格", toast());
        submit(login, "A003", "", true);
        assertEquals("密码不能为空", toast());
        submit(login, "A003", "123456", false);
        assertEquals("请同意协议", toast());
        assertFalse(login.isUpData);
        // settle() runs before the session check so that a request sent by mistake would have time
        // to sign in and fail the test.
        settle();
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void signsInWithTheRightPassword() throws Exception {
        LoginActivity login = launch();
        submit(login, "A003", "123456", true);
        waitFor(login::isFinishing);
        UserManager user = UserManager.getInstance();
        assertEquals("e3", user.getUserIdStr());
        assertEquals("3", user.getUserType());
        assertEquals("o1", user.getOfficeId());
        // No password may be kept in the UserAllInfo preferences after signing in.
        assertNull(login.getSharedPreferences("UserAllInfo", 0).getString("password", null));
        Intent next = started(login, MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView workers = main.findViewById(R.id.tv_workers);
        // The home screen shows the employee number used at login once its own data has loaded.
        waitFor(() -> "A003".equals(workers.getText().toString()));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = launch();
        submit(login, "A003", "654321", true);
        // The message comes from the server reply, so the toast is polled rather than read once.
        waitFor(() -> "工号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void theLinksOpenTheAgreementAndThePrivacyText() throws Exception {
        LoginActivity login = launch();
        Spanned text = (Spanned) login.tv_html.getText();
        // Exactly two links: the first opens the agreement and the second the privacy text.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(login.tv_html);
        assertNotNull(started(login, AgreementActivity.class));
        links[1].onClick(login.tv_html);
        assertNotNull(started(login, PrivacyActivity.class));

        // Both text screens are built fresh, not from the captured intents. Each must show its
        // string resource and close through the title bar's back control.
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        assertEquals("用户协议", agreement.titleBarView.getTv_title().getText().toString());
        assertTrue(shown(agreement, R.string.agreement_text));
        back(agreement.titleBarView);
        assertTrue(agreement.isFinishing());

        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertEquals("隐私协议", privacy.titleBarView.getTv_title().getText().toString());
        assertTrue(shown(privacy, R.string.privacy_text));
        back(privacy.titleBarView);
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void startingAsksForTheFivePermissions() throws Exception {
        LoginActivity login = launch();
        assertArrayEquals(PERMISSIONS, shadowOf(login).getLastRequestedPermission().requestedPermissions);

        // Only the first result, the camera, is denied; 0 is PERMISSION_GRANTED for the other
        // four.
        int[] denied = {PackageManager.PERMISSION_DENIED, 0, 0, 0, 0};
        login.onRequestPermissionsResult(0, PERMISSIONS, denied);
        // Without the rationale flag, the denial gets the never-ask title. Once the flag is set
        // for the camera, the same result gets the plain denied title.
        assertEquals(login.getString(R.string.permission_denied_never_ask_title), title());

        shadowOf(login.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        login.onRequestPermissionsResult(0, PERMISSIONS, denied);
        assertEquals(login.getString(R.string.permission_denied_title), title());
    }

    @Test
    public void refusingTheRationaleShowsTheDeniedDialog() throws Exception {
        // The flag is set before launch so that the rationale dialog appears at startup. Its
        // negative button must close it and lead to the denied dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        launch();
        MaterialDialog rationale = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("权限申请", rationale.getTitleView().getText().toString());
        click(rationale.getActionButton(DialogAction.NEGATIVE));
        assertFalse(rationale.isShowing());
        assertEquals("权限被拒绝", title());
    }

    /**
     * Title of the latest dialog recorded by Robolectric.
     */
    private static String title() {
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString();
    }

    /**
     * Searches the whole window for a view whose text matches the string resource.
     */
    private static boolean shown(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /**
     * Taps the title bar's first child, used here as its back control.
     */
    static void back(TitleBarView titleBar) {
        click(titleBar.getChildAt(0));
    }
}
