// Stand-in for the maker's remote ad switch board (not available): every switch is off and every
// value is empty.
package com.normedex.vvv.utils;

public class AdSwitchUtils {

    public enum Vs {
        xmb_app_id,
        app_id,
        release_date,
        gap_days;

        public String value = "";

        public static String getValueByVs(Vs vs) {
            return vs.value;
        }
    }

    public enum Sws {
        Kp;

        public boolean flag = false;
    }
}
