/*
 * Holds a tag id and name with a local selection flag.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

/**
 * 标签：编号和名称
 */
public class TagModel extends ApiResponse {

    private int tag;
    private String name;
    /**
     * 本地选中状态
     */
    private boolean local_select;

    public int getTag() {
        return tag;
    }

    /**
     * Together with setName, lets a tag be built locally instead of only being received.
     */
    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLocal_select(boolean local_select) {
        this.local_select = local_select;
    }
}
