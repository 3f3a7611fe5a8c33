/*
 * Binds a scrolling screen layout's views to typed fields, so callers reach each view through a
 * field instead of looking it up by ID. The static inflate methods build the view tree from the
 * layout resource and pass its root to bind. bind looks up each required child of that root in a
 * fixed order. It builds the instance only when every lookup succeeds; otherwise it throws with
 * the resource name of the first view it could not find. After that the object only holds the
 * found views and hands out the root through getRoot.
 */
package com.oblatro.photopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblatro.photopia.R;

/**
 * Immutable holder built only by bind, through the private constructor. Every field is final and
 * set once from a lookup that bind has already checked for null, so no field is ever null after
 * construction.
 */
public final class XvxFragmentAboutBinding implements ViewBinding {
    /**
     * The root that bind was given, cast to ScrollView; it is private and exposed only through
     * getRoot, so callers get it as the layout's top view.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public field below holds the child whose layout ID matches the field's name; the views
     * are grouped by widget type, first the RelativeLayout rows, then the image views, then the
     * text views.
     */
    @NonNull
    public final RelativeLayout itemAgreementTitle;

    @NonNull
    public final RelativeLayout itemCare;

    @NonNull
    public final RelativeLayout itemCode;

    @NonNull
    public final RelativeLayout itemFeedBack;

    @NonNull
    public final RelativeLayout itemGuider;

    @NonNull
    public final RelativeLayout itemKfEmail;

    @NonNull
    public final RelativeLayout itemKfQq;

    @NonNull
    public final RelativeLayout itemKfWx;

    @NonNull
    public final RelativeLayout itemLogout;

    @NonNull
    public final RelativeLayout itemPersonalInfoListTitle;

    @NonNull
    public final RelativeLayout itemThirdInfoListTitle;

    @NonNull
    public final RelativeLayout itemUpdate;

    @NonNull
    public final RelativeLayout itemVip;

    @NonNull
    public final RelativeLayout itemWarning;

    /**
     * Image views start here; their names follow the same ID-to-field pattern, so renaming an ID
     * in the layout means renaming the field, the constructor parameter and the lookup in bind
     * together.
     */
    @NonNull
    public final ImageView ivAbout;

    @NonNull
    public final ImageView ivAgreementTitle;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivCare;

    @NonNull
    public final ImageView ivCode;

    @NonNull
    public final ImageView ivFeedback;

    @NonNull
    public final ImageView ivIc;

    @NonNull
    public final ImageView ivKfQq;

    @NonNull
    public final ImageView ivKfWeixin;

    @NonNull
    public final ImageView ivKfWx;

    @NonNull
    public final ImageView ivLogout;

    @NonNull
    public final ImageView ivThirdPartyShareListTitle;

    @NonNull
    public final ImageView ivUpdate;

    @NonNull
    public final ImageView ivUserInfoCollectionListTitle;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final ImageView ivWarning;

    /**
     * Text views start here; bind looks up these last.
     */
    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvKfQq;

    @NonNull
    public final TextView tvQqLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvWeixinLeft;

    @NonNull
    public final TextView tvWxLeft;

