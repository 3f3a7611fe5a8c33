// Stand-in for UltimateBarX (com.gitee.zackratos:UltimateBarX, not on Maven Central): only the
// status bar height, read from the system dimen "status_bar_height".
package com.zackratos.ultimatebarx.ultimatebarx.java;

import android.content.res.Resources;

public final class UltimateBarX {

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
