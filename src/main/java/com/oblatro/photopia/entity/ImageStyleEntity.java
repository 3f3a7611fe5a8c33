/*
 * Immutable holder pairing a display name, a string value and an int resource id for one image
 * style option.
 */
package com.oblatro.photopia.entity;

public class ImageStyleEntity {
    private String name;
    private int res;
    private String value;

    public ImageStyleEntity(String name, String value, int res) {
        this.name = name;
        this.value = value;
        this.res = res;
    }

    public String getName() {
        return name;
    }

    public int getRes() {
        return res;
    }

    public String getValue() {
        return value;
    }
}
