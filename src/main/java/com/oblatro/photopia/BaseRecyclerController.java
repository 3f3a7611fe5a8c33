/*
 * Wraps a RecyclerView around a list adapter that each subclass supplies, so a screen can fill the
 * list and track how far it has scrolled. Each constructor finds or receives the RecyclerView,
 * builds the adapter with createAdapter and turns on its entry animation. It then applies the
 * optional layout manager and item decoration hooks and attaches the adapter. Once added as a
 * scroll listener, the controller sums vertical scroll deltas and reports the total to an
 * OnTotalScrollListener.
 */
package com.oblatro.photopia;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerController<T, VH extends BaseViewHolder> extends RecyclerView.OnScrollListener {
    /**
     * Running sum of vertical deltas: scrolling 30 down and then 10 up leaves 20. The constructors
     * never register this object as a scroll listener, so the sum stays at zero until the caller
     * adds it to the RecyclerView.
     */
    public int totalDy;
    public BaseQuickAdapter<T, VH> adapter;
    public RecyclerView recyclerView;
    public Context context;
    public OnTotalScrollListener scrollListener;
    public BaseRecyclerController(Activity activity) {
        // Looks up R.id.recyclerView, so the activity's content view must already be set.
        recyclerView = activity.findViewById(R.id.recyclerView);
        this.context = activity;
        // These hooks run inside the superclass constructor, before subclass field initializers,
        // so overrides must not rely on subclass fields. The adapter must exist before
        // setAnimationType, which configures it.
        adapter = createAdapter();
        setAnimationType(BaseQuickAdapter.AnimationType.SlideInBottom);
        if (createLayoutManager() != null) {
            recyclerView.setLayoutManager(createLayoutManager());
        }
        if (createItemDecoration() != null) {
            recyclerView.addItemDecoration(createItemDecoration());
        }
        recyclerView.setAdapter(adapter);
        // With no item animator, change animations are off and only the adapter's entry animation
        // remains.
        recyclerView.setItemAnimator(null);
    }

    public BaseRecyclerController(Fragment fragment) {
        // Uses R.id.recycler_view, not the id the activity constructor uses. getView must return a
        // view here, so build this only after the fragment's view exists.
        recyclerView = fragment.getView().findViewById(R.id.recycler_view);
        this.context = fragment.getContext();
        adapter = createAdapter();
        setAnimationType(BaseQuickAdapter.AnimationType.AlphaIn);
        if (createLayoutManager() != null) {
            recyclerView.setLayoutManager(createLayoutManager());
        }
        if (createItemDecoration() != null) {
            recyclerView.addItemDecoration(createItemDecoration());
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // accumulates the vertical scroll offset
        totalDy += dy;
        if (scrollListener != null) {
            scrollListener.onTotalScrolled(totalDy);
        }
    }

    /**
     * Takes a RecyclerView the caller already holds, with no id lookup; the context is what the
     * default layout manager is built with.
     */
    public BaseRecyclerController(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        adapter = createAdapter();
        setAnimationType(BaseQuickAdapter.AnimationType.AlphaIn);
        if (createLayoutManager() != null) {
            recyclerView.setLayoutManager(createLayoutManager());
        }
        if (createItemDecoration() != null) {
            recyclerView.addItemDecoration(createItemDecoration());
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
    }

    public void addItem(T item) {
        adapter.addData(item);
    }

    public void setAnimationType(BaseQuickAdapter.AnimationType type) {
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(type);
    }

    public void addAllItems(List<T> list) {
        adapter.addData(list);
        // After appending, forces every row to rebind instead of only the new range.
        adapter.notifyDataSetChanged();
    }

    public List<T> getItems() {
        return adapter.getData();
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public abstract BaseQuickAdapter<T, VH> createAdapter();

    public void addItems(ArrayList fileArrayList) {
        adapter.addData(fileArrayList);
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        // Null tells the constructors to add no decoration.
        return null;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        // Default is a vertical, non-reversed list; an override returning null leaves the
        // RecyclerView's current layout manager in place.
        return new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
    }

    public interface OnTotalScrollListener {
        void onTotalScrolled(int totalDy);
    }
}
