/*
 * Wraps runtime permission requests made through PermissionUtils and reports the outcome to a
 * PermissionListener, either as success or as a list of readable labels. The hint variants first
 * go through PermissionTransferUI with a title, message and button texts, and only its onGranted
 * callback starts the real request. Each request method maps permissions to labels in a HashMap,
 * skips the request when all are already granted, and otherwise reports through a FullCallback. A
 * separate instance form, built by forActivity and setPermissions, hands raw results to a
 * PermissionResultListener.
 */
package com.oblatro.photopia;

import android.Manifest;
import android.app.Activity;
import android.app.ui.PermissionTransferUI;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PermissionHelper {

    /**
     * Looks up a label for each denied name, keeping first-seen order and dropping duplicates.
     * Read and write storage share one label, so denying both yields a single entry. A name absent
     * from the map contributes null, added at most once.
     */
    public static List<String> getPermissionLabels(HashMap<String, String> allPermission, List<String> noGrantedPermission) {
        // 把拒绝授权的权限转换为对应的中文描述，并去掉重复
        List<String> labels = new ArrayList<>();
        for (String deniedPermission : noGrantedPermission) {
            if (!labels.contains(allPermission.get(deniedPermission))) {
                labels.add(allPermission.get(deniedPermission));
            }
        }
        return labels;
    }

    /**
     * Runs the callback's action at once; a null callback throws a NullPointerException.
     */
    public static void runCallback(GrantCallback callback) {
        callback.onAction();
    }

    /**
     * 自定义权限前提示
     */
    public static void requestPhotoAndCameraPermission(Activity act, PermissionListener listener) {
        // The anonymous callback overrides only onGranted, which hands over to requestPermissions;
        // that method checks and requests again and is the one that reports to listener.
        PermissionTransferUI.requestWithExplanation(act, new PermissionTransferUI.PtVO()
                        .setTitle("选择照片")
                        .setImageTintColor(R.color.cpb_blue)
                        .setContent("权限授权：选择照片和拍照，需要获取存储权限和相机权限！\n\n\n\n")
                        .setCancel("返回")
                        .setOk("去授权")
                , new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                }, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        requestPermissions(listener);
                    }
                });

    }

    public static void requestPermissions(PermissionListener listener) {
        // Keys are the permissions to request and values the labels reported on denial.
        HashMap<String, String> permissions = new HashMap<>();//多个权限请求
        permissions.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限");
        permissions.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储权限");
        permissions.put(Manifest.permission.CAMERA, "摄像机权限");
        // HashMap key order is unspecified, so the request order may differ from the insertion
        // order.
        String[] perList = permissions.keySet().toArray(new String[0]);
        // When all are already granted, listener.onSuccess runs at once on the calling thread,
        // with no request.
        if (!PermissionUtils.isGranted(perList)) {
            PermissionUtils utils = PermissionUtils.permission(perList);
            utils.callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> granted) {
                    // Success only when every requested permission, here three, is in the granted
                    // list.
                    if (granted.size() == perList.length) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                }

                @Override
                public void onDenied(@NonNull List<String> permissionsDeniedForever,
                                     @NonNull List<String> permissionsDenied) {
                    if (listener != null) {
                        // Labels from permissionsDenied are reported when it has entries; the
                        // forever list is used only when that one is empty, and if both are empty
                        // listener is not called.
                        if (permissionsDenied.size() > 0) {
                            listener.onDenied(getPermissionLabels(permissions, permissionsDenied));
                        } else if (permissionsDeniedForever.size() > 0) {
                            listener.onDenied(getPermissionLabels(permissions, permissionsDeniedForever));
                        }
                    }
                }
            });
            // The callback is registered before request() starts the system prompt.
            utils.request();
        } else {
            if (listener != null) {
                listener.onSuccess();
            }
        }
    }
    /**
     * Storage-only counterpart of requestPermissions with the same flow; both keys share one
     * label, so any denial reports a single label.
     */
    public static void requestStorageAccess(PermissionListener listener) {
        HashMap<String, String> permissions = new HashMap<>();//多个权限请求
        permissions.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限");
        permissions.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储权限");
        String[] perList = permissions.keySet().toArray(new String[0]);
        if (!PermissionUtils.isGranted(perList)) {
            PermissionUtils utils = PermissionUtils.permission(perList);
            utils.callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> granted) {
                    // Success needs both storage permissions granted.
                    if (granted.size() == perList.length) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                }
                @Override
                public void onDenied(@NonNull List<String> permissionsDeniedForever,
                                     @NonNull List<String> permissionsDenied) {
                    if (listener != null) {
                        if (permissionsDenied.size() > 0) {
                            listener.onDenied(getPermissionLabels(permissions, permissionsDenied));
                        } else if (permissionsDeniedForever.size() > 0) {
                            listener.onDenied(getPermissionLabels(permissions, permissionsDeniedForever));
                        }
                    }
                }
            });
            utils.request();
        } else {
            if (listener != null) {
                listener.onSuccess();
            }
        }
    }

    /**
     * Storage-only explanation step; its onGranted hands over to requestStorageAccess, which
     * reports to listener.
     */
    public static void requestStorageWithHint(Activity act, PermissionListener listener) {
        PermissionTransferUI.requestWithExplanation(act, new PermissionTransferUI.PtVO()
                        .setTitle("选择照片")
                        .setImageTintColor(R.color.cpb_blue)
                        .setContent("温馨提醒：为了正常使用此功能，需要您授权存储权限哦~\n\n\n\n")
                        .setCancel("返回")
                        .setOk("前去授权")
                , new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                }, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        requestStorageAccess(listener);
                    }
                });
    }

    private Activity activity;
    /**
     * Must be set through setPermissions before setCallback, whose onGranted reads its length.
     */
    private String[] permissions;

    /**
     * A request for the activity's permissions; setCallback starts it.
     */
    public static PermissionHelper forActivity(Activity activity) {
        PermissionHelper helper = new PermissionHelper();
        helper.activity = activity;
        return helper;
    }

    public void setPermissions(String[] permissions) {
        this.permissions = permissions;
    }

    /**
     * Requests the permissions; onGranted's flag says whether all were granted, onDenied's whether
     * any was denied for good.
     */
    public void setCallback(PermissionResultListener listener) {
        // Starts the request immediately. listener must be non-null, since both branches call it
        // without a check. The granted flag compares counts: 2 granted out of 3 requested gives
        // false.
        PermissionUtils.permission(permissions).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> granted) {
                listener.onGranted(granted, granted.size() == permissions.length);
            }

            @Override
            public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                // denied is passed on as given; the flag only says whether deniedForever has any
                // entry.
                listener.onDenied(denied, !deniedForever.isEmpty());
            }
        }).request();
    }

    public static void openAppSettings(Activity activity, String[] permissions) {
        // Opens this app's system details screen, where the user can change permissions by hand.
        PermissionUtils.launchAppDetailsSettings();
    }

    /**
     * True when the permission is denied and the system no longer asks for it.
     */
    public static boolean getPermissionState(Activity activity, String permission) {
        // shouldShowRequestPermissionRationale is also false for a permission that was never
        // requested, so an ungranted permission reports true here before its first request as
        // well.
        return !PermissionUtils.isGranted(permission) && !activity.shouldShowRequestPermissionRationale(permission);
    }

}
