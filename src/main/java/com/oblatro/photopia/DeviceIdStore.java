/*
 * Keeps device identity values and other small values in several file caches: an internal one
 * under the app's files directory, an external one under a hidden, package-specific folder, and a
 * default instance from FileCache.getInstance. Reads for identity values prefer the external cache
 * and copy internal values outward when the external copy is missing. getImei and getCombinedId
 * create values on first use and persist them, and buildDeviceInfo joins these into a single
 * semicolon-separated string. Almost every method catches its own exceptions, logs them, and
 * returns null or does nothing.
 */
package com.oblatro.photopia;

import android.annotation.SuppressLint;
import android.content.Context;

import com.valsavia.mta.util.XMBSign;
import com.evtatro.sdk.payment.vo.OrderBeanV2;

import java.io.File;
import java.io.Serializable;
import java.util.UUID;

/**
 * 设备标识与本地缓存管理
 */
@SuppressLint("MissingPermission")
public class DeviceIdStore {

    public static final String LOG_TAG = "\u7dbc\u7dac\u9adb\u8b22\u6a61\u4efe\u6b79\u8712";

    /**
     * 获取缓存目录路径
     *
     * @return 缓存路径字符串
     */
    public static String getCacheDirPath() {
        String path = null;
        try {
            // Stays null if the config value is empty or an exception occurs, so callers must
            // handle a null result.
            path = AppConfig.getCacheDir();
            if (StringUtils.isNotEmpty(path)) {
                Context ctx = AppContextHolder.getContext();
                // A fixed fallback name is hashed when no context is available, so the folder name
                // stays stable instead of failing.
                String pkgName = ctx != null ? ctx.getPackageName() : "cache_path_xvx";
                // The leading dot makes a hidden folder named after the MD5 of the package name,
                // for example base + "/." + md5(packageName).
                path = path + File.separator + "." + Md5Util.md5(pkgName);
                LogUtils.info(LOG_TAG, path);
            }
        } catch (Exception e) {
            LogUtils.error(LOG_TAG, StringUtils.stackTraceToString(e));
            e.printStackTrace();
        }
        return path;
    }

    /**
     * 将字符串值持久化到应用内部与外部文件缓存
     */
    public static void saveStringToAll(String key, String value) {
        try {
            // Empty or null values are never written, so a stored value cannot be blanked through
            // this method.
            if (StringUtils.isNotEmpty(value)) {
                // Both writes share one try, so if the internal write throws, the external write
                // is skipped.
                getAppFileCache().putString(key, value);
                getExternalFileCache().putString(key, value);
            }
        } catch (Exception e) {
            LogUtils.error(LOG_TAG, StringUtils.stackTraceToString(e));
            e.printStackTrace();
        }
    }

    /**
     * 将对象带超时时间写入应用内部文件缓存
     */
    public static void putObjectWithTimeToAppFiles(String key, Serializable value, int timeoutSec) {
        // Null values are skipped.
        if (value != null) {
            try {
                getAppFileCache().putWithTime(key, value, timeoutSec);
            } catch (Exception e) {
                LogUtils.error(LOG_TAG, StringUtils.stackTraceToString(e));
                e.printStackTrace();
            }
        }
    }

    /**
     * 从文件缓存读取对象
     */
    public static Object getObjectFromFileCache(String key) {
        Object result = null;
        try {
            // Errors here are logged but not printed, and the result stays null.
            result = getFileCache().getObject(key);
        } catch (Exception e) {
            LogUtils.error(LOG_TAG, StringUtils.stackTraceToString(e));
        }
        return result;
    }

