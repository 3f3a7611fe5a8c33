/*
 * Wraps the item_menu_pop layout, giving typed access to an icon ImageView, a TextView and the
 * ConstraintLayout root. inflate builds the tree and always delegates to bind. bind checks
 * iv_icon, then tv_menu, and throws a NullPointerException naming the first one that is absent, so
 * a returned binding never holds a null view.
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

public final class ItemMenuPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvMenu;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private ItemMenuPopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout root, @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.root = root;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so addView below is the only attach and the
    // returned view is the layout root rather than parent.
    View root = inflater.inflate(R.layout.item_menu_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuPopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // rootView itself is cast; a root of another type throws ClassCastException after iv_icon is
      // found but before tv_menu is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_menu;
      TextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      return new ItemMenuPopBinding((ConstraintLayout) rootView, ivIcon, root, tvMenu);
    }
    // The name has the form "package:id/entry", e.g. "com.oblatro.photopia:id/tv_menu".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
