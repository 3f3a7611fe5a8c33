/*
 * Shows the restore menus as a vertical list of cards. When the view is created, onViewCreated
 * builds a RestoreListDelegate, whose overrides give the shared BaseRecyclerController its adapter
 * and layout manager, and then hands it every entry from MenuHelper.getRestoreMenus(). For each
 * row, convert loads the background with a 15dp corner value, loads the icon and sets the name. A
 * tap on the row opens ShowFunctionActivity for that entry's function type.
 */
package com.oblatro.photopia.ui.style2;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblatro.photopia.R;
import com.oblatro.photopia.base.BaseFragment;
import com.oblatro.photopia.databinding.FragmentRestoreBinding;
import com.oblatro.photopia.entity.MenuEntity;
import com.oblatro.photopia.DimenUtils;
import com.oblatro.photopia.BaseRecyclerController;
import com.oblatro.photopia.ClickFeedback;
import com.oblatro.photopia.MenuHelper;
import com.oblatro.photopia.ImageLoader;
import com.oblatro.photopia.ui.function.ShowFunctionActivity;

import java.util.ArrayList;

public class PicRestoreFragment extends BaseFragment<FragmentRestoreBinding> {
    public PicRestoreFragment() {
        super(R.layout.fragment_restore);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The controller is not kept in a field. It is built once per view creation and filled
        // straight away with the restore menus.
        new RestoreListDelegate(this)
                .addAllItems(MenuHelper.getRestoreMenus());
    }

    /**
     * This is an inner class rather than a static one, so the click handler can reach the
     * enclosing fragment through PicRestoreFragment.this.getActivity().
     */
    public class RestoreListDelegate extends BaseRecyclerController {

        public RestoreListDelegate(Fragment fragment) {
            super(fragment);
        }

        @Override
        public BaseQuickAdapter createAdapter() {
            // The adapter starts with an empty list, and rows appear only after addAllItems fills
            // it in onViewCreated.
            return new BaseQuickAdapter<MenuEntity, BaseViewHolder>(R.layout.item_home2, new ArrayList<>()) {
                @Override
                public void convert(@NonNull BaseViewHolder holder, MenuEntity item) {
                    //加载背景
                    ImageLoader.getInstance().loadResource(RestoreListDelegate.this.context,
                            item.getBgRes(), holder.getView(R.id.background), DimenUtils.dp(15.0F));
                    //加载图标
                    ImageLoader.getInstance().loadResourceId(RestoreListDelegate.this.context,
                            item.getIcon(), holder.getView(R.id.icon));
                    //加载名字
                    holder.setText(R.id.name, item.getName());
                    //点击事件
                    holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click feedback runs first and the launch second, and both run on
                            // every tap. The item is captured from this convert call, so each row
                            // opens its own function type.
                            ClickFeedback.perform(v);
                            ShowFunctionActivity.launch(PicRestoreFragment.this.getActivity(), item.getFunctionType());
                        }
                    });
                }
            };
        }

        @Override
        public RecyclerView.LayoutManager createLayoutManager() {
            // The last argument, false, keeps the list in normal order, so the first restore menu
            // sits at the top.
            return new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        }
    }
}
