/*
 * Binds the dialog_with_text layout, a LinearLayout root holding one ImageView, to a typed field.
 * inflate builds the views, and bind looks up that single ID and throws if it is absent.
 */
package com.oblatro.photopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblatro.photopia.R;

public final class DialogWithTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bspDivider;

  private DialogWithTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView bspDivider) {
    this.rootView = rootView;
    this.bspDivider = bspDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. parent only contributes layout parameters
    // unless addView attaches it below.
    View root = inflater.inflate(R.layout.dialog_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithTextBinding bind(@NonNull View rootView) {
    // With only one required view, the lookup and its failure path sit inline instead of in a
    // labeled block.
    int id = R.id.bsp_divider;
    ImageView bspDivider = rootView.findViewById(id);
    if (bspDivider == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires rootView to be the layout's LinearLayout root; any other type throws
    // ClassCastException.
    return new DialogWithTextBinding((LinearLayout) rootView, bspDivider);
  }
}
