/*
 * Sends form-encoded POST requests on a background thread and hands the parsed JSON reply to a
 * RequestHandler on the activity's UI thread. The reply is an envelope of code, message and data.
 * Only data is converted into the handler's target class, and only when code is 1.
 */
package com.example.fanyu.http;

import android.net.Uri;

import com.example.fanyu.base.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

public class Api {
    static class Reply {
        int code = -1;
        String msg;
        JsonElement data;
    }

    public static Api getApi() {
        return new Api();
    }

    public static String url(String url) {
        // Swaps the fixed base for the api.example system property when that property is set,
        // which lets tests redirect traffic. When it is unset, the URL is unchanged.
        return url.replace("https://api.example", System.getProperty("api.example", "https://api.example"));
    }

    public <T> void post(String url, BaseActivity activity, Map<String, String> params, RequestHandler<T> handler) {
        handler.activity = activity;
        handler.onStart();
        // Starting from an empty query makes the encoded body an empty string rather than null
        // when params is empty.
        Uri.Builder form = new Uri.Builder().encodedQuery("");
        params.forEach(form::appendQueryParameter);
        new Thread(() -> {
            Reply reply = new Reply();
            try {
                URLConnection connection = new URL(url(url)).openConnection();
                connection.setDoOutput(true);
                connection.getOutputStream().write(form.build().getEncodedQuery().getBytes());
                try (InputStreamReader in = new InputStreamReader(connection.getInputStream())) {
                    reply = new Gson().fromJson(in, Reply.class);
                }
            } catch (Exception e) {
                // A network or parse failure leaves code at -1, so the exception text reaches
                // onFailed.
                reply.msg = e.toString();
            }
            Reply answer = reply;
            activity.runOnUiThread(() -> {
                if (answer.code == 1) {
                    handler.onSuccess(new Gson().fromJson(answer.data, handler.clazz));
                } else {
                    handler.onFailed(answer.code, answer.msg, answer.msg);
                }
                handler.onCompleted();
            });
        }).start();
    }
}
