/*
 * Shows the enhance menu as a grid of tiles two columns wide, each tile pairing a rounded preview
 * with a circle-cropped preview cut from one decoded background image, plus the entry's name.
 * onViewCreated builds an EnhanceListController for this fragment and hands it the entries from
 * MenuHelper.getEnhanceMenus(). The controller supplies the grid layout manager and an adapter
 * whose convert binds one tile per entry. Tapping a tile gives click feedback and then opens
 * ShowFunctionActivity with that entry's function type.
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

public class PicEnhanceFragment extends BaseFragment<FragmentRestoreBinding> {
    public PicEnhanceFragment() {
        super(R.layout.fragment_restore);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 使用控制器来设置列表
        new EnhanceListController(this)
                .addAllItems(MenuHelper.getEnhanceMenus());
    }

    /**
     * 增强功能列表控制器
     */
    public class EnhanceListController extends BaseRecyclerController {

        public EnhanceListController(Fragment fragment) {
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
            // The adapter starts with an empty list and is filled by addAllItems in onViewCreated;
            // tiles use item_grid_enhance rather than the style2 grid layout.
            return new BaseQuickAdapter<MenuEntity, BaseViewHolder>(R.layout.item_grid_enhance, new ArrayList<>()) {
                @Override
                public void convert(@NonNull BaseViewHolder holder, MenuEntity item) {

                    // The entry's background resource is decoded on each bind, and a null result
                    // means the placeholder path, where no crop is attempted.
                    Bitmap originalBitmap = BitmapDecoder
                            .decodeResource(EnhanceListController.this.context, item.getBgRes());
                    // Both previews share one decoded bitmap: cropHalf(false, ...) goes to the
                    // rounded view with a 25dp value, and cropHalf(true, ...) goes to the
                    // circle-cropped view, which takes no radius.
                    if (originalBitmap != null) {
                        // 加载到第一个ImageView（带圆角）
                        ImageLoader.getInstance().loadRoundedCorners(
                                EnhanceListController.this.context,
                                BitmapEffectFactory.cropHalf(false, originalBitmap),
                                holder.getView(R.id.iv_original_result),
                                DimenUtils.dp(25.0F)
                        );

                        // 加载到第二个ImageView（圆形裁剪）
                        ImageLoader.getInstance().loadCircleCropped(
                                EnhanceListController.this.context,
                                BitmapEffectFactory.cropHalf(true, originalBitmap),
                                holder.getView(R.id.iv_original)
                        );
                        // Visibility must be restored here because holders are recycled; a holder
                        // whose second view was hidden after a failed decode would otherwise keep
                        // it hidden for an entry that decodes.
                        holder.getView(R.id.iv_original).setVisibility(View.VISIBLE);
                    } else {
                        // 图片解码失败，加载占位图，隐藏第二个ImageView
                        ImageLoader.getInstance().loadResource(
                                EnhanceListController.this.context,
                                R.drawable.ic_photo_placeholder,
                                holder.getView(R.id.iv_original_result),
                                DimenUtils.dp(25.0F)
                        );
                        // Without a decoded bitmap there is no second preview to show, so only
                        // the placeholder stays visible.
                        holder.getView(R.id.iv_original).setVisibility(View.GONE);
                    }

                    // The name is set outside the branch, so it shows whether or not the image
                    // decoded.
                    holder.setText(R.id.tv_name, item.getName());

                    // 设置点击事件
                    holder.getView(R.id.template_container).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickFeedback.perform(v);
                            // The listener is replaced on every bind and captures this item, so a
                            // tap opens the function of the entry currently bound; the activity
                            // comes from the outer fragment through PicEnhanceFragment.this.
                            ShowFunctionActivity.launch(PicEnhanceFragment.this.getActivity(), item.getFunctionType());
                        }
                    });
                }
            };
        }
    }

}
