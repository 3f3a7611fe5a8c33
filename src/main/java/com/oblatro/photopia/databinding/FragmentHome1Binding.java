/*
 * Maps the fragment_home1 layout to typed fields: a ConstraintLayout root, a top ConstraintLayout,
 * a RecyclerView, two TextViews and a plain View. inflate creates the views and hands them to
 * bind. bind resolves the five IDs in order and throws a NullPointerException naming the first one
 * it cannot find. All fields are final and set only through the private constructor.
 */
package com.oblatro.photopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.oblatro.photopia.R;

public final class FragmentHome1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHi;

  @NonNull
  public final TextView tvTag;

  /**
   * Typed as plain View, so any view class under v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private FragmentHome1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvHi, @NonNull TextView tvTag, @NonNull View vLine) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.recyclerView = recyclerView;
    this.tvHi = tvHi;
    this.tvTag = tvTag;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root instead of parent. parent still supplies layout
    // parameters for it.
    View root = inflater.inflate(R.layout.fragment_home1, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome1Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports exactly the view not found. For
    // example, if cl_top, recyclerView and tv_hi exist but tv_tag does not, the message names
    // tv_tag and v_line is skipped.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_hi;
      TextView tvHi = rootView.findViewById(id);
      if (tvHi == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's ConstraintLayout root; another type throws
      // ClassCastException.
      return new FragmentHome1Binding((ConstraintLayout) rootView, clTop, recyclerView, tvHi, tvTag,
          vLine);
    }
    // Only a break reaches this point, so id names the missing view in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
