/*
 * Sets up the main screen: a centered two-tab bottom bar that swaps the home and about fragments
 * in the container, and a raised add button that pulses when the screen opens. Tapping the add
 * button opens a menu dialog, and the chosen entry launches the function screen for its type. Back
 * returns to the first tab, and from there exits.
 */
package com.oblatro.photopia.ui.style3;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.xvx.AboutFragment;
import com.normedex.sdk.ui.BaseUtils;
import com.oblatro.photopia.BottomMenuFactory;
import com.oblatro.photopia.ClickFeedback;
import com.oblatro.photopia.ScreenUtils;
import com.oblatro.photopia.base.BaseFullScreenActivity;
import com.oblatro.photopia.customview.BottomNavigation;
import com.oblatro.photopia.databinding.ActivityMainStyle3Binding;
import com.oblatro.photopia.entity.MenuEntity;
import com.oblatro.photopia.ui.function.ShowFunctionActivity;
import com.oblatro.photopia.R;

import java.util.ArrayList;

public class MainStyle3Activity extends BaseFullScreenActivity<ActivityMainStyle3Binding> {
    public AnimatorSet animatorSet;
    /**
     * Static, so it keeps the last computed slot size for any code that reads it.
     */
    public static int itemWidth;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_style3;
    }


    @Override
    public void initView() {
        // Integer division, so a 1080 px wide screen gives a 154 px slot, which becomes the bar
        // height.
        itemWidth = ScreenUtils.getScreenWidth() / 7;

        BottomNavigation.Builder builder = new BottomNavigation.Builder(this);
        builder.setBarHeight(itemWidth);
        // The icon size is 6.5% of the screen width: 1080 px gives 70.2 px.
        builder.setIconSize(ScreenUtils.getScreenWidth() * 0.065f);
        builder.setNormalColor(ContextCompat.getColor(context, R.color.nav3_normal));
        builder.setSelectedColor(ContextCompat.getColor(context, R.color.nav3_selected));
        // Icons pair with the fragments by index: home is 0 and about is 1.
        builder.setIcons(new int[]{R.drawable.nav3_icon_home, R.drawable.nav3_icon_mine});
        builder.setFragments(createFragments());
        builder.setCentered(true);
        builder.setContainerId(R.id.container);
        builder.setFragmentManager(getSupportFragmentManager());
        binding.nav.setup(builder.build());


        binding.navBg.setColor(ContextCompat.getColor(context, R.color.nav3_bg));
        // Lifts the add button by 30% of a slot so it sits above the bar. With a 154 px slot the
        // margin is 46 px, truncated toward zero by the int cast.
        addBottomMargin(binding.ivAdd, (int) (itemWidth * 0.3f));
        binding.ivAdd.setOnClickListener(view -> onAddClick(view));
        startAddAnimation();
    }


    private void onAddClick(View v) {
        new BottomMenuFactory.MenuDialogBuilder()
                .setOnItemClick(this, (entity) -> {
                    onMenuEntityClick(entity);
                }).build();

        ClickFeedback.perform(v);
    }

    private void onMenuEntityClick(MenuEntity entity) {
        ShowFunctionActivity.launch(getActivity(), entity.getFunctionType());
    }


    @Override
    public void onBackPressed() {
        // Back on any tab other than the first returns to tab 0 instead of exiting.
        if (binding.nav.getCurPosition() != 0) {
            binding.nav.setCurTab(0);
        } else {
            BaseUtils.onExit(this);
        }
    }


    public final void startAddAnimation() {
        animatorSet = new AnimatorSet();
        // Each axis scales 1.0 to 1.15 and back, so the button grows and shrinks around its pivot.
        ObjectAnimator animX = ObjectAnimator.ofFloat(binding.ivAdd, "scaleX", new float[]{1.0f, 1.15f, 1.0f});
        ObjectAnimator animY = ObjectAnimator.ofFloat(binding.ivAdd, "scaleY", new float[]{1.0f, 1.15f, 1.0f});
        // A repeat count of 3 gives four passes in total.
        animX.setRepeatCount(3);
        animY.setRepeatCount(3);
        // This duration applies to each child animator, so each pass takes 2 s and the pulse lasts
        // about 8 s.
        animatorSet.setDuration(2000);
        animatorSet.play(animX).with(animY);
        animatorSet.start();
    }

    /**
     * The order of this list must match the icon order given to the builder.
     */
    public final ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment3.getInstance());
        fragments.add(AboutFragment.getInstance());
        return fragments;
    }


}
