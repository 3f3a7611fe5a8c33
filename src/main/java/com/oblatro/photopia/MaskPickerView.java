/*
 * Shows mask entries in a four-column grid. Only items whose type equals selectedType get a
 * rounded, outlined background. Tapping an item stores its type, redraws every row so the old
 * highlight clears, then notifies the listener. updateSelection changes the highlight from outside
 * without notifying anyone. Because selection is matched by type, every entry sharing that type is
 * highlighted together.
 */
package com.oblatro.photopia;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblatro.photopia.entity.MaskEntity;

import java.util.ArrayList;

public class MaskPickerView extends BaseRecyclerController<MaskEntity, BaseViewHolder> {
    public OnMaskSelectListener listener;
    /**
     * Starts at 0, so before any selection an entry of type 0 appears highlighted.
     */
    public int selectedType;

    public MaskPickerView(Context context, RecyclerView recyclerView, OnMaskSelectListener listener) {
        super(context, recyclerView);
        this.listener = listener;
    }

    @Override
    public BaseQuickAdapter<MaskEntity, BaseViewHolder> createAdapter() {
        return new BaseQuickAdapter<MaskEntity, BaseViewHolder>(R.layout.item_mask_type2, new ArrayList<>()) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, MaskEntity item) {
                ImageView imageView = helper.getView(R.id.iv_mask_item_type);
                // Unselected items get a null background, which clears a highlight left on a
                // recycled view.
                imageView.setBackground(createBackground(selectedType == item.getType()));
                ImageLoader.getInstance().loadResourceId(MaskPickerView.this.context, item.getRes(), imageView);
                helper.getView(R.id.fl_mask_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedType = item.getType();
                        // The whole list is refreshed because the previously selected position is
                        // not tracked.
                        notifyDataSetChanged();

                        if (listener != null) {
                            listener.onMaskSelected(item);
                        }
                    }
                });
            }
        };
    }

    public void updateSelection(int type) {
        this.selectedType = type;
        // Unlike a tap, this does not call the listener.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(context, 4);
    }

    public final Drawable createBackground(boolean selected) {
        if (!selected) {
            return null;
        }

        GradientDrawable drawable = new GradientDrawable();
        // The 12dp corner radius and 1dp stroke are converted to pixels by DimenUtils.dp.
        drawable.setCornerRadius(DimenUtils.dp(12f));
        drawable.setStroke(DimenUtils.dp(1f), ContextCompat.getColor(context, R.color.mask_border));
        return drawable;
    }

    public interface OnMaskSelectListener {
        void onMaskSelected(MaskEntity entity);
    }
}
