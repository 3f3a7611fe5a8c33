package com.oblatro.photopia;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblatro.photopia.databinding.DialogMenuBinding;
import com.oblatro.photopia.entity.MenuEntity;

/**
 * The bottom menu of all functions (style 3's "+").
 */
public class BottomMenuFactory {

    public interface OnItemClickListener {
        void onItemClick(MenuEntity entity);
    }

    public static class MenuDialogBuilder {
        private Activity activity;
        private OnItemClickListener listener;

        /**
         * Must run before build, which makes the dialog from this activity. A null listener lets a
         * tap only close the dialog.
         */
        public MenuDialogBuilder setOnItemClick(Activity activity, OnItemClickListener listener) {
            this.activity = activity;
            this.listener = listener;
            return this;
        }

        /**
         * Builds the dialog and shows it. A tap on a function closes it and hands the function on.
         */
        public Dialog build() {
            Dialog dialog = new Dialog(activity);
            // Must come before setContentView, as Android allows window features only before
            // content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            DialogMenuBinding binding = DialogMenuBinding.inflate(activity.getLayoutInflater());
            binding.ivClose.setOnClickListener(v -> dialog.dismiss());
            // Two functions per row.
            binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
            binding.recyclerView.setAdapter(new BaseQuickAdapter<MenuEntity, BaseViewHolder>(R.layout.item_menu_pop, MenuHelper.getAllMenus()) {
                @Override
                public void convert(@NonNull BaseViewHolder holder, MenuEntity entity) {
                    holder.setImageResource(R.id.iv_icon, entity.getIcon());
                    holder.setText(R.id.tv_menu, entity.getName());
                    holder.itemView.setOnClickListener(v -> {
                        // Closed before the listener runs, so a screen the listener opens does not
                        // have the menu over it.
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onItemClick(entity);
                        }
                    });
                }
            });
            dialog.setContentView(binding.getRoot());
            Window window = dialog.getWindow();
            // The transparent window background lets the layout's own background show instead of
            // the theme's.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            // Set after the content, stretching the window to full width while its height follows
            // the menu.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
            return dialog;
        }
    }
}
