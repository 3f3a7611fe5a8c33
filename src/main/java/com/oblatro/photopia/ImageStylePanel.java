/*
 * Binds a list of ImageStyleEntity items into the RecyclerView handed to BaseRecyclerController,
 * giving each row a fixed height derived from the screen width and a 7dp bottom gap. One style is
 * marked selected by comparing its value string with selectedValue. A tap stores the tapped item's
 * value, rebinds every row so only matching rows show the check and outline, then reports the item
 * to the listener.
 */
package com.oblatro.photopia;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblatro.photopia.R;
import com.oblatro.photopia.customview.CircleCheckBox;
import com.oblatro.photopia.entity.ImageStyleEntity;

import java.util.ArrayList;

public class ImageStylePanel extends BaseRecyclerController {

    /**
     * Row height in pixels, 13.5% of the screen width truncated to int; on a 1080px-wide screen
     * 1080 * 0.135 = 145.8 gives 145.
     */
    public final int itemHeight;
    /**
     * Matched by value, so every row whose value equals it is drawn selected; while it is null,
     * only rows with a null value match.
     */
    public String selectedValue;
    public ImageStyleListener listener;

    public ImageStylePanel(Context context, RecyclerView recyclerView, ImageStyleListener listener) {
        super(context, recyclerView);
        this.listener = listener;
        itemHeight = (int) (ScreenUtils.getScreenWidth() * 0.135F);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new BaseQuickAdapter<ImageStyleEntity, BaseViewHolder>(R.layout.item_pic_style, new ArrayList<ImageStyleEntity>()) {
            @Override
            public void convert(@NonNull final BaseViewHolder holder, final ImageStyleEntity item) {
                View layItem = holder.getView(R.id.root);
                ViewGroup.LayoutParams layoutParams = layItem.getLayoutParams();
                layoutParams.height = itemHeight;
                layItem.setLayoutParams(layoutParams);

                holder.setText(R.id.tv_name, item.getName());
                ((CircleCheckBox) holder.getView(R.id.checkbox)).setChecked(TextUtils.equals(selectedValue, item.getValue()));
                // Unselected rows get a null background, which matters because views are recycled
                // and may still carry an earlier row's outline.
                layItem.setBackground(buildBackground(TextUtils.equals(selectedValue, item.getValue())));

                ImageLoader.getInstance().loadResource(ImageStylePanel.this.context, item.getRes(), holder.getView(R.id.iv_bg), DimenUtils.dp(12.0F));

                holder.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedValue = item.getValue();
                        // Rebinding all rows is what removes the check and outline from the row
                        // that was selected before.
                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.onStyleSelected(item);
                        }
                    }
                });
            }
        };
    }

    /**
     * Returns a rounded 1dp outline in the accent colour for a selected row, and null otherwise so
     * that convert clears the row background.
     */
    public final Drawable buildBackground(boolean selected) {
        if (!selected) {
            return null;
        }
        GradientDrawable outline = new GradientDrawable();
        outline.setCornerRadius(DimenUtils.dp(12.0F));
        outline.setStroke(DimenUtils.dp(1.0F), ContextCompat.getColor(context, R.color.select_accent));
        return outline;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DimenUtils.dp(7.0F);
            }
        };
    }

    public interface ImageStyleListener {
        void onStyleSelected(ImageStyleEntity item);
    }
}
