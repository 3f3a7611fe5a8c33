/*
 * Lazily creates one shared collector and LogReporter on the first getInstance call, then routes
 * log data through ReportUtils and the reporter. collectLog builds a request from LogData, sends
 * it and parses the reply, while logCollect passes raw params straight to the reporter.
 */
package com.oblatro.photopia;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

public class LogCollectorImpl implements LogCollector {

    public static LogReporter reporter;
    public static LogCollector instance;

    public static LogCollector getInstance(Context context, String reportType){
        if (context == null) {
            return null;
        }

        // Once instance exists, the reportType of later calls is ignored. A null context returns
        // null without creating anything.
        if (instance == null) {
            reporter = LogReporterFactory.create(context, reportType);
            instance = new LogCollectorImpl();
        }

        return instance;
    }

    @Override
    public CollectResult collectLog(LogData logData) throws InterruptedException{
        // 数据上报服务构造一个数据上报请求
        DataReportRequest request = ReportUtils.buildRequest(logData);
        // 发送请求并解析结果
        return ReportUtils.parseResult(reporter.send(request));
    }

    @Override
    public boolean logCollect(String params) throws JSONException {
        return reporter.logCollect(params);
    }
}
