// Stand-in for the maker's billing SDK VIP configuration (not available): there is no VIP
// configuration.
package com.evtatro.sdk.payment.vo;

public class ViPConfigVO {

    public static ViPConfigVO getAllViPConfig() {
        return null;
    }

    public String getAppConfig() {
        return null;
    }
}
