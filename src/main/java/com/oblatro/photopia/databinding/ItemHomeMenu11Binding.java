/*
 * Holds references to the views of the item_home_menu11 layout: a ShapeBlurView from the
 * net.center.blurview library, two ImageViews and a TextView, plus the root ConstraintLayout
 * itself. The inflate overloads produce the tree, and bind resolves each child by ID. The field
 * root and getRoot return the same object, since both come from the view passed to bind. bind
 * checks, in order, blurview, iv_bg, iv_bg_small and tv_name.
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

public final class ItemHomeMenu11Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeBlurView blurview;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgSmall;

  /**
   * The same object as rootView, exposed as a public field; it is taken from the view passed to
   * bind, not looked up by ID.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvName;

  /**
   * Receives the root view twice, once as rootView and once as root; bind passes the same object
   * for both.
   */
  private ItemHomeMenu11Binding(@NonNull ConstraintLayout rootView,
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
  public static ItemHomeMenu11Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMenu11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the root's layout params; the inflater never attaches it.
    View root = inflater.inflate(R.layout.item_home_menu11, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMenu11Binding bind(@NonNull View rootView) {
    // Kept up to date before each lookup, so the exception names the view that was absent.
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

      // The root needs no null check, because it is the view passed in. The cast runs before the
      // tv_name lookup, so a root that is not a ConstraintLayout throws ClassCastException even
      // when tv_name is also absent.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Both constructor arguments for the root refer to the same view.
      return new ItemHomeMenu11Binding((ConstraintLayout) rootView, blurview, ivBg, ivBgSmall, root,
          tvName);
    }
    // Builds the name in package:id/entry form, such as package:id/blurview, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
