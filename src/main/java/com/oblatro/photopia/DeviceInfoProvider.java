/*
 * Abstracts how device identifiers and the app's background-running state are obtained.
 */
package com.oblatro.photopia;

public interface DeviceInfoProvider {
    String getAndroidId() ;
    String getSubscriberId() ;
    boolean isBackgroundRunning() ;
}
