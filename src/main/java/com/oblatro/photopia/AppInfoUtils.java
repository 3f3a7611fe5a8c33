/*
 * Static helpers that read facts about the running app from its Context and PackageManager:
 * package name, version, label, manifest meta-data, the first signing certificate as hex, and a
 * build time taken from the APK's manifest zip entry. Permission checks load permission names from
 * string-array resources and pass them to PermissionChecker. Gate methods such as canShowSplash
 * and canUseGdt combine those checks with flags stored in Spu and remote switch values from
 * AdSwitchUtils. getEffectiveDate merges the remote release date with the build time, and
 * isWithinDays and isWithinGapDays build on it. No state is kept here, and most failures become
 * null, "", false or 0 instead of exceptions.
 */
package com.oblatro.photopia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.vvv.utils.AdSwitchUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The lint suppression covers the SimpleDateFormat built without a Locale in formatBuildTime.
 */
@SuppressLint("SimpleDateFormat")
public class AppInfoUtils {

    /**
     * Returns null when AppContextHolder has no context yet.
     */
    public static String getAppPackageName() {
        return getPackageNameSafe(AppContextHolder.getContext());
    }

    public static boolean isPushAdClosed() {
        // The flag is stored in Spu under the enum constant's name, the same scheme isAgreed uses.
        return Spu.getBoolean(Spu.VSpu.close_push_ad.name());
    }

    public static boolean hasPhonePermissions(Context context) {
        // Loads the phone permission names from a string-array resource through
        // hasPermissionArray, so a missing resource yields false.
        return hasPermissionArray(context, com.android.OpenMtaSDK.R.array.phone_permission_array);
    }

    /**
     * Starts from the remote release_date value. When the APK build year passes isValidYear and
     * DateUtils.compareDates(buildTime, releaseDate) returns zero or more, the full build
     * timestamp "yyyy/MM/dd HH:mm:ss" replaces it. isWithinDays later parses only the leading
     * "yyyy/MM/dd" part.
     */
    public static String getEffectiveDate(Context context) {
        String effectiveDate = AdSwitchUtils.Vs.getValueByVs(AdSwitchUtils.Vs.release_date);
        String buildYear = getBuildTime(context, "yyyy");
        int year = -1;
        try {
            // An empty build year, which getBuildTime returns on any failure, becomes -1 and fails
            // isValidYear, so the remote date is kept.
            year = Integer.parseInt(TextUtils.isEmpty(buildYear) ? "-1" : buildYear);
            if (isValidYear(year)) {
                String curDate = getBuildTime(context, "yyyy/MM/dd HH:mm:ss");
                int compare = DateUtils.compareDates(curDate, effectiveDate);
                if (compare >= 0) {
                    effectiveDate = curDate;
                }
            }
        } catch (Exception e) {
        }
        year = -1;
        // Any failure before this line leaves effectiveDate as the remote release_date, and year is
        // reset so an empty effectiveDate counts as invalid. A year outside 2018..4999 falls back to
        // the fixed date 2066/06/06.
        return isValidYear(!TextUtils.isEmpty(effectiveDate) ? Integer.parseInt(DateUtils.convertDateFormat(effectiveDate, "yyyy")) : year) ? effectiveDate : "2066/06/06";
    }

    /**
     * Returns null for a null context, an empty package name, or any failure while reading the
     * signature. An unknown package makes getPackageInfo return null, and the resulting
     * NullPointerException is caught here.
     */
    public static String getPackageSignature(Context context, String packageName) {
        String hexString;
        if (context == null || StringUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            hexString = SignatureUtils.toHexString(getPackageInfo(context, packageName).signatures[0].toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            hexString = null;
        }
        return hexString;
    }

    /**
     * Falls back to 15 days when the remote gap_days value is missing or is not an integer.
     */
    public static boolean isWithinGapDays(Context context) {
        int gapDays = 15;
        try {
            gapDays = Integer.parseInt(AdSwitchUtils.Vs.getValueByVs(AdSwitchUtils.Vs.gap_days));
        } catch (Exception e) {
        }
        return isWithinDays(context, gapDays);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context. The file is exposed
     * through FileUriUtils.getUri(file, true), and any failure is silently dropped.
     */
    public static void installApk(Context context, File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(FileUriUtils.getUri(file, true), "application/vnd.android.package-archive");
            BaseUtils.startActivitySafely(context, intent);
        } catch (Exception e) {
        }
    }

    public static boolean isStorageLegacy() {
        // Below Android Q this is always true. On Q and later it follows the platform's legacy
        // external storage mode for this app.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Environment.isExternalStorageLegacy();
    }

    @SuppressLint({"PackageManagerGetSignatures"})
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            // GET_SIGNATURES is needed so signatures is filled in for getPackageSignature.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public static boolean canWriteCache(Context context) {
        // Both conditions must hold: legacy storage mode and every permission in the cache array.
        return isStorageLegacy() && hasCachePermissions(context);
    }

