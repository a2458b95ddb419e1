package com.callelor.conn;

import com.callelor.urils.http.BaseRequest;
import com.callelor.urils.http.MyCallback;

import okhttp3.Request;

/**
 * Football matches of yesterday, today and tomorrow; msg is the raw JSON body.
 */
public class GetFootballInfoLive extends BaseRequest {
    /**
     * The page size that a day's match count is compared with: a full day may have more.
     */
    public String pageCount = "20";

    public GetFootballInfoLive(MyCallback<Info> callback) {
        super(callback, false);
    }

    @Override
    protected Request request() {
        return get("/i/live/football");
    }
}
