/*
 * Holds one course level from the API together with locally chosen values: purchased hours, bonus
 * hours, total price and a selection flag. Levels sort by courseLvlId. The purchased hour count
 * falls back to the level's default count until it is given a value.
 */
package com.tortatia.android.model;

import com.google.gson.annotations.SerializedName;
import com.tortatia.android.model.base.ApiResponse;

public class CourseLevelModel extends ApiResponse implements Comparable<CourseLevelModel> {

    private int courseLvlId;
    /**
     * Gson fills this field from the JSON key courseLvlName.
     */
    @SerializedName("courseLvlName")
    private String name;
    private String infoContent;
    private String skillContent;
    private int defHrsCount;
    private int seq;
    //本地购买课时，首先为-1，说明没有进行赋值
    private int lessonHrsCount = -1;
    //赠送课时
    private int lessonBenefitHrsCount;
    private int totalPrice;
    private int benefitHour;
    private double courseLvlPrice;
    /**
     * The selection flag starts false; compareTo and toString both ignore it.
     */
    private boolean local_select;

    /**
     * The first read copies defHrsCount into lessonHrsCount while it is still -1. For example,
     * defHrsCount 20 gives 20, and the value stays 20 even if defHrsCount changes later. Setting
     * -1 again makes the next read copy once more.
     */
    public int getLessonHrsCount() {
        if (lessonHrsCount == -1)
            lessonHrsCount = defHrsCount;
        return lessonHrsCount;
    }

    public void setLessonHrsCount(int lessonHrsCount) {
        this.lessonHrsCount = lessonHrsCount;
    }

    public int getLessonBenefitHrsCount() {
        return lessonBenefitHrsCount;
    }

    public void setLessonBenefitHrsCount(int lessonBenefitHrsCount) {
        this.lessonBenefitHrsCount = lessonBenefitHrsCount;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getCourseLvlId() {
        return courseLvlId;
    }

    public void setCourseLvlId(int courseLvlId) {
        this.courseLvlId = courseLvlId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfoContent() {
        return infoContent;
    }

    public void setInfoContent(String infoContent) {
        this.infoContent = infoContent;
    }

    public String getSkillContent() {
        return skillContent;
    }

    public void setSkillContent(String skillContent) {
        this.skillContent = skillContent;
    }

    public int getDefHrsCount() {
        return defHrsCount;
    }

    public void setDefHrsCount(int defHrsCount) {
        this.defHrsCount = defHrsCount;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getBenefitHour() {
        return benefitHour;
    }

    public void setBenefitHour(int benefitHour) {
        this.benefitHour = benefitHour;
    }

    /**
     * Sorts in ascending order by ID using the difference: IDs 3 and 5 give -2, so 3 comes first,
     * and equal IDs give 0. Name, price and sequence play no part.
     */
    @Override
    public int compareTo(CourseLevelModel another) {
        return courseLvlId - another.getCourseLvlId();
    }

    public double getCourseLvlPrice() {
        return courseLvlPrice;
    }

    public void setCourseLvlPrice(double courseLvlPrice) {
        this.courseLvlPrice = courseLvlPrice;
    }

    public boolean isLocal_select() {
        return local_select;
    }

    public void setLocal_select(boolean local_select) {
        this.local_select = local_select;
    }

    @Override
    public String toString() {
        return "CourseLevelModel{" +
                "courseLvlId=" + courseLvlId +
                ", name='" + name + '\'' +
                ", infoContent='" + infoContent + '\'' +
                ", skillContent='" + skillContent + '\'' +
                ", defHrsCount=" + defHrsCount +
                ", seq=" + seq +
                ", lessonHrsCount=" + lessonHrsCount +
                ", lessonBenefitHrsCount=" + lessonBenefitHrsCount +
                ", totalPrice=" + totalPrice +
                ", benefitHour=" + benefitHour +
                '}';
    }
}
