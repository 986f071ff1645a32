/*
 * Holds one lesson's details as plain fields with matching getters and setters: teacher and level,
 * course and level, schedule text, campus and customer contact, a province, city and district
 * address with pos_ values and a picture, homework with pictures, user and teacher statuses and
 * leave statuses, an edit button's type and text, a room-open flag, pictures and an audio comment.
 * The only logic is genOrderModel, which copies the lesson into a new OrderModel through a Gson
 * round trip and then sets by hand the order fields that the copy does not line up.
 */
package com.tortatia.android.model;

import com.google.gson.Gson;
import com.tortatia.android.commom.EditBtnType;
import com.tortatia.android.constants.LeaveStatus;
import com.tortatia.android.model.base.ApiResponse;

public class LessonModel extends ApiResponse {

    /**
     * User-side leave status, tagged with LeaveStatus.Status like the teacher-side field below.
     * Only the fields carry the annotation; their getters and setters use plain int.
     */
    @LeaveStatus.Status
    private int lessonLeaveUserStatus;
    /**
     * 老师端请假
     */
    @LeaveStatus.Status
    private int lessonLeaveTeacherStatus;
    private String requires;
    /**
     * 课程包id
     */
    private int packageId;

    private String teacherPhone;

    /**
     * lessonTimePending is kept as text next to lessonTime. isLessonTimePendingShown is an int,
     * not a boolean, so callers compare its value rather than testing it as a flag.
     */
    private String lessonTimePending;

    /**
     * 截图作业
     */
    private PicModel[] homeworkPics;

    private int isLessonTimePendingShown;

    private String lessonTitle;
    private int lessonId;
    private int lessonType;
    private int lessonMethod;
    private int teacherId;
    private String teacherName;
    /**
     * The teacher picture is stored as a URL plus separate int width and height, which nothing
     * here checks against the image.
     */
    private String teacherPicUrl;
    private int teacherPicWidth;
    private int teacherPicHeight;
    private int teacherLvlId;
    private String teacherLvlName;

    /**
     * teacherLvlMinsCount is copied into the order by genOrderModel. teacherStarLvlScore is a
     * float and is not read by any code in this class.
     */
    private int teacherLvlMinsCount;
    private float teacherStarLvlScore;

    private int courseId;
    private String courseName;

    private int courseLvlId;

    /**
     * courseLvlName becomes the order's local course text in genOrderModel, and courseName is part
     * of the teacher title built there.
     */
    private String courseLvlName;

    /**
     * procNum and procCount are independent ints, and no relation between them is enforced here.
     */
    private int procNum;
    private int procCount;
    /**
     * Kept as the string supplied, with no parsing, and passed to the order's local course time by
     * genOrderModel.
     */
    private String lessonTime;

    private int campusShopId;
    private String campusShopName;

    private String custName;
    private String custPhone;

    /**
     * Each address level keeps an id and a display string side by side. The setters do not keep
     * the two in step, so changing one does not update the other.
     */
    private int provinceId;
    private String provinceStr;

    private int cityId;
    private String cityStr;

    private int districtId;
    private String districtStr;

    private String address;

    /**
     * pos_x and pos_y are doubles, and pos_picKey, pos_picWidth and pos_picHeight describe a
     * picture. Because Gson in genOrderModel keys JSON by field name, the underscores are part of
     * the key names.
     */
    private double pos_x;
    private double pos_y;
    private String pos_picKey;
    private int pos_picWidth;
    private int pos_picHeight;
    private String homework;
    private int lessonUserStatus;

    private int lessonTeacherStatus;
    private String colorTag;

    /**
     * Annotated with EditBtnType.Type on the field only. editBtnTxt holds the button text
     * separately, and nothing here derives one from the other.
     */
    @EditBtnType.Type
    private int editBtnType;

    private String editBtnTxt;

    /**
     * The field is named isRoomOpen while its accessors are isRoomOpen and setRoomOpen. Gson reads
     * fields rather than accessors, so the JSON key produced in genOrderModel is isRoomOpen, not
     * roomOpen.
     */
    private boolean isRoomOpen;