    public static boolean canShowSplash(Context context) {
        // The conditions are evaluated left to right and stop at the first false one. canUseGdt
        // already covers isAgreed and !isPushAdClosed, so those two are checked twice. The splash
        // class must be both registered in AdRegistry and resolvable as an activity of this
        // package.
        return AdPermissionUtils.granted(context) && canUseGdt(context) && AdSwitchUtils.Sws.Kp.flag && AdRegistry.isRegistered("com.android.vy.SplashUI") && isActivityResolvable(context, "com.android.vy.SplashUI") && isAgreed() && !isPushAdClosed();
    }

    /**
     * Returns false for a null context or any exception during resolution.
     */
    public static boolean isActivityResolvable(Context context, String className) {
        boolean resolvable = false;
        if (context == null) {
            return false;
        }
        try {
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), className);
            // A null result means the class is not a launchable activity in this package.
            if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                resolvable = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resolvable;
    }

    /**
     * The text box is prefilled with the value last saved in the Spu file "nil_apps" under
     * "nil_apps_key". The hint shows the expected layout of fields separated by "##".
     */
    public static void showImportDialog(Context context) {
        EditText editText = new EditText(context);
        editText.setHint("NO##应用名称##应用包名##版本号##友盟ID##友盟渠道名称##应用别名##证书名称##应用市场信息");
        editText.setMinLines(5);
        String saved = new Spu(context, "nil_apps").getString("nil_apps_key");
        // A saved value that is null, empty or only whitespace leaves the box empty.
        if (!(saved == null || "".equals(saved.trim()))) {
            editText.setText(saved);
        }
        new AlertDialog.Builder(context).setTitle("导入测试软件信息").setView(editText).setPositiveButton("开始导入", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                String input = editText.getText().toString();
                // Only two checks run: the input must not be empty and must contain "##". The
                // number of fields is never checked, and valid input overwrites the stored value
                // as typed.
                if (StringUtils.isEmpty(input)) {
                    ToastUtils.showShort("测试软件信息不能为空.");
                } else if (!input.contains("##")) {
                    ToastUtils.showShort("测试软件信息不合法.");
                } else {
                    new Spu(context, "nil_apps").putString("nil_apps_key", input);
                    ToastUtils.showShort("测试软件信息导入成功！");
                }
            }
        }).setNegativeButton("取消", null).show();
    }

    /**
     * Reads the legacy int versionCode field and returns 0 if the lookup fails.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean hasPermissions(String... permissions) {
        // Always uses the global context from AppContextHolder rather than a caller-supplied one.
        return PermissionChecker.checkPermissions(AppContextHolder.getContext(), permissions);
    }

    public static boolean canUseGdt(Context context) {
        // Requires the permission array, user agreement, and that push ads have not been closed.
        return hasPermissionArray(context, com.android.OpenMtaSDK.R.array.gdt_permission_array) && isAgreed() && !isPushAdClosed();
    }

    /**
     * A null context is replaced by the global one before the lookup.
     */
    public static String getMetaData(Context context, String key) {
        String value;
        try {
            if (context == null) {
                context = AppContextHolder.getContext();
            }
            // A missing key or absent metaData bundle yields null.
            value = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }
        return value;
    }

    /**
     * Returns "" on any failure, including a null context, whose NullPointerException is caught
     * here.
     */
    public static String getBuildTime(Context context, String pattern) {
        String buildTime;
        try {
            buildTime = formatBuildTime(context, context.getPackageName(), pattern);
        } catch (Exception e) {
            buildTime = "";
        }
        return buildTime;
    }

    public static boolean isAgreed() {
        return Spu.getBoolean(Spu.VSpu.agreement.name());
    }

    /**
     * On Android M and later the runtime grant is checked by calling checkSelfPermission through
     * reflection. Earlier versions ask PackageManager whether the permission is granted to this
     * package.
     */
    public static boolean hasPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Reflection reaches Context.checkSelfPermission; any reflection failure counts as
                // not granted.
                if (((Integer) Class.forName("android.content.Context").getMethod("checkSelfPermission", String.class).invoke(context, permission)).intValue() == PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            } catch (Exception e) {
            }
        } else if (context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * The effective date is parsed as "yyyy/MM/dd". If parsing fails, the same far-future fallback
     * date used by getEffectiveDate is substituted before the date and day count are passed to
     * DateUtils.isOlderThanDays.
     */
    public static boolean isWithinDays(Context context, int days) {
        Date effectiveDate = DateUtils.parseDate(getEffectiveDate(context), "yyyy/MM/dd");
        if (effectiveDate == null) {
            effectiveDate = DateUtils.parseDate("2066/06/06", "yyyy/MM/dd");
        }
        return DateUtils.isOlderThanDays(effectiveDate, days);
    }

    /**
     * Any exception, such as an unknown resource id, returns false.
     */
    public static boolean hasPermissionArray(Context context, int arrayResId) {
        try {
            if (context == null) {
                context = AppContextHolder.getContext();
            }
            return hasAllPermissions(context, context.getResources().getStringArray(arrayResId));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A null context falls back to AppContextHolder before the check is delegated.
     */
    public static boolean hasAllPermissions(Context context, String... permissions) {
        if (context == null) {
            context = AppContextHolder.getContext();
        }
        return PermissionChecker.checkPermissions(context, permissions);
    }

    /**
     * Checks the mac permission array through hasPermissionArray.
     */
    public static boolean hasMacPermissions(Context context) {
        return hasPermissionArray(context, com.android.OpenMtaSDK.R.array.mac_permission_array);
    }

    /**
     * Returns "" when the package lookup fails.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getChannel(Context context) {
        // The channel comes from the manifest meta-data key shown and is null when that key is
        // absent.
        return getMetaData(context, "UMENG_CHANNEL");
    }

    public static boolean hasMtaPermissions(Context context) {
        // Checks the mta permission array through hasPermissionArray.
        return hasPermissionArray(context, com.android.OpenMtaSDK.R.array.xmb_mta_permission_array);
    }

    /**
     * Returns null for a null context or when getPackageName throws.
     */
    public static String getPackageNameSafe(Context context) {
        if (context != null) {
            try {
                return context.getPackageName();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static boolean hasCachePermissions(Context context) {
        // Checks the cache permission array through hasPermissionArray.
        return hasPermissionArray(context, com.android.OpenMtaSDK.R.array.a_cache_permission_array);
    }

    /**
     * Opens the installed APK at sourceDir as a zip file. The timestamp of its manifest entry is
     * formatted with the given pattern; for example, the pattern "yyyy" gives a four-digit year.
     * Any exception returns whatever had been set so far, usually "".
     */
    public static String formatBuildTime(Context context, String packageName, String pattern) {
        String buildTime = "";
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            ZipFile zipFile = new ZipFile(applicationInfo.sourceDir);
            ZipEntry entry = zipFile.getEntry("META-INF/MANIFEST.MF");
            if (entry != null) {
                // The build time is taken from the manifest entry's zip timestamp, formatted with
                // pattern; with no entry the result stays "".
                buildTime = new SimpleDateFormat(pattern).format(new Date(entry.getTime()));
            }
            zipFile.close();
            return buildTime;
        } catch (Exception e) {
            return buildTime;
        }
    }

    /**
     * Resolves the label through labelRes. An app whose label is a literal string has labelRes 0,
     * so getString throws and the result is "".
     */
    public static String getAppLabel(Context context) {
        try {
            return context.getResources().getString(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean hasUmPermissions(Context context) {
        // Checks the um permission array through hasPermissionArray.
        return hasPermissionArray(context, com.android.OpenMtaSDK.R.array.um_permission_array);
    }

    /**
     * The lower bound is inclusive and the upper bound exclusive, so 5000 is rejected.
     */
    public static boolean isValidYear(int year) {
        return year >= 2018 && year < 5000;
    }


}
