/*
 * Carries what is needed to start a refund on an order: the order id, the total refund amount, and
 * a per-package breakdown held as an array of the nested RefundPackage type. Each package gives a
 * course level name, how many lessons can still be refunded, and that package's own refund price.
 * Values are only stored; totalRefundPrice is not recomputed from the packages.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

public class RefundOrderInitModel extends ApiResponse {

    private int orderId;
    private double totalRefundPrice;
    private RefundPackage[] userPackageList;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public double getTotalRefundPrice() {
        return totalRefundPrice;
    }

    public void setTotalRefundPrice(double totalRefundPrice) {
        this.totalRefundPrice = totalRefundPrice;
    }

    public RefundPackage[] getUserPackageList() {
        return userPackageList;
    }

    public void setUserPackageList(RefundPackage[] userPackageList) {
        this.userPackageList = userPackageList;
    }

    /**
     * A non-static inner class, so every instance belongs to an enclosing RefundOrderInitModel.
     * Code outside must create one with outer.new RefundPackage().
     */
    public class RefundPackage {
        private String courseLvlName;
        private int canBeRefundLessonCount;
        private double refundPrice;

        public String getCourseLvlName() {
            return courseLvlName;
        }

        public void setCourseLvlName(String courseLvlName) {
            this.courseLvlName = courseLvlName;
        }

        public int getCanBeRefundLessonCount() {
            return canBeRefundLessonCount;
        }

        public void setCanBeRefundLessonCount(int canBeRefundLessonCount) {
            this.canBeRefundLessonCount = canBeRefundLessonCount;
        }

        public double getRefundPrice() {
            return refundPrice;
        }

        public void setRefundPrice(double refundPrice) {
            this.refundPrice = refundPrice;
        }
    }

}
