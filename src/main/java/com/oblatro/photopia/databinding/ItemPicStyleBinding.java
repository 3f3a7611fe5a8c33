/*
 * Gives typed access to the item_pic_style layout: a CircleCheckBox, an ImageView, a TextView and
 * the ConstraintLayout root. The inflate overloads produce the view tree and pass it to bind,
 * which finds checkbox, iv_bg and tv_name in that order. bind throws a NullPointerException with
 * the resource name of the first missing id. On success every field holds a non-null view, and
 * root is the same view that getRoot() returns.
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
import com.oblatro.photopia.customview.CircleCheckBox;

public final class ItemPicStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as CircleCheckBox; if the view under that id has another type, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CircleCheckBox checkbox;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvName;

  private ItemPicStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleCheckBox checkbox, @NonNull ImageView ivBg, @NonNull ConstraintLayout root,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivBg = ivBg;
    this.root = root;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pic_style, parent, false);
    if (attachToParent) {
      // Runs only when asked to attach; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicStyleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      CircleCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      // The root cast follows the checkbox and iv_bg checks and comes before the tv_name check.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPicStyleBinding((ConstraintLayout) rootView, checkbox, ivBg, root, tvName);
    }
    // The name format is "package:id/entry", e.g. "com.oblatro.photopia:id/checkbox".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
