package com.callelor.conn;

import com.callelor.urils.http.BaseRequest;
import com.callelor.urils.http.MyCallback;
import com.callelor.urils.MajorApplication;

import okhttp3.Request;

/**
 * Changes the password of the account whose token is saved: code "200" on success.
 */
public class SetUserPasswordUpadate extends BaseRequest {
    public String password;

    public SetUserPasswordUpadate(MyCallback<Info> callback) {
        super(callback, true);
    }

    @Override
    protected Request request() {
        return post("/api/user/password", "token", MajorApplication.mSharedPreferences.readToken(), "password", password);
    }
}
