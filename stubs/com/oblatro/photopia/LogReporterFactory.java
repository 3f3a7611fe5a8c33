// Stand-in for the Alipay SDK's device-log report channel (its server cannot be reached from
// here): the reporter sends nothing and answers every report as not delivered.
package com.oblatro.photopia;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

public class LogReporterFactory {

    public static LogReporter create(Context context, String reportType) {
        return new LogReporter() {
            @Override
            public DataReportResult send(DataReportRequest request) {
                return new DataReportResult();
            }

            @Override
            public boolean logCollect(String params) throws JSONException {
                new JSONObject(params);
                return false;
            }
        };
    }
}
