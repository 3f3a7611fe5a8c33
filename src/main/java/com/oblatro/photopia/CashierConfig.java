/*
 * Supplies the "cashier"/"main" config through ConfigBase.load and always reports itself disabled.
 */
package com.oblatro.photopia;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierConfig extends ConfigBase {

    @Override
    public JSONObject getConfig() throws JSONException {
        return ConfigBase.load("cashier", "main");
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
