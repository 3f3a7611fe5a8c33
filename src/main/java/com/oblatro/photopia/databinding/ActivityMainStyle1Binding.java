/*
 * Binds five views of the activity_main_style1 layout under a ConstraintLayout root: a frame
 * container, a FlowLayout, an add image, a BottomNavigation and a plain background view. inflate
 * creates the layout and passes its root to bind. bind finds each child by id in a fixed order and
 * either returns the full set or throws with the name of the first missing id.
 */
package com.oblatro.photopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nex3z.flowlayout.FlowLayout;
import com.oblatro.photopia.R;
import com.oblatro.photopia.customview.BottomNavigation;

public final class ActivityMainStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FlowLayout flowlayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final BottomNavigation nav;

  /**
   * Typed as plain View, so a view of any class carrying the vBg id satisfies the lookup.
   */
  @NonNull
  public final View vBg;

  /**
   * Only bind calls this, after confirming that all five children exist.
   */
  private ActivityMainStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull FlowLayout flowlayout, @NonNull ImageView ivAdd,
      @NonNull BottomNavigation nav, @NonNull View vBg) {
    this.rootView = rootView;
    this.container = container;
    this.flowlayout = flowlayout;
    this.ivAdd = ivAdd;
    this.nav = nav;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what gets bound and
    // returned.
    View root = inflater.inflate(R.layout.activity_main_style1, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainStyle1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run container, flowlayout, ivAdd, nav, vBg; if both nav and vBg are absent, the
    // exception names nav.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.flowlayout;
      // findViewById returns its generic type through a cast, so a view with this id that is not a
      // FlowLayout throws ClassCastException on this line instead of reaching the null check.
      FlowLayout flowlayout = rootView.findViewById(id);
      if (flowlayout == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.nav;
      BottomNavigation nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // Every child was found; the root must still be a ConstraintLayout or this cast throws.
      return new ActivityMainStyle1Binding((ConstraintLayout) rootView, container, flowlayout,
          ivAdd, nav, vBg);
    }
    // Reports the missing view by resource name rather than by numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
