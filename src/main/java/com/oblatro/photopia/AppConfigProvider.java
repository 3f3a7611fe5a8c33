package com.oblatro.photopia;

import com.android.xvx.AppConfigVO;
import com.normedex.sdk.utils.Spu;

/**
 * The app's config (customer-service ids, guide URL ...).
 */
public class AppConfigProvider {

    private static final String KEY_VIP_UNLOCKED = "vip_unlocked";

    /**
     * The config from the VIP config or the cache; the defaults when neither has one.
     */
    public static AppConfigVO getConfig() {
        AppConfigVO config = AppConfigVO.getAppConfigByVIP();
        // Never null: when there is no config, a default-built AppConfigVO is returned.
        return config != null ? config : new AppConfigVO();
    }

    /**
     * Stores the hidden switch of the about screen. Only stored: no VIP check reads it.
     */
    public static void setVipUnlocked(Boolean unlocked) {
        // A null argument is stored as false.
        Spu.putBoolean(KEY_VIP_UNLOCKED, Boolean.TRUE.equals(unlocked));
    }
}
