/*
 * Routes a user from an Activity toward login, registration, personal data or the VIP purchase
 * screen, depending on stored login and payment state, and shows the tip dialogs that go with each
 * step. Each kind of dialog is held in its own static field, so opening a new one first dismisses
 * the previous one of that kind. checkLoginState maps a stored login-state code to a dialog whose
 * confirm button logs out or exits the process; onResume and the goto methods lead into it when
 * the stored login is not successful. A saved network time is also compared with the device clock
 * to flag a changed date.
 */
package com.evtatro.sdk.payment.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.android.OpenMtaSDK.R;
import com.normedex.crash.utils.CrashApp;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.oblatro.photopia.NavigationHelper;
import com.oblatro.photopia.TipContent;
import com.oblatro.photopia.DialogUtils;
import com.oblatro.photopia.DeviceIdStore;
import com.oblatro.photopia.CipherUtils;
import com.oblatro.photopia.StringUtils;
import com.oblatro.photopia.TipDialog;
import com.oblatro.photopia.LogUtils;
import com.oblatro.photopia.DateUtils;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.evtatro.sdk.payment.PayVipActivity;
import com.evtatro.sdk.payment.UserLoginActivity;
import com.evtatro.sdk.payment.UserPersonalDataActivity;
import com.evtatro.sdk.payment.UserRegisterActivity;
import com.evtatro.sdk.payment.db.UserDb;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.vo.OrderBeanV2;

import java.util.Date;

/**
 * The static fields hold dialogs created for an Activity, which is what this lint suppression
 * covers.
 */
@SuppressLint("StaticFieldLeak")
public class PayUtils {
    private static final String TAG = "PayUtils";

    /**
     * Key under which a network Date is read from app files by getCurNetDate and isTamperDate.
     */
    public static final String XPAY_NET_TIME_KEY = "xpay_net_time";

    /**
     * 出现新对话框时，先把旧的关掉
     */
    private static TipDialog sLoginDlg;
    /**
     * Shared by every branch of checkLoginState through popDialog, so only the most recent
     * login-state dialog stays open.
     */
    private static TipDialog sLoginStateDlg;
    private static TipDialog sBuyViPTipDlg;
    private static TipDialog sBindViPDlg;

    /**
     * True when the id picked by selectAppId from the two switch values equals one of the eight
     * listed ids; any other id, including one that differs only in case if isEqual is exact, gives
     * false.
     */
    public static boolean isOldApp() {
        String appId = StringUtils.selectAppId(AdSwitchUtils.Vs.xmb_app_id.value, AdSwitchUtils.Vs.app_id.value);
        return StringUtils.isEqual("BSQ", appId)
                || StringUtils.isEqual("VEdit", appId)
                || StringUtils.isEqual("LOVE", appId)
                || StringUtils.isEqual("ScreenShot", appId)
                || StringUtils.isEqual("Ring", appId)
                || StringUtils.isEqual("MtaDemo", appId)
                || StringUtils.isEqual("PayDemo", appId)
                || StringUtils.isEqual("DEBUG", appId);
    }

    /**
     * 弹出登录提示框
     */
    public static void popLoginTip(final Activity act) {
        popLoginTip(act, new DialogUtils.SureCallback() {
            @Override
            public void sure() {
                // Only a user with no stored user info who has paid goes to registration; for
                // example hasUserInfo false and hasPay true opens UserRegisterActivity, while any
                // other combination opens login.
                if (UserDb.hasUserInfo() || !OrderBeanV2.hasPay()) {
                    UserLoginActivity.start(act);
                } else {
                    UserRegisterActivity.start(act);
                }
            }
        });
    }

    /**
     * 弹出登录提示框
     */
    public static void popLoginTip(final Activity act, final DialogUtils.SureCallback callback) {
        // The previous login dialog is dismissed before the new one is built, inside the runnable
        // handed to CrashApp.executeOnSingle.
        CrashApp.executeOnSingle(new Runnable() {
            @Override
            public void run() {
                if (sLoginDlg != null) {
                    sLoginDlg.dismiss();
                }
                // The dialog cannot be cancelled, so the user must press a button; the wrapped
                // callback is null-checked, so callers may pass null and the confirm button then
                // only closes the dialog.
                TipDialog dlg = DialogUtils.createDialog(act,
                        act.getString(R.string.xuser_mine_no_login_tip_title),
                        act.getString(R.string.xuser_mine_no_login_tip_msg),
                        act.getString(R.string.xuser_mine_no_login_tip_ok),
                        act.getString(R.string.xuser_mine_no_login_tip_cannel),
                        new DialogUtils.SureCallback() {
                            @Override
                            public void sure() {
                                if (callback != null) {
                                    callback.sure();
                                }
                            }
                        }).setCancelable(false);
                // The message text is then set from TipContent.getContent.
                dlg.setContent(TipContent.getContent());
                sLoginDlg = dlg;
            }
        });
    }

