/*
 * Binds the checkbox, date picker and text field of the activity_linkage_picker layout, whose root
 * is a RelativeLayout, to final typed fields. Either inflate overload builds the layout and defers
 * to bind. bind resolves the three ids in order and throws on the first one it cannot find.
 */
package com.oblatro.photopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblatro.photopia.R;

public final class ActivityLinkagePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkboxShowYear;

  /**
   * Read from the id date_picker, whose spelling differs from the field name.
   */
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final EditText editTextName;

  /**
   * Reached only from bind once all three views are confirmed non-null.
   */
  private ActivityLinkagePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkboxShowYear, @NonNull DatePicker datePicker,
      @NonNull EditText editTextName) {
    this.rootView = rootView;
    this.checkboxShowYear = checkboxShowYear;
    this.datePicker = datePicker;
    this.editTextName = editTextName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned root is the layout itself and not the parent; attaching
    // is done below on request.
    View root = inflater.inflate(R.layout.activity_linkage_picker, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkagePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run checkboxShowYear, date_picker, editTextName; the first null ends the block with
    // id still holding that view's id.
    missingId: {
      id = R.id.checkboxShowYear;
      CheckBox checkboxShowYear = rootView.findViewById(id);
      if (checkboxShowYear == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = rootView.findViewById(id);
      if (editTextName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityLinkagePickerBinding((RelativeLayout) rootView, checkboxShowYear,
          datePicker, editTextName);
    }
    // getResourceName gives the readable name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
