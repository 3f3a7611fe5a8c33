/*
 * Holds references to the views of the fragment_home31 layout, whose root is a ScrollView. The
 * layout contains two LinearLayout containers, seven ImageViews and three TextViews. Inflating and
 * binding are split: the inflate overloads create the tree, and bind resolves every required view
 * or fails. The checks run in a fixed order, and the first view that is absent stops the search
 * and is the one named in the exception. Apart from these final view references, the class keeps
 * no state.
 */
package com.oblatro.photopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblatro.photopia.R;

public final class FragmentHome31Binding implements ViewBinding {
  /**
   * The inflated root; unlike most layouts bound in this package it is a ScrollView, so getRoot
   * returns that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout clHbss;

  @NonNull
  public final LinearLayout clLshf;

  @NonNull
  public final ImageView ivFgzh;

  @NonNull
  public final ImageView ivFgzhSmall;

  @NonNull
  public final ImageView ivHbss;

  @NonNull
  public final ImageView ivLshf;

  @NonNull
  public final ImageView ivQxdzq;

  @NonNull
  public final ImageView ivRxdmh;

  @NonNull
  public final ImageView ivRxdmhSmall;

  @NonNull
  public final TextView tvTxtx;

  @NonNull
  public final TextView tvTxxf;

  @NonNull
  public final TextView tvTxzq;

  /**
   * Takes every view already resolved by bind; because the constructor is private, a binding
   * cannot exist with any view left null.
   */
  private FragmentHome31Binding(@NonNull ScrollView rootView, @NonNull LinearLayout clHbss,
      @NonNull LinearLayout clLshf, @NonNull ImageView ivFgzh, @NonNull ImageView ivFgzhSmall,
      @NonNull ImageView ivHbss, @NonNull ImageView ivLshf, @NonNull ImageView ivQxdzq,
      @NonNull ImageView ivRxdmh, @NonNull ImageView ivRxdmhSmall, @NonNull TextView tvTxtx,
      @NonNull TextView tvTxxf, @NonNull TextView tvTxzq) {
    this.rootView = rootView;
    this.clHbss = clHbss;
    this.clLshf = clLshf;
    this.ivFgzh = ivFgzh;
    this.ivFgzhSmall = ivFgzhSmall;
    this.ivHbss = ivHbss;
    this.ivLshf = ivLshf;
    this.ivQxdzq = ivQxdzq;
    this.ivRxdmh = ivRxdmh;
    this.ivRxdmhSmall = ivRxdmhSmall;
    this.tvTxtx = tvTxtx;
    this.tvTxxf = tvTxxf;
    this.tvTxzq = tvTxzq;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome31Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; passing the parent still lets it create
    // matching layout params for the root.
    View root = inflater.inflate(R.layout.fragment_home31, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent; this requires a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome31Binding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up so the failure path can report it.
    int id;
    // Each failed lookup breaks out of this block; only the return at its end leaves it normally.
    missingId: {
      id = R.id.cl_hbss;
      LinearLayout clHbss = rootView.findViewById(id);
      if (clHbss == null) {
        break missingId;
      }

      id = R.id.cl_lshf;
      LinearLayout clLshf = rootView.findViewById(id);
      if (clLshf == null) {
        break missingId;
      }

      id = R.id.iv_fgzh;
      ImageView ivFgzh = rootView.findViewById(id);
      if (ivFgzh == null) {
        break missingId;
      }

      id = R.id.iv_fgzh_small;
      ImageView ivFgzhSmall = rootView.findViewById(id);
      if (ivFgzhSmall == null) {
        break missingId;
      }

      // Example: if iv_hbss is absent while the four views before it were found, id holds
      // R.id.iv_hbss at the break, and later views such as iv_lshf are never looked up.
      id = R.id.iv_hbss;
      ImageView ivHbss = rootView.findViewById(id);
      if (ivHbss == null) {
        break missingId;
      }

      id = R.id.iv_lshf;
      ImageView ivLshf = rootView.findViewById(id);
      if (ivLshf == null) {
        break missingId;
      }

      id = R.id.iv_qxdzq;
      ImageView ivQxdzq = rootView.findViewById(id);
      if (ivQxdzq == null) {
        break missingId;
      }

      id = R.id.iv_rxdmh;
      ImageView ivRxdmh = rootView.findViewById(id);
      if (ivRxdmh == null) {
        break missingId;
      }

      id = R.id.iv_rxdmh_small;
      ImageView ivRxdmhSmall = rootView.findViewById(id);
      if (ivRxdmhSmall == null) {
        break missingId;
      }

      id = R.id.tv_txtx;
      TextView tvTxtx = rootView.findViewById(id);
      if (tvTxtx == null) {
        break missingId;
      }

      id = R.id.tv_txxf;
      TextView tvTxxf = rootView.findViewById(id);
      if (tvTxxf == null) {
        break missingId;
      }

      id = R.id.tv_txzq;
      TextView tvTxzq = rootView.findViewById(id);
      if (tvTxzq == null) {
        break missingId;
      }

      // The cast to ScrollView assumes the layout's root element is one; any other type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new FragmentHome31Binding((ScrollView) rootView, clHbss, clLshf, ivFgzh, ivFgzhSmall,
          ivHbss, ivLshf, ivQxdzq, ivRxdmh, ivRxdmhSmall, tvTxtx, tvTxxf, tvTxzq);
    }
    // Resolves the missing numeric ID to its resource name, such as package:id/iv_hbss, so the
    // exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
