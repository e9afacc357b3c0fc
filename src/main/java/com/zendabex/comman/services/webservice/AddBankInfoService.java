/*
 * Builds a map of five string parameters and passes it to StoreCall.data. StoreCall.response then
 * turns the returned JSON object into the result. IO and JSON failures propagate to the caller.
 */
package com.zendabex.comman.services.webservice;

import android.content.Context;

import com.zendabex.vos.ServerResponseVO;

import org.json.JSONException;

import java.io.IOException;
import java.util.HashMap;

/** Adds a bank account for the user (action "add"). */
public class AddBankInfoService {

    /**
     * mContext is not read, and action is sent exactly as the caller gives it.
     */
    public ServerResponseVO fetchbankdata(Context mContext, String url, String userId, String bankName,
                                          String accountNo, String ifsc, String action)
            throws IOException, JSONException {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("bank_name", bankName);
        params.put("account_number", accountNo);
        params.put("ifsc_code", ifsc);
        params.put("action", action);
        return StoreCall.response(StoreCall.data(url, params));
    }
}
