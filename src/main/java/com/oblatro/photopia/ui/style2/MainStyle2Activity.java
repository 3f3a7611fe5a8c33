/*
 * Sets up the second-style main screen: a two-tab bottom bar sized from the screen width, a
 * floating add button that opens the menu, and back handling that returns to the first tab before
 * exiting. initView stores the bar height in the static tabWidth before building the tab
 * fragments, which read it when laying out their pages. The add button pulses at startup through a
 * scale animation.
 */
package com.oblatro.photopia.ui.style2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.xvx.AboutFragment;
import com.normedex.sdk.ui.BaseUtils;
import com.oblatro.photopia.ClickFeedback;
import com.oblatro.photopia.ScreenUtils;
import com.oblatro.photopia.base.BaseFullScreenActivity;
import com.oblatro.photopia.customview.BottomNavigation;
import com.oblatro.photopia.databinding.ActivityMainStyle2Binding;
import com.oblatro.photopia.R;

import java.util.ArrayList;

public class MainStyle2Activity extends BaseFullScreenActivity<ActivityMainStyle2Binding> {

    /**
     * One seventh of the screen width in pixels, shared statically with the tab fragments; it
     * stays 0 until initView runs.
     */
    public static int tabWidth;

    public AnimatorSet animatorSet;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_style2;
    }

    @Override
    public void initView() {
        // Integer division truncates: a 1080-pixel-wide screen gives 154, which also becomes the
        // bar height.
        tabWidth = ScreenUtils.getScreenWidth() / 7;
        BottomNavigation nav = binding.nav;
        BottomNavigation.Builder builder = new BottomNavigation.Builder(this);
        builder.setBarHeight(tabWidth);
        builder.setIconSize(ScreenUtils.getScreenWidth() * 0.075f);
        builder.setNormalColor(ContextCompat.getColor(context, R.color.nav2_normal));
        builder.setSelectedColor(ContextCompat.getColor(context, R.color.nav2_selected));
        // Icons pair with getDefaultFragments by position: the home icon with the home fragment,
        // the mine icon with the about fragment.
        builder.setIcons(new int[]{R.drawable.nav2_icon_home, R.drawable.nav2_icon_mine});
        builder.setFragments(getDefaultFragments());
        builder.setCentered(true);
        builder.setContainerId(R.id.container);
        builder.setFragmentManager(getSupportFragmentManager());
        nav.setup(builder.build());
        //菜单
        binding.ivAdd.setOnClickListener(this::onAddClicked);

        startAddAnimation();
    }

    private void onAddClicked(View view) {
        ClickFeedback.perform(view);
        MenuActivity.start(context);
    }

    @Override
    public void onBackPressed() {
        // Back from any tab other than the first switches to tab 0 instead of leaving; only on tab
        // 0 does it reach the exit handling.
        if (binding.nav.getCurPosition() != 0) {
            binding.nav.setCurTab(0);
        } else {
            BaseUtils.onExit(this);
        }
    }

    public final void startAddAnimation() {
        animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(binding.ivAdd, "scaleX",
                new float[]{1.0f, 1.2f, 1.0f});
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(binding.ivAdd, "scaleY",
                new float[]{1.0f, 1.2f, 1.0f});
        // Three repeats mean each axis plays the 1.0 to 1.2 to 1.0 pulse four times; the set's
        // 2000 ms duration applies to each child, so the whole pulse lasts about 8 seconds.
        objectAnimatorX.setRepeatCount(3);
        objectAnimatorY.setRepeatCount(3);
        animatorSet.setDuration(2000);
        animatorSet.play(objectAnimatorX).with(objectAnimatorY);
        animatorSet.start();
    }


    public final ArrayList<Fragment> getDefaultFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment2.getInstance());
        fragments.add(AboutFragment.getInstance());
        return fragments;
    }

}
