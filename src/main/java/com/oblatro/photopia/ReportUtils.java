package com.oblatro.photopia;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class ReportUtils {

    /**
     * Copies only the type and payload of the log entry; logData must not be null.
     */
    public static DataReportRequest buildRequest(LogData logData) {
        DataReportRequest request = new DataReportRequest();
        // Every request is tagged with the android platform.
        request.os = "android";
        request.bizType = logData.bizType;
        request.bizData = logData.bizData;
        return request;
    }

    /**
     * A missing answer counts as a failed report.
     */
    public static CollectResult parseResult(DataReportResult result) {
        CollectResult collectResult = new CollectResult();
        if (result != null) {
            // Both fields are taken from the answer unchanged.
            collectResult.success = result.success;
            collectResult.resultCode = result.resultCode;
        }
        return collectResult;
    }
}
