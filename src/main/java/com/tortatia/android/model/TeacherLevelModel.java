/*
 * Stores one teacher level as plain data: its id, name, minute count, price and seq value. Every
 * member is a simple getter or setter, so nothing here is derived, validated or ordered.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

public class TeacherLevelModel extends ApiResponse {
    private int teacherLvlId;
    private String name;
    private int minsCount;
    /**
     * Held as int, unlike the double prices in ProductModel, so fractional amounts cannot be
     * represented.
     */
    private int price;
    private int seq;

    public int getTeacherLvlId() {
        return teacherLvlId;
    }

    public void setTeacherLvlId(int teacherLvlId) {
        this.teacherLvlId = teacherLvlId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMinsCount() {
        return minsCount;
    }

    public void setMinsCount(int minsCount) {
        this.minsCount = minsCount;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
}
