/*
 * Holds references to the item_home_menu21 layout's two ImageViews and TextView, and to its
 * ConstraintLayout root, which is also kept in a public field named root. The inflate overloads
 * create the tree and delegate to bind. bind resolves each child by ID in a fixed order and throws
 * on the first one that is absent.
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

public final class ItemHomeMenu21Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgSmall;

  /**
   * Refers to the same view as rootView and getRoot; it comes from the cast in bind, so it has no
   * ID of its own to check.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvName;

  /**
   * bind supplies the same object for rootView and root.
   */
  private ItemHomeMenu21Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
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
  public static ItemHomeMenu21Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMenu21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params; the inflater is told not to attach.
    View root = inflater.inflate(R.layout.item_home_menu21, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMenu21Binding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path can name the absent view.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      // Example: if iv_bg is found but iv_bg_small is not, id holds R.id.iv_bg_small, and tv_name
      // is never searched.
      id = R.id.iv_bg_small;
      ImageView ivBgSmall = rootView.findViewById(id);
      if (ivBgSmall == null) {
        break missingId;
      }

      // This cast precedes the tv_name lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before tv_name is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHomeMenu21Binding((ConstraintLayout) rootView, ivBg, ivBgSmall, root, tvName);
    }
    // Converts the absent ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
