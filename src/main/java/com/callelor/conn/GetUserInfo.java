package com.callelor.conn;

import com.callelor.urils.http.BaseRequest;
import com.callelor.urils.http.MyCallback;

import okhttp3.Request;

/**
 * The profile behind a token: code "200" with userID and nickname.
 */
public class GetUserInfo extends BaseRequest {
    public String token;

    public GetUserInfo(MyCallback<Info> callback) {
        super(callback, true);
    }

    @Override
    protected Request request() {
        return get("/api/user/info?token=" + token);
    }
}
