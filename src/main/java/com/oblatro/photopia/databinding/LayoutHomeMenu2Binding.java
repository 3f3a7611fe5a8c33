/*
 * Wraps the second home menu layout, giving typed access to its RecyclerView, tag TextView and
 * root ConstraintLayout. Both inflate forms delegate to bind, which searches the tree for
 * recycler_view and then tvTag. When both are found it builds the holder, and otherwise it throws
 * on the first one missing. The root field is the passed root cast to ConstraintLayout, so it is
 * the same instance getRoot() returns.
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

public final class LayoutHomeMenu2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvTag;

  private LayoutHomeMenu2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout root, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.root = root;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps the parent's layout
    // params while leaving the attach decision to the flag. A null parent is only usable with
    // attachToParent false.
    View root = inflater.inflate(R.layout.layout_home_menu_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMenu2Binding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    // Leaving this block by break goes straight to the exception. Only the return at its end
    // produces a binding.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is taken from the argument instead of being found by ID, so no null check
      // applies. The cast fails if the root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      return new LayoutHomeMenu2Binding((ConstraintLayout) rootView, recyclerView, root, tvTag);
    }
    // The message carries the resource name of the ID held in id, for example the tvTag entry when
    // recycler_view was found but tvTag was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
