package com.oblatro.photopia;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request of the payment protocol: its parameters and whether it must be signed.
 */
public abstract class BaseRequest {

    /**
     * May throw JSONException while the parameters are being put together.
     */
    public abstract JSONObject getParams() throws JSONException;

    public abstract boolean needsSign();

    /**
     * The action part of a request: {"action":{"type":type,"method":method}}.
     */
    public static JSONObject buildUrl(String type, String method) throws JSONException {
        JSONObject action = new JSONObject();
        action.put("type", type);
        action.put("method", method);
        // put returns the same object, so this is the wrapper with "action" already inside.
        return new JSONObject().put("action", action);
    }
}
