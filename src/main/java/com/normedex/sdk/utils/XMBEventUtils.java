/*
 * Builds labelled device-info messages for app events and sends each one to two reporting
 * channels. reportEvent adds a prefix to the device info based on the event type and appends any
 * extra value, then hands the enum's name and the message to sendEvent. sendEvent forwards them to
 * the ad-switch event sender and to BaseUtils.reportData, and logs them when logging is enabled
 * for this tag. recordInstallDate stores the current time under the install-date key, and payment
 * reports later read that value back.
 */
package com.normedex.sdk.utils;

import android.annotation.SuppressLint;

import com.normedex.sdk.ui.BaseUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.oblatro.photopia.AppContextHolder;
import com.oblatro.photopia.DeviceIdStore;
import com.oblatro.photopia.LogUtils;
import com.oblatro.photopia.DateUtils;

@SuppressLint("DefaultLocale")
public class XMBEventUtils {
    public static final String TAG = "XMBEventUtils";

    public enum EventType {
        install_date,           // 首次安装
        pay_success,            // 支付成功
        update_apk,             // APP更新
        share_apk,              // APP分享
        user_destroy_success,   // 用户注销成功
        user_destroy_fail,   // 用户注销失败
    }

    //上报事件
    public static void reportEvent(EventType eventName, Object extra) {
        String nowTime = DateUtils.nowString();
        String installDate = getInstallDate();

        String deviceInfo = DeviceIdStore.buildDeviceInfo();
        if (eventName == EventType.install_date) {
            deviceInfo = String.format("首次安装::%s", deviceInfo);
        } else if (eventName == EventType.pay_success) {
            // Days since install is computed from the current time and the stored install date, so
            // it is only meaningful after recordInstallDate has run.
            int days = DateUtils.daysBetweenStrings(nowTime, installDate);
            deviceInfo = String.format("支付成功::%s;AZ:%s;Days:%d", deviceInfo, installDate, days);
        } else if (eventName == EventType.update_apk) {
            deviceInfo = String.format("APP更新::%s", deviceInfo);
        } else if (eventName == EventType.share_apk) {
            deviceInfo = String.format("APP分享::%s", deviceInfo);
        } else if (eventName == EventType.user_destroy_success) {
            deviceInfo = String.format("销户成功::%s", deviceInfo);
        } else if (eventName == EventType.user_destroy_fail) {
            deviceInfo = String.format("销户失败::%s", deviceInfo);
        }

        // When extra is non-null it is appended as ";o:<extra>;" after the prefixed device info,
        // otherwise the message is the device info alone.
        String msg;
        if (extra != null) {
            msg = String.format("%s;o:%s;", deviceInfo, extra);
        } else {
            msg = deviceInfo;
        }

        // The event name sent is the enum constant's name, such as "pay_success", not the prefix
        // label.
        sendEvent(eventName.name(), msg);
    }

    //上报事件
    public static void reportEvent(EventType eventName) {
        reportEvent(eventName, null);
    }

    public static void sendEvent(String eventName, String content) {
        try {
            // Both channels share one try block, so an exception from the ad-switch call also
            // skips reportData and logging. The exception is only printed, never passed to the
            // caller.
            AdSwitchUtils.sendAdSwitchEvent(AppContextHolder.getContext(), eventName, content);

            BaseUtils.reportData(eventName, content);
            if (Spu.isLogEnabled(TAG)) {
                LogUtils.info(TAG, eventName + "-->" + content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getInstallDate() {
        return DeviceIdStore.readCombinedValue("install_date_key");
    }

    public static void recordInstallDate() {
        String nowDate = DateUtils.nowString();
        DeviceIdStore.saveStringToAll("install_date_key", nowDate);
        // The same timestamp that was stored is sent as the extra value, so the message ends with
        // ";o:<that time>;".
        reportEvent(EventType.install_date, nowDate);
    }
}
