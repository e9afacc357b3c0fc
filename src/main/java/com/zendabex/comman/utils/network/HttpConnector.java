/*
 * Sends one JSON POST to a store URL and parses the reply. It records in PostParseGet's two static
 * flags what kind of failure, if any, the call ended with. Both flags are cleared at the start of
 * each call, so after a throw they describe that call's failure.
 */
package com.zendabex.comman.utils.network;

import com.zendabex.comman.services.webservice.PostParseGet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a JSON request to the store and returns its JSON reply. Sets the shared error flags of
 * PostParseGet: isNetError on a connection or I/O failure, isOtherError on an HTTP status other
 * than 200 or a reply that is not JSON.
 */
public class HttpConnector {

    /**
     * The limit applies to connecting and to each blocking read separately, so a slowly arriving
     * reply can take more than 15 seconds in total.
     */
    private static final int TIMEOUT_MS = 15000;

    public static JSONObject getJSONObject(String url, JSONObject params) throws IOException, JSONException {
        PostParseGet.isNetError = false;
        PostParseGet.isOtherError = false;
        int code;
        String body = null;
        try {
            // A malformed URL raises MalformedURLException, which is an IOException, so it also
            // sets isNetError.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(params.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Only a 200 reply's body is read; for any other code body stays null and is never
            // parsed.
            code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        bytes.write(buffer, 0, n);
                    }
                    body = bytes.toString(StandardCharsets.UTF_8.name());
                }
            }
            connection.disconnect();
        } catch (IOException e) {
            PostParseGet.isNetError = true;
            throw e;
        }
        // This check sits outside the try, so the IOException thrown for a bad status sets
        // isOtherError and leaves isNetError false.
        if (code != HttpURLConnection.HTTP_OK) {
            PostParseGet.isOtherError = true;
            throw new IOException("HTTP status " + code + " from " + url);
        }
        try {
            // For example, a 200 reply carrying an HTML error page fails to parse here and sets
            // isOtherError.
            return new JSONObject(body);
        } catch (JSONException e) {
            PostParseGet.isOtherError = true;
            throw e;
        }
    }
}
