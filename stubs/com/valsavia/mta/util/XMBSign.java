package com.valsavia.mta.util;

/**
 * Stand-in for the maker's signing/analytics service XMBSign (not available): only the key names
 * (Cjs) that the app's device-id cache stores its values under.
 */
public class XMBSign {

    public enum Cjs {
        user_id,
        xmb_imei,
        xmb_uuid
    }
}
