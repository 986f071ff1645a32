/*
 * Holds one order as the app receives it from the API, covering course, teacher, customer, price,
 * refund and rented-product fields, with read and write accessors for each. The local_ fields and
 * several text getters hold display strings computed on the device from the response fields. Most
 * of these getters build their text only when the stored value is empty, then keep it, so changing
 * the source fields later does not refresh text that was already built. Refund details and payment
 * lines come in two nested classes, RefundPackage and PayDetail.
 */
package com.tortatia.android.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tortatia.android.constants.OrderType;
import com.tortatia.android.info.CourseTime;
import com.tortatia.android.info.WeekTime;
import com.tortatia.android.model.base.ApiResponse;
import com.tortatia.android.commom.LessonType;
import com.tortatia.android.commom.LessonMethod;

import java.io.Serializable;
import java.util.List;

public class OrderModel extends ApiResponse {
    private int orderId;
    private int courseId;
    private String courseName;
    private int lessonType;
    private String lessonTypeTxt;
    private int lessonMethod;
    private String lessonMethodTxt;
    private int teacherLvlId;
    private String teacherLvLName;
    private int teacherLvLMinsCount;
    private int teacherLvLPrice;
    private int teacherId;
    private String teacherName;
    private String teacherTitle;
    private float teacherStarLvlScore;
    private String teacherPicUrl;
    private int teacherPicWidth;
    private int teacherPicHeight;
    private String campusShopName;
    private String custName;
    private String custPhone;
    private String address;
    private double totalPrice;
    private double beforePrice;
    private int orderStatus;
    private String orderStatusTxt;
    private String orderCode;
    /**
     * The same OrderType.Type annotation appears on getOrderType and setOrderType, so values read
     * or written through them carry the field's constraint.
     */
    @OrderType.Type
    private int orderType;
    private int couponId;
    private int campusId;
    private int campusShopId;

    private String shareCode;
    private String lessonContent;
    private String lessonBenefitContent;
    private int addressId;
    private String timeContent;
    private int childGender;
    private int childAge;
    private String childTagIds;
    private String createTime;

    /**
     * Gson fills this field from the JSON key productRentTimeFrom instead of the field name;
     * rentTimeTo below is mapped to productRentTimeTo in the same way.
     */
    @SerializedName("productRentTimeFrom")
    private String rentTimeFrom;
    @SerializedName("productRentTimeTo")
    private String rentTimeTo;
    /**
     * getLocal_express_type picks its label from this value alone: 1 gives the delivery label, and
     * 0 or any other value gives the pickup label.
     */
    private int productExpressType;                //快递类型   1 送货上门   其他 上门自提

    private double refundPrice;                     //退款金额
    private String refundReason;                    //退款原因
    private String refundComment;                //退款评论
    /**
     * Filled from the response; each RefundPackage holds lesson counts and prices for one refunded
     * package.
     */
    private RefundPackage[] refundPackages;

    @Expose
    private List<CourseTime> timeList;

    @Expose
    private List<WeekTime> weekTimes;

    @Expose
    private PayDetail[] payDetailList;

    private PicModel[] productPicUrlList;
    private String productName;
    private double productOnlineOrigPrice;
    private double productOnlineTotalPrice;
    private int productQuantity;
    private double productDiscountRate;
    private double productExpressPrice;

    private int lessonCount;

    /***************  内部需要的参数 ******************/
    @Expose
    private String local_all_course_text;

    /**
     * Cache for getLocal_teacher_text, built from teacherName, teacherLvLName and
     * teacherStarLvlScore on the first call that finds it empty.
     */
    @Expose
    private String local_teacher_text;

    @Expose
    private String local_course_time;

    @Expose
    private String local_course_time_modify;

    @Expose
    private CouponModel local_select_coupon;

    /**
     * Source list for getLocal_benefit_str; entries that are null, or whose name is null, are
     * skipped when the text is built.
     */
    @Expose
    private BenefitModel[] benefitList;

