package com.android.xvx;

import androidx.annotation.Keep;

import com.oblatro.photopia.JsonUtils;
import com.oblatro.photopia.DeviceIdStore;
import com.oblatro.photopia.CipherUtils;
import com.evtatro.sdk.payment.vo.OrderBeanV2;
import com.evtatro.sdk.payment.vo.ViPConfigVO;

import java.io.Serializable;

@Keep
public class AppConfigVO implements Serializable {

    private String qq = "100000001";
    private String weixin;
    private String buy_agreement_url;
    private String guider_url;
    private String third_list_url;
    private String user_list_url;
    private int trial_count = 3;
    private String bd_api_key, bd_secret_key, bd_app_id;
    private boolean is_bd_encryption;

    // 优先使用 VIP 配置中的 AppConfig，否则使用缓存中的配置
    public static AppConfigVO getAppConfigByVIP()  {
        AppConfigVO vipConfigVo = JsonUtils.fromJson(DeviceIdStore.getObjectFromAnyCache("AppConfigVO"), AppConfigVO.class);
        try {
            ViPConfigVO vip = ViPConfigVO.getAllViPConfig();
            if(vip != null) {
                AppConfigVO vo = JsonUtils.fromJson(vip.getAppConfig(), AppConfigVO.class);
                if (vo != null) {
                    vipConfigVo = vo;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vipConfigVo;
    }

    public boolean isPaySwitch() {
        return OrderBeanV2.hasPay();
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getThird_list_url() {
        return third_list_url;
    }

    public void setThird_list_url(String third_list_url) {
        this.third_list_url = third_list_url;
    }

    public String getUser_list_url() {
        return user_list_url;
    }

    public void setUser_list_url(String user_list_url) {
        this.user_list_url = user_list_url;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getBuy_agreement_url() {
        return buy_agreement_url;
    }

    public void setBuy_agreement_url(String buy_agreement_url) {
        this.buy_agreement_url = buy_agreement_url;
    }

    public String getGuider_url() {
        return guider_url;
    }

    public void setGuider_url(String guider_url) {
        this.guider_url = guider_url;
    }

    public int getTrial_count() {
        return trial_count;
    }

    public void setTrial_count(int trial_count) {
        this.trial_count = trial_count;
    }

    public String getBd_api_key() {
        return is_bd_encryption ? CipherUtils.decode(bd_api_key) : bd_api_key;
    }

    public void setBd_api_key(String bd_api_key) {
        this.bd_api_key = bd_api_key;
    }

    public String getBd_secret_key() {
        return is_bd_encryption ? CipherUtils.decode(bd_secret_key) : bd_secret_key;
    }

    public void setBd_secret_key(String bd_secret_key) {
        this.bd_secret_key = bd_secret_key;
    }

    public void setBd_app_id(String bd_app_id) {
        this.bd_app_id = bd_app_id;
    }

    public String getBd_app_id() {
        return bd_app_id;
    }

    public void setIs_bd_encryption(boolean is_bd_encryption) {
        this.is_bd_encryption = is_bd_encryption;
    }

    public boolean is_bd_encryption() {
        return is_bd_encryption;
    }
}