    /**
     * pics is a separate PicModel array from homeworkPics. Both are null until set, and their
     * getters return the stored arrays rather than copies.
     */
    private PicModel[] pics;

    private AudioModel audioComment;

    public AudioModel getAudioComment() {
        return audioComment;
    }

    public void setAudioComment(AudioModel audioComment) {
        this.audioComment = audioComment;
    }

    public PicModel[] getPics() {
        return pics;
    }

    public void setPics(PicModel[] pics) {
        this.pics = pics;
    }

    public boolean isRoomOpen() {
        return isRoomOpen;
    }

    public void setRoomOpen(boolean roomOpen) {
        isRoomOpen = roomOpen;
    }

    public String getEditBtnTxt() {
        return editBtnTxt;
    }

    public void setEditBtnTxt(String editBtnTxt) {
        this.editBtnTxt = editBtnTxt;
    }

    public int getEditBtnType() {
        return editBtnType;
    }

    public void setEditBtnType(int editBtnType) {
        this.editBtnType = editBtnType;
    }

    public String getColorTag() {
        return colorTag;
    }

    public void setColorTag(String colorTag) {
        this.colorTag = colorTag;
    }

    public int getLessonTeacherStatus() {
        return lessonTeacherStatus;
    }

    public void setLessonTeacherStatus(int lessonTeacherStatus) {
        this.lessonTeacherStatus = lessonTeacherStatus;
    }

    public int getLessonUserStatus() {
        return lessonUserStatus;
    }

    public void setLessonUserStatus(int lessonUserStatus) {
        this.lessonUserStatus = lessonUserStatus;
    }

    public String getHomework() {
        return homework;
    }

    public void setHomework(String homework) {
        this.homework = homework;
    }

    public int getPos_picWidth() {
        return pos_picWidth;
    }

    public void setPos_picWidth(int pos_picWidth) {
        this.pos_picWidth = pos_picWidth;
    }

    public int getPos_picHeight() {
        return pos_picHeight;
    }

    public void setPos_picHeight(int pos_picHeight) {
        this.pos_picHeight = pos_picHeight;
    }

    public String getPos_picKey() {
        return pos_picKey;
    }

