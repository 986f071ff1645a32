/*
 * Payment-method codes in steps of ten; the Type annotation lets lint flag any other int.
 */
package com.tortatia.android.constants;

import android.support.annotation.IntDef;

/**
 * 支付方式
 */
public class PayType {
    public static final int ALIPAY = 10; // 支付宝
    public static final int WECHAT = 20; // 微信
    public static final int CASH = 30; // 现金

    @IntDef({ALIPAY, WECHAT, CASH})
    public @interface Type {
    }
}
