package com.callelor.conn;

import com.callelor.urils.http.BaseRequest;
import com.callelor.urils.http.MyCallback;

import okhttp3.Request;

/**
 * The news list; msg is the raw JSON body.
 */
public class GetXinwenInfo extends BaseRequest {

    public GetXinwenInfo(MyCallback<Info> callback) {
        super(callback, false);
    }

    @Override
    protected Request request() {
        return get("/i/news");
    }
}
