/*
 * Binds the nine child views of the activity_double_agreement layout, whose root is a
 * RelativeLayout, to final typed fields. The inflate overloads inflate that layout and pass the
 * root to bind, and bind can also be called on its own for a root that already exists. bind
 * resolves each id in a fixed order and returns an instance only when all are present. Otherwise
 * it throws with the name of the first missing one.
 */
package com.oblatro.photopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblatro.photopia.R;

public final class ActivityDoubleAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final CheckBox cbConfirmTip;

  /**
   * Filled from the layout id ll_confirm_tip, which is spelled differently from this field, so
   * renaming that id means changing its lookup in bind.
   */
  @NonNull
  public final LinearLayout llConfirmTip;

  @NonNull
  public final ImageView sss1;

  @NonNull
  public final TextView tvConfirmTip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every view has been found, so none of these fields is null.
   */
  private ActivityDoubleAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAgree, @NonNull Button btnExit, @NonNull CheckBox cbConfirmTip,
      @NonNull LinearLayout llConfirmTip, @NonNull ImageView sss1,
      @NonNull TextView tvConfirmTip, @NonNull TextView tvContent, @NonNull TextView tvLink,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnExit = btnExit;
    this.cbConfirmTip = cbConfirmTip;
    this.llConfirmTip = llConfirmTip;
    this.sss1 = sss1;
    this.tvConfirmTip = tvConfirmTip;
    this.tvContent = tvContent;
    this.tvLink = tvLink;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoubleAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoubleAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so this returns the inflated root itself; when asked,
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_double_agreement, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoubleAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so at a break it holds exactly the id whose view was
    // null.
    missingId: {
      id = R.id.btnAgree;
      Button btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnExit;
      Button btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.cbConfirmTip;
      CheckBox cbConfirmTip = rootView.findViewById(id);
      if (cbConfirmTip == null) {
        break missingId;
      }

      // Looks up ll_confirm_tip, not an id matching the field name llConfirmTip.
      id = R.id.ll_confirm_tip;
      LinearLayout llConfirmTip = rootView.findViewById(id);
      if (llConfirmTip == null) {
        break missingId;
      }

      id = R.id.sss1;
      ImageView sss1 = rootView.findViewById(id);
      if (sss1 == null) {
        break missingId;
      }

      id = R.id.tvConfirmTip;
      TextView tvConfirmTip = rootView.findViewById(id);
      if (tvConfirmTip == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine children were found; the cast still throws ClassCastException if the root is not
      // a RelativeLayout.
      return new ActivityDoubleAgreementBinding((RelativeLayout) rootView, btnAgree, btnExit,
          cbConfirmTip, llConfirmTip, sss1, tvConfirmTip, tvContent, tvLink, tvTitle);
    }
    // Converts the failing id to its resource name for the exception message, e.g. a missing
    // tvLink is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
