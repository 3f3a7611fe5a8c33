package com.oblatro.photopia;

import java.util.Map;

/**
 * One device-log report: its business type and its data.
 */
public class LogData {
    /**
     * Plain public fields; nothing here sets them or checks for null.
     */
    public String bizType;
    public Map<String, String> bizData;
}
