/*
 * Wraps image-processing endpoints of the Baidu AI cloud behind a lazily created singleton.
 * getInstance takes the object from InstanceHolder and, on its first call, builds an
 * ImageProcessClient from the app config credentials, switching to literal keys if reading the
 * config throws. Each operation checks the path, Base64-encodes the image through Base64Utils,
 * sends it through the shared HttpPoster (a form body for most, JSON for inpainting) and parses
 * the reply into a ResultBean with JsonUtils. Every operation returns null instead of throwing
 * when the path is empty or rejected or when any step fails.
 */
package com.oblatro.photopia;

import android.text.TextUtils;

import com.android.xvx.AppConfigVO;
import com.valsavia.mta.util.ResultBean;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 百度图像处理
 */

public class BaiduImageProcessor {


    /**
     * Stays null until getInstance first runs, so reading the field directly before that call
     * gives null rather than the holder's object.
     */
    public static BaiduImageProcessor instance = null;

    /**
     * The outer null check skips the lock once the field is set; the inner check under the class
     * lock keeps two racing first callers from both running the client setup.
     */
    public static BaiduImageProcessor getInstance() {
        if (null == instance) {
            synchronized (BaiduImageProcessor.class) {
                if (null == instance) {
                    // Reading InstanceHolder.INSTANCE loads the holder class, and that is when the
                    // single BaiduImageProcessor is constructed.
                    instance = InstanceHolder.INSTANCE;
                    //app_id  api_key secret_key
                    try {
                        // The app id, API key and secret key come from the config object; any
                        // exception here, including a null config, lands in the catch below.
                        AppConfigVO appConfigVO = AppConfigVO.getAppConfigByVIP();
                        new ImageProcessClient(appConfigVO.getBd_app_id(), appConfigVO.getBd_api_key(), appConfigVO.getBd_secret_key());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the configured credentials cannot be read, the client is still
                        // constructed, using these literal strings in the same app id, API key and
                        // secret key order.
                        new ImageProcessClient("YOUR_APP_ID", "YOUR_API_KEY", "YOUR_SECRET_KEY");
                    }
                }
            }
        }
        return instance;
    }

