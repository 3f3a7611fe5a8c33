/*
 * Builds the home tab's paged content once its view exists: three page fragments are created,
 * handed to a pager adapter by position and linked to the tab strip with matching titles. Its
 * bottom padding comes from the static tab width that the hosting activity computes, so that value
 * must be set before this view is created.
 */
package com.oblatro.photopia.ui.style2;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.oblatro.photopia.R;
import com.oblatro.photopia.base.BaseFragment;
import com.oblatro.photopia.databinding.FragmentHome2Binding;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab for the second style. Holds the restore, enhance and effects pages inside a ViewPager
 * bound to a tab strip.
 */
public class HomeFragment2 extends BaseFragment<FragmentHome2Binding> {
    /**
     * Titles are matched to pages by index, so their order must follow the three fragments added
     * in onViewCreated.
     */
    private String[] titleArr = {"图像修复", "图像增强", "图像特效"};
    private List<Fragment> mFragments = new ArrayList<>();


    public HomeFragment2() {
        super(R.layout.fragment_home2);
    }

    public static HomeFragment2 getInstance() {
        return new HomeFragment2();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //为状态栏留出顶部间距
        addMarginTop(mBinding.tvHi, UltimateBarX.getStatusBarHeight());

        // Pads the pager by the bottom bar's height so its last content is not covered; if
        // tabWidth was never set it is 0 and no padding is added.
        addPaddingBottom(mBinding.viewPager, MainStyle2Activity.tabWidth);
        mFragments.add(new PicRestoreFragment());
        mFragments.add(new PicEnhanceFragment());
        mFragments.add(new PicEffectFragment());
        //预加载全部
        mBinding.viewPager.setOffscreenPageLimit(mFragments.size());
        //设置Adapter
        mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

        });
        //绑定tabLayout
        mBinding.tabLayout.setViewPager(mBinding.viewPager, titleArr);
    }

}
