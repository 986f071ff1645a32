/*
 * Holds one coupon from the API: its type, deduction method, amount, validity text, price limit
 * and status, plus two local display fields. getLocal_name builds the display label from
 * couponMethod and couponCount and falls back to the stored local_name. The other members are
 * plain accessors.
 */
package com.tortatia.android.model;

import android.graphics.Color;

import java.math.BigDecimal;

import com.tortatia.android.model.base.ApiResponse;

public class CouponModel extends ApiResponse {

    private int couponId;
    private int couponType;
    //抵用类型
    private int couponMethod;
    private double couponCount;
    private String couponName;
    private String timeFrom;
    private String timeTo;
    private int priceLimit;
    private String local_name;
    /**
     * The display color starts as white and changes only through setLocal_color; no other field
     * affects it.
     */
    private int local_color = Color.WHITE;
    private int status;
    private String couponTxt;

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public int getCouponMethod() {
        return couponMethod;
    }

    public void setCouponMethod(int couponMethod) {
        this.couponMethod = couponMethod;
    }

    public double getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(double couponCount) {
        this.couponCount = couponCount;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(String timeFrom) {
        this.timeFrom = timeFrom;
    }

    public String getTimeTo() {
        return timeTo;
    }

    public void setTimeTo(String timeTo) {
        this.timeTo = timeTo;
    }

    public int getPriceLimit() {
        return priceLimit;
    }

    public void setPriceLimit(int priceLimit) {
        this.priceLimit = priceLimit;
    }

    /**
     * Method 1 cuts the amount to whole units, so 20.9 gives "￥20". Method 2 moves the decimal
     * point one place right, so 0.85 gives "8.5折" and 0.9 gives "9.0折". Any other method returns
     * local_name unchanged.
     */
    public String getLocal_name() {
        if (couponMethod == 1)
            return "￥" + (int) couponCount;
        else if (couponMethod == 2)
            return BigDecimal.valueOf(couponCount).movePointRight(1).doubleValue() + "折";
        else
            return local_name;
    }

    public int getLocal_color() {
        return local_color;
    }

    public void setLocal_color(int local_color) {
        this.local_color = local_color;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCouponTxt() {
        return couponTxt;
    }

    public void setCouponTxt(String couponTxt) {
        this.couponTxt = couponTxt;
    }
}
