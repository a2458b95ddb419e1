package com.callelor.urils.http;

/**
 * Result of a request, delivered on the main thread.
 */
public interface MyCallback<T> {
    void onSuccess(T info);

    void onFail(String message);
}
