package com.oblatro.photopia;

public class AdRegistry {

    /**
     * True when the named ad class is part of this build.
     */
    public static boolean isRegistered(String className) {
        try {
            // Looks the class up without running its static initialisers.
            Class.forName(className, false, AdRegistry.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
