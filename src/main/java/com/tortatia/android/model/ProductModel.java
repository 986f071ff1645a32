/*
 * Holds one product as returned in an API response: pictures, name, description, stock, cash
 * prices, the user's bean total, coupon count and default address, plus a discount rate with its
 * from/to window. Most members are plain accessors. The discount group is the exception:
 * getLocal_show_discount and isLocal_should_show_discount derive their answers from discountRate
 * whenever it is above 0, and fall back to the values stored through their setters only when it is
 * not. The two time getters turn disTimeFrom and disTimeTo into "yyyy.MM.dd HH:mm" text, but only
 * when both ends are present.
 */
package com.tortatia.android.model;

import android.text.TextUtils;

import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.util.DateTimeUtils;

public class ProductModel extends ApiResponse<ProductModel> {
    private PicModel picUrl;
    private PicModel[] picUrlList;
    private int productId;
    private String name;

    private int saleType;

    private String content;
    private int stock;
    private String commitment;

    /**************************************账户************************************************/
    private int userTotalBeans;//个人U豆（积分）合计
    private AddressModel defaultUserAddress;
    /**************************************************************************************/

    /**************************************优惠券************************************************/
    private int couponCount;//个人优惠券张数
    /**************************************************************************************/


    /**************************************现金************************************************/
    private double onlineTotalPrice;
    private double onlineOrigPrice;
    private double onlineQinMoney;
    private int onlineQinCoin;

    private double onlineDepositPrice;
    private double onlineRentPrice;
    private double onlineExpressPrice;

    /**
     * Drives both discount getters below. Any value above 0 takes over from the two stored local_
     * fields, while 0 (the double default when never set) or below leaves those fields in charge.
     */
    private double discountRate;//折扣率
    private String disTimeFrom;//开始时间
    private String disTimeTo;//结束时间

    private String local_show_discount;//出现折扣（本地判断）
    private boolean local_should_show_discount;//展现折扣（本地判断）
    /**************************************************************************************/


    public int getUserTotalBeans() {
        return userTotalBeans;
    }

    public void setUserTotalBeans(int userTotalBeans) {
        this.userTotalBeans = userTotalBeans;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public PicModel getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(PicModel picUrl) {
        this.picUrl = picUrl;
    }

    public PicModel[] getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(PicModel[] picUrlList) {
        this.picUrlList = picUrlList;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getOnlineTotalPrice() {
        return onlineTotalPrice;
    }

    public void setOnlineTotalPrice(double onlineTotalPrice) {
        this.onlineTotalPrice = onlineTotalPrice;
    }

    public double getOnlineOrigPrice() {
        return onlineOrigPrice;
    }

    public void setOnlineOrigPrice(double onlineOrigPrice) {
        this.onlineOrigPrice = onlineOrigPrice;
    }

    public double getOnlineQinMoney() {
        return onlineQinMoney;
    }

    public void setOnlineQinMoney(double onlineQinMoney) {
        this.onlineQinMoney = onlineQinMoney;
    }

    public int getOnlineQinCoin() {
        return onlineQinCoin;
    }

    public void setOnlineQinCoin(int onlineQinCoin) {
        this.onlineQinCoin = onlineQinCoin;
    }

    public double getOnlineDepositPrice() {
        return onlineDepositPrice;
    }

    public void setOnlineDepositPrice(double onlineDepositPrice) {
        this.onlineDepositPrice = onlineDepositPrice;
    }

    public double getOnlineRentPrice() {
        return onlineRentPrice;
    }

    public void setOnlineRentPrice(double onlineRentPrice) {
        this.onlineRentPrice = onlineRentPrice;
    }

    public double getOnlineExpressPrice() {
        return onlineExpressPrice;
    }

    public void setOnlineExpressPrice(double onlineExpressPrice) {
        this.onlineExpressPrice = onlineExpressPrice;
    }

    /**
     * A value set here is hidden whenever discountRate is above 0, because the getter then builds
     * its own text from the rate.
     */
    public void setLocal_show_discount(String local_show_discount) {
        this.local_show_discount = local_show_discount;
    }

    /**
     * Likewise, this flag is reported only while discountRate is 0 or below.
     */
    public void setLocal_should_show_discount(boolean local_should_show_discount) {
        this.local_should_show_discount = local_should_show_discount;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    public String getDisTimeFrom() {
        return disTimeFrom;
    }

    public void setDisTimeFrom(String disTimeFrom) {
        this.disTimeFrom = disTimeFrom;
    }

    public String getDisTimeTo() {
        return disTimeTo;
    }

    public void setDisTimeTo(String disTimeTo) {
        this.disTimeTo = disTimeTo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getCommitment() {
        return commitment;
    }

    public void setCommitment(String commitment) {
        this.commitment = commitment;
    }

    public AddressModel getDefaultUserAddress() {
        return defaultUserAddress;
    }

    public void setDefaultUserAddress(AddressModel defaultUserAddress) {
        this.defaultUserAddress = defaultUserAddress;
    }

    /**
     * A positive discountRate produces derived text. For example, 0.8 gives "8折" and 0.85 gives
     * "8.5折"; a trailing ".0" is dropped. A rate of 0 or below returns
     * the stored local_show_discount, which may be null.
     */
    public String getLocal_show_discount() {
        // 有折扣率时按折扣率生成显示文字，否则使用设置的值
        if (this.discountRate > 0) {
            // Scales the rate to tenths of the 折 value and rounds to one decimal place. For
            // example, 0.876 gives Math.round(87.6) = 88, then 88 / 10.0 = 8.8.
            String rate = Math.round(this.discountRate * 100) / 10.0 + "";
            // Whole results print as "N.0" when a double is concatenated to a string, so stripping
            // that suffix turns a rate of 1.0 into "10折".
            if (rate.endsWith(".0")) {
                rate = rate.substring(0, rate.length() - 2);
            }
            return rate + "折";
        }
        return local_show_discount;
    }

    /**
     * With a positive discountRate it is true for every rate below 1. Otherwise the value
     * set through setLocal_should_show_discount is returned.
     */
    public boolean isLocal_should_show_discount() {
        // A rate of 1 or above, such as 1.2, gives false. The stored flag is never consulted while
        // the rate is positive.
        return this.discountRate > 0 ? this.discountRate < 1 : local_should_show_discount;
    }

    public String getLocal_show_discount_time_from() {
        // Both ends must be non-empty. If either is missing, this getter and the "to" getter both
        // return an empty string, so they yield text together or not at all.
        if (TextUtils.isEmpty(this.disTimeFrom) || TextUtils.isEmpty(this.disTimeTo)) return "";
        return DateTimeUtils.formatDate(DateTimeUtils.parseLongTime(this.disTimeFrom), "yyyy.MM.dd HH:mm");
    }

    public String getLocal_show_discount_time_to() {
        if (TextUtils.isEmpty(this.disTimeFrom) || TextUtils.isEmpty(this.disTimeTo)) return "";
        // Mirrors the "from" getter but formats disTimeTo. The pattern carries no seconds field,
        // so the output stops at minutes.
        return DateTimeUtils.formatDate(DateTimeUtils.parseLongTime(this.disTimeTo), "yyyy.MM.dd HH:mm");
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }
}
