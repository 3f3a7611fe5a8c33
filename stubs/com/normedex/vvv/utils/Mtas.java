// Stand-in for the maker's analytics switches (not available): no analytics SDK is live until
// code that starts one sets its flag.
package com.normedex.vvv.utils;

public class Mtas {

    /**
     * The maker's own analytics; off.
     */
    public static boolean mtaEnabled = false;

    public enum IIB {
        Um;

        public boolean flag = false;
    }
}
