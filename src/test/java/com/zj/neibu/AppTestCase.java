package com.zj.neibu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.squareup.picasso.Picasso;
import com.zj.neibu.home.activity.TypeActivity;
import com.zj.neibu.manager.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.Backend;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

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

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** The page of TypeActivity opened on that tab. */
    protected static <T> T tab(int tab, Class<T> page) throws Exception {
        return page(open(TypeActivity.class, new Intent().putExtra("selectPosition", tab)), page);
    }

    protected static <T> T page(TypeActivity type, Class<T> page) {
        for (Fragment fragment : type.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return page.cast(fragment);
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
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

    /** The row at the layout position (0 is the refresh header), scrolled into view. */
    protected static View row(XRecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForLayoutPosition(position).itemView;
    }

    protected static void clickRow(XRecyclerView list, int position) {
        click(row(list, position));
    }

    /** Pulls the list down from its top. */
    protected static void pullToRefresh(XRecyclerView list) {
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 10, list.getHeight() / 2f, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 10, list.getHeight() / 2f, 0));
    }

    /** Scrolls the list to its end, which asks for the next page. */
    protected static void loadMore(XRecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** The number of data rows of a list with load more enabled and the given number of header views. */
    protected static int rows(XRecyclerView list, int headerViews) {
        return list.getAdapter().getItemCount() - 2 - headerViews;
    }

    /** Whether the refresh header or the load-more footer is shown. */
    protected static boolean loading(XRecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof TextView && list.getChildAt(i).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads more with the network down, then with the server answering an error, then as usual:
     * each time the list asks for the same page.
     */
    protected static void loadMoreAfterFailures(XRecyclerView list) throws Exception {
        List<String> pages = new CopyOnWriteArrayList<>();
        intercept(chain -> {
            pages.add(chain.request().url().queryParameter("currentPage"));
            if (pages.size() == 1) {
                throw new IOException("offline");
            }
            return pages.size() == 2 ? reply(chain, "{\"code\":500,\"msg\":\"服务器忙\"}") : chain.proceed(chain.request());
        });
        for (int i = 0; i < 3; i++) {
            loadMore(list);
            waitFor(() -> !loading(list));
        }
        assertEquals(3, pages.size());
        assertEquals(pages.get(0), pages.get(1));
        assertEquals(pages.get(0), pages.get(2));
    }

    /** Puts the interceptor in front of the app's requests, after the host setting. */
    protected static void intercept(Interceptor interceptor) {
        OkGo okGo = OkGo.getInstance();
        okGo.setOkHttpClient(okGo.getOkHttpClient().newBuilder().addInterceptor(interceptor).build());
    }

    /** A reply with status 200 and the body, which the request never reaches the server for. */
    protected static Response reply(Interceptor.Chain chain, String body) {
        return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
    }

    /** Chooses an entry of the list popup shown last. */
    protected static void choose(String entry) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, entry, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(entry)) {
                click(view);
                return;
            }
        }
        fail("no entry " + entry);
    }

    /** Posts to the backend stand-in's API. */
    protected static String post(String path) throws Exception {
        Request request = new Request.Builder().url("http://127.0.0.1:8081/api/staff/" + path)
                .post(RequestBody.create(null, new byte[0])).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
