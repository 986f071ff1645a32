/*
 * Holds the options the API returns for setting up a course order: teacher levels, course levels,
 * campuses, benefits, tags, a sale discount and a matching notice. Two getters derive values and
 * the rest are plain accessors. getMatchNotice supplies a default text when the stored one is
 * missing or too short. isLocal_valid_discount sets its flag from the range of saleDiscount.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

import java.util.Arrays;

public class CourseInitModel extends ApiResponse {

    private TeacherLevelModel[] teacherLvlList;
    private CourseLevelModel[] courseLvlList;
    private CampusModel[] campusList;
    private BenefitModel[] benefitList;
    private TagModel[] tagList;
    private double saleDiscount;
    private String matchNotice;
    /**
     * This flag starts false and is set by isLocal_valid_discount or setLocal_valid_discount; it
     * is not computed when saleDiscount is set.
     */
    private boolean local_valid_discount = false;

    public String getMatchNotice() {
        // A null notice, or one shorter than two characters, is replaced by the built-in text and
        // stored back, so later calls and toString show the default.
        if(matchNotice == null || matchNotice.length() < 2){
            matchNotice = "当选择课时不完全匹配的教师时，不匹配的课时将由琴童家教教务部安排教师上课";
        }
        return matchNotice;
    }

    public void setMatchNotice(String matchNotice) {
        this.matchNotice = matchNotice;
    }

    public TeacherLevelModel[] getTeacherLvlList() {
        return teacherLvlList;
    }

    public void setTeacherLvlList(TeacherLevelModel[] teacherLvlList) {
        this.teacherLvlList = teacherLvlList;
    }

    public CourseLevelModel[] getCourseLvlList() {
        return courseLvlList;
    }

    public void setCourseLvlList(CourseLevelModel[] courseLvlList) {
        this.courseLvlList = courseLvlList;
    }

    public CampusModel[] getCampusList() {
        return campusList;
    }

    public void setCampusList(CampusModel[] campusList) {
        this.campusList = campusList;
    }

    public BenefitModel[] getBenefitList() {
        return benefitList;
    }

    public void setBenefitList(BenefitModel[] benefitList) {
        this.benefitList = benefitList;
    }

    public TagModel[] getTagList() {
        return tagList;
    }

    public void setTagList(TagModel[] tagList) {
        this.tagList = tagList;
    }

    /**
     * The flag is set to true when saleDiscount lies strictly between 0 and 1, such as 0.8. Values
     * like 0, 1 or 1.2 leave it as it was. Nothing here sets it back to false, so once true it
     * stays true until setLocal_valid_discount changes it.
     */
    public boolean isLocal_valid_discount() {
        if (getSaleDiscount() > 0 && getSaleDiscount() < 1)
            local_valid_discount = true;
        return local_valid_discount;
    }

    public void setLocal_valid_discount(boolean local_valid_discount) {
        this.local_valid_discount = local_valid_discount;
    }

    public double getSaleDiscount() {
        return saleDiscount;
    }

    public void setSaleDiscount(double saleDiscount) {
        this.saleDiscount = saleDiscount;
    }

    @Override
    public String toString() {
        return "CourseInitModel{" +
                "teacherLvlList=" + Arrays.toString(teacherLvlList) +
                ", courseLvlList=" + Arrays.toString(courseLvlList) +
                ", campusList=" + Arrays.toString(campusList) +
                ", benefitList=" + Arrays.toString(benefitList) +
                ", tagList=" + Arrays.toString(tagList) +
                ", saleDiscount=" + saleDiscount +
                ", matchNotice='" + matchNotice + '\'' +
                ", local_valid_discount=" + local_valid_discount +
                '}';
    }

}
