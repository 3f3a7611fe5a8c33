package com.oblatro.photopia;

import org.json.JSONException;

/**
 * Collects device logs and hands them to a report service.
 */
public interface LogCollector {

    /**
     * Declares InterruptedException, which callers must catch or pass on.
     */
    CollectResult collectLog(LogData logData) throws InterruptedException;

    boolean logCollect(String params) throws JSONException;
}
