package com.oblatro.photopia;

import com.oblatro.photopia.entity.MenuEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The function catalogue. The type of each entry is the function type that ShowFunctionActivity,
 * TestFunctionActivity and DoFunctionActivity switch on; bg is the bundled before/after sample.
 */
public class MenuHelper {

    /** 图像修复: colourize, stretch restore, erase. */
    public static List<MenuEntity> getRestoreMenus() {
        return menus(6, 7, 8);
    }

    /** 图像增强: quality x2, dehaze, contrast, colour, definition. */
    public static List<MenuEntity> getEnhanceMenus() {
        return menus(1, 2, 3, 4, 5);
    }

    /** 图像特效: style transfer, selfie anime. */
    public static List<MenuEntity> getEffectMenus() {
        return menus(9, 10);
    }

    public static List<MenuEntity> getAllMenus() {
        // Each menus call builds a new list, so adding to this one changes no other result. The
        // order is 6,7,8,1,2,3,4,5,9,10.
        List<MenuEntity> all = getRestoreMenus();
        all.addAll(getEnhanceMenus());
        all.addAll(getEffectMenus());
        return all;
    }

    /**
     * Never null: an unknown type gives the default entry, type 4.
     */
    public static MenuEntity getMenuByType(int type) {
        // There is no case 4: type 4 and any unknown type share the default branch.
        switch (type) {
            case 1:
                return new MenuEntity(1, R.mipmap.xmb_e1, R.drawable.ic_menu_enhance, "画质增强");
            case 2:
                return new MenuEntity(2, R.mipmap.xmb_e2, R.drawable.ic_menu_enhance, "图像去雾");
            case 3:
                return new MenuEntity(3, R.mipmap.xmb_e3, R.drawable.ic_menu_enhance, "对比度增强");
            case 5:
                return new MenuEntity(5, R.mipmap.xmb_e5, R.drawable.ic_menu_enhance, "图像清晰度增强");
            case 6:
                return new MenuEntity(6, R.mipmap.xmb_e6, R.drawable.ic_menu_restore, "图像自动上色");
            case 7:
                return new MenuEntity(7, R.mipmap.xmb_frame_warm_portrait, R.drawable.ic_menu_restore, "拉伸图像恢复");
            case 8:
                return new MenuEntity(8, R.mipmap.xmb_e8, R.drawable.ic_menu_restore, "图像消除");
            case 9:
                return new MenuEntity(9, R.mipmap.xmb_e9, R.drawable.ic_menu_effect, "风格转换");
            case 10:
                return new MenuEntity(10, R.mipmap.xmb_e10, R.drawable.ic_menu_effect, "人像动漫化");
            default:
                return new MenuEntity(4, R.mipmap.xmb_page1, R.drawable.ic_menu_enhance, "色彩增强");
        }
    }

    /**
     * The lines of the intro sheet that ShowFunctionActivity opens for the type.
     */
    public static List<String> getDescriptions(int type) {
        // Mapping through getMenuByType first sends unknown types to type 4's text in the default
        // branch.
        switch (getMenuByType(type).getFunctionType()) {
            case 1:
                // Arrays.asList lists are fixed-size, so callers cannot add or remove lines.
                return Arrays.asList("将照片放大两倍，细节更清晰", "适合模糊、分辨率低的老照片", "照片大小不超过2.5MB");
            case 2:
                return Arrays.asList("去除照片中的雾气和灰蒙感", "让风景照重新变得通透");
            case 3:
                return Arrays.asList("拉开明暗对比，画面更有层次", "适合发灰、曝光不足的照片");
            case 5:
                return Arrays.asList("锐化边缘，提升整体清晰度", "适合轻微失焦、发虚的照片");
            case 6:
                return Arrays.asList("为黑白照片自动上色", "让老照片重现当年的色彩");
            case 7:
                return Arrays.asList("把被拉伸变形的照片恢复正常比例", "人像、风景都适用");
            case 8:
                return Arrays.asList("框选照片中不想要的人或物", "自动补全背景，不留痕迹");
            case 9:
                return Arrays.asList("把照片变成卡通、铅笔画等风格", "多种风格任你挑选");
            case 10:
                return Arrays.asList("把人像照片变成动漫形象", "可选择是否加上口罩效果", "正脸、五官清晰的照片效果更好");
            default:
                return Arrays.asList("让暗淡、褪色的色彩重新鲜艳", "适合偏灰、发黄的旧照片");
        }
    }

    private static List<MenuEntity> menus(int... types) {
        List<MenuEntity> list = new ArrayList<>();
        // Entries follow the argument order.
        for (int type : types) {
            list.add(getMenuByType(type));
        }
        return list;
    }
}
