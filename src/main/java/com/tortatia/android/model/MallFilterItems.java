/*
 * Holds the mall's filter options: product types, each an id with a name, and the course list.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

/**
 * 商城的筛选项：商品类型和课程
 */
public class MallFilterItems extends ApiResponse {

    private ProductType[] productTypeList;
    private CourseModel[] courseList;

    public ProductType[] getProductTypeList() {
        return productTypeList;
    }

    public CourseModel[] getCourseList() {
        return courseList;
    }

    /**
     * Static, so it can be created without a MallFilterItems instance.
     */
    public static class ProductType {
        private int productType;
        private String name;

        public int getProductType() {
            return productType;
        }

        public String getName() {
            return name;
        }
    }
}
