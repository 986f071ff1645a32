/*
 * Single-method callback that delivers one result value of type T.
 */
package com.tortatia.android.callback;

/**
 * 简单的回调
 */
public interface SimpleCallback<T> {
    void onSuccess(T content);
}
