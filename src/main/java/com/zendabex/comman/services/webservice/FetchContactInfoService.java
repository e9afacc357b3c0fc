package com.zendabex.comman.services.webservice;

import android.content.Context;
import android.widget.EditText;

import com.zendabex.vos.ServerResponseVO;


import java.util.HashMap;
import java.util.List;

/**
 * Sends the feedback (contact us) form: name, email, message, user id, each text field's key with
 * its typed text and each rating field's key with the chosen value. Returns null when the request
 * fails.
 */
public class FetchContactInfoService {

    public ServerResponseVO fetchContactUsInformation(Context mContext, String url, String name,
                                                      String email, String message, String userId,
                                                      List<String> fieldKeys, List<EditText> textInputs,
                                                      HashMap<String, String> selectedOptions) {
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i < fieldKeys.size(); i++) {
            params.put(fieldKeys.get(i), textInputs.get(i).getText().toString().trim());
        }
        params.putAll(selectedOptions);
        params.put("name", name);
        params.put("email", email);
        params.put("message", message);
        params.put("user_id", userId);
        try {
            return StoreCall.response(StoreCall.data(url, params));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
