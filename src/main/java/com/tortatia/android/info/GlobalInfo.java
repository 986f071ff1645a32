/*
 * Static holders for the logged-in user and home data, readable and replaceable by any code in the
 * process.
 */
package com.tortatia.android.info;

import com.tortatia.android.model.HomeResponseModel;
import com.tortatia.android.model.LoginUserModel;

public class GlobalInfo {
    /**
     * 全局的登录用户对象
     */
    public static LoginUserModel loginUserModel;
    /**
     * 首页数据
     */
    public static HomeResponseModel homeDataModel;
}
