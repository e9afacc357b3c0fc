/*
 * Sends user_id and bank_id to the given url through StoreCall and returns the parsed reply;
 * exceptions reach the caller.
 */
package com.zendabex.comman.services.webservice;

import android.content.Context;

import com.zendabex.vos.ServerResponseVO;

import org.json.JSONException;

import java.io.IOException;
import java.util.HashMap;

/** Deletes one of the user's bank accounts by its bank id. */
public class DeleteBankInfoService {

    /**
     * mContext is not read, and null ids are put into the map as given.
     */
    public ServerResponseVO deletebankdata(Context mContext, String url, String userId, String bankId)
            throws IOException, JSONException {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("bank_id", bankId);
        return StoreCall.response(StoreCall.data(url, params));
    }
}
