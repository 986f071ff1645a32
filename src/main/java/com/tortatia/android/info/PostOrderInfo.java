/*
 * Collects a lesson order as the user fills it in (course, teacher level, teacher, packages,
 * times, address or shop, child details) and turns it into order values and display text. The
 * region getters branch on lessonMethod to read either the address or the shop. getBenefitList and
 * getBenefitHour test benefit rules against the selected packages. genOrderInfo copies everything
 * into a new OrderModel, pricing each package from localcoursePrices. genOrderInfo needs
 * courseModel, teacherLevelModel, teacherModel, localcoursePrices and selectLevels set first; both
 * benefit methods need selectLevels.
 */
package com.tortatia.android.info;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.tortatia.android.commom.LessonMethod;
import com.tortatia.android.commom.LessonType;
import com.tortatia.android.constants.OrderType;
import com.tortatia.android.constants.ServerUrls;
import com.tortatia.android.model.AddressModel;
import com.tortatia.android.model.BenefitModel;
import com.tortatia.android.model.CourseInitModel;
import com.tortatia.android.model.CourseLevelModel;
import com.tortatia.android.model.CourseModel;
import com.tortatia.android.model.CoursePriceModel;
import com.tortatia.android.model.OrderModel;
import com.tortatia.android.model.ShopModel;
import com.tortatia.android.model.TagModel;
import com.tortatia.android.model.TeacherLevelModel;
import com.tortatia.android.model.TeacherModel;
import com.zero.commonLibrary.util.StringUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下单信息
 */
public class PostOrderInfo implements Serializable {
    /**
     * Set by the constructor and copied into the order by genOrderInfo.
     */
    private
    @LessonType.TYPE
    int lessonType;
    /**
     * Set by the constructor. The setter takes a plain int without the OrderType annotation.
     */
    private
    @OrderType.Type
    int orderType;
    /**
     * As an int it starts at 0. getProvinceId, getCityId and getDistrictId use it to choose
     * between addressModel and selectShop, and genOrderInfo copies it into the order.
     */
    private
    @LessonMethod.Method
    int lessonMethod;//上课地点  0自定义地址 1门店
    /**
     * 课程
     */
    private CourseModel courseModel;
    /**
     * 课程等级
     */
    private TeacherLevelModel teacherLevelModel;
    /**
     * 选中的地址
     */
    private AddressModel addressModel;
    /**
     * 选中的门店
     */
    private ShopModel selectShop;
    /**
     * Optional. When non-empty, genOrderInfo hands them to the order as a list and also joins
     * their texts into one string.
     */
    private WeekTime[] weekTimes;
    /**
     * 老师
     */
    private TeacherModel teacherModel;
    /**
     * 选中的套餐
     */
    private CourseLevelModel[] selectLevels;
    /**
     * 选择的上课时间
     */
    private List<CourseTime> timeList;

    /**
     * Per-level prices that genOrderInfo puts into a map keyed by course level id. The loop over
     * it has no null check, so it must be set before an order is built.
     */
    private List<CoursePriceModel.CoursePrice> localcoursePrices;
    /**
     * 用户姓名
     */
    private String userName;
    /**
     * 用户性别
     */
    private int gender = -1;
    private String local_gender_str;
    /**
     * 电话
     */
    private String phone;
    /**
     * 孩子年龄
     */
    private int age = -1;
    /**
     * 标签
     */
    private List<TagModel> tagList;
    @Expose
    private List<BenefitModel> local_matchBanefitModelList;


    /**
     * Only the order type and lesson type are set here. gender and age keep -1 to mean "not
     * given", which getShowProfileText relies on.
     */
    public PostOrderInfo(@OrderType.Type int orderType, @LessonType.TYPE int lessonType) {
        this.orderType = orderType;
        this.lessonType = lessonType;
    }

    public List<BenefitModel> getLocal_matchBanefitModelList() {
        return local_matchBanefitModelList;
    }

    public void setLocal_matchBanefitModelList(List<BenefitModel> local_matchBanefitModelList) {
        this.local_matchBanefitModelList = local_matchBanefitModelList;
    }

    public TeacherModel getTeacherModel() {
        return teacherModel;
    }

    public void setTeacherModel(TeacherModel teacherModel) {
        this.teacherModel = teacherModel;
    }

    public WeekTime[] getWeekTimes() {
        return weekTimes;
    }

    public void setWeekTimes(WeekTime[] weekTimes) {
        this.weekTimes = weekTimes;
    }