    /**
     * 进入购买会员中心
     */
    public static void gotoBuyViPUI(Activity act) {
        // The default callback runs only after the login checks in the two-argument overload pass;
        // it shows a buy-VIP tip whose confirm button opens PayVipActivity.
        gotoBuyViPUI(act, new DialogUtils.SureCallback() {
            @Override
            public void sure() {
                // The old purchase tip is dismissed first so two never stack.
                if (sBuyViPTipDlg != null) {
                    sBuyViPTipDlg.dismiss();
                }
                sBuyViPTipDlg = DialogUtils.createDialog(act, act.getString(R.string.xuser_buy_vip_tip_title), act.getString(R.string.xuser_buy_vip_tip_msg),
                        act.getString(R.string.xuser_buy_vip_tip_ok),
                        act.getString(R.string.xuser_buy_vip_tip_cannel),
                        new DialogUtils.SureCallback() {
                            @Override
                            public void sure() {
                                PayVipActivity.start(act);
                            }
                        }).setIcon(R.drawable.xpay_pay_icon_vip).setCancelable(false);
            }
        });
    }

    /**
     * 进入购买会员中心
     */
    public static void gotoBuyViPUI(final Activity act, final DialogUtils.SureCallback callback) {
        // Three outcomes: not logged in shows the login tip; logged in but not successful shows
        // the dialog for the stored state code; logged in and successful runs the callback.
        if (UserLoginDb.isLogin()) {
            if (UserLoginDb.isLoginSuccess()) {
                if (callback != null) {
                    callback.sure();
                }
            } else {
                checkLoginState(act);
            }
        } else {
            popLoginTip(act);
        }
    }

    /**
     * 进入购买会员中心
     */
    public static void gotoBuyViPUIV1(Activity act) {
        // Unlike gotoBuyViPUI, this path makes no login check; a user who already has VIP sees the
        // info dialog instead of the purchase screen.
        if (OrderBeanV2.hasViP()) {
            PayVipActivity.popViPInfoDlg(act);
        } else {
            PayVipActivity.start(act, act.getString(R.string.xpay_buy_vip_def_title));
        }
    }

    /**
     * 进入个人资料界面
     */
    public static void gotoPersonalDataUI(Activity act) {
        if (UserLoginDb.isLogin()) {
            // Same flow as gotoBuyViPUI, except that a user whose name equals the decoded constant
            // is let through even when login is not successful; checkLoginState exempts the same
            // name.
            if (UserLoginDb.isLoginSuccess() || CipherUtils.decode("XWpscKr1dzWME1YoI0ym6ntAT3%2FLg%3D%3D").equals(UserLoginDb.getUserName())) {
                UserPersonalDataActivity.start(act);
            } else {
                checkLoginState(act);
            }
        } else {
            popLoginTip(act);
        }
    }

    /**
     * 页面返回时调用
     */
    public static void onResume(Activity act) {
        // Nothing happens after a successful login; otherwise the stored state code decides
        // whether any dialog appears.
        if (!UserLoginDb.isLoginSuccess()) {
            checkLoginState(act, UserLoginDb.getLoginState());
        }
    }

    /**
     * 检测用户登录状态
     */
    public static void checkLoginState(final Activity act) {
        String loginState = UserLoginDb.getLoginState();
        checkLoginState(act, loginState);
    }

    /**
     * 检测用户登录状态
     */
    public static void checkLoginState(final Activity act, String loginState) {
        // A null activity or an empty state code shows no dialog.
        if (act == null || StringUtils.isEmpty(loginState)) {
            return;
        }
        if (CipherUtils.decode("XWpscKr1dzWME1YoI0ym6ntAT3%2FLg%3D%3D").equals(UserLoginDb.getUserName())) {
            return;
        }
        // Code "-1" reinitialises the SDK and exits the process on confirm, "-504" logs out to the
        // login screen, "-500" exits the process, "-300" logs out; any other code shows nothing.
        if (StringUtils.isEqual("-1", loginState)) {
            popDialog(act, act.getString(R.string.xuser_mine_login_fail_title), act.getString(R.string.xuser_mine_login_fail_msg),
                    act.getString(R.string.xuser_ok_btn_text), act.getString(R.string.xuser_cancel_btn_text),
                    new DialogUtils.SureCallback() {
                        @Override
                        public void sure() {
                            BaseUtils.initSdk();
                            BaseUtils.exitProcess(act, true);
                        }
                    });
        } else if (StringUtils.isEqual("-504", loginState)) {
            popDialog(act, act.getString(R.string.xuser_mine_login_fail_ttl_timeout_title), act.getString(R.string.xuser_mine_login_fail_ttl_timeout_msg),
                    act.getString(R.string.xuser_ok_btn_text), act.getString(R.string.xuser_cancel_btn_text),
                    new DialogUtils.SureCallback() {
                        @Override
                        public void sure() {
                            UserLoginActivity.logoutToLoginUI();
                        }
                    });
        } else if (StringUtils.isEqual("-500", loginState)) {
            popDialog(act, act.getString(R.string.xuser_mine_login_fail_vindicate_title), act.getString(R.string.xuser_mine_login_fail_vindicate_msg),
                    act.getString(R.string.xuser_ok_btn_text), act.getString(R.string.xuser_cancel_btn_text),
                    new DialogUtils.SureCallback() {
                        @Override
                        public void sure() {
                            BaseUtils.exitProcess(act, true);
                        }
                    });
        } else if (StringUtils.isEqual("-300", loginState)) {
            // The "-300" dialog appears only while the noReview switch flag is true; otherwise the
            // code is ignored silently.
            if (AdSwitchUtils.Sws.noReview.flag) {
                popDialog(act, act.getString(R.string.xuser_mine_login_fail_crowded_offline_title), act.getString(R.string.xuser_mine_login_fail_crowded_offline_msg),
                        act.getString(R.string.xuser_ok_btn_text), act.getString(R.string.xuser_cancel_btn_text),
                        new DialogUtils.SureCallback() {
                            @Override
                            public void sure() {
                                UserLoginActivity.logoutToLoginUI();
                            }
                        });
            }
        }

    }

