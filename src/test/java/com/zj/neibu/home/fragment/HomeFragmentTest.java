/*
 * Starts MainActivity as different accounts and checks the home tab's header and tile grid, and
 * which screen each tile opens. Setting versionCode 1 before each test keeps the upgrade dialog
 * from covering the home tab. Staff type "3" get five tiles, and types "1" and "4" eleven. Tiles 8
 * to 10 open company screens for type "1" and office screens for type "2", while type "4" is
 * refused tiles 5 to 10.
 */
package com.zj.neibu.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.zj.neibu.AppTestCase;
import com.zj.neibu.home.activity.MainActivity;
import com.zj.neibu.home.activity.TDSJActivity;
import com.zj.neibu.home.activity.TDSJXQActivity;
import com.zj.neibu.home.activity.TDYHActivity;
import com.zj.neibu.home.activity.TDYHXQActivity;
import com.zj.neibu.home.activity.TeamActivity;
import com.zj.neibu.home.activity.TypeActivity;
import com.zj.neibu.home.activity.YJActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeFragmentTest extends AppTestCase {

    private MainActivity main;
    private HomeFragment home;

    @Before
    public void noUpgrade() {
        backend.api().version().put("versionCode", 1);
    }

    private void open(String emid, String userType) throws Exception {
        signIn(emid, userType, "o1");
        // The fragment is looked up before settle(), and the test keeps that reference while later
        // work runs.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        settle();
    }

    /** Taps the tile with the menu index; row 0 of the grid is the refresh header. */
    private void tap(int tile) {
        clickRow(home.xrv, tile + 1);
    }

    /**
     * started() gives null when no such screen was started, and the screen's simple name names the
     * failing tile.
     */
    private void assertOpens(int tile, Class<?> screen) {
        tap(tile);
        assertNotNull(screen.getSimpleName(), started(main, screen));
    }

    @Test
    public void showsMyPhotoNumberAndTheStaffMenu() throws Exception {
        open("e3", "3");
        assertEquals("A003", home.tv_workers.getText().toString());
        // The photo shows later, so the test waits until its width reads 64.
        waitFor(() -> imageWidth(home.img_first) == 64);
        assertEquals(5, home.adapter.getItemCount());
        assertEquals("邀请商家", home.adapter.getItem(0).getName());
        tap(3);
        // The tiles checked below 8 open TypeActivity with selectPosition equal to the tile index,
        // here 3.
        Intent type = started(main, TypeActivity.class);
        assertEquals(3, type.getExtras().getInt("selectPosition"));
    }

    @Test
    public void theCompanyManagersTeamTilesOpenTheCompanyScreens() throws Exception {
        open("e1", "1");
        assertEquals(11, home.adapter.getItemCount());
        tap(7);
        assertEquals(7, started(main, TypeActivity.class).getExtras().getInt("selectPosition"));
        assertOpens(8, TDYHActivity.class);
        assertOpens(9, TDSJActivity.class);
        assertOpens(10, YJActivity.class);
    }

    @Test
    public void theOfficeManagersTeamTilesOpenTheirOfficesScreens() throws Exception {
        open("e2", "2");
        assertOpens(8, TDYHXQActivity.class);
        assertOpens(9, TDSJXQActivity.class);
        assertOpens(10, TeamActivity.class);
    }

    @Test
    public void otherUserTypesAreRefusedTheManagersTiles() throws Exception {
        open("e3", "4");
        assertEquals(11, home.adapter.getItemCount());
        // Each refused tile shows 权限不足 and starts nothing, so TypeActivity is still not started
        // after the loop, while tile 4 still opens it.
        for (int tile = 5; tile < 11; tile++) {
            tap(tile);
            assertEquals("权限不足", toast());
        }
        assertNull(started(main, TypeActivity.class));
        tap(4);
        assertEquals(4, started(main, TypeActivity.class).getExtras().getInt("selectPosition"));
    }
}
