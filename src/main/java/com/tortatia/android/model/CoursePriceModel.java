/*
 * Carries a price list as an array of CoursePrice entries, each pairing an int course level id
 * with a double price, read and written through plain accessors.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

import java.io.Serializable;

public class CoursePriceModel  extends ApiResponse{
    private CoursePrice[] priceList;

    public CoursePrice[] getPriceList() {
        return priceList;
    }

    public void setPriceList(CoursePrice[] priceList) {
        this.priceList = priceList;
    }

    /**
     * A non-static inner class, so each CoursePrice instance belongs to an enclosing
     * CoursePriceModel instance.
     */
    public class CoursePrice implements Serializable{
        private int courseLvlId;
        private double price;

        public int getCourseLvlId() {
            return courseLvlId;
        }

        public void setCourseLvlId(int courseLvlId) {
            this.courseLvlId = courseLvlId;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }

}
