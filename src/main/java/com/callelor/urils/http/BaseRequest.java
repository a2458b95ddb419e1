/*
 * Sends one HTTP call through a shared OkHttp client. execute() asks the subclass for its Request
 * at that moment and enqueues it. On OkHttp's worker thread it reads the body, turns a non-2xx
 * status or a parse error into a failure, and fills Info. Both outcomes are posted to the main
 * looper so callbacks can touch views. With fields false, Info carries only the raw body in msg;
 * with fields true, msg and the other fields come from the JSON answer.
 */
package com.callelor.urils.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * One request to the server: execute() sends it off the main thread and hands the answer back on
 * the main thread. Subclasses build the request from their fields at the moment they execute.
 */
public abstract class BaseRequest {
    /**
     * One client shared by every request, so they all share its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * What the callers read: the raw body as msg for the lists, the named JSON fields for the
     * account answers.
     */
    public static class Info {
        public String msg;
        public String code;
        public String token;
        public String userID;
        public String nickname;
    }

    private final MyCallback<Info> callback;
    private final boolean fields;

    protected BaseRequest(MyCallback<Info> callback, boolean fields) {
        this.callback = callback;
        this.fields = fields;
    }

    /**
     * The server's address: the system property callelor.host, or the site itself.
     */
    public static String host() {
        // Read each time a request is built, so changing the property redirects every request
        // built after the change.
        return System.getProperty("callelor.host", "https://vipc.cn");
    }

    protected abstract Request request();

    protected static Request get(String path) {
        return new Request.Builder().url(host() + path).build();
    }

    protected static Request post(String path, String... namesAndValues) {
        FormBody.Builder body = new FormBody.Builder();
        // The arguments must come in name, value pairs: even indexes are names. For example,
        // "token", t, "password", w adds token=t and password=w.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            body.add(namesAndValues[i], namesAndValues[i + 1]);
        }
        return new Request.Builder().url(host() + path).post(body.build()).build();
    }

    public void execute() {
        CLIENT.newCall(request()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(String.valueOf(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read before the status check, so a failing status reports the
                    // server's text, for example "500 " followed by the body.
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        throw new IOException(response.code() + " " + body);
                    }
                    final Info info = new Info();
                    info.msg = body;
                    if (fields) {
                        JSONObject json = new JSONObject(body);
                        // optString gives "" for a missing key, so absent fields read as empty
                        // rather than null.
                        info.msg = json.optString("msg");
                        info.code = json.optString("code");
                        info.token = json.optString("token");
                        info.userID = json.optString("userID");
                        info.nickname = json.optString("nickname");
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(info);
                        }
                    });
                } catch (Exception e) {
                    // Covers an unreadable body, a non-2xx status and JSON that fails to parse,
                    // and reports each through onFail on the main thread.
                    fail(String.valueOf(e));
                }
            }
        });
    }

    private void fail(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(message);
            }
        });
    }
}
