package com.oblatro.photopia;

/**
 * The answer to a device-log report.
 */
public class CollectResult {
    public boolean success;
    /**
     * Unset fields keep Java's defaults: success false and resultCode null.
     */
    public String resultCode;
}
