/*
 * Wraps the activity_welcome layout, a RelativeLayout root with one TextView and one ImageView, so
 * both views can be reached as fields. The inflate overloads delegate to bind. bind checks the two
 * IDs in order and throws NullPointerException naming the first one it does not find.
 */
package com.oblatro.photopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblatro.photopia.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appname;

  @NonNull
  public final ImageView imgRunLogo;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView appname,
      @NonNull ImageView imgRunLogo) {
    this.rootView = rootView;
    this.appname = appname;
    this.imgRunLogo = imgRunLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. attachToParent is then applied by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // If appname is absent, the break leaves id at R.id.appname and img_run_logo is never looked
    // up.
    missingId: {
      id = R.id.appname;
      TextView appname = rootView.findViewById(id);
      if (appname == null) {
        break missingId;
      }

      id = R.id.img_run_logo;
      ImageView imgRunLogo = rootView.findViewById(id);
      if (imgRunLogo == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be the layout's RelativeLayout root.
      return new ActivityWelcomeBinding((RelativeLayout) rootView, appname, imgRunLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
