package com.oblatro.photopia;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A configuration entry of the payment protocol and whether it is in use.
 */
public abstract class ConfigBase {

    public abstract JSONObject getConfig() throws JSONException;

    public abstract boolean isEnabled();

    public static JSONObject load(String type, String method) throws JSONException {
        // The same shape as a request's action: {"action":{"type":type,"method":method}}.
        return BaseRequest.buildUrl(type, method);
    }
}
