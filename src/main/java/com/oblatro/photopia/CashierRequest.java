/*
 * A request whose parameters come from BaseRequest.buildUrl with "cashier" and "main", and which
 * reports that it needs no signing.
 */
package com.oblatro.photopia;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierRequest extends BaseRequest {

	@Override
	public JSONObject getParams() throws JSONException {
		return BaseRequest.buildUrl("cashier", "main");
	}

	@Override
	public boolean needsSign() {
		return false;
	}
}