    /**
     * Private, so the only way to get an instance is through bind, which ensures every argument
     * was found before it gets here; the long parameter list matches bind's final call in
     * position, so the two must change together.
     */
    private XvxFragmentAboutBinding(@NonNull ScrollView rootView,
            @NonNull RelativeLayout itemAgreementTitle, @NonNull RelativeLayout itemCare,
            @NonNull RelativeLayout itemCode, @NonNull RelativeLayout itemFeedBack,
            @NonNull RelativeLayout itemGuider, @NonNull RelativeLayout itemKfEmail,
            @NonNull RelativeLayout itemKfQq, @NonNull RelativeLayout itemKfWx,
            @NonNull RelativeLayout itemLogout, @NonNull RelativeLayout itemPersonalInfoListTitle,
            @NonNull RelativeLayout itemThirdInfoListTitle, @NonNull RelativeLayout itemUpdate,
            @NonNull RelativeLayout itemVip, @NonNull RelativeLayout itemWarning,
            @NonNull ImageView ivAbout, @NonNull ImageView ivAgreementTitle, @NonNull ImageView ivBg,
            @NonNull ImageView ivCare, @NonNull ImageView ivCode, @NonNull ImageView ivFeedback,
            @NonNull ImageView ivIc, @NonNull ImageView ivKfQq, @NonNull ImageView ivKfWeixin,
            @NonNull ImageView ivKfWx, @NonNull ImageView ivLogout,
            @NonNull ImageView ivThirdPartyShareListTitle, @NonNull ImageView ivUpdate,
            @NonNull ImageView ivUserInfoCollectionListTitle, @NonNull ImageView ivVip,
            @NonNull ImageView ivWarning, @NonNull TextView tvFeedback, @NonNull TextView tvKfQq,
            @NonNull TextView tvQqLeft, @NonNull TextView tvRight, @NonNull TextView tvVersion,
            @NonNull TextView tvWeixinLeft, @NonNull TextView tvWxLeft) {
        // Straight field copies with no checks; the non-null guarantee comes entirely from bind's
        // lookups.
        this.rootView = rootView;
        this.itemAgreementTitle = itemAgreementTitle;
        this.itemCare = itemCare;
        this.itemCode = itemCode;
        this.itemFeedBack = itemFeedBack;
        this.itemGuider = itemGuider;
        this.itemKfEmail = itemKfEmail;
        this.itemKfQq = itemKfQq;
        this.itemKfWx = itemKfWx;
        this.itemLogout = itemLogout;
        this.itemPersonalInfoListTitle = itemPersonalInfoListTitle;
        this.itemThirdInfoListTitle = itemThirdInfoListTitle;
        this.itemUpdate = itemUpdate;
        this.itemVip = itemVip;
        this.itemWarning = itemWarning;
        this.ivAbout = ivAbout;
        this.ivAgreementTitle = ivAgreementTitle;
        this.ivBg = ivBg;
        this.ivCare = ivCare;
        this.ivCode = ivCode;
        this.ivFeedback = ivFeedback;
        this.ivIc = ivIc;
        this.ivKfQq = ivKfQq;
        this.ivKfWeixin = ivKfWeixin;
        this.ivKfWx = ivKfWx;
        this.ivLogout = ivLogout;
        this.ivThirdPartyShareListTitle = ivThirdPartyShareListTitle;
        this.ivUpdate = ivUpdate;
        this.ivUserInfoCollectionListTitle = ivUserInfoCollectionListTitle;
        this.ivVip = ivVip;
        this.ivWarning = ivWarning;
        this.tvFeedback = tvFeedback;
        this.tvKfQq = tvKfQq;
        this.tvQqLeft = tvQqLeft;
        this.tvRight = tvRight;
        this.tvVersion = tvVersion;
        this.tvWeixinLeft = tvWeixinLeft;
        this.tvWxLeft = tvWxLeft;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ScrollView type; the cast in bind is what
     * makes this return type hold.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent; the returned root then has no layout params from a
     * container, and the caller must add it to a view tree itself if needed.
     */
    @NonNull
    public static XvxFragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to parent, then binds. The parent, when given, lets
     * the inflater produce layout params suited to that container even though it does not attach
     * the view.
     */
    @NonNull
    public static XvxFragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the inflater's return value as the layout's own root rather
        // than the parent; with true it would return parent, and bind would then search and cast
        // the wrong view.
        View root = inflater.inflate(R.layout.xvx_fragment_about, parent, false);
        // Attaching is done by hand after inflation; a null parent with attachToParent true throws
        // NullPointerException from addView before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing view is reported only after the root is
        // already in the parent.
        return bind(root);
    }