    public void setPos_picKey(String pos_picKey) {
        this.pos_picKey = pos_picKey;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getLessonType() {
        return lessonType;
    }

    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    public int getLessonMethod() {
        return lessonMethod;
    }

    public void setLessonMethod(int lessonMethod) {
        this.lessonMethod = lessonMethod;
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

    public int getTeacherLvlId() {
        return teacherLvlId;
    }

    public void setTeacherLvlId(int teacherLvlId) {
        this.teacherLvlId = teacherLvlId;
    }

    public String getTeacherLvlName() {
        return teacherLvlName;
    }

    public void setTeacherLvlName(String teacherLvlName) {
        this.teacherLvlName = teacherLvlName;
    }

    public int getTeacherLvlMinsCount() {
        return teacherLvlMinsCount;
    }

    public void setTeacherLvlMinsCount(int teacherLvlMinsCount) {
        this.teacherLvlMinsCount = teacherLvlMinsCount;
    }

    public float getTeacherStarLvlScore() {
        return teacherStarLvlScore;
    }

    public void setTeacherStarLvlScore(float teacherStarLvlScore) {
        this.teacherStarLvlScore = teacherStarLvlScore;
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

    public int getCourseLvlId() {
        return courseLvlId;
    }

    public void setCourseLvlId(int courseLvlId) {
        this.courseLvlId = courseLvlId;
    }

    public String getCourseLvlName() {
        return courseLvlName;
    }

    public void setCourseLvlName(String courseLvlName) {
        this.courseLvlName = courseLvlName;
    }

    public int getProcNum() {
        return procNum;
    }

    public void setProcNum(int procNum) {
        this.procNum = procNum;
    }

    public int getProcCount() {
        return procCount;
    }

    public void setProcCount(int procCount) {
        this.procCount = procCount;
    }

    public String getLessonTime() {
        return lessonTime;
    }

    public void setLessonTime(String lessonTime) {
        this.lessonTime = lessonTime;
    }

    public int getCampusShopId() {
        return campusShopId;
    }

    public void setCampusShopId(int campusShopId) {
        this.campusShopId = campusShopId;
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

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceStr() {
        return provinceStr;
    }

    public void setProvinceStr(String provinceStr) {
        this.provinceStr = provinceStr;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityStr() {
        return cityStr;
    }

    public void setCityStr(String cityStr) {
        this.cityStr = cityStr;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public String getDistrictStr() {
        return districtStr;
    }

    public void setDistrictStr(String districtStr) {
        this.districtStr = districtStr;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getPos_x() {
        return pos_x;
    }

    public void setPos_x(double pos_x) {
        this.pos_x = pos_x;
    }

    public double getPos_y() {
        return pos_y;
    }

    public void setPos_y(double pos_y) {
        this.pos_y = pos_y;
    }

    public String getLessonTitle() {
        return lessonTitle;
    }

    public void setLessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
    }

    public PicModel[] getHomeworkPics() {
        return homeworkPics;
    }

    public void setHomeworkPics(PicModel[] homeworkPics) {
        this.homeworkPics = homeworkPics;
    }

    public int getIsLessonTimePendingShown() {
        return isLessonTimePendingShown;
    }

    public void setIsLessonTimePendingShown(int isLessonTimePendingShown) {
        this.isLessonTimePendingShown = isLessonTimePendingShown;
    }

    public String getLessonTimePending() {
        return lessonTimePending;
    }

    public void setLessonTimePending(String lessonTimePending) {
        this.lessonTimePending = lessonTimePending;
    }

    public String getTeacherPhone() {
        return teacherPhone;
    }

    public void setTeacherPhone(String teacherPhone) {
        this.teacherPhone = teacherPhone;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public String getRequires() {
        return requires;
    }

    public void setRequires(String requires) {
        this.requires = requires;
    }

    public int getLessonLeaveTeacherStatus() {
        return lessonLeaveTeacherStatus;
    }

    public void setLessonLeaveTeacherStatus(int lessonLeaveTeacherStatus) {
        this.lessonLeaveTeacherStatus = lessonLeaveTeacherStatus;
    }

    public int getLessonLeaveUserStatus() {
        return lessonLeaveUserStatus;
    }

    public void setLessonLeaveUserStatus(int lessonLeaveUserStatus) {
        this.lessonLeaveUserStatus = lessonLeaveUserStatus;
    }

    /**
     * Builds a new OrderModel from this lesson. Gson writes this object's fields, including
     * inherited ones, into JSON keyed by field name, then parses that JSON as OrderModel. Every
     * OrderModel field whose name and JSON type match a field here receives its value, and the
     * rest are left as parsing leaves them. Renaming a field on either side silently stops that
     * value from being copied.
     */
    public OrderModel genOrderModel() {
        // A default Gson has no naming policy or custom adapters, so field names such as pos_x and
        // isRoomOpen are used as keys exactly as written.
        final Gson gson = new Gson();
        // The round trip yields an independent object. Even arrays such as pics and homeworkPics
        // are rebuilt from JSON rather than shared, so later edits to the order do not reach this
        // lesson. By default Gson leaves null fields out of the JSON, so they are simply absent on
        // the order side.
        final OrderModel orderModel = gson
                .fromJson(gson.toJson(this), OrderModel.class);
        // These setters run after parsing, so their values override anything the round trip wrote
        // into the same fields. Here the course level name becomes the order's local course text.
        orderModel.setLocal_all_course_text(getCourseLvlName());
        orderModel.setLocal_course_time(getLessonTime());
        // Level name and minutes count are copied explicitly through setters spelled with LvL,
        // rather than relying on the JSON step to match them.
        orderModel.setTeacherLvLName(getTeacherLvlName());
        orderModel.setTeacherLvLMinsCount(getTeacherLvlMinsCount());
        // The title joins level name, course name and the fixed suffix 教师 with no spaces. For
        // example, level "Senior" and course "Piano" give "SeniorPiano教师". A null part becomes the
        // text "null" under Java string concatenation.
        orderModel.setTeacherTitle(getTeacherLvlName()+ getCourseName()+"教师");
        return orderModel;
    }
}
