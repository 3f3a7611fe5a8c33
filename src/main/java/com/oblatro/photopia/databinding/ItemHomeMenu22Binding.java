/*
 * Holds references to the views of the item_home_menu22 layout: a ShapeBlurView from the
 * net.center.blurview library, two ImageViews and a TextView, all under a ConstraintLayout root.
 * The root is also exposed as the public field root. The inflate overloads produce the tree, and
 * bind resolves blurview, iv_bg, iv_bg_small and tv_name in that order, failing fast on the first
 * absent one. The class keeps no other state.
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

public final class ItemHomeMenu22Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeBlurView blurview;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgSmall;

  /**
   * The same ConstraintLayout as rootView and getRoot, set by the cast in bind rather than by an
   * ID lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvName;

  /**
   * rootView and root are always the same object when built by bind.
   */
  private ItemHomeMenu22Binding(@NonNull ConstraintLayout rootView,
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
  public static ItemHomeMenu22Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMenu22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only determines the root's layout params; the inflater does not attach.
    View root = inflater.inflate(R.layout.item_home_menu22, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMenu22Binding bind(@NonNull View rootView) {
    // Holds the ID being searched, so after a break it identifies the absent view.
    int id;
    missingId: {
      // The blur view is checked first, so if it is absent none of the later views are looked up.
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

      // Cast before tv_name is searched, so a root that is not a ConstraintLayout throws
      // ClassCastException ahead of any missing-view error for tv_name.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHomeMenu22Binding((ConstraintLayout) rootView, blurview, ivBg, ivBgSmall, root,
          tvName);
    }
    // Resolves the absent ID to a name of the form package:id/entry, for example
    // package:id/blurview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
