/*
 * Gives typed access to the dialog_anim_setting layout, a ConstraintLayout root holding a
 * SwitchCompat and a RecyclerView. inflate produces the view tree, and bind resolves both views or
 * throws with the name of the first missing ID. Instances exist only when both lookups succeed, so
 * neither field is ever null.
 */
package com.oblatro.photopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.oblatro.photopia.R;

public final class DialogAnimSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat maskSwitch;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogAnimSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat maskSwitch, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.maskSwitch = maskSwitch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnimSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnimSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout root itself. parent only supplies layout
    // parameters until the explicit addView.
    View root = inflater.inflate(R.layout.dialog_anim_setting, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers pass a parent whenever
    // they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnimSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mask_switch;
      // findViewById is generic, so the result is cast to SwitchCompat on assignment. A view of
      // another type under this ID throws ClassCastException instead of reaching the null check.
      SwitchCompat maskSwitch = rootView.findViewById(id);
      if (maskSwitch == null) {
        break missingId;
      }

      // The lookup is scoped to rootView's subtree, so the shared recyclerView ID resolves to this
      // dialog's list.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's ConstraintLayout root.
      return new DialogAnimSettingBinding((ConstraintLayout) rootView, maskSwitch, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
