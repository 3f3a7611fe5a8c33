/*
 * Wraps the splash layout, exposing a FrameLayout container and an ImageView holder as typed
 * fields over a LinearLayout root. The inflate overloads build the tree and route it through bind.
 * bind finds splash_container and then splash_holder, and returns the holder only when both exist.
 * If either is absent it throws, naming the first missing one.
 */
package com.oblatro.photopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblatro.photopia.R;

/**
 * This layout's root is a LinearLayout, so getRoot returns that type.
 */
public final class SplashUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final ImageView splashHolder;

  private SplashUiBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout splashContainer,
      @NonNull ImageView splashHolder) {
    this.rootView = rootView;
    this.splashContainer = splashContainer;
    this.splashHolder = splashHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params. The addView below does
    // the attaching only when asked, and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.splash_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashUiBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    // A missing view breaks out here with id set to that view's ID. The return below runs only
    // when both lookups succeed.
    missingId: {
      id = R.id.splash_container;
      FrameLayout splashContainer = rootView.findViewById(id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.splash_holder;
      ImageView splashHolder = rootView.findViewById(id);
      if (splashHolder == null) {
        break missingId;
      }

      // Casting to LinearLayout means any other root type throws ClassCastException instead of
      // producing a binding.
      return new SplashUiBinding((LinearLayout) rootView, splashContainer, splashHolder);
    }
    // The failing ID is turned into its full resource name, so the exception reports, for example,
    // splash_holder when only the container was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
