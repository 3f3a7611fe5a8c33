package com.oblatro.photopia;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.normedex.sdk.utils.Spu;

/**
 * Care mode: larger text, stored as a flag; off by default.
 */
public class OldManModeUtils {

    private static final String KEY = "old_man_mode";
    private static final float CARE_FONT_SCALE = 1.3f;

    public static boolean isOldManMode() {
        return Spu.getBoolean(KEY);
    }

    public static void setOldManMode(int mode) {
        // Only 1 turns care mode on; any other value turns it off.
        Spu.putBoolean(KEY, mode == 1);
    }

    public static void applyResources(Resources resources) {
        Configuration configuration = resources.getConfiguration();
        float fontScale = isOldManMode() ? CARE_FONT_SCALE : 1.0f;
        // Updates only on change. At 1.3, 14sp text becomes 18.2sp.
        if (configuration.fontScale != fontScale) {
            configuration.fontScale = fontScale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
