package com.zendabex.comman.services.webservice;

import com.zendabex.comman.services.webservice.requestutils.RequestFactory;
import com.zendabex.comman.utils.network.HttpConnector;
import com.zendabex.vos.ServerResponseVO;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * One call to the store as the services make it: the request goes out through RequestFactory and
 * HttpConnector, and the reply's "data" object comes back; response() reads its status and msg.
 */
public class StoreCall {

    public static JSONObject data(String url, Object request) throws IOException, JSONException {
        return HttpConnector.getJSONObject(url, new RequestFactory().getFinalRequestObject(request)).getJSONObject("data");
    }

    public static ServerResponseVO response(JSONObject data) throws JSONException {
        ServerResponseVO response = new ServerResponseVO();
        response.setStatus(data.getString("status"));
        response.setMsg(data.optString("msg"));
        return response;
    }
}
