package com.oblatro.photopia;

import android.util.Log;

/**
 * Tagged logger; messages go to Logcat while print is on, and to the app's log file (FileLogger) while
 * save is on.
 */
public class LogUtils {

    private static final Logger LOGGER = new Logger();

    public static Logger getLogger() {
        return LOGGER;
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    private static void write(int priority, String tag, String msg) {
        if (LOGGER.print) {
            // The Logcat tag is the logger's tag when set, else the call's. The call's tag stays
            // in the text, e.g. "Main: msg".
            Log.println(priority, LOGGER.tagOr(tag), tag + ": " + msg);
        }
        if (LOGGER.save) {
            FileLogger.log(tag + ": " + msg);
        }
    }

    public static class Logger {
        /**
         * Volatile so settings changed on one thread are seen on others. Print and save start
         * false, so nothing is logged until they are set.
         */
        private volatile String tag;
        private volatile boolean debug;
        private volatile boolean save;
        private volatile boolean print;

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setDebug(boolean debug) {
            this.debug = debug;
        }

        public void setSave(boolean save) {
            this.save = save;
        }

        public void setPrint(boolean print) {
            this.print = print;
        }

        private String tagOr(String fallback) {
            return StringUtils.isEmpty(tag) ? fallback : tag;
        }
    }
}
