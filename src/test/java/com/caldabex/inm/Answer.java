package com.caldabex.inm;

import com.caldabex.inm.managers.ws.RestApiCallback;

/** Keeps what a manager call answered: its result, or the error code of a refusal. */
public class Answer<T> implements RestApiCallback<T> {

    public volatile T result;
    public volatile Integer errorCode;
    public volatile boolean failed;

    @Override
    public void ok(T result) {
        this.result = result;
    }

    @Override
    public void nok(int code, String message) {
        errorCode = code;
    }

    @Override
    public void failure(String message) {
        failed = true;
    }

    /** Waits on the main looper until the call has answered. */
    public Answer<T> await() {
        TestApp.waitUntil(() -> result != null || errorCode != null || failed);
        return this;
    }
}
