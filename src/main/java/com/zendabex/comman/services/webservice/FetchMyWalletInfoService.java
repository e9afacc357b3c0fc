/*
 * Posts user_id and builds the generic ServerResponseVO from the reply through StoreCall.response.
 * It then reads bank_info from the same JSON object and attaches the accounts to that response, so
 * one request yields both.
 */
package com.zendabex.comman.services.webservice;

import android.content.Context;

import com.zendabex.vos.AddBankinfoVo;
import com.zendabex.vos.ServerResponseVO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/** Fetches the user's wallet data; the reply's "bank_info" list holds the user's bank accounts. */
public class FetchMyWalletInfoService {

    public ServerResponseVO fetwalletdata(Context mContext, String url, String userId)
            throws IOException, JSONException {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        // The raw JSON is kept so bank_info can still be read after the generic response is built
        // from it.
        JSONObject data = StoreCall.data(url, params);
        ServerResponseVO response = StoreCall.response(data);
        ArrayList<AddBankinfoVo> banks = new ArrayList<>();
        JSONArray bankArray = data.optJSONArray("bank_info");
        // An absent bank_info array gives an empty list, not null. An entry missing any of its
        // four keys makes getString throw JSONException, which aborts the whole call.
        for (int i = 0; bankArray != null && i < bankArray.length(); i++) {
            JSONObject bankObject = bankArray.getJSONObject(i);
            AddBankinfoVo bank = new AddBankinfoVo();
            bank.setBank_id(bankObject.getString("bank_id"));
            bank.setBank_name(bankObject.getString("bank_name"));
            bank.setBank_account_number(bankObject.getString("bank_account_number"));
            bank.setBank_ifsc(bankObject.getString("bank_ifsc"));
            banks.add(bank);
        }
        response.setAddBankinfos(banks);
        return response;
    }
}
