/*
 * Models one row of a multi-type home list. The constructor fills the row's content from the menu
 * helper according to its type, and getItemType hands that same type to the list adapter so it can
 * pick a layout.
 */
package com.oblatro.photopia.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.oblatro.photopia.MenuHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeEntity implements MultiItemEntity {
    private final int type;
    private List<MenuEntity> menus;
    private List<MenuEntity> banners;

    public HomeEntity(int type) {
        this.type = type;
        switch (type) {

            case 1:
                menus = new ArrayList<>();
                menus.addAll(MenuHelper.getEnhanceMenus());
                break;
            case 2:
                menus = new ArrayList<>();
                menus.addAll(MenuHelper.getEffectMenus());
                break;
            // Any type other than 1 or 2 fills banners instead, so menus stays null for that row;
            // types 1 and 2 leave banners null.
            default:
                banners = new ArrayList<>();
                banners.addAll(MenuHelper.getRestoreMenus());
                break;
        }
    }

    public List<MenuEntity> getBanners() {
        return banners;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public List<MenuEntity> getMenus() {
        return menus;
    }
}
