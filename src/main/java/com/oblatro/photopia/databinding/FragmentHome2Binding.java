/*
 * Holds direct references to the views of the fragment_home2 layout: a top ConstraintLayout, a
 * SlidingTabLayout, a TextView, a plain View and a ViewPager. Either inflate overload builds the
 * view tree and passes it to bind. bind looks up each required child by ID and only then calls the
 * private constructor, so a finished binding never has a null field. bind can also be called alone
 * on a view tree that was inflated elsewhere.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.oblatro.photopia.R;

public final class FragmentHome2Binding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvHi;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances only come from bind, which has already checked every view for null.
   */
  private FragmentHome2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTop,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvHi, @NonNull View vLine,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.tabLayout = tabLayout;
    this.tvHi = tvHi;
    this.vLine = vLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always false here and is done by hand below.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the view that was
    // not found.
    int id;
    // A break skips the constructor and falls through to the exception below; the block is
    // otherwise left only by the return.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_hi;
      TextView tvHi = rootView.findViewById(id);
      if (tvHi == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new FragmentHome2Binding((ConstraintLayout) rootView, clTop, tabLayout, tvHi, vLine,
          viewPager);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry, for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
