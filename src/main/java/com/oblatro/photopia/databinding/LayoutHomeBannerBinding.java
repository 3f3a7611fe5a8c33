/*
 * Inflates or wraps the home banner layout and exposes its Banner and tag TextView as typed final
 * fields, so callers skip repeated findViewById calls. Both inflate overloads end in bind, which
 * looks up each child once in a fixed order. It then either builds the holder or throws, naming
 * the first ID it could not find.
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
import com.youth.banner.Banner;

public final class LayoutHomeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView tvTag;

  private LayoutHomeBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.banner = banner;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the layout params from the
    // parent without adding the view. The addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBannerBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    // A break from this labeled block skips the return and reaches the error path with id still
    // naming the lookup that failed.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout, so bind
      // only accepts a root of that type.
      return new LayoutHomeBannerBinding((ConstraintLayout) rootView, banner, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
