/*
 * Holds one promotion rule from the API: a condition type, target and count, a benefit type,
 * target and count, an issue window and two names. getLocal_benefit_str turns the condition and
 * benefit codes into a Chinese display line. Every other member is a plain accessor or toString.
 */
package com.tortatia.android.model;

import com.tortatia.android.constants.CondType;
import com.tortatia.android.model.base.ApiResponse;

import java.math.BigDecimal;
import java.util.Date;

public class BenefitModel extends ApiResponse {

    private int benefitId;
    /**
     * getLocal_benefit_str picks its prefix by comparing this value with 1, 2 and 3.
     */
    @CondType.Type
    private int condType;
    private String condObj;
    private int condCount;
    private int benefitType;
    private String benefitObj;
    private double benefitCount;
    private Date issueTimeFrom;
    private Date issueTimeTo;
    private String couponName;
    private String benefitName;


    public String getBenefitName() {
        return benefitName;
    }

    public void setBenefitName(String benefitName) {
        this.benefitName = benefitName;
    }

    /**
     * Builds the text in two parts joined by two spaces. The first is a condition prefix chosen by
     * condType 1 to 3; any other value gives the limited-time prefix. The second is a benefit part
     * chosen by benefitType 1 to 4; any other value leaves it empty. Example: condType 2,
     * condCount 10, benefitType 3 and benefitCount 2.0 give "+购买满10个课时  赠送2.0课时". The count prints
     * with its decimal, because benefitCount is a double.
     */
    public String getLocal_benefit_str() {
        StringBuffer stringBuffer = new StringBuffer();
        if (getCondType() == 1) {
            stringBuffer.append("+购买满");
            stringBuffer.append(getCondCount());
            stringBuffer.append("个课程");
        } else if (getCondType() == 2) {
            stringBuffer.append("+购买满");
            stringBuffer.append(getCondCount());
            stringBuffer.append("个课时");
        } else if (getCondType() == 3) {
            stringBuffer.append("+购买满");
            // Condition type 3 appends the bare count with no unit word after it.
            stringBuffer.append(getCondCount());
        } else {
            stringBuffer.append("限时特惠：");
        }
        stringBuffer.append("  ");
        if (getBenefitType() == 1) {
            stringBuffer.append("赠送");
            stringBuffer.append(getBenefitCount());
            stringBuffer.append("琴币");
        } else if (getBenefitType() == 2) {
            stringBuffer.append("赠送");
            // The coupon name is appended as is, so a null name prints as "null".
            stringBuffer.append(getCouponName());
            stringBuffer.append(getBenefitCount());
            stringBuffer.append("张");
        } else if (getBenefitType() == 3) {
            stringBuffer.append("赠送");
            stringBuffer.append(getBenefitCount());
            stringBuffer.append("课时");
        } else if (getBenefitType() == 4) {
            // Scaling goes through BigDecimal to avoid binary rounding. A benefitCount of 0.85
            // becomes 8.5 and reads "8.5折"; 0.8 becomes 8.0 and reads "8.0折".
            stringBuffer.append(BigDecimal.valueOf(getBenefitCount()).multiply(BigDecimal.TEN).doubleValue());
            stringBuffer.append("折");
        }
        return stringBuffer.toString();
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getBenefitId() {
        return benefitId;
    }

    public void setBenefitId(int benefitId) {
        this.benefitId = benefitId;
    }

    @CondType.Type
    public int getCondType() {
        return condType;
    }

    public void setCondType(int condType) {
        this.condType = condType;
    }

    public String getCondObj() {
        return condObj;
    }

    public void setCondObj(String condObj) {
        this.condObj = condObj;
    }

    public int getCondCount() {
        return condCount;
    }

    public void setCondCount(int condCount) {
        this.condCount = condCount;
    }

    public int getBenefitType() {
        return benefitType;
    }

    public void setBenefitType(int benefitType) {
        this.benefitType = benefitType;
    }

    public String getBenefitObj() {
        return benefitObj;
    }

    public void setBenefitObj(String benefitObj) {
        this.benefitObj = benefitObj;
    }

    public double getBenefitCount() {
        return benefitCount;
    }

    public void setBenefitCount(double benefitCount) {
        this.benefitCount = benefitCount;
    }

    public Date getIssueTimeFrom() {
        return issueTimeFrom;
    }

    public void setIssueTimeFrom(Date issueTimeFrom) {
        this.issueTimeFrom = issueTimeFrom;
    }

    public Date getIssueTimeTo() {
        return issueTimeTo;
    }

    public void setIssueTimeTo(Date issueTimeTo) {
        this.issueTimeTo = issueTimeTo;
    }

    @Override
    public String toString() {
        return "BenefitModel{" +
                "benefitId=" + benefitId +
                ", condType=" + condType +
                ", condObj='" + condObj + '\'' +
                ", condCount=" + condCount +
                ", benefitType=" + benefitType +
                ", benefitObj='" + benefitObj + '\'' +
                ", benefitCount=" + benefitCount +
                ", issueTimeFrom=" + issueTimeFrom +
                ", issueTimeTo=" + issueTimeTo +
                ", couponName='" + couponName + '\'' +
                ", benefitName='" + benefitName + '\'' +
                '}';
    }
}