    public List<CourseTime> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<CourseTime> timeList) {
        this.timeList = timeList;
    }

    public AddressModel getAddressModel() {
        return addressModel;
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    @LessonType.TYPE
    public int getLessonType() {
        return lessonType;
    }

    public void setLessonType(@LessonType.TYPE int lessonType) {
        this.lessonType = lessonType;
    }

    @LessonMethod.Method
    public int getLessonMethod() {
        return lessonMethod;
    }

    public void setLessonMethod(@LessonMethod.Method int lessonMethod) {
        this.lessonMethod = lessonMethod;
    }

    public CourseModel getCourseModel() {
        return courseModel;
    }

    public void setCourseModel(CourseModel courseModel) {
        this.courseModel = courseModel;
    }

    public TeacherLevelModel getTeacherLevelModel() {
        return teacherLevelModel;
    }

    public void setTeacherLevelModel(TeacherLevelModel teacherLevelModel) {
        this.teacherLevelModel = teacherLevelModel;
    }

    public ShopModel getSelectShop() {
        return selectShop;
    }

    public List<CoursePriceModel.CoursePrice> getLocalcoursePrices() {
        return localcoursePrices;
    }

    public void setLocalcoursePrices(List<CoursePriceModel.CoursePrice> localcoursePrices) {
        this.localcoursePrices = localcoursePrices;
    }

    public void setSelectShop(ShopModel selectShop) {
        this.selectShop = selectShop;
    }

    public CourseLevelModel[] getSelectLevels() {
        return selectLevels;
    }

    public void setSelectLevels(CourseLevelModel[] selectLevels) {
        this.selectLevels = selectLevels;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public List<TagModel> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagModel> tagList) {
        this.tagList = tagList;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Formats each slot's time as yyyyMMddHHmm and joins the stamps with "::", so two slots give
     * two 12-digit stamps separated by "::". A null or empty list gives "". Every slot needs a
     * time set.
     */
    public String getLessonTimes() {
        if (timeList != null && timeList.size() > 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
            List<String> dateList = new ArrayList<>();
            for (CourseTime courseTime : timeList) {
                dateList.add(sdf.format(courseTime.getCourseTime()));
            }
            return StringUtils.join("::", dateList);
        }
        return "";
    }

    /**
     * LessonMethod.house reads the chosen address and LessonMethod.shop the chosen shop, so the
     * matching object must not be null. Any other method yields 0.
     */
    public int getProvinceId() {
        if (lessonMethod == LessonMethod.house) return addressModel.getProvinceId();
        else if (lessonMethod == LessonMethod.shop)
            return selectShop.getProvinceId();
        else return 0;
    }

    /**
     * Branches like getProvinceId, but any other method falls back to ServerUrls.regionId instead
     * of 0.
     */
    public int getCityId() {
        if (lessonMethod == LessonMethod.house) return addressModel.getCityId();
        else if (lessonMethod == LessonMethod.shop)
            return selectShop.getCityId();
        else return ServerUrls.regionId;
    }

    /**
     * Same branching as getProvinceId, with 0 for any other method.
     */
    public int getDistrictId() {
        if (lessonMethod == LessonMethod.house) return addressModel.getDistrictId();
        else if (lessonMethod == LessonMethod.shop)
            return selectShop.getDistrictId();
        else return 0;
    }

    /**
     * Computed from gender rather than stored. 0 and 1 map to the two gender labels; the default
     * -1 and every other value give the unknown label.
     */
    public String getLocal_gender_str() {
        if (gender == 0) return "男";
        else if (gender == 1) return "女";
        else return "未知";
    }

    /**
     * 获取标签字符串
     */
    public String getLocal_tag_str() {
        // Each tag name is followed by three spaces, so the result ends with a run of spaces. A
        // null or empty list gives "".
        if (tagList != null && tagList.size() > 0) {
            String str = "";
            for (TagModel tagModel : tagList) {
                str += tagModel.getName() + "   ";
            }
            return str;
        } else return "";
    }

    /**
     * 得到符合条件的福利信息
     */
    public List<String> getBenefitList(BenefitModel[] benefitModelList) {
        // Replaced on each call, so it holds only the matches from the latest benefit array
        // checked.
        local_matchBanefitModelList = new ArrayList<>();
        List<String> matchBenefitNames = new ArrayList<>();
        int totalLessonHours = 0;
        int levelCount = 0;
        double allPrice = 0;
        // selectLevels must be set. Example: levels of 10 and 20 hours at teacher price 100 give
        // levelCount 2, totalLessonHours 30 and allPrice 3000. Without a teacher level, allPrice stays
        // 0.
        for (CourseLevelModel courseLevelModel : getSelectLevels()) {
            totalLessonHours += courseLevelModel.getLessonHrsCount();
            ++levelCount;
            if (getTeacherLevelModel() != null)
                allPrice += getTeacherLevelModel().getPrice() * courseLevelModel.getLessonHrsCount();//累加订单价格
        }
        // benefitModelList must not be null. condType 1 compares condCount with the number of
        // levels, 2 with total lesson hours, and 3 with allPrice. Type 4 matches when the current
        // time falls strictly between issueTimeFrom and issueTimeTo. Unknown types never match.
        // With 10 and 20 hour levels, a type-2 benefit with condCount 30 matches and one with 31
        // does not.
        for (BenefitModel benefitModel : benefitModelList) {
            String benefitname = "";
            if ((benefitModel.getCondType() == 1 && benefitModel.getCondCount() <= levelCount) || (benefitModel.getCondType() == 2 && benefitModel.getCondCount() <= totalLessonHours) || (benefitModel.getCondType() == 3 && benefitModel.getCondCount() <= allPrice) || (benefitModel.getCondType() == 4 && benefitModel.getIssueTimeFrom().before(new Date()) && benefitModel.getIssueTimeTo().after(new Date())))
                benefitname = benefitModel.getLocal_benefit_str();
            // A matching benefit whose display string is empty is left out of both lists, which
            // keeps the returned names and the stored models in step.
            if (!TextUtils.isEmpty(benefitname)) {
                local_matchBanefitModelList.add(benefitModel);
                matchBenefitNames.add(benefitname);
            }
        }
        return matchBenefitNames;
    }

    /**
     * 获取赠送的课时数
     */
    public int getBenefitHour(BenefitModel[] benefitModelList) {
        // Recomputes the same level count, hour total and teacher-level price total as
        // getBenefitList and tests them with the same four conditions.
        int totalLessonHours = 0;
        int levelCount = 0;
        double allPrice = 0;
        for (CourseLevelModel courseLevelModel : getSelectLevels()) {
            totalLessonHours += courseLevelModel.getLessonHrsCount();
            ++levelCount;
            if (getTeacherLevelModel() != null)
                allPrice += getTeacherLevelModel().getPrice() * courseLevelModel.getLessonHrsCount();//累加订单价格
        }
        int benefitTime = 0;
        for (BenefitModel benefitModel : benefitModelList) {
            // Only matching benefits of benefitType 3 count, and their benefitCount values are
            // summed: two such benefits of 2 and 4 give 6. Unlike getBenefitList, the display
            // string is not checked here.
            if (((benefitModel.getCondType() == 1 && benefitModel.getCondCount() <= levelCount) || (benefitModel.getCondType() == 2 && benefitModel.getCondCount() <= totalLessonHours) || (benefitModel.getCondType() == 3 && benefitModel.getCondCount() <= allPrice) || (benefitModel.getCondType() == 4 && benefitModel.getIssueTimeFrom().before(new Date()) && benefitModel.getIssueTimeTo().after(new Date()))) && benefitModel.getBenefitType() == 3)
                benefitTime += benefitModel.getBenefitCount();
        }
        return benefitTime;
    }

    /**
     * Prefers the shop's place text when a shop is chosen, even if an address is also set. With
     * neither set it returns "".
     */
    private String getShowAddress() {
        if (selectShop != null) return selectShop.getPosPlace();
        else if (addressModel != null) return addressModel.getAddress();
        else return "";
    }

    /**
     * 生成订单信息
     */
    public OrderModel genOrderInfo(CourseInitModel process, Context context) {
        // courseModel, teacherLevelModel and teacherModel are read without null checks, so all
        // three must be set before this runs.
        OrderModel orderModel = new OrderModel();
        orderModel.setCourseId(courseModel.getCourseId());
        orderModel.setCourseName(courseModel.getName());
        orderModel.setLessonType(lessonType);
        orderModel.setLessonMethod(lessonMethod);
        orderModel.setTeacherLvlId(teacherLevelModel.getTeacherLvlId());
        orderModel.setTeacherLvLName(teacherLevelModel.getName());
        orderModel.setTeacherLvLMinsCount(teacherLevelModel.getMinsCount());
        orderModel.setTeacherLvLPrice(teacherLevelModel.getPrice());
        orderModel.setTeacherId(teacherModel.getTeacherId());
        orderModel.setTeacherName(teacherModel.getName());
        orderModel.setTeacherTitle(teacherModel.getTitle());
        orderModel.setTeacherStarLvlScore(teacherModel.getStarLvl());
        orderModel.setTeacherPicUrl(teacherModel.getPicUrl());
        orderModel.setTeacherPicHeight(teacherModel.getPicHeight());
        orderModel.setTeacherPicWidth(teacherModel.getPicWidth());
        orderModel.setCustName(userName);
        orderModel.setCustPhone(phone);
        orderModel.setAddress(getShowAddress());
        //计算价格
        Map<Object, Double> priceMap = new HashMap<>();
        // Maps each course level id to its price. A later entry with the same id overwrites an
        // earlier one.
        for (CoursePriceModel.CoursePrice coursePrice : localcoursePrices) {
            priceMap.put(coursePrice.getCourseLvlId(), coursePrice.getPrice());
        }
        double allPrice = 0;
        for (CourseLevelModel courseLevelModel : getSelectLevels()) {
            if (getTeacherLevelModel() != null) {
                // Packages are priced from priceMap, not from the teacher-level price the benefit
                // methods use: 10 hours at 80 plus 20 hours at 90 gives 2600. Every selected level
                // must have an entry in localcoursePrices for the lookup to unbox. The looked-up
                // price is also written back into the level object itself.
                allPrice += priceMap.get(courseLevelModel.getCourseLvlId()) * courseLevelModel.getLessonHrsCount();//累加订单价格
                courseLevelModel.setCourseLvlPrice(priceMap.get(courseLevelModel.getCourseLvlId()));
            }
        }
        // Before-price and total start equal; nothing here applies a discount.
        orderModel.setBeforePrice(allPrice);
        orderModel.setTotalPrice(allPrice);
        orderModel.setOrderType(orderType);
        if (selectShop != null) {
            // Campus and shop fields are filled only when a shop is chosen, and that shop must
            // carry a campus model.
            orderModel.setCampusId(selectShop.getLocalCampusModel().getCampusId());
            orderModel.setCampusShopId(selectShop.getShopId());
            orderModel.setCampusShopName(selectShop.getName());
        }
        if (addressModel != null) orderModel.setAddressId(addressModel.getAddressId());
        orderModel.setChildAge(getAge());
        orderModel.setChildGender(gender);
        if (tagList != null && tagList.size() > 0) {
            List<Integer> tagIds = new ArrayList<>();
            for (TagModel tagModel : tagList) {
                // Each tag's code goes through Integer.valueOf, and the codes are joined with
                // commas into the child tag id string.
                tagIds.add(Integer.valueOf(tagModel.getTag()));
            }
            orderModel.setChildTagIds(StringUtils.join(",", tagIds));
        }
        orderModel.setCourseLvlList(selectLevels);
        // The order's benefits come from process, not from the match list that getBenefitList
        // stores.
        orderModel.setBenefitList(process.getBenefitList());
        orderModel.setTimeList(timeList);
        if (weekTimes != null && weekTimes.length > 0)
            orderModel.setWeekTimes(Arrays.asList(weekTimes));
        //课程字符串
        if (weekTimes != null && weekTimes.length > 0) {
            StringBuffer course_str = new StringBuffer();
            boolean first = true;
            // Puts a newline between WeekTime texts but none before the first. context is used
            // only to render each WeekTime's text.
            for (WeekTime weekTime : weekTimes) {
                if (first) first = false;
                else course_str.append("\n");
                course_str.append(weekTime.getText(context));
            }
            orderModel.setLocal_course_time(course_str.toString());
        }
        return orderModel;
    }

    /**
     * 获取显示的基本属性字符串
     */
    public String getShowProfileText() {
        // With gender 1, age 8 and tags A and B, this gives the female label, ", 8" and the age
        // unit, then "(A,B)". With gender -1 and age 0 only "A,B" appears, because the parentheses
        // and the comma separator are added only when something precedes them.
        StringBuilder stringBuilder = new StringBuilder();
        if (getGender() == 0) {
            stringBuilder.append("男");
        } else if (getGender() == 1) {
            stringBuilder.append("女");
        }
        if (age > 0) {
            if (getGender() > -1) stringBuilder.append(", ");
            stringBuilder.append(age);
            stringBuilder.append("岁");
        }
        if (tagList != null && tagList.size() > 0) {
            if (getGender() > -1 || age > 0) stringBuilder.append("(");
            int i = 0;
            for (TagModel tagModel : tagList) {
                if (i != 0) stringBuilder.append(",");
                stringBuilder.append(tagModel.getName());
                i++;
            }
            if (getGender() > -1 || age > 0) stringBuilder.append(")");
        }
        return stringBuilder.toString();
    }
}
