/*
 * Binds four views of the activity_main_style3 layout under a ConstraintLayout root: a frame
 * container, a ShadeImageView add button, a BottomNavigation and a BesselBgView background.
 * inflate creates the layout and passes its root to bind. bind resolves the ids in a fixed order
 * and returns an instance only when every one is found. Otherwise it throws with the first missing
 * id's name.
 */
package com.oblatro.photopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.oblatro.photopia.R;
import com.oblatro.photopia.customview.BesselBgView;
import com.oblatro.photopia.customview.BottomNavigation;
import com.oblatro.photopia.customview.ShadeImageView;

public final class ActivityMainStyle3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as ShadeImageView, so a view with the ivAdd id of another class fails the typed
   * assignment in bind with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ShadeImageView ivAdd;

  @NonNull
  public final BottomNavigation nav;

  @NonNull
  public final BesselBgView navBg;

  /**
   * Called only from bind once all four children are known to be present.
   */
  private ActivityMainStyle3Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ShadeImageView ivAdd, @NonNull BottomNavigation nav,
      @NonNull BesselBgView navBg) {
    this.rootView = rootView;
    this.container = container;
    this.ivAdd = ivAdd;
    this.nav = nav;
    this.navBg = navBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not the parent; a given
    // parent only provides layout params here.
    View root = inflater.inflate(R.layout.activity_main_style3, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainStyle3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run container, ivAdd, nav, navBg; the first null breaks out with id still set to
    // that view's id.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ShadeImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.nav;
      BottomNavigation nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.navBg;
      BesselBgView navBg = rootView.findViewById(id);
      if (navBg == null) {
        break missingId;
      }

      // Reached with all four children found; the root must be a ConstraintLayout or this cast
      // throws.
      return new ActivityMainStyle3Binding((ConstraintLayout) rootView, container, ivAdd, nav,
          navBg);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
