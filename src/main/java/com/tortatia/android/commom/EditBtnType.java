/*
 * Int constants for the edit button's confirmation states, grouped by the Type IntDef so lint
 * checks values where Type is declared.
 */
package com.tortatia.android.commom;

import android.support.annotation.IntDef;

/**
 * 待确认的编辑按钮状态
 */
public class EditBtnType {
    public static final int NORMAL = 0;
    public static final int WAIT_CONFIRM = 10;
    public static final int ACCEPT_EDIT = 20;
    public static final int CONFIRM = 30;

    @IntDef({NORMAL, WAIT_CONFIRM, ACCEPT_EDIT,CONFIRM})
    public @interface Type {

    }
}