    /**
     * Source array for getLocal_all_course_text; one line of text is produced per entry, in array
     * order.
     */
    @Expose
    private CourseLevelModel[] courseLvlList;

    @Expose
    private List<BenefitModel> local_matchBenefitModelList;

    @Expose
    private String local_benefit_str;

    /**
     * Starts at 0, the same as the int default; only its getter and setter read or change it.
     */
    @Expose
    private int local_prop_num = 0;

    @Expose
    private String local_express_type;              //快递类型文本

    public double getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(double refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundComment() {
        return refundComment;
    }

    public void setRefundComment(String refundComment) {
        this.refundComment = refundComment;
    }

    public RefundPackage[] getRefundPackages() {
        return refundPackages;
    }

    public void setRefundPackages(RefundPackage[] refundPackages) {
        this.refundPackages = refundPackages;
    }

    public List<BenefitModel> getLocal_matchBenefitModelList() {
        return local_matchBenefitModelList;
    }

    public void setLocal_matchBenefitModelList(List<BenefitModel> local_matchBenefitModelList) {
        this.local_matchBenefitModelList = local_matchBenefitModelList;
    }

    public BenefitModel[] getBenefitList() {
        return benefitList;
    }

    public void setBenefitList(BenefitModel[] benefitList) {
        this.benefitList = benefitList;
    }

    public CourseLevelModel[] getCourseLvlList() {
        return courseLvlList;
    }

    public void setCourseLvlList(CourseLevelModel[] courseLvlList) {
        this.courseLvlList = courseLvlList;
    }

    /**
     * Builds the benefit text on first use: one "+name" line per benefit, joined by line breaks.
     * An empty string counts as not built yet, so an order with no benefits returns "" and runs
     * the check again on each call. Once text is stored, calling setBenefitList does not change
     * it; clear it through setLocal_benefit_str to rebuild.
     */
    public String getLocal_benefit_str() {
        if (TextUtils.isEmpty(local_benefit_str)) {
            // Starts from "" rather than null so that the += below does not begin the text with
            // the word null.
            local_benefit_str = "";
            if (null != getBenefitList() && getBenefitList().length > 0) {
                for (BenefitModel model : getBenefitList()) {
                    if (null != model && null != model.getBenefitName()) {
                        // Each entry adds "+name" followed by a line break; for names A and B this
                        // gives "+A\n+B\n" before trimming.
                        local_benefit_str += "+" + model.getBenefitName() + "\n";
                    }
                }
                // drop the trailing line break
                if (local_benefit_str.length() > 0) {
                    // Removes the single final character, which is the last line break, so
                    // "+A\n+B\n" becomes "+A\nB" with "+" kept, i.e. "+A\n+B". This runs only when
                    // at least one name was added.
                    local_benefit_str = local_benefit_str.substring(0, local_benefit_str.length() - 1);
                }
            }
        }
        return local_benefit_str;
    }

    public void setLocal_benefit_str(String local_benefit_str) {
        this.local_benefit_str = local_benefit_str;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getLessonType() {
        return lessonType;
    }

    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    public String getLessonTypeTxt() {
        // Text from the server is kept as is; only when it is null or empty is a label picked from
        // lessonType. A lessonType matching neither LessonType.NORMAL nor LessonType.TEST leaves
        // the field unchanged, so the method returns null or "".
        if (TextUtils.isEmpty(lessonTypeTxt)) {
            if (lessonType == LessonType.NORMAL)
                lessonTypeTxt = "正式课程";
            else if (lessonType == LessonType.TEST)
                lessonTypeTxt = "试课课程";
        }
        return lessonTypeTxt;
    }

    public void setLessonTypeTxt(String lessonTypeTxt) {
        this.lessonTypeTxt = lessonTypeTxt;
    }

    public int getLessonMethod() {
        return lessonMethod;
    }

    public void setLessonMethod(int lessonMethod) {
        this.lessonMethod = lessonMethod;
    }

    public String getLessonMethodTxt() {
        // Same pattern as getLessonTypeTxt: a stored value wins. Otherwise one of four labels is
        // chosen by comparing lessonMethod with LessonMethod.house, shop, video1 and video2. Any
        // other value returns the field unchanged, which may be null.
        if (TextUtils.isEmpty(lessonMethodTxt)) {
            if (lessonMethod == LessonMethod.house)
                lessonMethodTxt = "上门授课";
            else if (lessonMethod == LessonMethod.shop)
                lessonMethodTxt = "校区授课";
            else if (lessonMethod == LessonMethod.video1)
                lessonMethodTxt = "在线陪练";
            else if (lessonMethod == LessonMethod.video2) {
                lessonMethodTxt = "在线教学";
            }
        }
        return lessonMethodTxt;
    }

    public void setLessonMethodTxt(String lessonMethodTxt) {
        this.lessonMethodTxt = lessonMethodTxt;
    }

    public int getTeacherLvlId() {
        return teacherLvlId;
    }

    public void setTeacherLvlId(int teacherLvlId) {
        this.teacherLvlId = teacherLvlId;
    }

    public String getTeacherLvLName() {
        return teacherLvLName;
    }

    public void setTeacherLvLName(String teacherLvLName) {
        this.teacherLvLName = teacherLvLName;
    }

    public int getTeacherLvLMinsCount() {
        return teacherLvLMinsCount;
    }

    public void setTeacherLvLMinsCount(int teacherLvLMinsCount) {
        this.teacherLvLMinsCount = teacherLvLMinsCount;
    }

    public int getTeacherLvLPrice() {
        return teacherLvLPrice;
    }

    public void setTeacherLvLPrice(int teacherLvLPrice) {
        this.teacherLvLPrice = teacherLvLPrice;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherTitle() {
        return teacherTitle;
    }

    public void setTeacherTitle(String teacherTitle) {
        this.teacherTitle = teacherTitle;
    }

    public float getTeacherStarLvlScore() {
        return teacherStarLvlScore;
    }

    public void setTeacherStarLvlScore(float teacherStarLvlScore) {
        this.teacherStarLvlScore = teacherStarLvlScore;
    }

    public String getTeacherPicUrl() {
        return teacherPicUrl;
    }

    public void setTeacherPicUrl(String teacherPicUrl) {
        this.teacherPicUrl = teacherPicUrl;
    }

    public int getTeacherPicWidth() {
        return teacherPicWidth;
    }

    public void setTeacherPicWidth(int teacherPicWidth) {
        this.teacherPicWidth = teacherPicWidth;
    }

    public int getTeacherPicHeight() {
        return teacherPicHeight;
    }

    public void setTeacherPicHeight(int teacherPicHeight) {
        this.teacherPicHeight = teacherPicHeight;
    }

    public String getCampusShopName() {
        return campusShopName;
    }

    public void setCampusShopName(String campusShopName) {
        this.campusShopName = campusShopName;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getLessonCount() {
        return lessonCount;
    }

    public double getBeforePrice() {
        return beforePrice;
    }

    public void setBeforePrice(double beforePrice) {
        this.beforePrice = beforePrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setLessonCount(int lessonCount) {
        this.lessonCount = lessonCount;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusTxt() {
        return orderStatusTxt;
    }

    public void setOrderStatusTxt(String orderStatusTxt) {
        this.orderStatusTxt = orderStatusTxt;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public @OrderType.Type int getOrderType() {
        return orderType;
    }

    public void setOrderType(@OrderType.Type int orderType) {
        this.orderType = orderType;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public int getCampusId() {
        return campusId;
    }

    public void setCampusId(int campusId) {
        this.campusId = campusId;
    }

    public int getCampusShopId() {
        return campusShopId;
    }

    public void setCampusShopId(int campusShopId) {
        this.campusShopId = campusShopId;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public String getLessonContent() {
        return lessonContent;
    }

    public void setLessonContent(String lessonContent) {
        this.lessonContent = lessonContent;
    }

    public String getLessonBenefitContent() {
        return lessonBenefitContent;
    }

    public void setLessonBenefitContent(String lessonBenefitContent) {
        this.lessonBenefitContent = lessonBenefitContent;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getTimeContent() {
        return timeContent;
    }

    public void setTimeContent(String timeContent) {
        this.timeContent = timeContent;
    }

    public int getChildGender() {
        return childGender;
    }

    public void setChildGender(int childGender) {
        this.childGender = childGender;
    }

    public int getChildAge() {
        return childAge;
    }

    public void setChildAge(int childAge) {
        this.childAge = childAge;
    }

    public String getChildTagIds() {
        return childTagIds;
    }

    public void setChildTagIds(String childTagIds) {
        this.childTagIds = childTagIds;
    }

    /**
     * Builds the course-level text only when the cached value is empty and courseLvlList has at
     * least one entry; otherwise returns whatever is stored, possibly null. Each level becomes
     * "+name（N课时" plus "，+M赠送" when M is above 0, then ")". For levels X (10 hours, 2 bonus) and Y
     * (8 hours, 0 bonus), the result is "+X（10课时，+2赠送)\n+Y（8课时)".
     */
    public String getLocal_all_course_text() {
        if (TextUtils.isEmpty(local_all_course_text) && null != courseLvlList && courseLvlList.length > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < courseLvlList.length; i++) {
                CourseLevelModel model = courseLvlList[i];
                builder.append("+");
                builder.append(model.getName());
                builder.append("（");
                // getLessonHrsCount is concatenated with the suffix before appending, so the
                // number and the unit go in as one string.
                builder.append(model.getLessonHrsCount()+"课时");
                if (model.getLessonBenefitHrsCount() > 0) {
                    builder.append("，+"+model.getLessonBenefitHrsCount()+"赠送");
                }
                builder.append(")");
                // The break goes only between entries, so the text has no trailing line break,
                // unlike the benefit text, which has to trim one.
                if (i != courseLvlList.length - 1) {
                    builder.append("\n");
                }
            }

            local_all_course_text = builder.toString();
        }

        return local_all_course_text;
    }

    public String getLocal_teacher_text() {
        // Built once, as two lines: name and level, then the star score. A score of 4.5f renders
        // as "星级 / 4.5分" and a whole score such as 5f as "5.0分", following Java float-to-string
        // rules.
        if (TextUtils.isEmpty(local_teacher_text)) {
            local_teacher_text = teacherName + " / " + teacherLvLName + "\n" + "星级 / " + teacherStarLvlScore + "分";
        }
        return local_teacher_text;
    }

    public void setLocal_teacher_text(String local_teacher_text) {
        this.local_teacher_text = local_teacher_text;
    }

    public void setLocal_all_course_text(String local_all_course_text) {
        this.local_all_course_text = local_all_course_text;
    }

    public String getLocal_course_time() {
        return local_course_time;
    }

    public void setLocal_course_time(String local_course_time) {
        this.local_course_time = local_course_time;
    }

    public String getLocal_course_time_modify() {
        return local_course_time_modify;
    }

    public void setLocal_course_time_modify(String local_course_time_modify) {
        this.local_course_time_modify = local_course_time_modify;
    }

    public CouponModel getLocal_select_coupon() {
        return local_select_coupon;
    }

    public void setLocal_select_coupon(CouponModel local_select_coupon) {
        this.local_select_coupon = local_select_coupon;
    }

    public List<CourseTime> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<CourseTime> timeList) {
        this.timeList = timeList;
    }

    public List<WeekTime> getWeekTimes() {
        return weekTimes;
    }

    public void setWeekTimes(List<WeekTime> weekTimes) {
        this.weekTimes = weekTimes;
    }

    public PayDetail[] getPayDetailList() {
        return payDetailList;
    }

    public void setPayDetailList(PayDetail[] payDetailList) {
        this.payDetailList = payDetailList;
    }

    /**
     * One payment line, a name paired with a text value, filled from payDetailList in the
     * response. It is declared as a non-static inner class, so each instance is tied to an
     * OrderModel instance.
     */
    public class PayDetail {
        private String name;
        private String text;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Breakdown of one refunded package: purchased, bonus, finished and refunded lesson counts
     * together with the per-lesson and refund prices. It is a non-static inner class that also
     * implements Serializable.
     */
    public class RefundPackage implements Serializable {
        private String courseLvlName;
        private String courseName;
        private int lessonCount;
        private int benefitLessonCount;
        private int finishLessonCount;
        private int refundLessonCount;
        private double LessonPrice;
        private double refundPrice;

        public String getCourseLvlName() {
            return courseLvlName;
        }

        public void setCourseLvlName(String courseLvlName) {
            this.courseLvlName = courseLvlName;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getLessonCount() {
            return lessonCount;
        }

        public void setLessonCount(int lessonCount) {
            this.lessonCount = lessonCount;
        }

        public int getBenefitLessonCount() {
            return benefitLessonCount;
        }

        public void setBenefitLessonCount(int benefitLessonCount) {
            this.benefitLessonCount = benefitLessonCount;
        }

        public int getFinishLessonCount() {
            return finishLessonCount;
        }

        public void setFinishLessonCount(int finishLessonCount) {
            this.finishLessonCount = finishLessonCount;
        }

        public int getRefundLessonCount() {
            return refundLessonCount;
        }

        public void setRefundLessonCount(int refundLessonCount) {
            this.refundLessonCount = refundLessonCount;
        }

        public double getLessonPrice() {
            return LessonPrice;
        }

        /**
         * The field name starts with a capital L, so the parameter does not shadow it and the
         * assignment needs no this prefix.
         */
        public void setLessonPrice(double lessonPrice) {
            LessonPrice = lessonPrice;
        }

        public double getRefundPrice() {
            return refundPrice;
        }

        public void setRefundPrice(double refundPrice) {
            this.refundPrice = refundPrice;
        }
    }

    public int getLocal_prop_num() {
        return local_prop_num;
    }

    public void setLocal_prop_num(int local_prop_num) {
        this.local_prop_num = local_prop_num;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public PicModel[] getProductPicUrlList() {
        return productPicUrlList;
    }

    public void setProductPicUrlList(PicModel[] productPicUrlList) {
        this.productPicUrlList = productPicUrlList;
    }

    public double getProductOnlineTotalPrice() {
        return productOnlineTotalPrice;
    }

    public void setProductOnlineTotalPrice(double productOnlineTotalPrice) {
        this.productOnlineTotalPrice = productOnlineTotalPrice;
    }

    public double getProductOnlineOrigPrice() {
        return productOnlineOrigPrice;
    }

    public void setProductOnlineOrigPrice(double productOnlineOrigPrice) {
        this.productOnlineOrigPrice = productOnlineOrigPrice;
    }

    public int getProductExpressType() {
        return productExpressType;
    }

    public void setProductExpressType(int productExpressType) {
        this.productExpressType = productExpressType;
    }

    public double getProductExpressPrice() {
        return productExpressPrice;
    }

    public void setProductExpressPrice(double productExpressPrice) {
        this.productExpressPrice = productExpressPrice;
    }

    public int getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(int productQuantity) {
        this.productQuantity = productQuantity;
    }

    public double getProductDiscountRate() {
        return productDiscountRate;
    }

    public void setProductDiscountRate(double productDiscountRate) {
        this.productDiscountRate = productDiscountRate;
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

    /**
     * Computed on every call from productExpressType rather than read from the local_express_type
     * field, so the label always matches the current express type.
     */
    public String getLocal_express_type() {
        if (productExpressType == 1) {
            return "送货上门";
        } else {
            return "上门自提";
        }
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * True only when orderStatus is exactly -55, 55 or 50; every other status, including the
     * default 0, returns false.
     */
    public boolean isRefund() {
        return orderStatus == -55
                || orderStatus == 55
                || orderStatus == 50;
    }
}
