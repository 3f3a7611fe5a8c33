/*
 * Wraps the item_menu_staggered layout, exposing a nested ConstraintLayout, a Group, three
 * ImageViews and two TextViews alongside the root. inflate creates the tree and passes it to bind.
 * bind checks the ids in field order (cl, gp_data, iv_bg, iv_bg_small, iv_icon, tv_explore,
 * tv_name) and throws a NullPointerException at the first absent one. A binding is built only once
 * all of them are found, so every public field is non-null.
 */
package com.oblatro.photopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.oblatro.photopia.R;

/**
 * Binds R.layout.item_menu_staggered. Seven child lookups plus the root. root and rootView are one
 * instance. cl is a nested ConstraintLayout, distinct from root.
 */
public final class ItemMenuStaggeredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  /**
   * Typed as the androidx Group, so a layout that puts another view type under gp_data fails with
   * ClassCastException in bind rather than here.
   */
  @NonNull
  public final Group gpData;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgSmall;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvExplore;

  @NonNull
  public final TextView tvName;

  /**
   * bind passes the same cast root object for both rootView and root.
   */
  private ItemMenuStaggeredBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull Group gpData, @NonNull ImageView ivBg, @NonNull ImageView ivBgSmall,
      @NonNull ImageView ivIcon, @NonNull ConstraintLayout root, @NonNull TextView tvExplore,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cl = cl;
    this.gpData = gpData;
    this.ivBg = ivBg;
    this.ivBgSmall = ivBgSmall;
    this.ivIcon = ivIcon;
    this.root = root;
    this.tvExplore = tvExplore;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuStaggeredBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to anything, and the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuStaggeredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_staggered, parent, false);
    if (attachToParent) {
      // Attaches after inflation; parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuStaggeredBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.gp_data;
      Group gpData = rootView.findViewById(id);
      if (gpData == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_small;
      ImageView ivBgSmall = rootView.findViewById(id);
      if (ivBgSmall == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Cast after the five lookups above; a wrong root type surfaces here only if cl through
      // iv_icon all exist.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // tv_explore and tv_name are looked up after the cast, so their absence is reported only for
      // a ConstraintLayout root.
      id = R.id.tv_explore;
      TextView tvExplore = rootView.findViewById(id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMenuStaggeredBinding((ConstraintLayout) rootView, cl, gpData, ivBg, ivBgSmall,
          ivIcon, root, tvExplore, tvName);
    }
    // Message example: "Missing required view with ID: com.oblatro.photopia:id/gp_data".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
