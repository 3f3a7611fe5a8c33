/*
 * Binds the twelve child views of the activity_do_function layout, under a CoordinatorLayout root,
 * to final typed fields so callers never look them up themselves. Either inflate overload inflates
 * the layout and hands the new root to bind, or a caller can call bind on a root it already has.
 * bind looks up every id in a fixed order and builds the instance only when all of them are found.
 * Otherwise it throws with the name of the first id that came back null. The root is private and
 * reached only through getRoot.
 */
package com.oblatro.photopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.oblatro.photopia.R;
import com.oblatro.photopia.customview.OpeningView;

public final class ActivityDoFunctionBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout; kept private so callers get it only
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clHint;

  /**
   * Looked up by its own id like the other children rather than taken from rootView; it is the
   * same object as the root only if the root itself carries this id, since findViewById checks the
   * view it is called on first.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivRightTop;

  @NonNull
  public final LinearLayout llMainV;

  @NonNull
  public final OpeningView openingView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and every reference stored here has already passed a null
   * check.
   */
  private ActivityDoFunctionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clBack, @NonNull ConstraintLayout clEmpty,
      @NonNull ConstraintLayout clHint, @NonNull CoordinatorLayout coordinator,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivRightTop, @NonNull LinearLayout llMainV,
      @NonNull OpeningView openingView, @NonNull TextView tvEmpty, @NonNull TextView tvPhoto,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBack = clBack;
    this.clEmpty = clEmpty;
    this.clHint = clHint;
    this.coordinator = coordinator;
    this.ivEmpty = ivEmpty;
    this.ivRightTop = ivRightTop;
    this.llMainV = llMainV;
    this.openingView = openingView;
    this.tvEmpty = tvEmpty;
    this.tvPhoto = tvPhoto;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is neither added to a container nor
    // given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent; a given parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_do_function, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoFunctionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id naming exactly the view that
    // was null; e.g. with both tvSave and tvTitle absent, the tvSave check runs first and its id
    // is the one reported.
    missingId: {
      id = R.id.clBack;
      ConstraintLayout clBack = rootView.findViewById(id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.clEmpty;
      ConstraintLayout clEmpty = rootView.findViewById(id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.clHint;
      ConstraintLayout clHint = rootView.findViewById(id);
      if (clHint == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivRightTop;
      ImageView ivRightTop = rootView.findViewById(id);
      if (ivRightTop == null) {
        break missingId;
      }

      id = R.id.llMainV;
      LinearLayout llMainV = rootView.findViewById(id);
      if (llMainV == null) {
        break missingId;
      }

      id = R.id.openingView;
      OpeningView openingView = rootView.findViewById(id);
      if (openingView == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root given to bind is not a CoordinatorLayout.
      return new ActivityDoFunctionBinding((CoordinatorLayout) rootView, clBack, clEmpty, clHint,
          coordinator, ivEmpty, ivRightTop, llMainV, openingView, tvEmpty, tvPhoto, tvSave,
          tvTitle);
    }
    // Turns the numeric id into its resource name so the exception names the view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
