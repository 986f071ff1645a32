/*
 * Numbers the screens FragmentActivity can host and maps each number to a fragment class through
 * getClass. The Type annotation limits callers to the eleven listed values. Only NEWS through
 * SELECT_SCHOOL (1 to 8) have a class; the last three numbers fall through to null.
 */
package com.tortatia.android.constants;

import android.support.annotation.IntDef;

import com.tortatia.android.fragment.address.AddAddressFragment;
import com.tortatia.android.fragment.address.TeachingAddressFragment;
import com.tortatia.android.fragment.course.AllCourseFragment;
import com.tortatia.android.fragment.course.BuyCourseFragment;
import com.tortatia.android.fragment.course.SelectClassesFragment;
import com.tortatia.android.fragment.course.StudentProfileFragment;
import com.tortatia.android.fragment.news.NewsFragment;
import com.tortatia.android.fragment.school.SelectSchoolFragment;

/**
 * FragmentActivity 中显示的 fragment 的编号
 */
public class FragmentType {
    public static final int NEWS = 1; // 资讯列表
    public static final int ALL_COURSE = 2; // 全部课程
    public static final int BUY_COURSE = 3; // 购买课程
    public static final int STUDENT_PROFILE = 4; // 学生资料
    public static final int SELECT_CLASSES = 5; // 选择课程级别
    public static final int TEACHING_ADDRESS = 6; // 上课地址
    public static final int ADD_ADDRESS = 7; // 添加地址
    public static final int SELECT_SCHOOL = 8; // 选择门店
    /**
     * LOGIN, REGISTER and FORGET_PWD have no case in getClass, so a lookup for them returns null,
     * and any caller that builds a fragment from the result must handle null.
     */
    public static final int LOGIN = 9; // 登录
    public static final int REGISTER = 10; // 注册
    public static final int FORGET_PWD = 11; // 忘记密码

    @IntDef({NEWS, ALL_COURSE, BUY_COURSE, STUDENT_PROFILE, SELECT_CLASSES, TEACHING_ADDRESS,
            ADD_ADDRESS, SELECT_SCHOOL, LOGIN, REGISTER, FORGET_PWD})
    public @interface Type {
    }

    /**
     * 编号对应的 fragment 类，没有对应时返回 null（登录、注册、忘记密码由 LoginAndRegisterActivity 切换）
     */
    public static Class<?> getClass(@Type int type) {
        // Example: getClass(ADD_ADDRESS), that is 7, returns AddAddressFragment.class; getClass(9)
        // or any unlisted number such as 0 reaches default and returns null.
        switch (type) {
            case NEWS:
                return NewsFragment.class;
            case ALL_COURSE:
                return AllCourseFragment.class;
            case BUY_COURSE:
                return BuyCourseFragment.class;
            case STUDENT_PROFILE:
                return StudentProfileFragment.class;
            case SELECT_CLASSES:
                return SelectClassesFragment.class;
            case TEACHING_ADDRESS:
                return TeachingAddressFragment.class;
            case ADD_ADDRESS:
                return AddAddressFragment.class;
            case SELECT_SCHOOL:
                return SelectSchoolFragment.class;
            default:
                return null;
        }
    }
}
