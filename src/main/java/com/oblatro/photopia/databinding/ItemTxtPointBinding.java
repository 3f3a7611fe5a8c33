/*
 * Wraps the item_txt_point layout: a plain View named point and a TextView, under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which looks up point, then
 * text_view, and throws a NullPointerException naming the first missing id. A binding exists only
 * when both are found.
 */
package com.oblatro.photopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.oblatro.photopia.R;

/**
 * Binds R.layout.item_txt_point. Unlike most item bindings, it has no root field; only
 * getRoot() exposes the ConstraintLayout.
 */
public final class ItemTxtPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class under the point id is accepted.
   */
  @NonNull
  public final View point;

  @NonNull
  public final TextView textView;

  /**
   * Private; bind is the sole caller.
   */
  private ItemTxtPointBinding(@NonNull ConstraintLayout rootView, @NonNull View point,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.point = point;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTxtPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxtPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches only on request.
    View root = inflater.inflate(R.layout.item_txt_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxtPointBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.point;
      View point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root cast happens only here, after both lookups, so a missing child is reported before
      // a wrong root type.
      return new ItemTxtPointBinding((ConstraintLayout) rootView, point, textView);
    }
    // Example: "com.oblatro.photopia:id/text_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