    /**
     * 检测是否绑定会员
     */
    public static void checkIsBindViP(final Activity act) {
        // The dialog appears only when OrderBeanV2.hasViPNoLogin is true, and any earlier bind
        // dialog is dismissed first.
        CrashApp.executeOnSingle(new Runnable() {
            @Override
            public void run() {
                if (OrderBeanV2.hasViPNoLogin()) {
                    if (sBindViPDlg != null) {
                        sBindViPDlg.dismiss();
                    }
                    TipDialog dialog = new TipDialog(act.getString(R.string.xuser_bind_tip_title),
                            act.getString(R.string.xuser_bind_tip_msg),
                            act.getString(R.string.xuser_bind_tip_ok),
                            act.getString(R.string.xuser_bind_tip_cannel));
                    dialog.setIcon(R.drawable.xpay_pay_icon_vip);
                    dialog.setPositiveListener(new OnDialogButtonClickListener<TipDialog>() {
                        @Override
                        public boolean onClick(TipDialog dialog, View view) {
                            // Opens registration with the bind title and the flag set to true;
                            // returning false lets DialogX close the dialog after the click.
                            UserRegisterActivity.start(act, act.getString(R.string.xuser_bind_tip_def_title), true);
                            return false;
                        }
                    });
                    sBindViPDlg = dialog;
                    sBindViPDlg.show();
                }
            }
        });
    }

    /**
     * Both buttons forward to the callback, confirm to sure and cancel to cancel; with a null
     * callback either button only closes the dialog.
     */
    private static void popDialog(Activity act, String title, String msg,
                                  String positiveBtnText, String negativeBtnText,
                                  final DialogUtils.Callback callback) {
        if (sLoginStateDlg != null) {
            sLoginStateDlg.dismiss();
        }
        TipDialog dialog = new TipDialog(title, msg, positiveBtnText, negativeBtnText);
        dialog.setPositiveListener(new OnDialogButtonClickListener<TipDialog>() {
            @Override
            public boolean onClick(TipDialog dialog, View view) {
                if (callback != null) {
                    callback.sure();
                }
                return false;
            }
        });
        dialog.setNegativeListener(new OnDialogButtonClickListener<TipDialog>() {
            @Override
            public boolean onClick(TipDialog dialog, View view) {
                if (callback != null) {
                    callback.cancel();
                }
                return false;
            }
        });
        sLoginStateDlg = dialog;
        sLoginStateDlg.show();
    }

    /**
     * Returns the saved network date when the device clock looks changed, else the device time;
     * for example a clock 10 days off the saved date yields the saved date.
     */
    public static Date getCurNetDate() {
        Date curDate = new Date();
        if (isTamperDate()) {
            return (Date) DeviceIdStore.getObjectFromAppFiles(XPAY_NET_TIME_KEY);
        } else {
            return curDate;
        }
    }

    /**
     * True only when a saved date exists and differs from the device clock by more than 5 days in
     * either direction; exactly 5 days gives false, and any exception, such as the stored object
     * not being a Date, also gives false.
     */
    public static boolean isTamperDate() {
        Date curDate = new Date();
        boolean isTamper = false;
        try {
            Date netDate = (Date) DeviceIdStore.getObjectFromAppFiles(XPAY_NET_TIME_KEY);

            // The two dates are logged only when logging is switched on for this TAG.
            if (Spu.isLogOpen(TAG)) {
                LogUtils.debug(TAG, String.format("netDate=%s,curDate=%s", netDate, curDate));
            }
            if (netDate != null && Math.abs(DateUtils.dayDifference(curDate, netDate)) > 5) {
                isTamper = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTamper;
    }

    /**
     * 重启
     */
    public static void reStartLauncherUI(Activity act) {
        // Restarts the launcher through NavigationHelper, then starts the launcher activity by its
        // name.
        NavigationHelper.restartLauncher(act, true);
        BaseUtils.startActivityByName(act, NavigationHelper.getLauncherName());
    }

    /**
     * Delegates to PayVipActivity to drop its cached VIP config.
     */
    public static void removeViPConfigVOCache() {
        PayVipActivity.removeViPConfigVOCache();
    }
}
