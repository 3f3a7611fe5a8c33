package com.android.xvx;

import android.app.ui.WebHtmlActivity;
import android.app.ui.WebHtmlUI;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.AutoUpdateUtil;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.alvolio.oldmanmodel.OldManModeActivity;
import com.oblatro.photopia.base.BaseFragment;
import com.oblatro.photopia.databinding.XvxFragmentAboutBinding;
import com.oblatro.photopia.NavigationHelper;
import com.oblatro.photopia.AppConfigProvider;
import com.oblatro.photopia.AppInfoUtils;
import com.oblatro.photopia.DeviceIdStore;
import com.oblatro.photopia.StringUtils;
import com.evtatro.sdk.payment.UserDestroyActivity;
import com.evtatro.sdk.payment.utils.PayUtils;

/**
 * 关于 页面
 */
public class AboutFragment extends BaseFragment<XvxFragmentAboutBinding> {

    private int devLongClick = 0;
    public String defQQ;
    public String mWeixin = "support_wx_01";
    public String myWx;

    public AboutFragment() {
        super(R.layout.xvx_fragment_about);
    }

    private void doCode() {
        new SweetAlertDialog(getActivity(), 0)
                .setTitleText("机器码")
                .setContentText("联系客服时请告之你的机器码以方便帮你解决问题:\n" + DeviceIdStore.buildDeviceInfo())
                .setCancelText("取消")
                .setConfirmText("复制机器码")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        BaseUtils.copyText(getActivity(), DeviceIdStore.buildDeviceInfo(), false);
                        ToastUtils.showLong("机器码已经复制");
                        sDialog.dismiss();
                    }
                }).show();
    }

    public static AboutFragment getInstance() {
        return new AboutFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh();
        mBinding.tvVersion.setOnLongClickListener(this::onVersionLongClick);
        mBinding.tvRight.setOnLongClickListener(this::onRightLongClick);
        defQQ = AppConfigProvider.getConfig().getQq();
        mBinding.tvKfQq.setText(String.format("（%s）", StringUtils.valueOrDefault(AdSwitchUtils.Vs.kf_qq.value, defQQ)));
        myWx = StringUtils.valueOrDefault(AdSwitchUtils.Vs.kf_wx.value, AppConfigProvider.getConfig().getWeixin());
        myWx = StringUtils.valueOrDefault(myWx, mWeixin);
        // 连续长按 VIP 项三次后开启 VIP
        mBinding.itemVip.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                devLongClick++;
                if (devLongClick >= 3) {
                    AppConfigProvider.setVipUnlocked(Boolean.TRUE);
                    ToastUtils.showLong("VIP~");
                }
                return false;
            }
        });
        configViewClicked();
    }

    private boolean onRightLongClick(View v) {
        BaseUtils.createInfoDialog(getActivity());
        return true;
    }

    private boolean onVersionLongClick(View v) {
        BaseUtils.createInfoDialog(getActivity());
        return true;
    }

    // 配置 view 和 click
    public void configViewClicked() {
        if (mBinding == null) return;
        mBinding.itemVip.setOnClickListener(clickListener);
        mBinding.itemLogout.setOnClickListener(clickListener);
        mBinding.itemGuider.setOnClickListener(clickListener);
        mBinding.itemKfQq.setOnClickListener(clickListener);
        mBinding.itemKfWx.setOnClickListener(clickListener);
        mBinding.itemFeedBack.setOnClickListener(clickListener);
        mBinding.itemUpdate.setOnClickListener(clickListener);
        mBinding.itemWarning.setOnClickListener(clickListener);
        mBinding.itemCode.setOnClickListener(clickListener);
        mBinding.itemKfEmail.setOnClickListener(clickListener);
        mBinding.itemPersonalInfoListTitle.setOnClickListener(clickListener);
        mBinding.itemThirdInfoListTitle.setOnClickListener(clickListener);
        mBinding.itemCare.setOnClickListener(clickListener);
        mBinding.itemAgreementTitle.setOnClickListener(clickListener);
    }

    // 点击
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onViewClicked(v);
        }
    };

    public void onViewClicked(View v) {
        try {
            int id = v.getId();
            if (id == R.id.item_vip) {
                PayUtils.gotoPersonalDataUI(getActivity());
            } else if (id == R.id.item_logout) {
                NavigationHelper.startActivity(UserDestroyActivity.class);
            } else if (id == R.id.item_guider) {
                WebHtmlUI.openUrl(getActivity(),"新手攻略",AppConfigProvider.getConfig().getGuider_url());
            } else if (id == R.id.item_kf_qq) {
                String qq = StringUtils.valueOrDefault(AdSwitchUtils.Vs.kf_qq.value, defQQ);
                BaseUtils.copyAndShow(getActivity(), qq, "客服QQ号复制成功，请前往QQ加好友咨询");
            } else if (id == R.id.item_kf_wx) {
                BaseUtils.copyAndShow(getActivity(), myWx, "客服微信号复制成功，请前往微信加好友咨询");
            } else if (id == R.id.item_feed_back) {
                BaseUtils.sendFeedbackEmail(getActivity());
            } else if (id == R.id.item_update) {
                AutoUpdateUtil.checkUpdate(getActivity(), false);
            } else if (id == R.id.item_code) {
                doCode();
            } else if (id == R.id.item_warning) {
                WebHtmlUI.openPage(getActivity(), getString(R.string.about_warning_title), getString(R.string.about_warning_page));
            } else if (id == R.id.item_agreement_title) {
                WebHtmlUI.openPage(getActivity(), getString(R.string.about_agreement_title), getString(R.string.about_agreement_page));
            } else if (id == R.id.item_kf_email) {
                BaseUtils.sendFeedbackEmail(getActivity());
            } else if (id == R.id.item_personal_info_list_title) {
                WebHtmlActivity.launch(getActivity(), true, "个人信息收集清单", "http://www.vendor.example/docs/personal_information.html");
            } else if (id == R.id.item_third_info_list_title) {
                WebHtmlActivity.launch(getActivity(), true, "第三方共享个人信息清单", "http://www.vendor.example/docs/share_information.html");
            } else if (id == R.id.item_care) {
                NavigationHelper.startActivity(OldManModeActivity.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void refresh() {
        try {
            mBinding.tvVersion.setText(AppInfoUtils.getVersionName(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBinding.itemVip.setVisibility(View.VISIBLE);
        try {
            if (StringUtils.isEmpty(AppConfigProvider.getConfig().getGuider_url())) {
                mBinding.itemGuider.setVisibility(View.GONE);
            } else {
                mBinding.itemGuider.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
