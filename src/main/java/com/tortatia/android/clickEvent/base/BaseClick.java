/*
 * Base click listener that stores a Context for subclasses, which implement onClick themselves.
 */
package com.tortatia.android.clickEvent.base;

import android.content.Context;
import android.view.View;

/**
 * 点击事件
 */
public abstract class BaseClick implements View.OnClickListener {
    protected Context context;

    public BaseClick(Context context) {
        this.context = context;
    }
}
