/*
 * Sends a registration as three form fields to /api/user/add. Because fields is true, BaseRequest
 * parses the JSON answer into Info, so callers read code rather than the raw body.
 */
package com.callelor.conn;

import com.callelor.urils.http.BaseRequest;
import com.callelor.urils.http.MyCallback;

import okhttp3.Request;

/**
 * Registers an account: code "200", or "1000" when the name is taken.
 */
public class SetUserADD extends BaseRequest {
    public String userName;
    public String password;
    public String phone;

    public SetUserADD(MyCallback<Info> callback) {
        super(callback, true);
    }

    @Override
    protected Request request() {
        return post("/api/user/add", "userName", userName, "password", password, "phone", phone);
    }
}
