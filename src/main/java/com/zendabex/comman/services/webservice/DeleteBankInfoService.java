package com.zendabex.comman.services.webservice;

import android.content.Context;

import com.zendabex.comman.services.webservice.requestutils.RequestFactory;
import com.zendabex.comman.utils.network.HttpConnector;
import com.zendabex.vos.ServerResponseVO;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;

/** Deletes one of the user's bank accounts by its bank id. */
public class DeleteBankInfoService {

    public ServerResponseVO deletebankdata(Context mContext, String url, String userId, String bankId)
            throws IOException, JSONException {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("bank_id", bankId);
        JSONObject data = HttpConnector.getJSONObject(url,
                new RequestFactory().getFinalRequestObject(params)).getJSONObject("data");
        ServerResponseVO response = new ServerResponseVO();
        response.setStatus(data.getString("status"));
        response.setMsg(data.optString("msg"));
        return response;
    }
}
