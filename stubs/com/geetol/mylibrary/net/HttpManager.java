/*
 * Stand-in for the maker's SDK network client (com.geetol.mylibrary.net), which no registry
 * serves, and for the maker's server behind it. Feedback is kept on the device (a JSON list in
 * the application's SharedPreferences) and the feedback list is answered from it. There are no
 * ads. Billing answers "not paid": paying always fails, and only a test's own call may set the
 * user to paid. Nothing goes over the network; every answer reaches its callback on the main
 * thread, parsed with Gson into the callback's type argument, as a server's JSON answer would be.
 */
package com.geetol.mylibrary.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.geetol.mylibrary.callback.BaseCallback;
import com.geetol.mylibrary.initialization.GeetolSDK;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpManager {

    private static final String PREFS_NAME = "geetol_feedback";
    private static final String KEY_FEEDBACKS = "feedbacks";

    private static HttpManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private boolean vip;

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /**
     * Keeps the feedback as a new entry awaiting reply (status 0; title is the contact, describe
     * the content) and answers {"issucc":true}.
     */
    public <T> void submitFeedback(String content, String contact, BaseCallback<T> cb) {
        mainHandler.post(() -> {
            cb.onBefore();
            SharedPreferences prefs = prefs();
            JsonArray list = gson.fromJson(prefs.getString(KEY_FEEDBACKS, "[]"), JsonArray.class);
            JsonObject item = new JsonObject();
            item.addProperty("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
            item.addProperty("status", 0);
            item.addProperty("type", "");
            item.addProperty("title", contact);
            item.addProperty("describe", content);
            list.add(item);
            prefs.edit().putString(KEY_FEEDBACKS, list.toString()).apply();
            answer("feedback", "{\"issucc\":true}", cb);
        });
    }

    /**
     * Answers the kept feedback, in the order it was submitted, as a JSON list of objects with
     * addtime, status, type, title and describe (T is e.g. List of the app's feedback item bean).
     */
    public <T> void getFeedbacks(BaseCallback<T> cb) {
        mainHandler.post(() -> {
            cb.onBefore();
            answer("feedbacks", prefs().getString(KEY_FEEDBACKS, "[]"), cb);
        });
    }

    /** Whether the user has paid for VIP: false unless a test set it. */
    public boolean isVip() {
        return vip;
    }

    /** Paying for the goods at goodsIndex is not possible: always false, the user stays unpaid. */
    public boolean pay(int goodsIndex) {
        return false;
    }

    /** Only for tests: sets whether the user counts as paid. */
    public void setVipForTest(boolean vip) {
        this.vip = vip;
    }

    private SharedPreferences prefs() {
        return GeetolSDK.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Hands json to cb as a successful answer, parsed into cb's type argument. */
    private <T> void answer(String path, String json, BaseCallback<T> cb) {
        // The request only names the answer; it is never sent.
        Request request = new Request.Builder().url("http://localhost/" + path).build();
        Response response = new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), json))
                .build();
        Type type = ((ParameterizedType) cb.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T result = gson.fromJson(json, type);
        cb.onSuccess(response, result);
    }
}
