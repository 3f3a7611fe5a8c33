/*
 * Shows each menu entry as a banner page with a blurred background, an icon and a title, and
 * passes taps to a listener. onCreateHolder inflates the item layout, and the holder looks up its
 * child views once. onBindView stores the holder's Glide background target so the next bind of
 * that holder can cancel it. It also blurs the loaded drawable before showing it and sets up the
 * click handlers. A tap on either the container or the background reports the background image
 * view to the listener.
 */
package com.oblatro.photopia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.oblatro.photopia.entity.MenuEntity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 菜单选项适配器
 */
public class MenuAdapter extends BannerAdapter<MenuEntity, MenuAdapter.MenuViewHolder> {

    /**
     * May be null; both click handlers check it before calling.
     */
    public final OnItemClickListener listener;
    public final Context context;

    public interface OnItemClickListener {
        void onItemClick(View view, MenuEntity menu);
    }

    public MenuAdapter(Context context, List<MenuEntity> data, OnItemClickListener listener) {
        super(data);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public MenuViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MenuViewHolder(LayoutInflater.from(context).inflate(R.layout.menu_view_item, parent, false));
    }

    @Override
    public void onBindView(MenuViewHolder holder, MenuEntity data, int position, int size) {
        // A load still running for the holder's previous item is cancelled first.
        Glide.with(context).clear(holder.backgroundTarget);
        // Keeping the returned target lets the next bind of this holder cancel this load, so a
        // late result cannot paint over a newer item.
        holder.backgroundTarget = Glide.with(context)
                .load(data.getBgRes())
                .placeholder(R.drawable.ic_image_loading_500)  // 图片加载中时显示
                .apply(new RequestOptions())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int intrinsicWidth = resource.getIntrinsicWidth();
                        // The blurred bitmap is cut to a 1.75:1 aspect ratio, so a drawable 700 px
                        // wide gives a bitmap 400 px tall.
                        int blurHeight = (int) (intrinsicWidth / 1.75f);
                        Bitmap blurredBitmap = BlurUtils.blur(resource, DimenUtils.dp(25.0F), intrinsicWidth, blurHeight);
                        // If blurring gives no bitmap, the loading placeholder is shown instead.
                        if (blurredBitmap == null){
                            holder.backgroundImage.setImageResource(R.drawable.ic_image_loading_500);
                        } else {
                            holder.backgroundImage.setImageBitmap(blurredBitmap);

                        }
                    }
                });

        // Icon and title are set at once, apart from the background load above.
        ImageLoader.getInstance().loadResourceId(context, data.getIcon(),holder.icon);
        holder.titleView.setText(data.getName());

        holder.container.setOnClickListener(v -> {
            ClickFeedback.perform(v);
            // The background image is passed instead of the tapped container, so the listener gets
            // the same view whichever area was tapped.
            if (listener!=null)listener.onItemClick(holder.backgroundImage,data);
        });

        holder.backgroundImage.setOnClickListener(v -> {
            ClickFeedback.perform(v);
            if (listener!=null)listener.onItemClick(v,data);
        });
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder{

        public final ImageView backgroundImage;
        public final ConstraintLayout container;
        public final ImageView icon;
        public final TextView titleView;
        /**
         * Null until the first bind, then replaced on every bind.
         */
        public Target<Drawable> backgroundTarget;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            backgroundImage = itemView.findViewById(R.id.menu_background_image);
            container = itemView.findViewById(R.id.menu_container);
            icon = itemView.findViewById(R.id.menu_icon);
            titleView = itemView.findViewById(R.id.menu_title);
        }
    }
}
