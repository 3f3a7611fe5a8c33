/*
 * Collects what one generated class needs: its class and package names, both empty until set, plus
 * a map from each key of type T to a method name; the setters return this so they can be chained.
 */
package com.cydavik.onclickme_compiler.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 点击事件注解模板信息
 */
public class AnnotationInfo<T> {
    /**
     * 生成的类名
     */
    private String className;
    /**
     * 生成类的包名
     */
    private String packageName;

    /**
     * Filled only through put; a repeated key overwrites the method name stored earlier.
     */
    private Map<T, String> idMap = new HashMap<>();

    public AnnotationInfo() {
        className = "";
        packageName = "";
    }

    public String getClassName() {
        return className;
    }

    public Map<T, String> getIdMap() {
        return idMap;
    }

    public String getPackageName() {
        return packageName;
    }

    public void put(T id, String method) {
        idMap.put(id, method);
    }

    public AnnotationInfo setClassName(String className) {
        this.className = className;
        return this;
    }

    public AnnotationInfo setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }
}
