/*
 * Immutable pair of an int type and an int resource id for one mask.
 */
package com.oblatro.photopia.entity;

public class MaskEntity {

    private int type;
    private int res;

    public MaskEntity(int type, int res) {
        this.type = type;
        this.res = res;
    }

    public int getRes() {
        return res;
    }

    public int getType() {
        return type;
    }
}
