/*
 * Checks that both invitation tabs refuse to preview before a QR code exists, and that once the
 * server has generated a code they show it and open it in the image preview. Each test signs in as
 * the same employee and runs the shared invite routine with its generate endpoint, tab index and
 * fragment class. The routine calls the endpoint directly rather than through the UI, then opens
 * the tab again so that the fresh view is the one checked.
 */
package com.zj.neibu.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.zj.neibu.AppTestCase;
import com.zj.neibu.R;
import com.zj.neibu.imagepreview.ImagePreviewActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.Collections;

public class InviteFragmentsTest extends AppTestCase {

    @Before
    public void signedIn() {
        signIn("e3", "3", "o1");
    }

    /** The page's QR code shows and opens in the preview; without one a tap only asks for one. */
    private static void invite(String generate, int tab, Class<? extends Fragment> page) throws Exception {
        Fragment fragment = tab(tab, page);
        ImageView code = fragment.getView().findViewById(R.id.iv_qrcode);
        click(code);
        assertEquals("请先生成二维码", toast());
        assertNull(started(fragment.getActivity(), ImagePreviewActivity.class));

        // Generation bypasses the tab, so the old fragment's view is not reused; the tab is opened
        // again below to read the new code.
        String url = JSON.parseObject(post(generate + "?sysUserId=e3")).getString("data");
        Fragment again = tab(tab, page);
        ImageView shown = again.getView().findViewById(R.id.iv_qrcode);
        // The image reaching a width of 300 is the sign that the generated code has been loaded
        // into the view.
        waitFor(() -> imageWidth(shown) == 300);
        click(shown);
        Intent preview = started(again.getActivity(), ImagePreviewActivity.class);
        assertEquals(Collections.singletonList(url), preview.getStringArrayListExtra("list"));
        assertEquals(1, preview.getIntExtra("position", 0));
        assertFalse(preview.getBooleanExtra("isChache", true));
    }

    @Test
    public void inviteMerchantsWithMyCode() throws Exception {
        invite("generateBusinessQrcode", 0, YQSJFragment.class);
    }

    @Test
    public void inviteUsersWithMyCode() throws Exception {
        invite("generateUserQrcode", 1, YQYHFragment.class);
    }
}
