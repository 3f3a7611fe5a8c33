package com.oblatro.photopia;

public class ReflectHelper {

    /**
     * A new instance of the named class through its no-argument constructor; null when the class
     * is absent or cannot be made.
     */
    public static Object newInstance(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception | LinkageError e) {
            return null;
        }
    }
}
