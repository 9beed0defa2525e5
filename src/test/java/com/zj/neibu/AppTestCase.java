package com.zj.neibu;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.lzy.okgo.OkGo;
import com.squareup.picasso.Picasso;
import com.zj.neibu.manager.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import backend.Backend;
import okhttp3.Dispatcher;

/**
 * Runs the app under Robolectric against the backend stand-in, reseeded before each test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestCase {

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        backend.api().reset();
    }

    /** Picasso's singleton outlives the test's application; the next test's application sets its own. */
    @After
    public void dropPicasso() throws Exception {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /** Signs in as the seeded staff member, the way LoginActivity stores it. */
    protected static void signIn(String emid, String userType, String officeId) {
        UserManager user = UserManager.getInstance();
        user.setLogin(true);
        user.setUserIdStr(emid);
        user.setUserType(userType);
        user.setOfficeId(officeId);
    }

    protected static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * Runs the main looper, letting the clock go on (Picasso delivers its images in batches), until no
     * request is under way and the condition holds.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (dispatcher.runningCallsCount() == 0 && condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(10);
        }
    }

    /** Waits for every request under way to be answered. */
    protected static void settle() throws Exception {
        waitFor(() -> true);
        Thread.sleep(50);
        waitFor(() -> true);
    }

    /** The latest intent the activity started for the class, past the permission requests; null when none. */
    protected static Intent started(Activity activity, Class<?> target) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(target.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** The width of the image an ImageView shows, 0 when none. */
    protected static int imageWidth(ImageView view) {
        return view.getDrawable() == null ? 0 : view.getDrawable().getIntrinsicWidth();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
