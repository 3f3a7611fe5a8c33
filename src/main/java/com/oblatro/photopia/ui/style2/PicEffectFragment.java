/*
 * Shows the effect menu as a grid of tiles two columns wide, each with two previews taken from one
 * decoded background image and the entry's name. onViewCreated builds an EffectListController for
 * this fragment and hands it the entries from MenuHelper.getEffectMenus(). The controller supplies
 * the grid layout manager and an adapter whose convert binds one tile per entry. Tapping a tile
 * gives click feedback and then opens ShowFunctionActivity with that entry's function type.
 */
package com.oblatro.photopia.ui.style2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblatro.photopia.BaseRecyclerController;
import com.oblatro.photopia.BitmapDecoder;
import com.oblatro.photopia.BitmapEffectFactory;
import com.oblatro.photopia.ClickFeedback;
import com.oblatro.photopia.DimenUtils;
import com.oblatro.photopia.ImageLoader;
import com.oblatro.photopia.MenuHelper;
import com.oblatro.photopia.R;
import com.oblatro.photopia.base.BaseFragment;
import com.oblatro.photopia.databinding.FragmentRestoreBinding;
import com.oblatro.photopia.entity.MenuEntity;
import com.oblatro.photopia.ui.function.ShowFunctionActivity;

import java.util.ArrayList;

public class PicEffectFragment extends BaseFragment<FragmentRestoreBinding> {
    public PicEffectFragment() {
        super(R.layout.fragment_restore);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 使用控制器来设置列表
        new EffectListController(this)
                .addAllItems(MenuHelper.getEffectMenus());
    }

    /**
     * 特效功能列表控制器
     */
    public class EffectListController extends BaseRecyclerController {
        public EffectListController(Fragment fragment) {
            super(fragment);
        }

        @Override
        public RecyclerView.LayoutManager createLayoutManager() {
            // Two spans give two tiles per row; context is a member inherited through
            // BaseRecyclerController, not one declared here.
            return new GridLayoutManager(context, 2);
        }

        @Override
        public BaseQuickAdapter createAdapter() {
            // The adapter starts with an empty list, so tiles only appear once addAllItems in
            // onViewCreated supplies the effect entries; each tile is inflated from
            // item_grid_style2.
            return new BaseQuickAdapter<MenuEntity, BaseViewHolder>(R.layout.item_grid_style2, new ArrayList<>()) {
                @Override
                public void convert(@NonNull BaseViewHolder holder, MenuEntity item) {
                    // The entry's background resource is decoded on every bind, and a null result
                    // selects the placeholder branch below.
                    Bitmap originalBitmap = BitmapDecoder
                            .decodeResource(EffectListController.this.context, item.getBgRes());
                    // Both previews come from the same decoded bitmap: cropHalf(false, ...) feeds
                    // the rounded result view and cropHalf(true, ...) feeds the second view, and
                    // both loads pass the same 25dp value.
                    if (originalBitmap != null) {
                        // 加载到第一个ImageView（带圆角）
                        ImageLoader.getInstance().loadRoundedCorners(
                                EffectListController.this.context,
                                BitmapEffectFactory.cropHalf(false, originalBitmap),
                                holder.getView(R.id.iv_original_result),
                                DimenUtils.dp(25.0F)
                        );

                        // 加载到第二个ImageView
                        ImageLoader.getInstance().loadWithPlaceholder(
                                EffectListController.this.context,
                                BitmapEffectFactory.cropHalf(true, originalBitmap),
                                holder.getView(R.id.iv_original),
                                DimenUtils.dp(25.0F)
                        );
                        // Visibility is set in both branches because RecyclerView reuses holders,
                        // so a view hidden after a failed decode would otherwise stay hidden when
                        // the holder is rebound to an entry that decodes.
                        holder.getView(R.id.iv_original).setVisibility(View.VISIBLE);
                    } else {
                        // 图片解码失败，加载占位图，隐藏第二个ImageView
                        ImageLoader.getInstance().loadResource(
                                EffectListController.this.context,
                                R.drawable.ic_photo_placeholder,
                                holder.getView(R.id.iv_original_result),
                                DimenUtils.dp(25.0F)
                        );
                        holder.getView(R.id.iv_original).setVisibility(View.GONE);
                    }

                    holder.setText(R.id.tv_name, item.getName());

                    // Each bind sets a new listener, which replaces the one left by an earlier
                    // entry on a reused container, and it captures this item, so a tap opens the
                    // function of the entry currently shown.
                    holder.getView(R.id.template_container).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickFeedback.perform(v);
                            // The host activity is reached through PicEffectFragment.this, because
                            // the listener sits inside the anonymous adapter inside the
                            // controller.
                            ShowFunctionActivity.launch(PicEffectFragment.this.getActivity(), item.getFunctionType());
                        }
                    });
                }
            };
        }
    }
}
