package com.oblatro.photopia;

/**
 * A single action to run: PermissionHelper.runCallback runs it, and DoFunctionActivity runs it when
 * its empty state is tapped.
 */
public interface GrantCallback {
    /**
     * Takes and returns nothing; implementations capture whatever state they need.
     */
    void onAction();
}
