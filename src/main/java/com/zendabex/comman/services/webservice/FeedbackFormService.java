/*
 * Requests the form with no parameters, then walks the reply's fields array into FeedbackFormVO
 * objects, each carrying its options list, and wraps them with the reply's status. A missing
 * fields or options array gives an empty list. A missing status, key, field_name, type, image_url
 * or value throws JSONException to the caller.
 */
package com.zendabex.comman.services.webservice;

import android.content.Context;

import com.zendabex.vos.FeedbackFormVO;
import com.zendabex.vos.FeedbackOptionVO;
import com.zendabex.vos.ServerFeedbackResponseVO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fetches the store's feedback form fields: text fields (type "0") and rating fields whose
 * options carry an image URL and a value.
 */
public class FeedbackFormService {

    public ServerFeedbackResponseVO FetchFeedbackForm(Context mContext, String url)
            throws IOException, JSONException {
        JSONObject data = StoreCall.data(url, new HashMap<String, String>());
        ServerFeedbackResponseVO response = new ServerFeedbackResponseVO();
        response.setStr_Status(data.getString("status"));
        ArrayList<FeedbackFormVO> fields = new ArrayList<>();
        JSONArray fieldArray = data.optJSONArray("fields");
        // The null check sits in the loop condition, so an absent array ends the loop at once; a
        // reply without fields gives an empty data list.
        for (int i = 0; fieldArray != null && i < fieldArray.length(); i++) {
            JSONObject fieldObject = fieldArray.getJSONObject(i);
            FeedbackFormVO field = new FeedbackFormVO();
            field.setKey(fieldObject.getString("key"));
            field.setFieldName(fieldObject.getString("field_name"));
            // type is stored as raw text; telling text fields from rating fields is left to the
            // callers.
            field.setStr_Text_Or_Options(fieldObject.getString("type"));
            ArrayList<FeedbackOptionVO> options = new ArrayList<>();
            JSONArray optionArray = fieldObject.optJSONArray("options");
            // Fields without options still get an empty list, never null, so callers can iterate
            // it directly.
            for (int j = 0; optionArray != null && j < optionArray.length(); j++) {
                FeedbackOptionVO option = new FeedbackOptionVO();
                option.setImageURL(optionArray.getJSONObject(j).getString("image_url"));
                option.setValue(optionArray.getJSONObject(j).getString("value"));
                options.add(option);
            }
            field.setOptions(options);
            fields.add(field);
        }
        response.setData(fields);
        return response;
    }
}
