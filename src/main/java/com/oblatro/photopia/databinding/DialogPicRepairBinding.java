/*
 * Maps the dialog_pic_repair layout to typed fields: a ConstraintLayout root, a FrameLayout, an
 * ImageView and cancel and confirm TextViews. Either inflate overload creates the views and passes
 * them to bind. bind looks up the four IDs in order and throws on the first one missing. An
 * instance therefore exists only when all four views were found.
 */
package com.oblatro.photopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.oblatro.photopia.R;

public final class DialogPicRepairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the FrameLayout found under the container ID, which is distinct from the root returned
   * by getRoot().
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogPicRepairBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView imageView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPicRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root rather than parent, so bind gets the view it expects. parent
    // still provides layout parameters.
    View root = inflater.inflate(R.layout.dialog_pic_repair, parent, false);
    // parent must be non-null when attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPicRepairBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the ID just searched. For example, if container and imageView exist but
    // tv_cancel does not, the error names tv_cancel and tv_confirm is never looked up.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's ConstraintLayout root; any other type throws
      // ClassCastException.
      return new DialogPicRepairBinding((ConstraintLayout) rootView, container, imageView,
          tvCancel, tvConfirm);
    }
    // Reached only through a break, so id is always the ID whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
