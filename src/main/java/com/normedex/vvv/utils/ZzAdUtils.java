/*
 * Decides whether and how to show banner, interstitial and exit ads for an activity. showAdByType
 * gates on registered activities, user agreement, the push-ad setting and per-type switches, then
 * hands off to the AdAgent from AdManager.getCurrentAd. Each agent checks permission and switches
 * again, calls its subclass's abstract methods, and falls back to the chained res agent if those
 * throw. Shared static state is the activities map plus the AdSwitchUtils flags.
 */
package com.normedex.vvv.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.OpenMtaSDK.R;
import com.normedex.sdk.ui.BaseUtils;
import com.oblatro.photopia.AdPermissionUtils;
import com.oblatro.photopia.AppInfoUtils;
import com.oblatro.photopia.StringUtils;
import com.oblatro.photopia.LogUtils;
import com.oblatro.photopia.AdManager;

import java.util.Map;
import java.util.Random;

public class ZzAdUtils {
    public static final String TAG = "ZzAdUtils";

    /**
     * Keyed by activity class name; any non-null entry makes showAdByType skip that activity. A
     * null map excludes nothing.
     */
    public static Map<String, Activity> activities;

    /**
     * 以 rateMax999/999 的概率返回 true
     */
    public static boolean isHit(int rateMax999) {
        // nextInt(999) yields 0..998, so isHit(180) is true for 180 of 999 values (about 18%).
        // Values of 999 or more always hit; 0 or less never do.
        return (new Random()).nextInt(999) < rateMax999;
    }

    public enum VType {
        hf, cp, boot_tab, boot, tab, out, mix, other
    }

    public static void showBannerAd(Activity activity) {
        AdAgent ad = AdManager.getCurrentAd();
        ad.addBannerAd(activity);
    }

    /**
     * 根据广告开启策略展示广告
     */
    public static int showAdByType(Activity activity, VType type) {
        if (isActivityRegistered(activity)) {
            return -1;
        }
        // Stays -1 unless the out or mix branch stores an exit-ad result.
        int intersFlag = -1;
        if (!AppInfoUtils.isAgreed()) {
            return intersFlag;
        }
        if (AppInfoUtils.isPushAdClosed()) {
            return intersFlag;
        }
        // If the Other flag is off, no later branch matches other, so nothing is shown.
        if (type == VType.other && AdSwitchUtils.Sws.Other.flag) {
            showCpAd(activity);
        } else if (type == VType.hf) {
            // No switch is checked here; addBannerAd checks the Hf flag itself.
            showBannerAd(activity);
        } else if (type == VType.cp) {
            // Agents check the Cp flag again in openCpAd, so boot, tab and other interstitials
            // also need Cp enabled to appear.
            if (AdSwitchUtils.Sws.Cp.flag) {
                showCpAd(activity);
            }
        } else if (type == VType.boot_tab) {
            // Example: a main activity with Boot off but Tab on can still pass through the second
            // clause, provided it is not the launch or video page and isTabAdAllowed succeeds.
            if ((BaseUtils.isMainActivity(activity) && AdSwitchUtils.Sws.Boot.flag)
                    || (!BaseUtils.isLaunchActivity(activity) && !BaseUtils.isVideoPage(activity) && AdSwitchUtils.Sws.Tab.flag && isTabAdAllowed())) {
                showCpAd(activity);
            }
        } else if (type == VType.boot) {
            if (BaseUtils.isMainActivity(activity) && AdSwitchUtils.Sws.Boot.flag) {
                showCpAd(activity);
            }
        } else if (type == VType.tab) {
            if (AdSwitchUtils.Sws.Tab.flag && isTabAdAllowed()) {
                showCpAd(activity);
            }
        } else if (type == VType.out) {
            if (AdSwitchUtils.Sws.Out.flag) {
                intersFlag = showExitAd(activity);
            }
        } else if (type == VType.mix) {
            if (AdSwitchUtils.Sws.Mix.flag) {
                showBannerAd(activity);
                showCpAd(activity);
                // Only the exit ad's result is returned; the banner and interstitial results are
                // not.
                intersFlag = showExitAd(activity);
            }
        }
        return intersFlag;
    }

    public static boolean isActivityRegistered(Activity activity) {
        return activity != null && activities != null && activities.get(activity.getClass().getName()) != null;
    }

    public static int showExitAd(Activity activity) {
        AdAgent ad = AdManager.getCurrentAd();
        return ad.openExitAd(activity);
    }

    public static void showCpAd(Activity activity) {
        AdAgent ad = AdManager.getCurrentAd();
        ad.openCpAd(activity);
    }

    public static boolean isTabAdAllowed() {
        // Always true when mtaEnabled is set; otherwise it is a fresh random draw with about an
        // 18% chance.
        return isHit(180) || Mtas.mtaEnabled;
    }

