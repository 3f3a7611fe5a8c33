/*
 * Holds references to the views of the item_home_menu12 layout: two ImageViews and a TextView
 * inside a ConstraintLayout root. The root is also exposed as the public field root. inflate
 * produces the view tree, and bind looks up iv_bg, iv_bg_small and tv_name in that order, throwing
 * at the first that is absent.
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
import androidx.viewbinding.ViewBinding;

import com.oblatro.photopia.R;

public final class ItemHomeMenu12Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgSmall;

  /**
   * The root ConstraintLayout itself, the same object getRoot returns; bind sets it by casting,
   * not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvName;

  /**
   * rootView and root always receive the same view from bind.
   */
  private ItemHomeMenu12Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivBgSmall, @NonNull ConstraintLayout root, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBgSmall = ivBgSmall;
    this.root = root;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMenu12Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMenu12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the root's layout params; attachment is done manually below.
    View root = inflater.inflate(R.layout.item_home_menu12, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMenu12Binding bind(@NonNull View rootView) {
    // Holds the last ID searched, which is the absent one when a break occurs.
    int id;
    missingId: {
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

      // Cast before tv_name is searched, so a wrong root type throws ClassCastException first,
      // ahead of any missing-view error for tv_name.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is passed twice, filling both rootView and root with the same object.
      return new ItemHomeMenu12Binding((ConstraintLayout) rootView, ivBg, ivBgSmall, root, tvName);
    }
    // Reports the absent view by its full name, for example package:id/iv_bg_small.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