    /**
     * Checks each required child in a fixed sequence and stops at the first one that is absent.
     * The checks cover RelativeLayouts, then ImageViews, then TextViews, and the root is cast to
     * ScrollView only once all lookups pass.
     */
    @NonNull
    public static XvxFragmentAboutBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so that after a failed lookup it still names the
        // view that was missing when the error message is built.
        int id;
        // Labeled block: every failed lookup breaks out to the throw after it, and only the full
        // success path reaches the return inside.
        missingId: {
            id = R.id.item_agreement_title;
            // findViewById searches rootView and its descendants, so the views may sit at any
            // depth in the layout; a null result means no view in the tree carries that ID.
            RelativeLayout itemAgreementTitle = rootView.findViewById(id);
            if (itemAgreementTitle == null) {
                break missingId;
            }

            id = R.id.item_care;
            RelativeLayout itemCare = rootView.findViewById(id);
            if (itemCare == null) {
                break missingId;
            }

            id = R.id.item_code;
            RelativeLayout itemCode = rootView.findViewById(id);
            if (itemCode == null) {
                break missingId;
            }

            id = R.id.item_feed_back;
            RelativeLayout itemFeedBack = rootView.findViewById(id);
            if (itemFeedBack == null) {
                break missingId;
            }

            id = R.id.item_guider;
            RelativeLayout itemGuider = rootView.findViewById(id);
            if (itemGuider == null) {
                break missingId;
            }

            id = R.id.item_kf_email;
            RelativeLayout itemKfEmail = rootView.findViewById(id);
            if (itemKfEmail == null) {
                break missingId;
            }

            id = R.id.item_kf_qq;
            RelativeLayout itemKfQq = rootView.findViewById(id);
            if (itemKfQq == null) {
                break missingId;
            }

            id = R.id.item_kf_wx;
            RelativeLayout itemKfWx = rootView.findViewById(id);
            if (itemKfWx == null) {
                break missingId;
            }

            id = R.id.item_logout;
            RelativeLayout itemLogout = rootView.findViewById(id);
            if (itemLogout == null) {
                break missingId;
            }

            id = R.id.item_personal_info_list_title;
            RelativeLayout itemPersonalInfoListTitle = rootView.findViewById(id);
            if (itemPersonalInfoListTitle == null) {
                break missingId;
            }

            id = R.id.item_third_info_list_title;
            RelativeLayout itemThirdInfoListTitle = rootView.findViewById(id);
            if (itemThirdInfoListTitle == null) {
                break missingId;
            }

            id = R.id.item_update;
            RelativeLayout itemUpdate = rootView.findViewById(id);
            if (itemUpdate == null) {
                break missingId;
            }

            id = R.id.item_vip;
            RelativeLayout itemVip = rootView.findViewById(id);
            if (itemVip == null) {
                break missingId;
            }

            id = R.id.item_warning;
            RelativeLayout itemWarning = rootView.findViewById(id);
            if (itemWarning == null) {
                break missingId;
            }

            // From here the lookups are assigned to ImageView variables; a view with a matching ID
            // but a different widget class would fail with ClassCastException here, not with the
            // missing-view error.
            id = R.id.iv_about;
            ImageView ivAbout = rootView.findViewById(id);
            if (ivAbout == null) {
                break missingId;
            }

            id = R.id.iv_agreement_title;
            ImageView ivAgreementTitle = rootView.findViewById(id);
            if (ivAgreementTitle == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_care;
            ImageView ivCare = rootView.findViewById(id);
            if (ivCare == null) {
                break missingId;
            }

            id = R.id.iv_code;
            ImageView ivCode = rootView.findViewById(id);
            if (ivCode == null) {
                break missingId;
            }

            id = R.id.iv_feedback;
            ImageView ivFeedback = rootView.findViewById(id);
            if (ivFeedback == null) {
                break missingId;
            }

            id = R.id.iv_ic;
            ImageView ivIc = rootView.findViewById(id);
            if (ivIc == null) {
                break missingId;
            }

            id = R.id.iv_kf_qq;
            ImageView ivKfQq = rootView.findViewById(id);
            if (ivKfQq == null) {
                break missingId;
            }

            id = R.id.iv_kf_weixin;
            ImageView ivKfWeixin = rootView.findViewById(id);
            if (ivKfWeixin == null) {
                break missingId;
            }

            id = R.id.iv_kf_wx;
            ImageView ivKfWx = rootView.findViewById(id);
            if (ivKfWx == null) {
                break missingId;
            }

            id = R.id.iv_logout;
            ImageView ivLogout = rootView.findViewById(id);
            if (ivLogout == null) {
                break missingId;
            }

            id = R.id.iv_third_party_share_list_title;
            ImageView ivThirdPartyShareListTitle = rootView.findViewById(id);
            if (ivThirdPartyShareListTitle == null) {
                break missingId;
            }

            id = R.id.iv_update;
            ImageView ivUpdate = rootView.findViewById(id);
            if (ivUpdate == null) {
                break missingId;
            }

            id = R.id.iv_user_info_collection_list_title;
            ImageView ivUserInfoCollectionListTitle = rootView.findViewById(id);
            if (ivUserInfoCollectionListTitle == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = rootView.findViewById(id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.iv_warning;
            ImageView ivWarning = rootView.findViewById(id);
            if (ivWarning == null) {
                break missingId;
            }

            // Text view lookups come last, so a layout missing both an item row and a text view
            // reports the item row.
            id = R.id.tv_feedback;
            TextView tvFeedback = rootView.findViewById(id);
            if (tvFeedback == null) {
                break missingId;
            }

            id = R.id.tv_kf_qq;
            TextView tvKfQq = rootView.findViewById(id);
            if (tvKfQq == null) {
                break missingId;
            }

            id = R.id.tv_qq_left;
            TextView tvQqLeft = rootView.findViewById(id);
            if (tvQqLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.tv_weixin_left;
            TextView tvWeixinLeft = rootView.findViewById(id);
            if (tvWeixinLeft == null) {
                break missingId;
            }

            id = R.id.tv_wx_left;
            TextView tvWxLeft = rootView.findViewById(id);
            if (tvWxLeft == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; if rootView is not a ScrollView the cast
            // throws ClassCastException even though every child was found.
            return new XvxFragmentAboutBinding((ScrollView) rootView, itemAgreementTitle, itemCare,
                    itemCode, itemFeedBack, itemGuider, itemKfEmail, itemKfQq, itemKfWx, itemLogout,
                    itemPersonalInfoListTitle, itemThirdInfoListTitle, itemUpdate, itemVip, itemWarning,
                    ivAbout, ivAgreementTitle, ivBg, ivCare, ivCode, ivFeedback, ivIc, ivKfQq,
                    ivKfWeixin, ivKfWx, ivLogout, ivThirdPartyShareListTitle, ivUpdate,
                    ivUserInfoCollectionListTitle, ivVip, ivWarning, tvFeedback, tvKfQq, tvQqLeft,
                    tvRight, tvVersion, tvWeixinLeft, tvWxLeft);
        }
        // Turns the integer ID of the failed lookup into its full resource name, of the form
        // package:id/entry, e.g. ending in id/iv_bg if that image view was missing.
        String resourceName = rootView.getResources().getResourceName(id);
        // Failing fast here means a layout lacking any required ID fails when it is bound, never
        // later when a caller uses the field; the exception names the first missing view only, not
        // all of them.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
