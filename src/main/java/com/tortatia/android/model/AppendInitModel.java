/*
 * Extends the course setup options with flat order fields and rebuilds them into a PostOrderInfo.
 * getPostOrderInfo turns IDs back into objects in two ways. Tag IDs and the teacher level ID are
 * looked up in the inherited tag and teacher level lists, so those lists must be filled first when
 * such IDs are present. Course, shop, campus and address are rebuilt as bare models that carry
 * only their IDs and region IDs. The encoded lesson time text is parsed into WeekTime entries.
 */
package com.tortatia.android.model;

import android.text.TextUtils;

import com.tortatia.android.info.PostOrderInfo;
import com.tortatia.android.info.WeekTime;
import com.tortatia.android.constants.OrderType;
import com.zero.commonLibrary.util.DateTimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppendInitModel extends CourseInitModel{
    private int orderProvinceId;
    private int orderCityId;
    private int orderDistrictId;
    private String orderTimeText;
    private int orderCourseId;
    private int orderLessonType;
    private int orderLessonMethod;
    private int orderTeacherLvlId;
    private int orderCampusId;
    private int orderCampusShopId;
    private int orderAddressId;
    private String orderCustName;
    private String orderCustPhone;
    private int orderChildGender;
    private int orderChildAge;
    private String orderChildTagIds;

    public int getOrderProvinceId() {
        return orderProvinceId;
    }

    public void setOrderProvinceId(int orderProvinceId) {
        this.orderProvinceId = orderProvinceId;
    }

    public int getOrderCityId() {
        return orderCityId;
    }

    public void setOrderCityId(int orderCityId) {
        this.orderCityId = orderCityId;
    }

    public int getOrderDistrictId() {
        return orderDistrictId;
    }

    public void setOrderDistrictId(int orderDistrictId) {
        this.orderDistrictId = orderDistrictId;
    }

    public String getOrderTimeText() {
        return orderTimeText;
    }

    public void setOrderTimeText(String orderTimeText) {
        this.orderTimeText = orderTimeText;
    }

    public int getOrderCourseId() {
        return orderCourseId;
    }

    public void setOrderCourseId(int orderCourseId) {
        this.orderCourseId = orderCourseId;
    }

    public int getOrderLessonType() {
        return orderLessonType;
    }

    public void setOrderLessonType(int orderLessonType) {
        this.orderLessonType = orderLessonType;
    }

    public int getOrderLessonMethod() {
        return orderLessonMethod;
    }

    public void setOrderLessonMethod(int orderLessonMethod) {
        this.orderLessonMethod = orderLessonMethod;
    }

    public int getOrderTeacherLvlId() {
        return orderTeacherLvlId;
    }

    public void setOrderTeacherLvlId(int orderTeacherLvlId) {
        this.orderTeacherLvlId = orderTeacherLvlId;
    }

    public int getOrderCampusId() {
        return orderCampusId;
    }

    public void setOrderCampusId(int orderCampusId) {
        this.orderCampusId = orderCampusId;
    }

    public int getOrderCampusShopId() {
        return orderCampusShopId;
    }

    public void setOrderCampusShopId(int orderCampusShopId) {
        this.orderCampusShopId = orderCampusShopId;
    }

    public int getOrderAddressId() {
        return orderAddressId;
    }

    public void setOrderAddressId(int orderAddressId) {
        this.orderAddressId = orderAddressId;
    }

    public String getOrderCustName() {
        return orderCustName;
    }

    public void setOrderCustName(String orderCustName) {
        this.orderCustName = orderCustName;
    }

    public String getOrderCustPhone() {
        return orderCustPhone;
    }

    public void setOrderCustPhone(String orderCustPhone) {
        this.orderCustPhone = orderCustPhone;
    }

    public int getOrderChildGender() {
        return orderChildGender;
    }

    public void setOrderChildGender(int orderChildGender) {
        this.orderChildGender = orderChildGender;
    }

    public int getOrderChildAge() {
        return orderChildAge;
    }

    public void setOrderChildAge(int orderChildAge) {
        this.orderChildAge = orderChildAge;
    }

    public String getOrderChildTagIds() {
        return orderChildTagIds;
    }

    public void setOrderChildTagIds(String orderChildTagIds) {
        this.orderChildTagIds = orderChildTagIds;
    }

    public PostOrderInfo getPostOrderInfo(){
        // The order type is fixed to COURSE; only the lesson type comes from this model.
        PostOrderInfo postOrderInfo = new PostOrderInfo(OrderType.COURSE,orderLessonType);
        postOrderInfo.setGender(orderChildGender);
        postOrderInfo.setAge(orderChildAge);
        postOrderInfo.setUserName(orderCustName);
        postOrderInfo.setPhone(orderCustPhone);
        postOrderInfo.setLessonMethod(orderLessonMethod);
        // Only the course ID is carried over, and the other CourseModel fields keep their
        // defaults.
        CourseModel courseModel = new CourseModel();
        courseModel.setCourseId(orderCourseId);
        postOrderInfo.setCourseModel(courseModel);

        // The tag text is comma separated and each part is matched against the string form of
        // TagModel.getTag(). For example, "3,7" picks the tags 3 and 7 in that order. An unknown
        // ID is dropped, "3,3" adds the same tag twice, and "3, 7" misses 7 because of the space.
        // getTagList() must be non-null whenever this text is non-empty.
        if (!TextUtils.isEmpty(orderChildTagIds)) {
            Map<String,TagModel> tagModelMap = new HashMap<>();
            String[] tagIds = orderChildTagIds.split(",");
            for (TagModel tagModel1 : getTagList()) {
                // If two tags share a getTag() value, the later one in the list replaces the
                // earlier in the map.
                tagModelMap.put("" + tagModel1.getTag(), tagModel1);
            }
            List<TagModel> tagModels = new ArrayList<>();
            for (String id : tagIds) {
                if (tagModelMap.containsKey(id)) {
                    tagModels.add(tagModelMap.get(id));
                }
            }
            postOrderInfo.setTagList(tagModels);
        }
        // Zero or a negative value means no shop. A campus is attached only inside a shop, so a
        // positive campus ID with no shop ID is dropped.
        if(orderCampusShopId>0){
            ShopModel shopModel = new ShopModel();
            shopModel.setShopId(orderCampusShopId);
            if(orderCampusId>0){
                CampusModel campusModel = new CampusModel();
                campusModel.setCampusId(orderCampusId);
                shopModel.setLocalCampusModel(campusModel);
            }
            shopModel.setDistrictId(orderDistrictId);
            shopModel.setProvinceId(orderProvinceId);
            shopModel.setCityId(orderCityId);
            postOrderInfo.setSelectShop(shopModel);
        }
        // A linear scan where the first level with a matching ID wins; if none matches, the
        // teacher level stays unset. getTeacherLvlList() must be non-null when the ID is positive.
        if(orderTeacherLvlId>0){
            for(TeacherLevelModel teacherLevelModel:getTeacherLvlList()){
                if(teacherLevelModel.getTeacherLvlId()==orderTeacherLvlId){
                    postOrderInfo.setTeacherLevelModel(teacherLevelModel);
                    break;
                }
            }
        }
        // The address gets the same province, city and district IDs as the shop, because both read
        // the shared order region fields.
        if(orderAddressId>0){
            AddressModel addressModel = new AddressModel();
            addressModel.setAddressId(orderAddressId);
            addressModel.setProvinceId(orderProvinceId);
            addressModel.setCityId(orderCityId);
            addressModel.setDistrictId(orderDistrictId);
            postOrderInfo.setAddressModel(addressModel);
        }
        //添加对上课时间进行处理
        if(!TextUtils.isEmpty(orderTimeText)) {

            //每个时间之间使用##来划分，每个时间的格式为 星期$HHmm
            List<WeekTime> localWeekTimes = new ArrayList<>();
            // Example: "1$0930##0$1900" yields two entries, (0, slot 0, 09:30) and (6, slot 3,
            // 19:00). A part with no $ makes the [1] index throw, and a non-numeric weekday makes
            // parseInt throw.
            String[] dateTimeGroup = orderTimeText.split("##");
            for (String dateTimeText : dateTimeGroup) {
                //根据 $ 对字符串进行分割，$ 之前为星期，之后为24小时制的时间
                int weekDay = Integer.parseInt(dateTimeText.split("[$]")[0]);
                String time = dateTimeText.split("[$]")[1];

                Date localTime = DateTimeUtils.parseTime(time, "HHmm");
                // Hours outside 7 to 20, such as 06:30 or 22:00, pass every branch and keep slot
                // 0, the same as the morning slot.
                int localTag = 0;
                //根据时间的钟点来进行划分,7~11（不包括11），11~14（不包括14），14~18（不包括18），18~21（不包括21）
                if (7 <= localTime.getHours() && localTime.getHours() < 11) {
                    localTag = 0;
                } else if (11 <= localTime.getHours() && localTime.getHours() < 14) {
                    localTag = 1;
                } else if (14 <= localTime.getHours() && localTime.getHours() < 18) {
                    localTag = 2;
                } else if (18 <= localTime.getHours() && localTime.getHours() < 21) {
                    localTag = 3;
                }

                //星期数减一，0 转为 6
                weekDay = weekDay - 1;
                // Input 0 becomes 6, 1 becomes 0 and 6 becomes 5.
                if (weekDay == -1) {
                    weekDay = 6;
                }
                localWeekTimes.add(new WeekTime(weekDay, localTag, localTime));
            }
            // The text "##" splits into an empty array because trailing empty strings are removed,
            // so no week times are set.
            if (localWeekTimes.size()>0) {
                postOrderInfo.setWeekTimes(localWeekTimes.toArray(new WeekTime[localWeekTimes.size()]));
            }
        }
        return postOrderInfo;
    }

    /**
     * Returns this same object typed as its superclass rather than a copy, so changes through
     * either reference are shared.
     */
    public CourseInitModel getCourseInitModel(){
        return this;
    }
}