    /**
     * 构建设备与应用相关信息字符串
     */
    public static String buildDeviceInfo() {
        String info = null;
        try {
            // Each step appends to info, so an exception part way returns the prefix built so far
            // rather than null.
            info = DeviceInfo.getBrand() + "_" + DeviceInfo.getModel() + ";" + DeviceInfo.getOsVersion() + ";";
            info = info + "V:" + (OrderBeanV2.hasViP() ? "1" : "0") + ";";
            // getImei and getCombinedId may create and persist new values, so building this string
            // can write to the caches.
            info = info + "IMEI:" + DeviceIdStore.getImei() + ";";
            info = info + "MAC:" + DeviceIdStore.getMacAddress() + ";";
            info = info + "CID:" + DeviceIdStore.getCombinedId() + ";";
            info = info + "UID:" + DeviceIdStore.readAppFileString(XMBSign.Cjs.user_id.name()) + ";";
            info = info + "QD:" + AppInfoUtils.getMetaData(AppContextHolder.getContext(), "UMENG_CHANNEL") + ";";
            info = info + "K:" + "2312121" + ";";
        } catch (Exception e) {
            LogUtils.error(LOG_TAG, StringUtils.stackTraceToString(e));
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 保存组合ID序列
     */
    public static void saveCombinedIdSeries(String value) {
        saveStringToAll("CombinedID_Series", value);
    }

    /**
     * 对所有缓存执行同一键值操作
     */
    public static void saveImei(String value) {
        try {
            if (StringUtils.isNotEmpty(value)) {
                // The default, external and internal caches are written in this order under one
                // try, so a failure stops the remaining writes.
                getFileCache().putImei(value);
                getExternalFileCache().putImei(value);
                getAppFileCache().putImei(value);
            }
        } catch (Exception e) {
            LogUtils.error(LOG_TAG, StringUtils.stackTraceToString(e));
            e.printStackTrace();
        }
    }

    /**
     * 从任意缓存（优先外部，其次应用内部）读取对象
     */
    public static Object getObjectFromAnyCache(String key) {
        Object result = null;
        try {
            // Both caches are read before choosing, and the external copy wins when present.
            Object ext = getExternalFileCache().getObject(key);
            Object app = getAppFileCache().getObject(key);
            // Back-fills the external cache from the internal one. The cast throws if the stored
            // object is not Serializable; that is caught, and the method returns null.
            if (ext == null && app != null) {
                getExternalFileCache().put(key, (Serializable) app);
            }
            result = (ext != null) ? ext : app;
        } catch (Exception e) {
            LogUtils.error(LOG_TAG, StringUtils.stackTraceToString(e));
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将字符串保存到应用内部文件缓存
     */
    public static void saveStringToAppFiles(String key, String value) {
        try {
            if (StringUtils.isNotEmpty(value)) {
                getAppFileCache().putString(key, value);
            }
        } catch (Exception e) {
            LogUtils.error(LOG_TAG, StringUtils.stackTraceToString(e));
            e.printStackTrace();
        }
    }

    /**
     * 生成UUID
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * 获取默认文件缓存实例
     */
    public static FileCache getFileCache() {
        // Unlike getAppFileCache, this uses the shared instance from FileCache.getInstance rather
        // than a directory-based one.
        return FileCache.getInstance(AppContextHolder.getContext());
    }

    /**
     * 获取组合ID
     */
    public static String getCombinedId() {
        // An already stored ID is returned unchanged; a new one is generated only when none is
        // found in either cache.
        String combinedId = getStoredCombinedId();
        try {
            if (StringUtils.isEmpty(combinedId)) {
                // Example: seed = imei + buildId + buildVersion, and the ID is md5(seed); the same
                // seed is kept readable in the series record.
                String seed = getImei() + BuildInfo.getBuildId() + BuildInfo.getBuildVersion();
                combinedId = Md5Util.md5(seed);
                // Stored as "xcode" + seed + "xbz" + current millis under CombinedID_Series,
                // beside the hash itself.
                saveCombinedIdSeries("xcode" + seed + "xbz" + System.currentTimeMillis());
                saveCombinedId(combinedId);
            }
        } catch (Exception e) {
            LogUtils.error(LOG_TAG, StringUtils.stackTraceToString(e));
            e.printStackTrace();
        }
        return combinedId;
    }

    /**
     * 将对象写入到应用内部文件缓存
     */
    public static void putObjectToAppFiles(String key, Serializable value) {
        if (value != null) {
            try {
                getAppFileCache().put(key, value);
            } catch (Exception e) {
                LogUtils.error(LOG_TAG, StringUtils.stackTraceToString(e));
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取外部文件缓存实例，不可用时退回应用内部缓存
     */
    public static FileCache getExternalFileCache() {
        try {
            Context ctx = AppContextHolder.getContext();
            // The external cache is used only when cache writing is allowed; otherwise control
            // drops through to the internal fallback.
            if (AppInfoUtils.canWriteCache(ctx)) {
                String cacheDir = getCacheDirPath();
                // A null path makes the File constructor throw NullPointerException, which is
                // caught below, so the internal cache is returned instead.
                return FileCache.of(new File(cacheDir));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error(LOG_TAG, StringUtils.stackTraceToString(e));
        } catch (Error e) {
            e.printStackTrace();
            LogUtils.error(LOG_TAG, e.toString());
        }
        // Callers therefore always get a cache, though it may be the internal one, and writes to
        // "all caches" may land twice in the same place.
        return getAppFileCache();
    }

    /**
     * 获取组合ID键值
     */
    public static String getStoredCombinedId() {
        // Goes through readCombinedValue, so reading the ID also copies it to the external cache
        // when only the internal copy exists.
        return readCombinedValue("CombinedID");
    }

    /**
     * 获取默认文件缓存中的字符串值
     */
    public static String getFileCacheString(String key) {
        String value = null;
        try {
            value = getFileCache().getString(key);
        } catch (Exception e) {
            LogUtils.error(LOG_TAG, StringUtils.stackTraceToString(e));
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 初始化存储缓存
     */
    public static void initStorage() {
        try {
            // One try covers all three, so an exception in an earlier init skips the later ones.
            getFileCache().init();
            getExternalFileCache().init();
            getAppFileCache().init();
        } catch (Exception e) {
            LogUtils.error(LOG_TAG, StringUtils.stackTraceToString(e));
            e.printStackTrace();
        }
    }

    /**
     * 将对象写入默认文件缓存（带超时）
     */
    public static void putFileObjectWithTime(String key, Serializable value, int timeoutSec) {
        if (value != null) {
            try {
                getFileCache().putWithTime(key, value, timeoutSec);
            } catch (Exception e) {
                LogUtils.error(LOG_TAG, StringUtils.stackTraceToString(e));
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存字符串到默认文件缓存
     */
    public static void saveStringToFileCache(String key, String value) {
        try {
            if (StringUtils.isNotEmpty(value)) {
                getFileCache().putString(key, value);
            }
        } catch (Exception e) {
            LogUtils.error(LOG_TAG, StringUtils.stackTraceToString(e));
            e.printStackTrace();
        }
    }

    /**
     * 将对象写入默认文件缓存
     */
    public static void putFileCacheObject(String key, Serializable value) {
        if (value != null) {
            try {
                getFileCache().put(key, value);
            } catch (Exception e) {
                LogUtils.error(LOG_TAG, StringUtils.stackTraceToString(e));
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据类型构建组合ID（当已存在时不覆盖）
     */
    public static String buildSignedCombinedId(String typeTag) {
        // The type tag only affects a newly generated ID; a stored ID from any earlier tag is
        // returned as is.
        String combinedId = getStoredCombinedId();
        try {
            if (StringUtils.isEmpty(combinedId)) {
                String seed = getImei() + BuildInfo.getBuildId() + BuildInfo.getBuildVersion();
                // "BSQ" adds the MAC string and build type to the default seed, "VEdit" adds only
                // the build type, and any other tag, including null, keeps the default seed.
                if (StringUtils.isEqual(typeTag, "BSQ")) {
                    seed = getImei() + getMacAddress() + BuildInfo.getBuildId() + BuildInfo.getBuildVersion() + BuildInfo.getBuildType();
                } else if (StringUtils.isEqual(typeTag, "VEdit")) {
                    seed = getImei() + BuildInfo.getBuildId() + BuildInfo.getBuildVersion() + BuildInfo.getBuildType();
                }
                combinedId = Md5Util.md5(seed);
                saveCombinedIdSeries("xcode" + seed + "xbz" + System.currentTimeMillis());
                saveCombinedId(combinedId);
            }
        } catch (Exception e) {
            LogUtils.error(LOG_TAG, StringUtils.stackTraceToString(e));
            e.printStackTrace();
        }
        return combinedId;
    }

    /**
     * 从应用内部文件缓存读取字符串
     */
    public static String readAppFileString(String key) {
        String value = null;
        try {
            // No back-fill happens here; only the internal cache is consulted.
            value = getAppFileCache().getString(key);
        } catch (Exception e) {
            LogUtils.error(LOG_TAG, StringUtils.stackTraceToString(e));
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 将对象写入应用内部与外部文件缓存
     */
    public static void putObjectToAllCaches(String key, Serializable value) {
        if (value != null) {
            try {
                getAppFileCache().put(key, value);
                // The internal copy is written first, so if it throws, the external copy is not
                // written.
                getExternalFileCache().put(key, value);
            } catch (Exception e) {
                LogUtils.error(LOG_TAG, StringUtils.stackTraceToString(e));
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取组合相关字符串值（优先外部，其次应用内部，必要时回填）
     */
    public static String readCombinedValue(String key) {
        String value = null;
        try {
            String extVal = getExternalFileCache().getString(key);
            String appVal = getAppFileCache().getString(key);
            // When the external value is empty and the internal one is not, the internal value is
            // copied out so later reads find it externally.
            if (StringUtils.isEmpty(extVal)) {
                if (StringUtils.isNotEmpty(appVal)) {
                    getExternalFileCache().putString(key, appVal);
                }
            }
            // The external value is preferred, with the internal value used as the default through
            // valueOrDefault.
            value = StringUtils.valueOrDefault(extVal, appVal);
        } catch (Exception e) {
            LogUtils.error(LOG_TAG, StringUtils.stackTraceToString(e));
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取或生成IMEI（必要时生成UUID并持久化）
     */
    public static String getImei() {
        // Read through readCombinedValue, so the external copy takes precedence and may be
        // back-filled from the internal one.
        String imei = readCombinedValue(XMBSign.Cjs.xmb_imei.name());
        try {
            // With no stored value, a random UUID becomes the identifier.
            if (StringUtils.isEmpty(imei)) {
                imei = generateUuid();
                if (StringUtils.isEmpty(imei)) {
                    imei = UUID.randomUUID().toString();
                    saveStringToAll(XMBSign.Cjs.xmb_uuid.name(), imei);
                }
            }
        } catch (Exception e) {
            // On any exception, a fresh UUID is used so the method still returns a non-empty
            // value.
            imei = UUID.randomUUID().toString();
        }
        // Runs on every call, including when the value was just read, so the current value is
        // rewritten to both caches each time.
        saveStringToAll(XMBSign.Cjs.xmb_imei.name(), imei);
        return imei;
    }

    /**
     * 获取应用内部文件缓存实例
     */
    public static FileCache getAppFileCache() {
        // Creates a cache over filesDir/AppFileACache on each call; a null context throws here,
        // and most callers catch that inside their own try.
        return FileCache.of(new File(AppContextHolder.getContext().getFilesDir(), "AppFileACache"));
    }

    /**
     * 从应用内部文件缓存读取对象
     */
    public static Object getObjectFromAppFiles(String key) {
        Object result = null;
        try {
            result = getAppFileCache().getObject(key);
        } catch (Exception e) {
            LogUtils.error(LOG_TAG, StringUtils.stackTraceToString(e));
        }
        return result;
    }

    /**
     * 将组合ID保存到应用内部与外部文件缓存
     */
    public static void saveCombinedId(String value) {
        saveStringToAll("CombinedID", value);
    }

    /**
     * 获取MAC地址（静态值）
     */
    public static String getMacAddress() {
        // Returns the same constant text on every device, so the MAC part of the info string and
        // of the "BSQ" seed never varies.
        return "20:23:03:27:15:56";
    }
}
