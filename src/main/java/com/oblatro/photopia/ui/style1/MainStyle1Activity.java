/*
 * Builds the main screen: a bottom navigation bar that switches between a home fragment and an
 * about fragment, plus an add button that opens and closes a menu overlay (flowlayout) with a
 * reveal animation over a dimmed background. initView sizes the bar, wires the add button, fills
 * the overlay with one item per menu entry and starts a short pulse on the button. The animatorSet
 * field is shared by the pulse and the toggle animations. Closing paths such as back press,
 * background tap and item tap all go through the add button's click, so they share one toggle
 * animation.
 */
package com.oblatro.photopia.ui.style1;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.xvx.AboutFragment;
import com.normedex.sdk.ui.BaseUtils;
import com.oblatro.photopia.R;
import com.oblatro.photopia.base.BaseFullScreenActivity;
import com.oblatro.photopia.customview.BottomNavigation;
import com.oblatro.photopia.databinding.ActivityMainStyle1Binding;
import com.oblatro.photopia.entity.MenuEntity;
import com.oblatro.photopia.MenuItemFactory;
import com.oblatro.photopia.DimenUtils;
import com.oblatro.photopia.ClickFeedback;
import com.oblatro.photopia.MenuHelper;
import com.oblatro.photopia.RevealAnimator;
import com.oblatro.photopia.ScreenUtils;
import com.oblatro.photopia.ui.function.ShowFunctionActivity;

import java.util.ArrayList;

public class MainStyle1Activity extends BaseFullScreenActivity<ActivityMainStyle1Binding> {

    public AnimatorSet animatorSet;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_style1;
    }

    @Override
    public void initView() {


        // Bottom padding equals the nav bar height (screen width / 7, e.g. 1080 px gives 154 px),
        // so the last rows of menu items stay clear of the bar.
        addBottomPadding(binding.flowlayout,ScreenUtils.getScreenWidth()/7);

        // Icons and fragments are paired by index: ic_home with the home fragment at 0 and ic_menu
        // with the about fragment at 1. The icon size is 6.5% of the screen width.
        BottomNavigation.Builder.Result navConfig = new BottomNavigation.Builder(this)
                .setBarHeight(ScreenUtils.getScreenWidth()/7)
                .setIconSize(ScreenUtils.getScreenWidth()*0.065f)
                .setNormalColor(ContextCompat.getColor(context,R.color.white))
                .setSelectedColor(ContextCompat.getColor(context,R.color.black))
                .setIcons(new int[] {R.drawable.ic_home,R.drawable.ic_menu})
                .setFragments(createFragments())
                .setCentered(true)
                .setContainerId(R.id.container)
                .setFragmentManager(getSupportFragmentManager())
                .build();

        binding.nav.setup(navConfig);

        binding.ivAdd.setOnClickListener(this::onAddClick);

        populateMenu();

        startPulseAnimation();
    }

    private void onAddClick(View v) {
        toggleAddButton();
        ClickFeedback.perform(v);
    }

    @Override
    public void onBackPressed() {
        // Back press first returns to the first tab, then closes an open overlay, and only exits
        // when neither applies.
        if (binding.nav.getCurPosition() != 0) {
            binding.nav.setCurTab(0);
            return;
        }
        if (binding.flowlayout.getVisibility() == View.VISIBLE) {
            // performClick runs onAddClick, so closing here uses the same rotation, reveal and
            // click feedback as a tap.
            binding.ivAdd.performClick();
            return;
        }
        BaseUtils.onExit(this);
    }


    /**
     * 开启动画
     */
    public final void startPulseAnimation() {
        animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.ivAdd, "scaleX", 1f, 1.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.ivAdd, "scaleY", 1f, 1.2f, 1f);

        // A repeat count of 3 makes each scale animator run four times. The 2000 ms duration set
        // on the AnimatorSet applies to each child, giving about 8 s of 1 → 1.2 → 1 pulsing.
        scaleX.setRepeatCount(3);
        scaleY.setRepeatCount(3);
        animatorSet.setDuration(2000);
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }

    /**
     * 切换按钮
     */
    public final void toggleAddButton() {

        // Halts a running pulse or earlier toggle before the field is replaced, so the field only
        // refers to the newest set.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.pause();
        }
        animatorSet = new AnimatorSet();
        // show is true when the overlay is currently open and about to close. The button then
        // rotates 45 → 0. Otherwise it rotates 0 → 45.
        boolean show = binding.flowlayout.getVisibility() == View.VISIBLE;
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(binding.ivAdd, "rotation", show ? 45 : 0, show ? 0 : 45).setDuration(750);
        animatorSet.play(rotationAnimator);
        animatorSet.start();

        // The reveal center x is the button's horizontal middle. The y value is the flowlayout
        // height minus the distance from the button center to the screen bottom. For example, with
        // screen height 2000, button top 1800 and bottom 1900, the center is 1850 and the distance
        // is 150; with a flowlayout height of 1900, this gives y = 1750.
        RevealAnimator.reveal(binding.ivAdd.getLeft() + (binding.ivAdd.getRight() - binding.ivAdd.getLeft()) / 2, binding.flowlayout.getHeight() - (ScreenUtils.getScreenHeight() - (binding.ivAdd.getTop() +  (binding.ivAdd.getBottom() - binding.ivAdd.getTop()) / 2)), binding.flowlayout, new RevealAnimator.RevealListener() {
            @Override
            public void onRevealStart() {
                // 渐变背景
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 0.2f);
                // The dim layer fades from alpha 0 to 0.2. Its click listener is attached when the
                // fade starts, so a tap outside the menu closes it.
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        binding.vBg.setAlpha((Float) animator.getAnimatedValue());
                    }
                });
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        binding.vBg.setVisibility(View.VISIBLE);
                        binding.vBg.setOnClickListener(MainStyle1Activity.this::onBgClick);
                    }
                });
                valueAnimator.start();
            }

            @Override
            public void onRevealEnd() {
                // The dim layer fades from 0.2 back to 0 and is set to GONE only after the fade
                // ends, so it no longer takes taps.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.2f, 0);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        binding.vBg.setAlpha((Float) animator.getAnimatedValue());
                    }
                });
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        binding.vBg.setVisibility(View.GONE);
                    }
                });
                valueAnimator.start();
            }
        });
    }

    private void onBgClick(View v) {
        ClickFeedback.perform(v);
        // Routes the tap through the add button so it toggles like a normal click.
        binding.ivAdd.performClick();
    }

    public final ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // This order must match the icons array passed to the navigation builder.
        fragments.add(HomeFragment1.getInstance());
        fragments.add(AboutFragment.getInstance());
        return fragments;
    }

    /**
     * 展示Menu
     */
    public final void populateMenu() {

        binding.flowlayout.setOnClickListener(null);
        for (MenuEntity menu : MenuHelper.getAllMenus()) {
            View itemView = MenuItemFactory.create(context,menu);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickFeedback.perform(v);
                    // The overlay starts closing before the function screen for this menu's type
                    // is launched.
                    binding.ivAdd.performClick();
                    ShowFunctionActivity.launch(MainStyle1Activity.this.getActivity(),menu.getFunctionType());
                }
            });
            // flow_layout 子布局规则
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Right and bottom margins of 10 dp space items both across a row and between wrapped
            // rows.
            params.setMargins(0, 0, DimenUtils.dp(10), DimenUtils.dp(10));
            binding.flowlayout.addView(itemView, params);
        }
    }

}
