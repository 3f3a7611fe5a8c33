/*
 * Binds the frame container, add image and BottomNavigation of the activity_main_style2 layout,
 * under a ConstraintLayout root, to final fields. inflate builds the layout and passes it to bind.
 * bind resolves the three ids in order and either returns an instance holding all of them or
 * throws naming the first one absent.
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

import com.oblatro.photopia.R;
import com.oblatro.photopia.customview.BottomNavigation;

public final class ActivityMainStyle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final BottomNavigation nav;

  /**
   * Private; bind calls it only after all three views are found, so no field is null.
   */
  private ActivityMainStyle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivAdd, @NonNull BottomNavigation nav) {
    this.rootView = rootView;
    this.container = container;
    this.ivAdd = ivAdd;
    this.nav = nav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflated root itself is returned; attaching, if asked for, is done on
    // the next lines.
    View root = inflater.inflate(R.layout.activity_main_style2, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainStyle2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is container, ivAdd, nav; e.g. a layout lacking only nav fails after the first two
    // lookups succeed, with id set to nav.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMainStyle2Binding((ConstraintLayout) rootView, container, ivAdd, nav);
    }
    // Names the missing id in the exception so the failing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
