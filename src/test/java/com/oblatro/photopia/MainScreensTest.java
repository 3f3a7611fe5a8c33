package com.oblatro.photopia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.xvx.AboutFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.oblatro.photopia.base.BaseFullScreenActivity;
import com.oblatro.photopia.customview.BottomNavigation;
import com.oblatro.photopia.ui.function.ShowFunctionActivity;
import com.oblatro.photopia.ui.style1.HomeFragment1;
import com.oblatro.photopia.ui.style1.MainStyle1Activity;
import com.oblatro.photopia.ui.style2.HomeFragment2;
import com.oblatro.photopia.ui.style2.MainStyle2Activity;
import com.oblatro.photopia.ui.style2.MenuActivity;
import com.oblatro.photopia.ui.style3.HomeFragment3;
import com.oblatro.photopia.ui.style3.MainStyle3Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


/**
 * The qualifiers fix a 360x640dp xhdpi screen, so each list lays out enough rows for the adapter
 * positions used below to have view holders.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreensTest {

    /** Each style opens on its Home tab, with the Home and About tabs; Back on About returns to Home. */
    @Test
    public void eachStyleOpensOnHomeAndBackOnAboutReturnsHome() {
        // Each row pairs a main activity with the Home fragment class expected under the tag
        // "tag0".
        Class<?>[][] styles = {{MainStyle1Activity.class, HomeFragment1.class},
                {MainStyle2Activity.class, HomeFragment2.class}, {MainStyle3Activity.class, HomeFragment3.class}};
        for (Class<?>[] style : styles) {
            // setup() runs create, start and resume, so the fragments are attached before they are
            // looked up.
            BaseFullScreenActivity<?> main = (BaseFullScreenActivity<?>) Robolectric.buildActivity(
                    style[0].asSubclass(BaseFullScreenActivity.class)).setup().get();
            BottomNavigation nav = main.findViewById(R.id.nav);
            // Fragments are tagged by nav position: "tag0" is Home and "tag1" is About.
            Fragment home = main.getSupportFragmentManager().findFragmentByTag("tag0");
            assertEquals(2, nav.getChildCount());
            assertEquals(0, nav.getCurPosition());
            assertTrue(style[1].isInstance(home) && !home.isHidden());

            // The click commits a fragment transaction, and idle() runs it before About is looked
            // up.
            nav.getChildAt(1).performClick();
            idle();
            Fragment about = main.getSupportFragmentManager().findFragmentByTag("tag1");
            assertTrue(about instanceof AboutFragment && !about.isHidden() && home.isHidden());

            // Back on the About tab switches to Home instead of finishing the activity.
            main.onBackPressed();
            idle();
            assertEquals(0, nav.getCurPosition());
            assertTrue(!home.isHidden() && about.isHidden() && !main.isFinishing());
        }
    }

    /** Style 1: the tag names the group at the top of the list, a tile and a "+" chip open their function. */
    @Test
    public void style1TagTileAndPlusChips() {
        MainStyle1Activity main = Robolectric.buildActivity(MainStyle1Activity.class).setup().get();
        idle();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        TextView tag = main.findViewById(R.id.tv_tag);
        // Scrolling so the enhance group is at the top makes the tag follow it. Scrolling back to
        // 0 returns the tag to the first group's title.
        list.scrollToPosition(1);
        idle();
        View enhance = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("图像增强", ((TextView) enhance.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("图像增强", tag.getText().toString());
        list.scrollToPosition(0);
        idle();
        assertEquals("图像修复", tag.getText().toString());

        // The enhance row holds its own grid; its third tile (position 2) starts type 3.
        RecyclerView grid = enhance.findViewById(R.id.recycler_view_container);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertStartsShowFunction(main, 3);

        // "+" shows the chip layout in place with ten chips; the ninth chip (index 8) starts type
        // 9.
        main.findViewById(R.id.ivAdd).performClick();
        ViewGroup chips = main.findViewById(R.id.flowlayout);
        assertEquals(View.VISIBLE, chips.getVisibility());
        assertEquals(10, chips.getChildCount());
        View chip = chips.getChildAt(8);
        assertEquals("风格转换", ((TextView) chip.findViewById(R.id.tv_menu)).getText().toString());
        chip.performClick();
        assertStartsShowFunction(main, 9);
    }

    /** Style 2: the restore, enhance and effect tabs, a tile of each opens its function; "+" opens MenuActivity, whose cell opens its function. */
    @Test
    public void style2TabsTilesAndPlusMenuActivity() {
        MainStyle2Activity main = Robolectric.buildActivity(MainStyle2Activity.class).setup().get();
        idle();
        SlidingTabLayout tabs = main.findViewById(R.id.tab_layout);
        ViewPager pager = main.findViewById(R.id.view_pager);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("tag0");
        String[] titles = {"图像修复", "图像增强", "图像特效"};
        // The type each tab's second tile (position 1) starts: restore 7, enhance 2, effect 10.
        int[] secondTiles = {7, 2, 10};
        assertEquals(3, tabs.getTabCount());
        for (int page = 0; page < 3; page++) {
            assertEquals(titles[page], tabs.getTitleView(page).getText().toString());
            ((View) tabs.getTitleView(page).getParent()).performClick();
            idle();
            assertEquals(page, pager.getCurrentItem());
            // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>" in the
            // Home fragment's child manager.
            Fragment list = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page);
            ((RecyclerView) list.requireView().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1).itemView.performClick();
            assertStartsShowFunction(main, secondTiles[page]);
        }

        main.findViewById(R.id.ivAdd).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric records the launch but doesn't start it, so MenuActivity is built from the
        // recorded intent.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        idle();
        RecyclerView all = menu.findViewById(R.id.recyclerView);
        assertEquals(10, all.getAdapter().getItemCount());
        all.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertStartsShowFunction(menu, 1);
        // Picking a cell both starts the function and finishes the menu.
        assertTrue(menu.isFinishing());
    }

    /** Style 3: a tile (after the header cell) opens its function; "+" shows the bottom menu, whose chip does too. */
    @Test
    public void style3TileAndPlusBottomMenu() {
        MainStyle3Activity main = Robolectric.buildActivity(MainStyle3Activity.class).setup().get();
        idle();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Position 0 is the header cell, so the first tile is at position 1 and starts type 6.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertStartsShowFunction(main, 6);

        main.findViewById(R.id.ivAdd).performClick();
        // In this style the menu is a dialog, not an activity. Choosing a chip dismisses it before
        // the function starts.
        Dialog menu = ShadowDialog.getLatestDialog();
        idle();
        assertTrue(menu.isShowing());
        RecyclerView all = menu.findViewById(R.id.recyclerView);
        assertEquals(10, all.getAdapter().getItemCount());
        all.findViewHolderForAdapterPosition(7).itemView.performClick();
        assertFalse(menu.isShowing());
        assertStartsShowFunction(main, 5);
    }

    /**
     * Each call consumes the next started intent, so consecutive calls check launches in order. If
     * nothing was started, the test fails with a NullPointerException.
     */
    private static void assertStartsShowFunction(Activity from, int type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ShowFunctionActivity.class.getName(), intent.getComponent().getClassName());
        // -1 is returned only when the extra is absent, so a missing functionType fails against
        // any real type.
        assertEquals(type, intent.getIntExtra("functionType", -1));
    }

    /**
     * Runs everything queued on the main looper: fragment commits, posted layout and posted click
     * handlers.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
