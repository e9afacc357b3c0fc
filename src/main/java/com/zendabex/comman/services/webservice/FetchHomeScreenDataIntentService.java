package com.zendabex.comman.services.webservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zendabex.comman.services.webservice.requestutils.RequestFactory;
import com.zendabex.comman.utils.AllURL;
import com.zendabex.comman.utils.Tags;
import com.zendabex.comman.utils.network.HttpConnector;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;

/**
 * Fetches the store's home screen data for the stored user on a background thread and keeps the
 * reply text in the Tags.HomeScreenWebservice preferences under "home_data". Each start runs one
 * fetch and then stops that start.
 */
public class FetchHomeScreenDataIntentService extends Service {
    private static final String KEY_HOME_DATA = "home_data";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetchHomeData();
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    void fetchHomeData() {
        HashMap<String, String> request = new HashMap<String, String>();
        request.put("user_id", new PostParseGet(this).getUserDataObj(this).getData().getUser().getQes_app_user_id());
        try {
            JSONObject reply = HttpConnector.getJSONObject(AllURL.NEW_CRM1_URL + Tags.HomeScreenWebservice,
                    new RequestFactory().getFinalRequestObject(request));
            getSharedPreferences(Tags.HomeScreenWebservice, MODE_PRIVATE).edit().putString(KEY_HOME_DATA, reply.toString()).apply();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
