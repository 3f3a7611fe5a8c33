/*
 * Builds a home screen as a vertical list of three rows: a banner carousel, then two two-column
 * grids of feature cards, each grid driven by its own nested BaseRecyclerController.
 * HomeController owns the outer list, and its HomeAdapter binds each row, creating an
 * EnhanceController or EffectController over that row's inner RecyclerView. Clicks from the banner
 * and from both grids are forwarded up to the fragment's onMenuClick, which opens
 * ShowFunctionActivity. The fragment sums vertical scroll in totalDy and combines it with the top
 * bar height, measured once after layout, to shrink and fade the greeting while growing and
 * revealing the section tag. The banner autoplays only between onResume and onPause.
 */
package com.oblatro.photopia.ui.style1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblatro.photopia.MenuAdapter;
import com.oblatro.photopia.BaseRecyclerController;
import com.oblatro.photopia.BitmapDecoder;
import com.oblatro.photopia.BitmapEffectFactory;
import com.oblatro.photopia.ClickFeedback;
import com.oblatro.photopia.DimenUtils;
import com.oblatro.photopia.GradientUtils;
import com.oblatro.photopia.ImageLoader;
import com.oblatro.photopia.R;
import com.oblatro.photopia.ScreenUtils;
import com.oblatro.photopia.base.BaseFragment;
import com.oblatro.photopia.databinding.FragmentHome1Binding;
import com.oblatro.photopia.entity.HomeEntity;
import com.oblatro.photopia.entity.MenuEntity;
import com.oblatro.photopia.ui.function.ShowFunctionActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.ScaleInTransformer;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment1 extends BaseFragment<FragmentHome1Binding> {

    /**
     * Created in onViewCreated, so onPause and onResume depend on the view having been created
     * before they run, which the Fragment lifecycle ensures.
     */
    private HomeController mDelegate;
    /**
     * Running sum of every dy reported to onScrolled, so it is positive while the list is scrolled
     * down and falls back toward 0 as it scrolls up.
     */
    private int totalDy = 0;
    /**
     * Pixel value, subtracted from the tag's travel limit in onScrolled.
     */
    private int mMarginTop;
    private int mStatusBarHeight;
    /**
     * Both heights stay 0 until the one-shot layout listener runs; onScrolled treats a zero
     * minimum as full progress.
     */
    private int mOriginTopBarHeight;
    private int mMinTopBarHeight;

    public HomeFragment1() {
        super(R.layout.fragment_home1);
    }

    /**
     * Plain factory with no argument bundle; the instance needs no saved arguments.
     */
    public static HomeFragment1 getInstance() {
        return new HomeFragment1();
    }

    /**
     * From the grids, v is the card's left image rather than the tapped container, so the launch
     * transition starts from that image.
     */
    private void onMenuClick(View v, MenuEntity entity) {
        ShowFunctionActivity.launchWithTransition(getActivity(), entity.getFunctionType(), v);
    }

    /**
     * Stops autoplay while the fragment is not visible; a no-op until the banner row has been
     * bound.
     */
    @Override
    public void onPause() {
        super.onPause();
        mDelegate.stopBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts autoplay stopped in onPause.
        mDelegate.startBanner();
    }

    /**
     * 初始化方法，在该方法中完成与视图和数据相关的操作。
     * 该函数是在视图被创建后调用的，用于完成视图的初始化工作。
     *
     * @param view          视图对象，用于引用碎片的布局。
     * @param savedInstanceState  保存的实例状态，如果碎片被重新创建时，此字段将保存之前的状态。
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 调用父类方法以确保父类中的初始化工作完成
        super.onViewCreated(view, savedInstanceState);
        // All margins and paddings here are pixel values. The tag's left margin is a twentieth of
        // the screen width plus 5dp, e.g. 1080 px gives 1080/10/2 = 54 px plus dp(5).
        mMarginTop = DimenUtils.dp(15);
        // 获取状态栏高度
        mStatusBarHeight = UltimateBarX.getStatusBarHeight();
        // 为 TextView 增加顶部 margin
        addMarginTop(mBinding.tvHi,mStatusBarHeight);
        // 设置 TextView 的左侧 margin
        addMarginLeft(mBinding.tvTag, ScreenUtils.getScreenWidth()/10/2 + DimenUtils.dp(5));
        // Integer division: on a 1080 px screen the list gets 154 px of bottom padding, so the
        // last row can scroll clear of whatever overlaps the bottom.
        addPaddingBottom(mBinding.recyclerView, ScreenUtils.getScreenWidth()/7);
        // 设置 TextView 的渐变效果
        GradientUtils.applyGradient(mBinding.tvHi, new float[]{0, 0.45f, 0.9f}, R.color.color_7E34F2, R.color.color_FC4297, R.color.color_ED69E6);

        // 创建 HomeController 实例，并设置其点击事件监听器
        mDelegate = new HomeController(this, this::onMenuClick);
        // 向 HomeController 中添加多个 HomeEntity 实例（0 轮播，1 图像增强，2 图像特效）
        mDelegate.addItem(new HomeEntity(0));
        // The item types must match those registered in HomeAdapter, and this order fixes the
        // adapter positions (0, 1, 2) that the tag click and the scroll-to-tag mapping rely on.
        mDelegate.addItem(new HomeEntity(1));
        mDelegate.addItem(new HomeEntity(2));

        // clTop has no height until it is laid out, so the height is read in the first global
        // layout pass rather than here.
        mBinding.clTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 记录顶部栏的原始高度，最小高度取其 0.7 倍
                mOriginTopBarHeight = mBinding.clTop.getHeight();
                // Example: a 200 px bar gives a minimum of 140 px, the scroll distance over which
                // the greeting fully fades.
                mMinTopBarHeight = (int) (mOriginTopBarHeight * 0.7f);
                // 移除监听器，确保仅触发一次
                mBinding.clTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // 设置 TextView 的点击事件监听器
        mBinding.tvTag.setOnClickListener(new View.OnClickListener() {
            /***
             * 当用户点击控件时调用此方法。
             * 该方法根据控件上显示的文本，滚动RecyclerView到对应的位置。
             *
             * @param view 被点击的视图。
             */
            @Override
            public void onClick(View view) {
                // 获取控件上当前显示的文本
                switch (mBinding.tvTag.getText().toString()) {
                    // 根据不同的文本，滚动RecyclerView到相应的位置
                    case "图像增强":
                        // The tag text is set by onScrolled from the first visible row, so a tap
                        // scrolls to the section the tag currently names; any other text,
                        // including the label shown for row 0, falls to the default and returns to
                        // the banner.
                        mBinding.recyclerView.smoothScrollToPosition(1);
                        break;
                    case "图像特效":
                        mBinding.recyclerView.smoothScrollToPosition(2);
                        break;
                    default:
                        // 默认情况下，滚动到RecyclerView的第一个位置
                        mBinding.recyclerView.smoothScrollToPosition(0);
                        break;
                }
            }
        });
        // Drives the header animation from scroll distance; only onScrolled does any work.
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 计算总的滚动距离
                totalDy += dy;
                // 获取线性布局管理器
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // If no manager is set yet, nothing is animated, but totalDy has already been
                // updated. A manager that is not a LinearLayoutManager would make the cast above
                // throw.
                if (layoutManager == null) {
                    return; // 布局管理器为空，直接返回
                }
                // 获取第一个可见项的位置
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // 根据滚动距离调整布局
                // 1. tv_hi跟随滚动向上移动并渐隐
                mBinding.tvHi.setTranslationY(-totalDy);
                // 计算缩放和alpha值，范围在0到1之间
                float progress = Math.max(0, Math.min(1, mMinTopBarHeight == 0 ? 1 : (mMinTopBarHeight - totalDy) * 1.0f / mMinTopBarHeight));
                // Pivot on the left edge so the greeting shrinks toward its start instead of its
                // centre.
                mBinding.tvHi.setPivotX(0);
                mBinding.tvHi.setScaleX(progress);
                mBinding.tvHi.setScaleY(progress);
                mBinding.tvHi.setAlpha(progress);

                // 2. tv_tag向上移动，到达顶部栏位置后保持静止
                mBinding.tvTag.setTranslationY(-Math.min(mOriginTopBarHeight - mStatusBarHeight - mMarginTop, totalDy));
                // 计算scaling和alpha值
                float scaling = 0.5f + (1.0f - progress);
                // The tag's upward travel above stops once totalDy reaches the bar height minus
                // status bar and margin, e.g. 200 − 60 − 45 = 95 px, so it settles in the bar. Its
                // alpha is the inverse of the greeting's, hidden at the top and fully shown once
                // the greeting has faded.
                float alpha = 1.0f - progress;
                // scaling is 1.5 − progress, floored at 1: the tag keeps its size until progress
                // drops to 0.5, then grows to 1.5 at 0. For example, progress 0.2 gives 1.3.
                float scale = Math.max(1f, scaling);

                mBinding.tvTag.setPivotX(0);
                mBinding.tvTag.setScaleX(scale);
                mBinding.tvTag.setScaleY(scale);
                mBinding.tvTag.setAlpha(alpha);

                String tagName;
                // Label chosen from the first visible row; row 0 gets a label that matches neither
                // case in the tag's click handler.
                if (firstVisibleItemPosition == 0) {
                    tagName = "图像修复";
                } else if (firstVisibleItemPosition == 1) {
                    tagName = "图像增强";
                } else {
                    tagName = "图像特效";
                }

                mBinding.tvTag.setText(tagName);
            }
        });

    }

    /**
     * Controller for the outer three-row list. It keeps the adapter so the fragment can reach the
     * Banner created when row 0 is bound.
     */
    public static class HomeController extends BaseRecyclerController {

        public final OnMenuClickListener listener;
        public final Fragment fragment;
        public HomeAdapter bannerAdapter;
        public HomeController(Fragment fragment, OnMenuClickListener listener) {
            // Looks up the list in the fragment's view, so it must be constructed after that view
            // exists; getView() returning null would throw here.
            super(fragment.getContext(), fragment.getView().findViewById(R.id.recyclerView));
            this.listener = listener;
            this.fragment = fragment;
        }

        @Override
        public BaseQuickAdapter createAdapter() {
            // The adapter is kept in bannerAdapter as well as returned, so startBanner and
            // stopBanner can find the banner later.
            return bannerAdapter = new HomeAdapter(new ArrayList<>());
        }

        public void startBanner() {
            // Both checks are needed: banner stays null until convert has bound the banner row.
            if (bannerAdapter != null && bannerAdapter.banner != null) {
                bannerAdapter.banner.start();
            }
        }

        public void stopBanner() {
            if (bannerAdapter != null && bannerAdapter.banner != null) {
                bannerAdapter.banner.stop();
            }
        }

        /**
         * Inner (non-static) class so convert can use the controller's context, listener and
         * fragment.
         */
        public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeEntity, BaseViewHolder> {

            public Banner banner;
            public HomeAdapter(@Nullable List<HomeEntity> data) {
                super(data);
                // Types 1 and 2 share one container layout and differ only in the title and the
                // inner controller built in convert.
                addItemType(0, R.layout.item_view_pager);
                addItemType(1, R.layout.item_common_container);
                addItemType(2, R.layout.item_common_container);
            }

            @Override
            public void convert(@NonNull BaseViewHolder holder, HomeEntity item) {
                // The default branch binds the banner row, type 0.
                switch (item.getItemType()) {
                    default:
                        // The field is overwritten each time this row is bound, so start and stop
                        // act on the latest Banner. The lifecycle observer also ties the banner to
                        // the fragment.
                        banner = holder.getView(R.id.bannerView);
                        banner
                                .setAdapter(new MenuAdapter(HomeController.this.context, item.getBanners(), new MenuAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View v, MenuEntity entity) {
                                        if (listener != null) {
                                            listener.onMenuClick(v, entity);
                                        }
                                    }
                                }))
                                .setBannerGalleryEffect(5, 5, 5)
                                .setPageTransformer(new ScaleInTransformer())
                                .setIndicator(new CircleIndicator(HomeController.this.context))
                                .addBannerLifecycleObserver(fragment);
                        break;
                    case 1:
                        holder.setText(R.id.tv_title, "图像增强");
                        // A new grid controller is built on every bind of this row, wrapping the
                        // row's inner RecyclerView; its clicks are relayed to the fragment's
                        // listener.
                        EnhanceController enhanceController = new EnhanceController(HomeController.this.context, holder.getView(R.id.recycler_view_container), new EnhanceController.OnMenuClickListener() {
                            @Override
                            public void onMenuClick(View v, MenuEntity entity) {
                                if (listener != null) {
                                    listener.onMenuClick(v, entity);
                                }
                            }
                        });
                        // Fills the inner grid with this row's menus.
                        enhanceController.addAllItems(item.getMenus());
                        break;
                    case 2:
                        holder.setText(R.id.tv_title, "图像特效");
                        // Same as the enhancement row, but with EffectController over the same
                        // container id.
                        EffectController effectController = new EffectController(HomeController.this.context, holder.getView(R.id.recycler_view_container), new EffectController.OnMenuClickListener() {
                            @Override
                            public void onMenuClick(View v, MenuEntity entity) {
                                if (listener != null) {
                                    listener.onMenuClick(v, entity);
                                }
                            }
                        });
                        // Fills the effect grid with this row's menus.
                        effectController.addAllItems(item.getMenus());
                        break;
                }

            }

        }

        /**
         * Callback implemented by the fragment's onMenuClick and shared by the banner and both
         * grids.
         */
        public interface OnMenuClickListener {
            void onMenuClick(View v, MenuEntity entity);
        }

    }

    /**
     * Two-column grid of cards. Each card splits its background bitmap into two halves:
     * cropHalf(false) goes to the left image with rounded corners, and cropHalf(true) goes to the
     * right image, rounded and blurred.
     */
    public static class EnhanceController extends BaseRecyclerController {
        public final OnMenuClickListener listener;
        public EnhanceController(Context context, RecyclerView recyclerView, OnMenuClickListener listener) {
            super(context, recyclerView);
            this.listener = listener;
        }

        @Override
        public BaseQuickAdapter createAdapter() {
            return new BaseQuickAdapter<MenuEntity, BaseViewHolder>(R.layout.item_home1_enhance, new ArrayList<>()) {
                @Override
                public void convert(@NonNull BaseViewHolder holder, MenuEntity entity) {
                    // Decoded on every bind; a null result selects the placeholder branch below.
                    Bitmap bitmap = BitmapDecoder.decodeResource(EnhanceController.this.context, entity.getBgRes());
                    // If the background cannot be decoded, a placeholder goes on the left and the
                    // right image is hidden until a later successful decode.
                    if (bitmap != null) {
                        // Both halves use a 25dp corner radius.
                        ImageLoader.getInstance().loadRoundedCorners(EnhanceController.this.context, BitmapEffectFactory.cropHalf(false, bitmap), holder.getView(R.id.iv_left), DimenUtils.dp(25));
                        ImageLoader.getInstance().loadRoundedBlurred(EnhanceController.this.context, BitmapEffectFactory.cropHalf(true, bitmap), holder.getView(R.id.iv_right), DimenUtils.dp(25));
                        holder.getView(R.id.iv_right).setVisibility(View.VISIBLE);
                    } else {
                        ImageLoader.getInstance().loadResource(EnhanceController.this.context, R.mipmap.home_1_placeholder, holder.getView(R.id.iv_left), DimenUtils.dp(25));
                        holder.getView(R.id.iv_right).setVisibility(View.GONE);
                    }
                    holder.setText(R.id.tv_function_name, entity.getName());

                    // 点击条目进入对应功能
                    holder.getView(R.id.swipeRefreshLayout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Feedback runs even when no listener is set; the left image is passed
                            // as the transition source.
                            ClickFeedback.perform(v);
                            if (listener != null) {
                                listener.onMenuClick(holder.getView(R.id.iv_left), entity);
                            }
                        }
                    });
                }
            };
        }

        @Override
        public RecyclerView.LayoutManager createLayoutManager() {
            // Two columns, matching the even/odd offsets in the item decoration.
            return new GridLayoutManager(context, 2);
        }

        @Nullable
        @Override
        public RecyclerView.ItemDecoration createItemDecoration() {
            return new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Even positions sit in the left column and get a right gap, odd positions get
                    // a left gap, giving 7.5 + 7.5 = 15dp between columns, equal to the bottom
                    // gap. NO_POSITION (−1) gives −1 % 2 = −1, so it takes the left-gap branch.
                    outRect.bottom = DimenUtils.dp(15);
                    if (parent.getChildAdapterPosition(view) % 2 == 0) {
                        outRect.right = DimenUtils.dp(7.5f);
                    } else {
                        outRect.left = DimenUtils.dp(7.5f);
                    }
                }
            };
        }

        public interface OnMenuClickListener {
            void onMenuClick(View v, MenuEntity entity);
        }

    }

    /**
     * Same grid as EnhanceController, but with a different item layout. The right image here is
     * circle-cropped instead of rounded and blurred.
     */
    public static class EffectController extends BaseRecyclerController {

        /**
         * Relay target for card clicks, set by HomeAdapter.convert.
         */
        public final OnMenuClickListener listener;

        public EffectController(Context context, RecyclerView recyclerView, OnMenuClickListener listener) {
            super(context, recyclerView);
            this.listener = listener;
        }

        @Override
        public BaseQuickAdapter createAdapter() {
            return new BaseQuickAdapter<MenuEntity, BaseViewHolder>(R.layout.item_home1_effect, new ArrayList<>()) {
                @Override
                public void convert(@NonNull BaseViewHolder holder, MenuEntity entity) {
                    // Decoded on every bind; null selects the placeholder and hides the right
                    // image.
                    Bitmap bitmap = BitmapDecoder.decodeResource(EffectController.this.context, entity.getBgRes());
                    if (bitmap != null) {
                        ImageLoader.getInstance().loadRoundedCorners(EffectController.this.context, BitmapEffectFactory.cropHalf(false, bitmap), holder.getView(R.id.iv_left), DimenUtils.dp(25));
                        // The right half is circle-cropped with no corner radius argument.
                        ImageLoader.getInstance().loadCircleCropped(EffectController.this.context, BitmapEffectFactory.cropHalf(true, bitmap), holder.getView(R.id.iv_right));
                        holder.getView(R.id.iv_right).setVisibility(View.VISIBLE);
                    } else {
                        ImageLoader.getInstance().loadResource(EffectController.this.context, R.mipmap.home_1_placeholder, holder.getView(R.id.iv_left), DimenUtils.dp(25));
                        holder.getView(R.id.iv_right).setVisibility(View.GONE);
                    }
                    holder.setText(R.id.tv_function_name, entity.getName());

                    // 点击条目进入对应功能
                    holder.getView(R.id.swipeRefreshLayout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // As in EnhanceController, the left image is passed rather than the
                            // clicked container.
                            ClickFeedback.perform(v);
                            if (listener != null) {
                                listener.onMenuClick(holder.getView(R.id.iv_left), entity);
                            }
                        }
                    });
                }
            };
        }

        @Override
        public RecyclerView.LayoutManager createLayoutManager() {
            // Two columns, matching the even/odd offsets in the item decoration.
            return new GridLayoutManager(context, 2);
        }

        @Nullable
        @Override
        public RecyclerView.ItemDecoration createItemDecoration() {
            return new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Same spacing as EnhanceController: 15dp below each card and 15dp between the
                    // two columns.
                    outRect.bottom = DimenUtils.dp(15);
                    if (parent.getChildAdapterPosition(view) % 2 == 0) {
                        outRect.right = DimenUtils.dp(7.5f);
                    } else {
                        outRect.left = DimenUtils.dp(7.5f);
                    }
                }
            };
        }

        /**
         * Implemented by HomeAdapter to relay clicks to HomeController's listener.
         */
        public interface OnMenuClickListener {
            void onMenuClick(View v, MenuEntity entity);
        }

    }

}
