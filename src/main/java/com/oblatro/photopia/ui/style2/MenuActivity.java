/*
 * Shows every menu entry as a three-column grid of preview cards and opens the chosen function.
 * initView offsets the back bar below the status bar, then hands the full list from MenuHelper to
 * an inner controller that supplies the adapter, layout manager and spacing. Each card's preview
 * is cut from the entry's background bitmap, with a placeholder when decoding fails. Tapping a
 * card launches the function screen for that entry's type and closes this menu.
 */
package com.oblatro.photopia.ui.style2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.oblatro.photopia.base.BaseFullScreenActivity;
import com.oblatro.photopia.databinding.ActivityMenuBinding;
import com.oblatro.photopia.entity.MenuEntity;
import com.oblatro.photopia.ui.function.ShowFunctionActivity;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import java.util.ArrayList;

public class MenuActivity extends BaseFullScreenActivity<ActivityMenuBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_menu;
    }

    @Override
    public void initView() {
        //为状态栏留出顶部间距
        addTopMargin(binding.clBack, UltimateBarX.getStatusBarHeight());

        // The controller is created with this activity and filled in one call; it is not kept in a
        // field.
        new MenuListDelegate(this).addAllItems(MenuHelper.getAllMenus());
    }


    /**
     * Opens the menu with a plain intent and no extras; MainStyle2Activity calls this from its add
     * button.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MenuActivity.class);
        context.startActivity(intent);
    }


    /**
     * An inner class rather than a static one, so cell click handlers can reach the enclosing
     * activity to launch the next screen and finish this one.
     */
    public class MenuListDelegate extends BaseRecyclerController {
        public MenuListDelegate(Activity activity) {
            super(activity);
        }

        @Override
        public BaseQuickAdapter createAdapter() {
            // Each cell decodes the entry's background once and builds two previews from the same
            // bitmap. One uses cropHalf(false) for the rounded background, and the other uses
            // cropHalf(true) for the foreground.
            return new BaseQuickAdapter<MenuEntity, BaseViewHolder>(R.layout.item_menu_grid, new ArrayList<>()) {
                @Override
                public void convert(@NonNull BaseViewHolder baseViewHolder, MenuEntity menuItem) {
                    // A null result is the only failure case handled here; it selects the
                    // placeholder branch below.
                    Bitmap bmp = BitmapDecoder.decodeResource(context, menuItem.getBgRes());
                    if (bmp != null) {
                        ImageLoader.getInstance()
                                .loadRoundedCorners(context,
                                        BitmapEffectFactory.cropHalf(false, bmp),
                                        baseViewHolder.getView(R.id.ivPreviewBg),
                                        DimenUtils.dp(15));
                        ImageLoader.getInstance()
                                .loadWithPlaceholder(context,
                                        BitmapEffectFactory.cropHalf(true, bmp),
                                        baseViewHolder.getView(R.id.ivPreview),
                                        DimenUtils.dp(15));
                        // Cells are recycled, so visibility is reset on every bind rather than
                        // relying on the layout's default.
                        baseViewHolder.getView(R.id.ivPreview).setVisibility(View.VISIBLE);
                    } else {
                        //背景图解码失败时显示默认预览图
                        ImageLoader.getInstance()
                                .loadResource(context, R.drawable.image_placeholder,
                                        baseViewHolder.getView(R.id.ivPreviewBg),
                                        DimenUtils.dp(15));
                        // The preview is hidden until a later successful decode shows it again.
                        baseViewHolder.getView(R.id.ivPreview).setVisibility(View.GONE);
                    }

                    baseViewHolder.setText(R.id.function_name, menuItem.getName());
                    baseViewHolder.getView(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            ClickFeedback.perform(v);
                            // The entry's function type tells the function screen what to show,
                            // and finishing afterwards removes the menu so back does not return to
                            // it.
                            ShowFunctionActivity.launch(MenuActivity.this.getActivity(), menuItem.getFunctionType());
                            MenuActivity.this.finish();
                        }
                    });
                }
            };
        }

        @Override
        public RecyclerView.LayoutManager createLayoutManager() {
            // Three columns per row, so entries fill left to right before wrapping to the next
            // row.
            return new GridLayoutManager(context, 3);
        }

        @Override
        public RecyclerView.ItemDecoration createItemDecoration() {
            return new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every cell gets 15 dp below and 10 dp on its left only, with no top or right
                    // offset.
                    outRect.bottom = DimenUtils.dp(15);
                    outRect.left = DimenUtils.dp(10);
                }
            };
        }
    }

}
