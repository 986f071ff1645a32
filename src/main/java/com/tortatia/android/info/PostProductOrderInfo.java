/*
 * Holds a product order being built. Plain fields cover the product, quantity, coin and coupon
 * use, rental period, delivery and customer. Local fields marked @Expose carry the usable coupon
 * count, price, chosen coupon and month count alongside them. Two getters compute their result
 * instead of returning a field: the order time is the current moment, and the delivery label
 * depends on expressType.
 */
package com.tortatia.android.info;

import com.google.gson.annotations.Expose;
import com.tortatia.android.model.CouponModel;
import com.zero.commonLibrary.util.DateTimeUtils;

import java.io.Serializable;
import java.util.Date;

/**
 * 下单信息
 */
public class PostProductOrderInfo implements Serializable {

    private int orderType;
    private int productId;
    private int quantity;
    /**
     * Kept as an int, not a boolean; callers pass whatever integer value the order expects.
     */
    private int isQinCoinUsed;
    private int couponId;
    private String rentTimeFrom;
    private String rentTimeTo;
    private int expressType;
    private int addressId;
    private String custName;
    private String custPhone;
    @Expose
    private int local_can_user_coupon_count;
    @Expose
    private double local_price_count;
    @Expose
    private CouponModel local_coupon;
    @Expose
    private String local_express_type;
    @Expose
    private String local_order_time;

    /**
     * Starts at 1 rather than 0, so an untouched order counts one month.
     */
    @Expose
    private int monthCount = 1;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getIsQinCoinUsed() {
        return isQinCoinUsed;
    }

    public void setIsQinCoinUsed(int isQinCoinUsed) {
        this.isQinCoinUsed = isQinCoinUsed;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getRentTimeFrom() {
        return rentTimeFrom;
    }

    public void setRentTimeFrom(String rentTimeFrom) {
        this.rentTimeFrom = rentTimeFrom;
    }

    public String getRentTimeTo() {
        return rentTimeTo;
    }

    public void setRentTimeTo(String rentTimeTo) {
        this.rentTimeTo = rentTimeTo;
    }

    public int getExpressType() {
        return expressType;
    }

    public void setExpressType(int expressType) {
        this.expressType = expressType;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public int getLocal_can_user_coupon_count() {
        return local_can_user_coupon_count;
    }

    public void setLocal_can_user_coupon_count(int local_can_user_coupon_count) {
        this.local_can_user_coupon_count = local_can_user_coupon_count;
    }

    public double getLocal_price_count() {
        return local_price_count;
    }

    public void setLocal_price_count(double local_price_count) {
        this.local_price_count = local_price_count;
    }

    /**
     * Formats the current moment as yyyy-MM-dd HH:mm on every call, so two calls can give
     * different minutes; the stored field takes no part.
     */
    public String getLocal_order_time() {
        return DateTimeUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm");
    }

    public CouponModel getLocal_coupon() {
        return local_coupon;
    }

    public void setLocal_coupon(CouponModel local_coupon) {
        this.local_coupon = local_coupon;
    }

    public int getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(int monthCount) {
        this.monthCount = monthCount;
    }

    /**
     * Only expressType 1 yields the home-delivery label; 0, the default, and every other value
     * give the self-pickup label.
     */
    public String getLocal_express_type() {
        if (expressType == 1) return "送货上门";
        else return "上门自提";
    }
}
