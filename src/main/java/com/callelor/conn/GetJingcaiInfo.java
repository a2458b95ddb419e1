package com.callelor.conn;

import com.callelor.urils.http.BaseRequest;
import com.callelor.urils.http.MyCallback;

import okhttp3.Request;

/**
 * The hot predictions; msg is the raw JSON body.
 */
public class GetJingcaiInfo extends BaseRequest {

    public GetJingcaiInfo(MyCallback<Info> callback) {
        super(callback, false);
    }

    @Override
    protected Request request() {
        return get("/i/jingcai/hot");
    }
}
