/*
 * View contract: receives its typed presenter and exposes a Context.
 */
package com.tortatia.android.presenter.base;

import android.content.Context;

public interface BaseView<T> {

    void setPresenter(T presenter);

    Context getContext();

}