    /**
     * 拉伸图像恢复
     */
    public ResultBean stretchRestore(String imgPath) {
        if (TextUtils.isEmpty(imgPath) || !StringValidator.isValid(imgPath)) {
            return null;
        }
        try {
            // The Base64 text is URL-encoded as UTF-8 because the body is sent as form fields,
            // where characters such as '+', '/' and '=' would otherwise be misread.
            String param = "image=" + URLEncoder.encode(Base64Utils.encode(imgPath), "UTF-8");
            String ret = HttpPoster.getInstance().uploadImage("https://aip.baidubce.com/rest/2.0/image-process/v1/stretch_restore", param);
            return JsonUtils.fromJson(ret, ResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 图像自动上色
     */
    public ResultBean colourize(String imgPath) {
        if (TextUtils.isEmpty(imgPath) || !StringValidator.isValid(imgPath)) {
            return null;
        }
        try {
            String param = "image=" + URLEncoder.encode(Base64Utils.encode(imgPath), "UTF-8");
            String ret = HttpPoster.getInstance().uploadImage("https://aip.baidubce.com/rest/2.0/image-process/v1/colourize", param);
            return JsonUtils.fromJson(ret, ResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 图像去雾
     */
    public ResultBean dehaze(String imgPath) {
        if (TextUtils.isEmpty(imgPath) || !StringValidator.isValid(imgPath)) {
            return null;
        }
        try {
            String param = "image=" + URLEncoder.encode(Base64Utils.encode(imgPath), "UTF-8");
            String ret = HttpPoster.getInstance().uploadImage("https://aip.baidubce.com/rest/2.0/image-process/v1/dehaze", param);
            return JsonUtils.fromJson(ret, ResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 色彩增强
     */
    public ResultBean colorEnhance(String imgPath) {
        if (TextUtils.isEmpty(imgPath) || !StringValidator.isValid(imgPath)) {
            return null;
        }
        try {
            String param = "image=" + URLEncoder.encode(Base64Utils.encode(imgPath), "UTF-8");
            String ret = HttpPoster.getInstance().uploadImage("https://aip.baidubce.com/rest/2.0/image-process/v1/color_enhance", param);
            return JsonUtils.fromJson(ret, ResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 画质增强
     */
    public ResultBean imageQualityEnhance(String imgPath) {
        if (TextUtils.isEmpty(imgPath) || !StringValidator.isValid(imgPath)) {
            return null;
        }
        try {
            String param = "image=" + URLEncoder.encode(Base64Utils.encode(imgPath), "UTF-8");
            String ret = HttpPoster.getInstance().uploadImage("https://aip.baidubce.com/rest/2.0/image-process/v1/image_quality_enhance", param);
            return JsonUtils.fromJson(ret, ResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 对比度增强
     */
    public ResultBean contrastEnhance(String imgPath) {
        if (TextUtils.isEmpty(imgPath) || !StringValidator.isValid(imgPath)) {
            return null;
        }
        try {
            String param = "image=" + URLEncoder.encode(Base64Utils.encode(imgPath), "UTF-8");
            String ret = HttpPoster.getInstance().uploadImage("https://aip.baidubce.com/rest/2.0/image-process/v1/contrast_enhance", param);
            return JsonUtils.fromJson(ret, ResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 人像动漫化
     */
    public ResultBean selfieAnime(String imgPath, boolean isSaveMask, int index) {
        if (TextUtils.isEmpty(imgPath) || !StringValidator.isValid(imgPath)) {
            return null;
        }
        try {
            // Builds, for example, isSaveMask=true and index=3 into
            // "type=anime_mask&mask_id=3&image=..."; mask_id is sent even when the type is plain
            // "anime".
            String param = "type=" + (isSaveMask ? "anime_mask" : "anime") + "&mask_id=" + index + "&image=" + URLEncoder.encode(Base64Utils.encode(imgPath), "UTF-8");
            String ret = HttpPoster.getInstance().uploadImage("https://aip.baidubce.com/rest/2.0/image-process/v1/selfie_anime", param);
            return JsonUtils.fromJson(ret, ResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 图像消除
     */
    public ResultBean inpaint(String imgPath, ArrayList<int[]> rectangles) {
        // Same guard as the form-based methods, but rectangles itself is not checked: a null list
        // fails in the loop and ends in the catch, returning null.
        if (TextUtils.isEmpty(imgPath) || !StringValidator.isValid(imgPath)) {
            return null;
        }
        try {
            String ret;
            Map<String, Object> map = new HashMap<>();
            // No URL encoding here, since the image travels inside a JSON object built by postJson
            // rather than in a form body.
            map.put("image", Base64Utils.encode(imgPath));
            List<Map<String, Object>> list = new ArrayList<>();
            // Each array is read as [left, top, width, height], so {10, 20, 100, 50} becomes left
            // 10, top 20, width 100, height 50. An array shorter than four throws and makes the
            // call return null, and an empty list sends an empty rectangle array.
            for (int[] rect : rectangles) {
                Map<String, Object> rectangle = new HashMap<>();
                rectangle.put("width", rect[2]);
                rectangle.put("top", rect[1]);
                rectangle.put("height", rect[3]);
                rectangle.put("left", rect[0]);
                list.add(rectangle);
            }
            map.put("rectangle", list);
            ret = HttpPoster.getInstance().postJson("https://aip.baidubce.com/rest/2.0/image-process/v1/inpainting", map);
            return JsonUtils.fromJson(ret, ResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 风格转换
     *
     * @param imgPath 图片地址
     * @param option  类型
     */
    public ResultBean styleTransfer(String imgPath, String option) {
        if (TextUtils.isEmpty(imgPath) || !StringValidator.isValid(imgPath)) {
            return null;
        }
        try {
            // Only the image is URL-encoded; option is placed into the body as given, ahead of the
            // image field.
            String param = "option=" + option + "&image=" + URLEncoder.encode(Base64Utils.encode(imgPath), "UTF-8");
            String ret = HttpPoster.getInstance().uploadImage("https://aip.baidubce.com/rest/2.0/image-process/v1/style_trans", param);
            return JsonUtils.fromJson(ret, ResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 图像清晰度增强
     *
     * @param imgPath 图片地址
     */
    public ResultBean imageDefinitionEnhance(String imgPath) {
        if (TextUtils.isEmpty(imgPath) || !StringValidator.isValid(imgPath)) {
            return null;
        }
        try {
            String param = "image=" + URLEncoder.encode(Base64Utils.encode(imgPath), "UTF-8");
            String ret = HttpPoster.getInstance().uploadImage("https://aip.baidubce.com/rest/2.0/image-process/v1/image_definition_enhance", param);
            return JsonUtils.fromJson(ret, ResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Holds the single instance; the JVM creates it only once, when this class is first loaded
     * through getInstance.
     */
    public static class InstanceHolder {
        public static final BaiduImageProcessor INSTANCE = new BaiduImageProcessor();
    }

}
