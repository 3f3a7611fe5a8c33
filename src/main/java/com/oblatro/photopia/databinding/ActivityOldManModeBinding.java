/*
 * Binds the single button of the activity_old_man_mode layout, whose root is a RelativeLayout, to
 * a final field. inflate builds the layout and passes it to bind, which throws naming the button's
 * id if the button is absent.
 */
package com.oblatro.photopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblatro.photopia.R;

public final class ActivityOldManModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChangeMode;

  /**
   * Called only from bind after the button is found, so btnChangeMode is never null.
   */
  private ActivityOldManModeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnChangeMode) {
    this.rootView = rootView;
    this.btnChangeMode = btnChangeMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldManModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldManModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is returned; attaching happens below when
    // asked.
    View root = inflater.inflate(R.layout.activity_old_man_mode, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldManModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, any break means btnChangeMode is missing and id holds its id.
    missingId: {
      id = R.id.btnChangeMode;
      Button btnChangeMode = rootView.findViewById(id);
      if (btnChangeMode == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityOldManModeBinding((RelativeLayout) rootView, btnChangeMode);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
