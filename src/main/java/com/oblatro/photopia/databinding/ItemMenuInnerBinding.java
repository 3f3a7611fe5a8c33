/*
 * Wraps the item_menu_inner layout, exposing a ShapeBlurView, two ImageViews, a TextView and the
 * ConstraintLayout root as typed fields. The inflate overloads create the tree from
 * R.layout.item_menu_inner and pass it to bind. bind looks up the four children in a fixed order
 * and stops at the first absent one with a NullPointerException carrying its resource name. Each
 * field is set once in the private constructor and never reassigned.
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

import net.center.blurview.ShapeBlurView;

public final class ItemMenuInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeBlurView blurview;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgSmall;

  /**
   * Same object as rootView, kept as a public field so callers can reach the root without calling
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvName;

  private ItemMenuInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeBlurView blurview, @NonNull ImageView ivBg, @NonNull ImageView ivBgSmall,
      @NonNull ConstraintLayout root, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.blurview = blurview;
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
  public static ItemMenuInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not created from the XML and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_inner, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuInnerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.blurview;
      ShapeBlurView blurview = rootView.findViewById(id);
      if (blurview == null) {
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

      // The cast sits between lookups, so a missing blurview, iv_bg or iv_bg_small is reported
      // before a wrong root type, and a missing tv_name only after it.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMenuInnerBinding((ConstraintLayout) rootView, blurview, ivBg, ivBgSmall, root,
          tvName);
    }
    // Reports the first absent id by full resource name, e.g. "com.oblatro.photopia:id/blurview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
