package com.oblatro.photopia;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

/**
 * The channel that device-log reports go out through.
 */
public interface LogReporter {

    /**
     * Returns the raw result; LogCollectorImpl turns it into a CollectResult through ReportUtils.
     */
    DataReportResult send(DataReportRequest request) throws InterruptedException;

    boolean logCollect(String params) throws JSONException;
}