    public static String getTag() {
        return TAG;
    }

    public abstract static class AdAgent {
        /**
         * Passed to the subclass calls; a null or empty value makes every agent wrapper skip the
         * ad.
         */
        public String appID;
        /**
         * Fallback agent used when this agent's subclass call throws. It goes through its own
         * public methods, so its own res can serve as a further fallback.
         */
        public AdAgent res;

        @Override
        public String toString() {
            String description = "AbVVV.toString";
            try {
                // Combines the package of this agent and of res with the simple name of the
                // superclass; for NoOpAdAgent that superclass is AdAgent.
                description = StringUtils.getPackageNameSafe(this) + "/" + StringUtils.getPackageNameSafe(res) + "#" + this.getClass().getSuperclass().getSimpleName();
            } catch (Exception e) {
                LogUtils.error(ZzAdUtils.getTag(), StringUtils.stackTraceToString(e));
                e.printStackTrace();
            }
            return description;
        }

        private void addBarBnAgent(final Activity act, final ViewGroup vg, final String appId) {
            // A missing activity, container or appId skips the ad silently, with no fallback.
            if (act != null && vg != null && !TextUtils.isEmpty(appId)) {
                try {
                    addBarBn(act, vg, appId);
                } catch (Exception ignore) {
                    if (res != null) {
                        // The fallback runs the full addBannerAd, which looks up and gates the
                        // container again.
                        res.addBannerAd(act);
                    }
                }
            }
        }

        public abstract void addBarBn(Activity act, ViewGroup vg, String appId) throws Exception;

        private void showCPAdAgent(final Activity act, final String appId) {
            if (act != null && !TextUtils.isEmpty(appId)) {
                try {
                    showCPAd(act, appId);
                } catch (Exception ignore) {
                    if (res != null) {
                        res.openCpAd(act);
                    }
                }
            }
        }

        public abstract void showCPAd(Activity act, String appId) throws Exception;

        private int showExitAdAgent(final Activity act, final String appId) {
            if (act != null && !TextUtils.isEmpty(appId)) {
                try {
                    return showExitAd(act, appId);
                } catch (Exception ignore) {
                    if (res != null) {
                        return res.openExitAd(act);
                    }
                }
            }
            // -1 is returned on missing inputs, or when the call throws and no res is set.
            return -1;
        }

        public void addBannerAd(Activity activity) {
            if (activity == null) {
                return;
            }
            // Containers are tried in order llMainV, llSubVV, llMain; the first one found is used.
            LinearLayout vg = activity.findViewById(R.id.llMainV);
            if (vg == null) {
                vg = activity.findViewById(R.id.llSubVV);
            }
            if (vg == null) {
                vg = activity.findViewById(R.id.llMain);
            }
            if (vg != null) {
                // The container is cleared before gating, so an earlier banner is removed even
                // when the container ends up hidden.
                vg.removeAllViews();
                if (!AppInfoUtils.isPushAdClosed() && AdPermissionUtils.granted(activity) && AdSwitchUtils.Sws.Hf.flag) {
                    vg.setVisibility(View.VISIBLE);
                    addBarBnAgent(activity, vg, appID);
                } else {
                    vg.setVisibility(View.GONE);
                }
            }
        }

        /**
         * 插屏广告
         */
        public void openCpAd(Activity activity) {
            if (activity == null) {
                return;
            }
            if (!AppInfoUtils.isPushAdClosed() && AdPermissionUtils.granted(activity) && AdSwitchUtils.Sws.Cp.flag) {
                showCPAdAgent(activity, appID);
            }
        }

        /**
         * 出口单个广告
         */
        public int openExitAd(Activity activity) {
            if (activity == null) {
                return -1;
            }
            if (!AppInfoUtils.isPushAdClosed() && AdPermissionUtils.granted(activity)) {
                // Exit ads need the Cp flag. With ECp also on, the exit path's value is returned;
                // otherwise an interstitial is shown and -1 is returned.
                if (AdSwitchUtils.Sws.Cp.flag) {
                    if (AdSwitchUtils.Sws.ECp.flag) {
                        return showExitAdAgent(activity, appID);
                    } else {
                        showCPAdAgent(activity, appID);
                    }
                }
            }
            return -1;
        }

        /**
         * 默认以插屏广告代替出口广告
         */
        public int showExitAd(Activity act, String appId) throws Exception {
            // Subclasses that do not override this show an interstitial in place of the exit ad.
            showCPAd(act, appId);
            return -1;
        }
    }

    /**
     * Both methods do nothing and never throw, so res is never consulted, and exit ads return -1.
     */
    public static class NoOpAdAgent extends AdAgent {
        @Override
        public void addBarBn(Activity act, ViewGroup vg, String appId) throws Exception {
        }

        @Override
        public void showCPAd(Activity act, String appId) throws Exception {
        }

    }
}
