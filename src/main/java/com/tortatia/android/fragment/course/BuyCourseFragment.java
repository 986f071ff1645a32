/*
 * Collects a user's choices for buying or trialing one course into a PostOrderInfo, checks them,
 * fetches matching prices and then opens a time-selection screen. onCreate builds the order info
 * from the fragment arguments and requests the course's setup data. onSuccess stores that data and
 * fills the teacher-level choices. Clicks open picker screens for the student profile, course
 * levels, home address and school, each with its own request code. onActivityResult writes each
 * picker's result back into the order info and the bound labels. select handles the
 * teaching-method and teacher-level rows, and notifyPresent rebuilds the gift tags whenever the
 * levels or teacher level change.
 */
package com.tortatia.android.fragment.course;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.activity.course.SelectTime4SingleCourseActivity;
import com.tortatia.android.activity.course.SelectTimeActivity;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.commom.LessonType;
import com.tortatia.android.databinding.FragmentBuyCourseBinding;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.info.PostOrderInfo;
import com.tortatia.android.manager.CourseManager;
import com.tortatia.android.model.AddressModel;
import com.tortatia.android.model.CampusModel;
import com.tortatia.android.model.CourseInitModel;
import com.tortatia.android.model.CourseLevelModel;
import com.tortatia.android.model.CourseModel;
import com.tortatia.android.model.CoursePriceModel;
import com.tortatia.android.model.ShopModel;
import com.tortatia.android.model.TeacherLevelModel;
import com.tortatia.android.utils.ActivityUtils;
import com.tortatia.android.constants.FragmentType;
import com.tortatia.android.constants.OrderType;
import com.tortatia.android.commom.LessonMethod;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.util.ParameterUtils;
import com.zero.commonLibrary.util.ToastUtils;
import com.zero.commonLibrary.view.SingleHoverLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BuyCourseFragment extends QinTongBaseFragment<CourseManager>
        implements SimpleCallback<CourseInitModel>, View.OnClickListener, SingleHoverLinearLayout.SelectListener {
    /**
     * Read from the "LESSON_TYPE" argument; it decides both the order type and the title wording.
     */
    private @LessonType.TYPE
    int lessonType;
    private CourseModel courseModel;

    /**
     * Setup data from initCourseData. It stays null until onSuccess, and the pickers that need it
     * are blocked until then.
     */
    private CourseInitModel courseInitModel;

    private FragmentBuyCourseBinding binding;

    /**
     * The order being assembled. It is bound to the layout and passed to the pickers, and is
     * replaced by the copy the profile picker returns.
     */
    private PostOrderInfo info;

    /**
     * Last home address returned by the address picker; the same object is also stored in info.
     */
    private AddressModel selectAddress;

    public BuyCourseFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the "course" argument to hold a CourseModel, whose id and name are used below.
        courseModel = (CourseModel) getBundle().getSerializable("course");
        // TEST is shown as a trial ("试课") and NORMAL as a purchase. The order info is only
        // created for these two values, and every line below depends on it.
        lessonType = getBundle().getInt("LESSON_TYPE");
        if (lessonType == LessonType.TEST) {
            info = new PostOrderInfo(OrderType.TEST, lessonType);
        } else if (lessonType == LessonType.NORMAL) {
            info = new PostOrderInfo(OrderType.COURSE, lessonType);
        }
        // Name and phone are prefilled from the logged-in user, so a user must be logged in. The
        // next button still rejects them if they are empty.
        info.setUserName(userManager.getLoginUser().getUser().getNickName());
        info.setPhone(userManager.getLoginUser().getUser().getMobile());
        info.setCourseModel(courseModel);
        // Asynchronous; the answer arrives in onSuccess with this fragment as the callback.
        manager.initCourseData(courseModel.getCourseId(), lessonType, this);
    }

    @Override
    protected CourseManager getManager() {
        return new CourseManager(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_buy_course, null, false);
        // The title says "试课" for a TEST lesson type and "购买" for any other type.
        setTitle(getString(R.string.buy_course_title, courseModel.getName(), lessonType == LessonType.TEST ? "试课" : "购买"));
        // Binds the order info to the layout so its fields are shown from it.
        binding.setInfo(info);
        binding.studentProfile.setOnClickListener(this);
        binding.next.setOnClickListener(this);
        binding.selectClasses.setOnClickListener(this);
        // teacherType gets its listener later, in onSuccess, once its rows exist.
        binding.teachingType.setSelectListener(this);
        binding.selectHouseAddress.setOnClickListener(this);
        binding.selectSchoolAddress.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onSuccess(CourseInitModel courseInitModel) {
        this.courseInitModel = courseInitModel;
        CampusModel[] campusModels = courseInitModel.getCampusList();
        if (campusModels != null && campusModels.length > 0) {
            for (int i = 0; i < campusModels.length; i++) {
                // Each shop's picture URL gets a resize query appended so the school lists load
                // small images. Campuses without shops are skipped.
                ShopModel[] shops = campusModels[i].getShopList();
                if (shops != null && shops.length > 0) {
                    for (int j = 0; j < shops.length; j++) {
                        //加载小图
                        shops[j].setPicUrl(shops[j].getPicUrl() + "?x-oss-process=image/resize,w_120");
                    }
                }
            }
        }
        // Adds one row per teacher level, in list order, so a row's index equals the level's index
        // in getTeacherLvlList; select relies on this.
        for (TeacherLevelModel teacherLevelModel : courseInitModel.getTeacherLvlList()) {
            LinearLayout parent = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.selected_text_view, null);
            TextView teacherType = (TextView) parent.getChildAt(0);
            teacherType.setText(getString(R.string.teacher_type, teacherLevelModel.getName(), teacherLevelModel.getMinsCount()));
            binding.teacherType.addView(parent);
        }
        // The listener is set and resetListen called after the rows are added. The first row is
        // then hovered to match the level stored in info.
        binding.teacherType.setSelectListener(this);
        binding.teacherType.resetListen();
        // Preselects the first teacher level, which requires the list to be non-empty.
        info.setTeacherLevelModel(this.courseInitModel.getTeacherLvlList()[0]);
        binding.teacherType.setHoverIndex(0);
    }

    @Override
    public void onClick(View v) {
        // The request codes used here (100, 103, 101, 104) must match the branches in
        // onActivityResult. The pickers that take courseInitModel open only once it has come.
        if (courseInitModel == null && (v == binding.studentProfile || v == binding.selectClasses || v == binding.selectSchoolAddress)) {
            return;
        }
        if (v == binding.studentProfile) {
            ActivityUtils.jump4Result(getActivity(), FragmentType.STUDENT_PROFILE, 100,
                    new ParameterUtils()
                            .put("post_order_info", info)
                            .put("course_init_model", courseInitModel));
        } else if (v == binding.selectClasses) {
            ActivityUtils.jump4Result(getActivity(), FragmentType.SELECT_CLASSES, 103,
                    new ParameterUtils()
                            .put("post_order_info", info)
                            .put("course_init_model", courseInitModel));
        } else if (v == binding.selectHouseAddress) {
            ActivityUtils.jump4Result(getActivity(), FragmentType.TEACHING_ADDRESS, 101, null);
        } else if (v == binding.selectSchoolAddress) {
            ActivityUtils.jump4Result(getActivity(), FragmentType.SELECT_SCHOOL, 104,
                    new ParameterUtils()
                            .put("post_order_info", info)
                            .put("course_init_model", courseInitModel));
        } else if (v == binding.next) {
            //下一步
            int stringId = 0;
            // Checks run in order and only the first failure is shown: teacher level, at least one
            // course level, an address for home lessons, a shop for school lessons, then name and
            // phone. Video lessons need neither an address nor a shop. stringId stays 0 when every
            // check passes, since resource ids are positive.
            if (info.getTeacherLevelModel() == null) {
                stringId = R.string.select_teacher_level_msg;
            } else if (info.getSelectLevels() == null || info.getSelectLevels().length <= 0) {
                stringId = R.string.select_course_level_msg;
            } else if (info.getLessonMethod() == LessonMethod.house && info.getAddressModel() == null) {
                stringId = R.string.select_address_msg;
            } else if (info.getLessonMethod() == LessonMethod.shop && info.getSelectShop() == null) {
                stringId = R.string.select_shop_msg;
            } else if (TextUtils.isEmpty(info.getUserName())) {
                stringId = R.string.select_user_name_msg;
            } else if (TextUtils.isEmpty(info.getPhone())) {
                stringId = R.string.select_phone_msg;
            }
            if (stringId > 0) {
                ToastUtils.show(getActivity(), getString(stringId));
                return;
            }
            // Location ids sent to the price query. A selected shop sends its campus and shop ids.
            // video1 sends -1/-1 and video2 sends -2/-2. Anything else, such as a home lesson,
            // sends 0/0.
            int campusId = 0;
            int shopId = 0;
            if (info.getSelectShop() != null) {
                campusId = info.getSelectShop().getLocalCampusModel().getCampusId();
                shopId = info.getSelectShop().getShopId();
            } else if (info.getLessonMethod() == LessonMethod.video1) {
                campusId = -1;
                shopId = -1;
            } else if (info.getLessonMethod() == LessonMethod.video2) {
                campusId = -2;
                shopId = -2;
            }
            // Only the ids of the selected course levels are sent for pricing.
            List<Integer> list = new ArrayList<>();
            for (CourseLevelModel model : info.getSelectLevels()) {
                list.add(model.getCourseLvlId());
            }
            manager.getPriceMatch(courseModel.getCourseId(), info.getTeacherLevelModel().getTeacherLvlId(),
                    campusId, shopId, list, new SimpleCallback<List<CoursePriceModel.CoursePrice>>() {
                        @Override
                        public void onSuccess(List<CoursePriceModel.CoursePrice> result) {
                            // Prices are stored on info before it is serialized into the next
                            // screen's intent.
                            info.setLocalcoursePrices(result);
                            // One level with exactly one lesson hour opens the single-lesson time
                            // picker. One level with 4 hours, or two levels of any size, opens
                            // SelectTimeActivity. Both screens receive the order info and the
                            // setup data.
                            if (info.getSelectLevels().length == 1 && info.getSelectLevels()[0].getLessonHrsCount() == 1) {
                                Intent intent = new Intent(getActivity(), SelectTime4SingleCourseActivity.class);
                                intent.putExtra("post_order_info", info);
                                intent.putExtra("course_init_model", courseInitModel);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), SelectTimeActivity.class);
                                intent.putExtra("post_order_info", info);
                                intent.putExtra("course_init_model", courseInitModel);
                                startActivity(intent);
                            }
                        }
                    });

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs RESULT_OK and a non-null intent, so a cancelled picker leaves info and
        // the labels unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            //选择学生信息
            info = (PostOrderInfo) data.getSerializableExtra("post_order_info");
            // The result is a copy: the contact fields must now edit it, not the old info.
            binding.setInfo(info);
            // The profile text replaces the placeholder only when something was filled in: a
            // gender above -1, an age above 0, or at least one tag.
            if (info.getGender() > -1 || info.getAge() > 0 || (info.getTagList() != null && info.getTagList().size() > 0)) {
                binding.textView.setText(info.getShowProfileText());
            }
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            //上门地址
            selectAddress = (AddressModel) data.getSerializableExtra("ADDRESS");
            // The place and the address are joined without a separator.
            binding.houseAddress.setText(selectAddress.getPosPlace() + selectAddress.getAddress());
            binding.houseAddress.setVisibility(View.VISIBLE);
            // Home address and school shop are kept exclusive: choosing an address clears the
            // shop, and the 104 branch does the reverse.
            info.setSelectShop(null);
            info.setAddressModel(selectAddress);
            binding.selectAddressText.setTextColor(getResources().getColor(R.color.normal_text));
        } else if (requestCode == 103 && resultCode == Activity.RESULT_OK && data != null) {
            //选择课程级别
            Serializable serializable = data.getSerializableExtra("select_classes");
            List<CourseLevelModel> courseLevelList = new ArrayList<>();
            // The extra is read as a generic object array and each element is cast to
            // CourseLevelModel. A null or non-array extra yields an empty selection, which hides
            // the summary below.
            if (serializable != null && serializable instanceof Object[]) {
                Object[] list = (Object[]) serializable;
                for (Object level : list) {
                    courseLevelList.add((CourseLevelModel) level);
                }
            }
            CourseLevelModel[] levelModels = courseLevelList.toArray(new CourseLevelModel[courseLevelList.size()]);
            info.setSelectLevels(levelModels);
            // Builds a summary with one line per level. For example, levels "A" with 2 hours and
            // "B" with 4 give "+A（2课时）\n+B（4课时）", with no trailing newline.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < levelModels.length; i++) {
                CourseLevelModel model = levelModels[i];
                builder.append("+");
                builder.append(model.getName());
                builder.append("（");
                builder.append(model.getLessonHrsCount() + "课时");
                builder.append("）");
                if (i != levelModels.length - 1) {
                    builder.append("\n");
                }
            }
            binding.setBuyCourse(builder.toString());
            binding.buyCourse.setVisibility(levelModels.length <= 0 ? View.GONE : View.VISIBLE);
            // Gifts depend on the selected levels, so they are rebuilt here.
            notifyPresent();
            binding.selectCourseLevelText.setTextColor(getResources().getColor(R.color.normal_text));
        } else if (requestCode == 104 && resultCode == Activity.RESULT_OK && data != null) {
            //选择校区
            ShopModel shopModel = (ShopModel) data.getSerializableExtra("shop");
            StringBuilder builder = new StringBuilder();
            // A null shop still clears the address and leaves an empty but visible label.
            if (shopModel != null) {
                builder.append(shopModel.getLocalCampusModel().getName());
                builder.append(shopModel.getName());
            }
            info.setSelectShop(shopModel);
            info.setAddressModel(null);
            binding.shopAddress.setText(builder.toString());
            binding.shopAddress.setVisibility(View.VISIBLE);
            binding.selectShopText.setTextColor(getResources().getColor(R.color.normal_text));
        }
    }

    @Override
    public void select(SingleHoverLinearLayout parentLayout, int index) {
        // Teaching-method rows are 0 school, 1 home, 2 video1 and 3 video2. Each index sets the
        // lesson method and shows at most the one picker that method needs. Indexes 1 to 3 also
        // drop any selected shop. The affected address labels are blanked and hidden, so a fresh
        // choice must be made.
        if (parentLayout == binding.teachingType) {
            if (index == 0) {
                binding.selectHouseAddress.setVisibility(View.GONE);
                binding.selectSchoolAddress.setVisibility(View.VISIBLE);
                info.setLessonMethod(LessonMethod.shop);
                binding.shopAddress.setText("");
                binding.shopAddress.setVisibility(View.GONE);
            } else if (index == 1) {
                binding.selectHouseAddress.setVisibility(View.VISIBLE);
                binding.selectSchoolAddress.setVisibility(View.GONE);
                info.setLessonMethod(LessonMethod.house);
                info.setSelectShop(null);
                binding.houseAddress.setText("");
                binding.houseAddress.setVisibility(View.GONE);
            } else if (index == 2) {
                binding.selectHouseAddress.setVisibility(View.GONE);
                binding.selectSchoolAddress.setVisibility(View.GONE);
                info.setLessonMethod(LessonMethod.video1);
                info.setSelectShop(null);
                binding.houseAddress.setText("");
                binding.shopAddress.setText("");
                binding.houseAddress.setVisibility(View.GONE);
                binding.shopAddress.setVisibility(View.GONE);
            } else if (index == 3) {
                binding.selectHouseAddress.setVisibility(View.GONE);
                binding.selectSchoolAddress.setVisibility(View.GONE);
                info.setLessonMethod(LessonMethod.video2);
                info.setSelectShop(null);
                binding.houseAddress.setText("");
                binding.shopAddress.setText("");
                binding.houseAddress.setVisibility(View.GONE);
                binding.shopAddress.setVisibility(View.GONE);
            }
        } else if (parentLayout == binding.teacherType) {
            // The row index maps straight into the teacher level list because the rows were added
            // in that order. courseInitModel is already set whenever these rows exist.
            info.setTeacherLevelModel(courseInitModel.getTeacherLvlList()[index]);
            // Gifts also depend on the teacher level held in info, so they are rebuilt.
            notifyPresent();
        }
    }

    /**
     * Rebuilds the gift tags from scratch. It removes the old tags, then adds one yellow rounded
     * tag for each string that info derives from the course's benefit list. courseInitModel must
     * already be loaded.
     */
    private void notifyPresent() {
        binding.presentChildLayout.removeAllViews();
        // Nothing is added unless the course has benefits and at least one level is selected.
        if (courseInitModel.getBenefitList() != null && courseInitModel.getBenefitList().length > 0
                && info.getSelectLevels() != null && info.getSelectLevels().length > 0) {
            List<String> presentList = info.getBenefitList(courseInitModel.getBenefitList());
            if (presentList != null && presentList.size() > 0) {
                for (String present : presentList) {
                    TextView textView = new TextView(getActivity());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = DeviceUtils.dp2px(5);
                    params.leftMargin = DeviceUtils.dp2px(20);
                    textView.setLayoutParams(params);
                    textView.setBackgroundResource(R.drawable.yellow_radius);
                    textView.setPadding(DeviceUtils.dp2px(10), DeviceUtils.dp2px(5), DeviceUtils.dp2px(10), DeviceUtils.dp2px(5));
                    textView.setText(present);
                    binding.presentChildLayout.addView(textView);
                }
            }
        }
        // The whole gift section is shown only when at least one tag was added.
        binding.presentLayout.setVisibility(binding.presentChildLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

}
