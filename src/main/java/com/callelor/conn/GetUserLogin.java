package com.callelor.conn;

import com.callelor.urils.http.BaseRequest;
import com.callelor.urils.http.MyCallback;

import okhttp3.Request;

/**
 * Logs in: msg "OK" and code "200" with the token, or code "1000" for a wrong name or password.
 */
public class GetUserLogin extends BaseRequest {
    public String userName;
    public String password;

    public GetUserLogin(MyCallback<Info> callback) {
        super(callback, true);
    }

    @Override
    protected Request request() {
        return post("/api/user/login", "userName", userName, "password", password);
    }
}
