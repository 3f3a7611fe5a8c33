/*
 * Wraps the refresh view layout and exposes four typed views: clBack, the RecyclerView, the
 * SmartRefreshLayout and the root ConstraintLayout stored as refreshView. inflate creates the tree
 * and hands it to bind. bind checks the three child IDs in order (clBack, recycler_view,
 * refresh_layout) and stops at the first that is absent. Only when all three are present does it
 * build the holder, and refreshView and getRoot() then refer to the same root object.
 */
package com.oblatro.photopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.oblatro.photopia.R;

public final class LayoutRefreshViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout refreshView;

  private LayoutRefreshViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBack, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout refreshView) {
    this.rootView = rootView;
    this.clBack = clBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot is false. The optional addView below
    // attaches the view, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_refresh_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshViewBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    // Lookups run in a fixed order. If clBack and recycler_view are found but refresh_layout is
    // not, the break leaves id at refresh_layout and the error names it.
    missingId: {
      id = R.id.clBack;
      ConstraintLayout clBack = rootView.findViewById(id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // refreshView is not looked up, because it is the root itself. The cast throws if the layout
      // root is not a ConstraintLayout.
      ConstraintLayout refreshView = (ConstraintLayout) rootView;

      return new LayoutRefreshViewBinding((ConstraintLayout) rootView, clBack, recyclerView,
          refreshLayout, refreshView);
    }
    // The numeric ID from the failed step becomes its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
