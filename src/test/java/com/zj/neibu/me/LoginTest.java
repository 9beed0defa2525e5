package com.zj.neibu.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zj.neibu.AppTestCase;
import com.zj.neibu.R;
import com.zj.neibu.home.activity.MainActivity;
import com.zj.neibu.manager.UserManager;
import com.zj.neibu.me.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends AppTestCase {

    @Test
    public void signsInAndOpensTheHomeTab() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.et_name.setText("A003");
        login.et_password.setText("123456");
        ((android.widget.CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        click(login.findViewById(R.id.bt_login));
        waitFor(() -> login.isFinishing());

        UserManager user = UserManager.getInstance();
        assertEquals("e3", user.getUserIdStr());
        assertEquals("3", user.getUserType());
        assertEquals("o1", user.getOfficeId());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView workers = main.findViewById(R.id.tv_workers);
        waitFor(() -> "A003".equals(workers.getText().toString()));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.et_name.setText("A003");
        login.et_password.setText("wrong");
        ((android.widget.CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        click(login.findViewById(R.id.bt_login));
        waitFor(() -> "工号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
    }
}
