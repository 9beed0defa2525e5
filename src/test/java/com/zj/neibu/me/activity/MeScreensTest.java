/*
 * Tests the screens of the personal section while signed in: both invitation QR screens, personal
 * details, changing the password and the login name, and the forgotten password screen. Every test
 * signs in first and opens screens with an empty intent through the local open(). The password
 * test adds a network interceptor that records each request's query. It then signs in again with
 * the new password through LoginActivityTest.submit, to prove the new password works and that no
 * query mentions a password.
 */
package com.zj.neibu.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zj.neibu.AppTestCase;
import com.zj.neibu.R;
import com.zj.neibu.imagepreview.ImagePreviewActivity;
import com.zj.neibu.manager.UserManager;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MeScreensTest extends AppTestCase {

    @Before
    public void signedIn() {
        signIn("e3", "3", "o1");
    }

    /**
     * Opens a screen with an empty intent.
     */
    private static <T extends Activity> T open(Class<T> screen) throws Exception {
        return open(screen, new Intent());
    }

    /** No code yet: the label offers one; tapping it makes one, which then opens in the preview. */
    private void qrcode(Activity screen, ImageView image, TextView label, Class<? extends Activity> again) throws Exception {
        assertEquals("生成二维码", label.getText().toString());
        // The missing-code toast appears on opening, before any tap.
        assertEquals("无二维码,请点击生成推广二维码", toast());
        click(image);
        assertEquals("请先生成二维码", toast());
        assertNull(started(screen, ImagePreviewActivity.class));

        click(label);
        // Tapping the label requests a code. The image reaching width 300 shows it has loaded, and
        // the label then offers to regenerate.
        waitFor(() -> imageWidth(image) == 300);
        assertEquals("重新生成二维码", label.getText().toString());
        click(image);
        Intent preview = started(screen, ImagePreviewActivity.class);
        ArrayList<String> list = preview.getStringArrayListExtra("list");
        assertEquals(1, list.size());
        assertTrue(list.get(0).endsWith(".png"));
        assertEquals(1, preview.getIntExtra("position", 0));

        // A new instance of the screen must show the code without tapping generate again.
        Activity reopened = open(again);
        TextView reopenedLabel = reopened.findViewById(label.getId());
        ImageView reopenedImage = reopened.findViewById(image.getId());
        assertEquals("重新生成二维码", reopenedLabel.getText().toString());
        waitFor(() -> imageWidth(reopenedImage) == 300);
    }

    @Test
    public void myMerchantInvitationCode() throws Exception {
        SJScanLifeActivity screen = open(SJScanLifeActivity.class);
        qrcode(screen, screen.iv_sjscan_sj, screen.tv_sjscan_sj, SJScanLifeActivity.class);
    }

    @Test
    public void myUserInvitationCode() throws Exception {
        YHScanLifeActivity screen = open(YHScanLifeActivity.class);
        qrcode(screen, screen.iv_sjscan_yh, screen.tv_sjscan_yh, YHScanLifeActivity.class);
    }

    @Test
    public void myDetailsAndChangingThePassword() throws Exception {
        ModificationActivity details = open(ModificationActivity.class);
        assertEquals("个人信息", details.titleBarView.getTv_title().getText().toString());
        assertEquals("张三", details.tv_name.getText().toString());
        assertEquals("13800000003", details.tv_phone.getText().toString());
        assertEquals("zhangsan", details.tv_tel.getText().toString());
        // Only the end of the time text, the clock time, is fixed by the test.
        assertTrue(details.tv_time.getText().toString().endsWith(" 09:00:00"));
        waitFor(() -> imageWidth(details.iv_head) == 64);
        click(details.findViewById(R.id.change_password));
        assertNotNull(started(details, PasswordActivity.class));

        // The interceptor may be called on another thread than the test, so the list tolerates
        // concurrent adding and reading.
        List<String> queries = new CopyOnWriteArrayList<>();
        intercept(chain -> {
            queries.add(String.valueOf(chain.request().url().query()));
            return chain.proceed(chain.request());
        });
        PasswordActivity password = open(PasswordActivity.class);
        // The new password holds &, +, a space and #, characters that change meaning in a query
        // string, which makes it a strict check of how it is sent.
        change(password, "123456", "a&b+c #1", "a&b+c #1");
        waitFor(password::isFinishing);
        assertEquals("修改成功", toast());

        // The session is cleared so that the login form really sends a request with the new
        // password.
        UserManager.getInstance().clear();
        LoginActivity login = open(LoginActivity.class);
        LoginActivityTest.submit(login, "A003", "a&b+c #1", true);
        waitFor(login::isFinishing);
        // Two requests are expected, the change and the login. A request without a query is
        // recorded as the text null, which passes the check.
        assertEquals(2, queries.size());
        for (String query : queries) {
            assertFalse(query, query.toLowerCase().contains("password"));
        }
    }

    @Test
    public void thePasswordFormIsCheckedFirstAndTheOldPasswordByTheServer() throws Exception {
        PasswordActivity password = open(PasswordActivity.class);
        // The local checks run in order: empty old password, empty new password, empty
        // confirmation, mismatched confirmation, and new equal to old.
        change(password, "", "abc123", "abc123");
        assertEquals("旧密码不能为空", toast());
        change(password, "123456", "", "abc123");
        assertEquals("新密码不能为空", toast());
        change(password, "123456", "abc123", "");
        assertEquals("确认密码不能为空", toast());
        change(password, "123456", "abc123", "abc124");
        assertEquals("两次输入的新密码不一致", toast());
        change(password, "123456", "123456", "123456");
        assertEquals("新旧密码不能一致", toast());
        // callBack still being null shows that none of the refused forms reached the request step.
        assertNull(password.callBack);

        // A wrong old password passes the local checks and is refused by the server, so the screen
        // stays open.
        change(password, "000000", "abc123", "abc123");
        waitFor(() -> "旧密码错误".equals(toast()));
        assertFalse(password.isFinishing());
    }

    private static void change(PasswordActivity password, String old, String next, String confirm) {
        password.et_old_password.setText(old);
        password.et_new_password.setText(next);
        password.et_confirm_passward.setText(confirm);
        click(password.findViewById(R.id.bt_confirm));
    }

    @Test
    public void changingMyLoginName() throws Exception {
        ChangenarneActivity change = open(ChangenarneActivity.class);
        click(change.titleBarView.getTv_right());
        // An empty nickname is refused locally, and callBack stays null.
        assertEquals("昵称不能为空", toast());
        assertNull(change.callBack);

        change.et_nickname.setText("zhangsan2");
        click(change.titleBarView.getTv_right());
        waitFor(change::isFinishing);
        assertEquals("修改成功", toast());
        // The new name is kept in UserManager and shown in tv_tel on a newly opened details
        // screen.
        assertEquals("zhangsan2", UserManager.getInstance().getLoginName());
        ModificationActivity details = open(ModificationActivity.class);
        assertEquals("zhangsan2", details.tv_tel.getText().toString());
    }

    @Test
    public void theForgottenPasswordScreenOpens() throws Exception {
        ForgetActivity forget = open(ForgetActivity.class);
        assertFalse(forget.isFinishing());
        // The forgotten password screen's title is read as the first child of its content root.
        ViewGroup root = (ViewGroup) ((ViewGroup) forget.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("忘记密码", ((TextView) root.getChildAt(0)).getText().toString());
    }
}
