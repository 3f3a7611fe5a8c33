/*
 * Holds one menu item's function type, background resource, icon and name; these are set only
 * through the four-argument constructor.
 */
package com.oblatro.photopia.entity;

public class MenuEntity {

    /**
     * The no-argument constructor leaves every int at 0 and name null.
     */
    public MenuEntity() {
    }

    private int functionType;
    private int bgRes;
    private int icon;
    private String name;

    public int getBgRes() {
        return bgRes;
    }

    public int getFunctionType() {
        return functionType;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public MenuEntity(int functionType, int bgRes, int icon, String name) {
        this.functionType = functionType;
        this.bgRes = bgRes;
        this.icon = icon;
        this.name = name;
    }
}
