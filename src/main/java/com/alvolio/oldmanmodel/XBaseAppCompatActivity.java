/*
 * Every subclass activity receives its Resources only after OldManModeUtils.applyResources has
 * processed them, on each getResources call.
 */
package com.alvolio.oldmanmodel;

import android.content.res.Resources;

import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.oblatro.photopia.OldManModeUtils;

public class XBaseAppCompatActivity extends BaseAppCompatActivity {

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        OldManModeUtils.applyResources(resources);
        return resources;
    }
}
