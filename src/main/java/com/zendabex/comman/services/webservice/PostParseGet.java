package com.zendabex.comman.services.webservice;

import android.content.Context;

import com.google.gson.Gson;
import com.zendabex.comman.services.gsonvo.GetLanguageData;
import com.zendabex.comman.services.gsonvo.GetLoginData;
import com.zendabex.comman.utils.Tags;

/**
 * Reads back the user and the language strings that the start stored in preferences, and holds
 * the error flags of the last network call (HttpConnector sets them).
 */
public class PostParseGet {
    /** The last call failed to connect or read (no network, refused, timed out). */
    public static volatile boolean isNetError;
    /** The last call got an HTTP status other than 200 or a body that is not JSON. */
    public static volatile boolean isOtherError;

    /**
     * The readers below take the context whose preferences they read, so nothing is kept here.
     */
    public PostParseGet(Context context) {
    }

    /**
     * The stored user reply, or an empty GetLoginData (no data) when none is stored.
     */
    public GetLoginData getUserDataObj(Context activity) {
        String json = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_MYID, Context.MODE_PRIVATE)
                .getString(Tags.TAG_SHARED_PREFERENCE_MYID, "");
        if (json.equals("")) {
            return new GetLoginData();
        }
        return new Gson().fromJson(json, GetLoginData.class);
    }

    /**
     * The stored language strings, or an empty GetLanguage (all null) when none are stored.
     */
    public GetLanguageData.GetLanguage getLangDataObj(Context activity) {
        String json = activity.getSharedPreferences(Tags.SHARED_PREFERENCE_LANGUAGE, Context.MODE_PRIVATE)
                .getString(Tags.SHARED_PREFERENCE_LANGUAGE, "");
        if (json.equals("")) {
            return new GetLanguageData.GetLanguage();
        }
        return new Gson().fromJson(json, GetLanguageData.class).getData().getLanguage();
    }
}
