/*
 * Callback set for Api.post. clazz picks the type that data is parsed into, and activity, filled
 * in by post, lets the default failure show a toast.
 */
package com.example.fanyu.http;

import com.example.fanyu.base.BaseActivity;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public abstract class RequestHandler<T> {
    final Class<T> clazz;
    BaseActivity activity;

    public void onStart() {
    }

    public abstract void onSuccess(T t);

    public void onFailed(int code, String err, String msg) {
        activity.showToast(msg);
    }

    public void onCompleted() {
    }
}
