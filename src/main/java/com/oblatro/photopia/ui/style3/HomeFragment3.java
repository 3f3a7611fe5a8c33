/*
 * Builds the home screen as a two-column staggered grid. An empty MenuEntity is added first as a
 * header that shows only a top background image, and every entry from MenuHelper.getAllMenus()
 * follows it. Each menu card decodes its background resource once and splits it with cropHalf into
 * two parts, one for the background view and one for backgroundTop. If decoding fails, a fixed
 * drawable is used and backgroundTop is hidden. The item decoration adds gaps between the columns,
 * pushes the first two items below the status bar and adds extra space under the last item.
 */
package com.oblatro.photopia.ui.style3;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblatro.photopia.R;
import com.oblatro.photopia.base.BaseFragment;
import com.oblatro.photopia.databinding.FragmentHome3Binding;
import com.oblatro.photopia.entity.MenuEntity;
import com.oblatro.photopia.DimenUtils;
import com.oblatro.photopia.BaseRecyclerController;
import com.oblatro.photopia.ClickFeedback;
import com.oblatro.photopia.BitmapEffectFactory;
import com.oblatro.photopia.MenuHelper;
import com.oblatro.photopia.BitmapDecoder;
import com.oblatro.photopia.ImageLoader;
import com.oblatro.photopia.ui.function.ShowFunctionActivity;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import java.util.ArrayList;

public class HomeFragment3 extends BaseFragment<FragmentHome3Binding> {
    /**
     * The delegate is kept in a field so that its item list is the one that convert and the
     * decoration read through getItems().
     */
    private HomeListDelegate mDelegate;

    public HomeFragment3() {
        super(R.layout.fragment_home3);
    }

    public static HomeFragment3 getInstance(){
        return new HomeFragment3();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDelegate = new HomeListDelegate(this);
        // The header must be added before the menus so that it sits at index 0, the index that
        // convert and the decoration treat as the header.
        mDelegate.addItem(new MenuEntity());
        mDelegate.addAllItems(MenuHelper.getAllMenus());
    }

    public class HomeListDelegate extends BaseRecyclerController {
        public HomeListDelegate(Fragment fragment) {
            super(fragment);
        }

        @Override
        public BaseQuickAdapter createAdapter() {
            return new BaseQuickAdapter<MenuEntity, BaseViewHolder>(R.layout.item_home3, new ArrayList<>()) {
                @Override
                public void convert(@NonNull BaseViewHolder holder, MenuEntity item) {
                    // The position comes from indexOf on the item list, not from the holder.
                    // indexOf returns the first equal element, so an item equal to an earlier
                    // entry gets that earlier entry's index.
                    int position = HomeListDelegate.this.getItems().indexOf(item);
                    View imgBackgroundTop = holder.getView(R.id.imgBackgroundTop);
                    Group group = holder.getView(R.id.group);
                    //第一个item只显示顶部背景
                    if (position == 0) {
                        imgBackgroundTop.setVisibility(View.VISIBLE);
                        group.setVisibility(View.GONE);
                    } else {
                        imgBackgroundTop.setVisibility(View.GONE);
                        group.setVisibility(View.VISIBLE);
                        // The bitmap is decoded once and then used for both halves:
                        // cropHalf(false, src) goes to the background view and cropHalf(true, src)
                        // goes to backgroundTop.
                        Bitmap src = BitmapDecoder.decodeResource(HomeListDelegate.this.context, item.getBgRes());
                        if (src != null) {
                            ImageLoader.getInstance().loadRoundedCorners(HomeListDelegate.this.context,
                                    BitmapEffectFactory.cropHalf(false, src),
                                    holder.getView(R.id.background), DimenUtils.dp(25.0F));
                            ImageLoader.getInstance().loadWithPlaceholder(HomeListDelegate.this.context,
                                    BitmapEffectFactory.cropHalf(true, src),
                                    holder.getView(R.id.backgroundTop), DimenUtils.dp(25.0F));
                        } else {
                            //若图片加载失败,则隐藏backgroundTop
                            ImageLoader.getInstance().loadResource(HomeListDelegate.this.context,
                                    R.drawable.bg_1_s, holder.getView(R.id.background), DimenUtils.dp(25.0F));
                            holder.getView(R.id.backgroundTop).setVisibility(View.GONE);
                        }
                        //加载图标
                        ImageLoader.getInstance().loadResourceId(HomeListDelegate.this.context,
                                item.getIcon(), holder.getView(R.id.icon));
                        //加载名字
                        holder.setText(R.id.name, item.getName());
                        //点击事件
                        holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClickFeedback.perform(v);
                                // The background view of the tapped card is passed along so the
                                // launch can use it for its transition.
                                ShowFunctionActivity.launchWithTransition(HomeFragment3.this.getActivity(), item.getFunctionType(), holder.getView(R.id.background));
                            }
                        });
                    }
                }
            };
        }

        @Override
        public RecyclerView.LayoutManager createLayoutManager() {
            // Two spans laid out vertically, so the span index checked in the decoration is either
            // 0 for the left column or 1 for the right column.
            return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        }

        @Override
        public RecyclerView.ItemDecoration createItemDecoration() {
            return new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    // The left column gets 7.5dp on the right and the right column 7.5dp on the
                    // left. Together that makes a 15dp gap between the columns, e.g. 7.5 + 7.5 = 15.
                    if (((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 0) {
                        outRect.right = DimenUtils.dp(7.5f);
                    } else {
                        outRect.left = DimenUtils.dp(7.5f);
                    }
                    outRect.bottom = DimenUtils.dp(15.0F);//bottom
                    //top
                    if (position == 0 || position == 1) {
                        // Items 0 and 1 are taken as the first row. They are pushed down by the
                        // status bar height plus 15dp. For example, with a 24dp status bar the top
                        // offset is 24 + 15 = 39dp.
                        outRect.top = UltimateBarX.getStatusBarHeight() + DimenUtils.dp(15.0F);
                    }
                    //最后一个item的底部
                    if (position == getItems().size() - 1) {
                        // This replaces the 15dp bottom set above for the last item only. With the
                        // header plus 10 menus, index 10 gets 15dp plus
                        // MainStyle3Activity.itemWidth, which leaves room below the final card.
                        outRect.bottom = DimenUtils.dp(15.0F) + MainStyle3Activity.itemWidth;
                    }
                }
            };
        }
    }
}
