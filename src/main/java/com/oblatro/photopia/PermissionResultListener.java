package com.oblatro.photopia;

import java.util.List;

/**
 * Result of a PermissionHelper request.
 */
public interface PermissionResultListener {

    /**
     * Called with the granted permissions; all marks a full grant.
     */
    void onGranted(List<String> granted, boolean all);

    /**
     * Called with the denied permissions and the never flag.
     */
    void onDenied(List<String> denied, boolean never);
}
