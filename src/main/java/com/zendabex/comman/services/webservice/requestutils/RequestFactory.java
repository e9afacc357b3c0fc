package com.zendabex.comman.services.webservice.requestutils;

import com.google.gson.Gson;
import com.zendabex.comman.utils.Tags;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the body of every store request: the request object's fields (or a Map's entries) as
 * JSON, plus the store's seller id and auth key.
 */
public class RequestFactory {

    public JSONObject getFinalRequestObject(Object request) {
        try {
            JSONObject json = new JSONObject(new Gson().toJson(request));
            json.put("seller_id", Tags.SUPPLIER_ID);
            json.put("authkey", Tags.AUTHKEY);
            return json;
        } catch (JSONException e) {
            throw new IllegalArgumentException("request is not a JSON object: " + request, e);
        }
    }
}
