/*
 * Wraps the item_pic_effect layout, exposing two ImageViews, a TextView and the ConstraintLayout
 * root. Both inflate overloads end in bind, which finds iv_bg, iv_bg_small and tv_name in that
 * order. bind throws a NullPointerException with the full resource name of the first missing one,
 * so it never returns a partly filled binding. getRoot and the root field give the same view.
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

public final class ItemPicEffectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgSmall;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvName;

  /**
   * Reachable only through bind; fields are final and assigned once.
   */
  private ItemPicEffectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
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
  public static ItemPicEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root, not parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.item_pic_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicEffectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout; reached only when
      // both ImageViews were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The first and fourth arguments are the same cast of rootView.
      return new ItemPicEffectBinding((ConstraintLayout) rootView, ivBg, ivBgSmall, root, tvName);
    }
    // Resource name form "package:id/entry", e.g. "com.oblatro.photopia:id/iv_bg_small".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
