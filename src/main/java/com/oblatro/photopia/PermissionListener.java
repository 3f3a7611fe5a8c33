package com.oblatro.photopia;

import java.util.List;

/**
 * Result of a PermissionHelper request: every permission granted, or the labels of those denied.
 */
public interface PermissionListener {
    /**
     * All requested permissions are granted.
     */
    void onSuccess();

    /**
     * Some were denied; the list says which.
     */
    void onDenied(List<String> deniedPermissions);
}
