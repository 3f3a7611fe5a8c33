// Stand-in for the maker's remote ad switch board (not available): every switch is off and every
// value is empty.
package com.normedex.vvv.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AdSwitchUtils {

    public enum Vs {
        xmb_app_id,
        app_id,
        kf_qq,
        kf_wx,
        release_date,
        gap_days;

        public String value = "";

        public static String getValueByVs(Vs vs) {
            return vs.value;
        }
    }

    public enum Sws {
        Kp,
        Hf,
        Cp,
        ECp,
        Boot,
        Tab,
        Out,
        Mix,
        Other,
        noReview;

        public boolean flag = false;
    }

    /**
     * The ad networks: pn is the class name of the network's agent, appID the id the network gave.
     */
    public enum Ads {
        Gdt("com.android.vy.GdtAgent");

        public final String pn;
        public boolean flag = false;
        public String appID = "";

        Ads(String pn) {
            this.pn = pn;
        }

        /**
         * The agent class names that live in the given package.
         */
        public static String[] getPN(String packageName) {
            List<String> names = new ArrayList<>();
            for (Ads ads : values()) {
                if (ads.pn.startsWith(packageName + ".")) {
                    names.add(ads.pn);
                }
            }
            return names.toArray(new String[0]);
        }

        /**
         * The entry whose agent class is the named one; null when there is none.
         */
        public static Ads getAds(String pn) {
            for (Ads ads : values()) {
                if (ads.pn.equals(pn)) {
                    return ads;
                }
            }
            return null;
        }
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * Reports an event to the switch board's server; the stand-in sends nothing.
     */
    public static void sendAdSwitchEvent(Context context, String eventName, String content) {
    }
}
