/*
 * Holds typed references to the eight views of the activity_show_function layout and to its
 * ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind, which
 * looks up each view by ID and throws if any is absent. Because the private constructor is reached
 * only from bind, every public field is non-null once an instance exists.
 */
package com.oblatro.photopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.oblatro.photopia.R;
import com.oblatro.photopia.customview.OpeningView;

public final class ActivityShowFunctionBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(); it is the same view object that bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llMainV;

  @NonNull
  public final OpeningView openingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvTaste;

  @NonNull
  public final TextView tvTitle;

  private ActivityShowFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBack, @NonNull ImageView ivBg, @NonNull LinearLayout llMainV,
      @NonNull OpeningView openingView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvPhoto, @NonNull TextView tvTaste, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBack = clBack;
    this.ivBg = ivBg;
    this.llMainV = llMainV;
    this.openingView = openingView;
    this.recyclerView = recyclerView;
    this.tvPhoto = tvPhoto;
    this.tvTaste = tvTaste;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets the inflater take layout parameters from
    // parent without attaching, and makes inflate return the layout's own root rather than parent.
    // Attaching separately afterwards keeps root pointing at the view that bind needs.
    View root = inflater.inflate(R.layout.activity_show_function, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowFunctionBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break out of this labeled block leaves it holding
    // the ID that was not found. Lookups run in a fixed order, so the first absent view is the one
    // reported. For example, if cl_back is found but iv_bg is not, id equals R.id.iv_bg at the
    // throw.
    missingId: {
      id = R.id.cl_back;
      ConstraintLayout clBack = rootView.findViewById(id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_main_v;
      LinearLayout llMainV = rootView.findViewById(id);
      if (llMainV == null) {
        break missingId;
      }

      id = R.id.openingView;
      OpeningView openingView = rootView.findViewById(id);
      if (openingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_taste;
      TextView tvTaste = rootView.findViewById(id);
      if (tvTaste == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's root ConstraintLayout; any other view type
      // throws ClassCastException here.
      return new ActivityShowFunctionBinding((ConstraintLayout) rootView, clBack, ivBg, llMainV,
          openingView, recyclerView, tvPhoto, tvTaste, tvTitle);
    }
    // Turns the numeric ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
