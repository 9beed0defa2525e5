/*
 * Walks through the three review queues opened as tabs 5, 6 and 7 of TypeActivity: pictures, shops
 * and qualifications. openTab keeps the activity controller in a field. After each approval or
 * rejection, comeBack drives that same controller through pause, stop, restart, start and resume,
 * and the fragment fetched at the start is then expected to hold one entry fewer. Approvals are
 * picked from the detail screen's title bar menu. Rejections continue on a reason screen, which
 * the shared reason routine checks for its counter, its refusal of empty text and its closing on
 * success.
 */
package com.zj.neibu.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.neibu.AppTestCase;
import com.zj.neibu.R;
import com.zj.neibu.home.activity.SPReasonActivity;
import com.zj.neibu.home.activity.TPReasonActivity;
import com.zj.neibu.home.activity.TPSHXQDetailActivity;
import com.zj.neibu.home.activity.TypeActivity;
import com.zj.neibu.home.activity.ZZReasonActivity;
import com.zj.neibu.home.activity.ZZSHXQDetailActivity;
import com.zj.neibu.imagepreview.ImagePreviewActivity;
import com.zj.neibu.view.TitleBarView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ReviewTest extends AppTestCase {

    /**
     * Holds the tab host built by openTab; comeBack needs it, so openTab must run first in each
     * test.
     */
    private ActivityController<TypeActivity> tabs;

    @Before
    public void signedIn() {
        signIn("e1", "1", "o1");
    }

    /**
     * Builds TypeActivity with selectPosition set to the tab index, lets pending work settle, and
     * returns the page of the requested class found in it.
     */
    private <T> T openTab(int tab, Class<T> page) throws Exception {
        tabs = Robolectric.buildActivity(TypeActivity.class, new Intent().putExtra("selectPosition", tab)).setup();
        settle();
        return page(tabs.get(), page);
    }

    /** Leaves the tabs for another screen and comes back. */
    private void comeBack() throws Exception {
        tabs.pause().stop().restart().start().resume();
        settle();
    }

    /**
     * Opens the decision menu from the title bar's right-hand text and picks the option with the
     * given label.
     */
    private static void decide(Activity detail, String decision) {
        click(((TitleBarView) detail.findViewById(R.id.titleBarView)).getTv_right());
        choose(decision);
    }

    /** The counter follows the text, an empty reason is refused, a reason is recorded and closes. */
    private static void reason(Activity reason, int text, int counter, int submit) throws Exception {
        // The counter starts at 0/140 and reads 4/140 after the four-character reason is typed, so
        // it counts characters of the text.
        assertEquals("0/140", text(reason, counter));
        click(reason.findViewById(submit));
        assertEquals("请详细填写未通过的说明", toast());
        // settle() runs before the finishing check so that a late finish after the refused empty
        // submit would still be caught.
        settle();
        assertFalse(reason.isFinishing());
        ((EditText) reason.findViewById(text)).setText("照片模糊");
        assertEquals("4/140", text(reason, counter));
        click(reason.findViewById(submit));
        waitFor(reason::isFinishing);
        assertEquals("提交成功", toast());
    }

    @Test
    public void pictureReview() throws Exception {
        TPSHFragment pictures = openTab(5, TPSHFragment.class);
        // Two pending entries to start; each decision removes one, going from 2 to 1 to 0.
        assertEquals(2, pictures.adapter.getItemCount());
        loadMoreAfterFailures(pictures.xrv);
        clickRow(pictures.xrv, 1);
        Intent intent = started(tabs.get(), TPSHXQDetailActivity.class);
        assertEquals("101", intent.getExtras().getString("sysid"));

        TPSHXQDetailActivity detail = open(TPSHXQDetailActivity.class, intent);
        assertEquals("好味餐厅", text(detail, R.id.tv_sjsh_family));
        assertEquals("杭州市西湖区文三路101号", text(detail, R.id.tv_sjsh_site));
        assertEquals("6", text(detail, R.id.sjsh_family));
        int[] grids = {R.id.xrv_mt, R.id.xrv_hj, R.id.xrv_cp, R.id.xrv_cd};
        int[] counts = {2, 1, 2, 1};
        // Each photo grid has one adapter item more than its photo count, so the dishes grid with
        // 2 photos reports 3 items.
        for (int i = 0; i < grids.length; i++) {
            assertEquals(counts[i] + 1, ((XRecyclerView) detail.findViewById(grids[i])).getAdapter().getItemCount());
        }
        XRecyclerView dishes = detail.findViewById(R.id.xrv_cp);
        // Row 2 of the dishes grid is its second photo. Its preview opens at position 2 with that
        // photo's URL at list index 1, so the position is 1-based while the list is 0-based.
        ImageView second = row(dishes, 2).findViewById(R.id.iv_1);
        waitFor(() -> imageWidth(second) == 64);
        click(row(dishes, 2));
        Intent preview = started(detail, ImagePreviewActivity.class);
        assertEquals(2, preview.getIntExtra("position", 0));
        assertTrue(preview.getStringArrayListExtra("list").get(1).endsWith("/FTP/business/b101_cp2.png"));

        decide(detail, "审核通过");
        waitFor(detail::isFinishing);
        assertEquals("审核成功", toast());
        // The tab reloads over the lifecycle cycle, after which one entry is left.
        comeBack();
        assertEquals(1, pictures.adapter.getItemCount());

        // The remaining entry now sits at row 1.
        clickRow(pictures.xrv, 1);
        TPSHXQDetailActivity other = open(TPSHXQDetailActivity.class, started(tabs.get(), TPSHXQDetailActivity.class));
        decide(other, "审核不通过");
        // Rejecting finishes the detail screen at once and opens the reason screen with the same
        // sysid.
        assertTrue(other.isFinishing());
        Intent rejection = started(other, TPReasonActivity.class);
        assertEquals("102", rejection.getExtras().getString("sysid"));
        reason(open(TPReasonActivity.class, rejection), R.id.et_reason, R.id.tv_number, R.id.bt_tp_submit);
        comeBack();
        assertEquals(0, pictures.adapter.getItemCount());
    }

    @Test
    public void shopReview() throws Exception {
        SPSHFragment shops = openTab(6, SPSHFragment.class);
        assertEquals(2, shops.adapter.getItemCount());
        // The first row starts at the very top of the list.
        assertEquals(0, row(shops.xrv, 1).getTop());
        View second = row(shops.xrv, 2);
        assertEquals("早点铺子", text(second, R.id.tv_name_item));
        assertEquals("孙老板", text(second, R.id.tv_content));
        assertEquals("13700000103", text(second, R.id.tv_tel));
        assertEquals("杭州市滨江区江南大道103号", text(second, R.id.tv_site));
        waitFor(() -> imageWidth(row(shops.xrv, 2).findViewById(R.id.im_head_item)) == 64);

        // The row's delete control rejects the shop directly, passing its id as an int extra
        // rather than the string sysid the other queues use.
        click(row(shops.xrv, 2).findViewById(R.id.tv_delete));
        Intent rejection = started(tabs.get(), SPReasonActivity.class);
        assertEquals(103, rejection.getExtras().getInt("id"));
        reason(open(SPReasonActivity.class, rejection), R.id.et_reason_1, R.id.tv_btg, R.id.bt_sp_submit);
        comeBack();
        assertEquals(1, shops.adapter.getItemCount());
        // getItem is 0-based while rows are 1-based, so the shop left after rejecting row 2 is
        // item 0.
        assertEquals("好味餐厅", shops.adapter.getItem(0).getBusName());
        loadMoreAfterFailures(shops.xrv);
    }

    @Test
    public void qualificationReview() throws Exception {
        ZZSHFragment qualifications = openTab(7, ZZSHFragment.class);
        assertEquals(2, qualifications.adapter.getItemCount());
        loadMoreAfterFailures(qualifications.xrv_zz);
        clickRow(qualifications.xrv_zz, 2);
        Intent intent = started(tabs.get(), ZZSHXQDetailActivity.class);
        assertEquals("102", intent.getExtras().getString("sysid"));

        ZZSHXQDetailActivity detail = open(ZZSHXQDetailActivity.class, intent);
        assertEquals("川味小馆", text(detail, R.id.tv_sp_mc));
        assertEquals("刘二", text(detail, R.id.tv_zzshxq_name));
        assertEquals("女", text(detail, R.id.tv_zzshxq_sex));
        assertEquals("510104199202020022", text(detail, R.id.tv_zzshxq_sfzh));
        assertEquals("四川成都", text(detail, R.id.tv_zzshxq_dz));
        // All five certificate images share one preview list of five; clicking the image at index
        // i opens the preview at position i + 1.
        int[] certificates = {R.id.zmsfz, R.id.fmsfz, R.id.yyzz, R.id.aqzs, R.id.iv_ws};
        // Loading is awaited on the first and the last of the five images before any is clicked.
        waitFor(() -> imageWidth(detail.findViewById(R.id.zmsfz)) == 64 && imageWidth(detail.findViewById(R.id.iv_ws)) == 500);
        for (int i = 0; i < certificates.length; i++) {
            click(detail.findViewById(certificates[i]));
            Intent preview = started(detail, ImagePreviewActivity.class);
            assertEquals(i + 1, preview.getIntExtra("position", 0));
            assertEquals(5, preview.getStringArrayListExtra("list").size());
        }
        // Null here means the five previews were each taken by started, leaving none waiting.
        assertTrue(started(detail, ImagePreviewActivity.class) == null);
        XRecyclerView others = detail.findViewById(R.id.xrv);
        // Three adapter items here; row 2 previews at position 2, and its URL is at list index 1.
        assertEquals(3, others.getAdapter().getItemCount());
        clickRow(others, 2);
        Intent preview = started(detail, ImagePreviewActivity.class);
        assertEquals(2, preview.getIntExtra("position", 0));
        assertTrue(preview.getStringArrayListExtra("list").get(1).endsWith("b102_qt2.png"));

        decide(detail, "审核不通过");
        Intent rejection = started(detail, ZZReasonActivity.class);
        assertNotNull(rejection);
        reason(open(ZZReasonActivity.class, rejection), R.id.et_reason_zz, R.id.tv_zz, R.id.bt_submit_zz);

        comeBack();
        assertEquals(1, qualifications.adapter.getItemCount());
        // The other applicant is now at row 1; approving it empties the queue.
        clickRow(qualifications.xrv_zz, 1);
        ZZSHXQDetailActivity first = open(ZZSHXQDetailActivity.class, started(tabs.get(), ZZSHXQDetailActivity.class));
        assertEquals("男", text(first, R.id.tv_zzshxq_sex));
        decide(first, "审核通过");
        waitFor(first::isFinishing);
        assertEquals("审核成功", toast());
        comeBack();
        assertEquals(0, qualifications.adapter.getItemCount());
    }
}
