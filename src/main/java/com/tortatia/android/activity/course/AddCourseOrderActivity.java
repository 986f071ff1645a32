/*
 * Lets the user add course levels to an existing package and then choose lesson times. onCreate
 * requests append data for the package_id extra. onSuccess stores the returned order info and
 * course data and shows a SelectClassesFragment built from them. The buy button then collects the
 * fragment's selected levels, asks CourseManager for matching prices, and opens one of two
 * time-selection screens with the updated order info.
 */
package com.tortatia.android.activity.course;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.fragment.course.SelectClassesFragment;
import com.tortatia.android.info.PostOrderInfo;
import com.tortatia.android.manager.CourseManager;
import com.tortatia.android.manager.PackageManager;
import com.tortatia.android.model.AppendInitModel;
import com.tortatia.android.model.CourseInitModel;
import com.tortatia.android.model.CourseLevelModel;
import com.tortatia.android.model.CoursePriceModel;
import com.tortatia.android.utils.ActivityUtils;
import com.tortatia.android.commom.LessonMethod;
import com.zero.commonLibrary.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddCourseOrderActivity extends QinTongBaseActivity<PackageManager> implements SimpleCallback<AppendInitModel> {

    private SelectClassesFragment fragment;
    private PostOrderInfo postOrderInfo;
    private CourseInitModel courseInitModel;
    private CourseManager orderManager;

    /**
     * Also creates the CourseManager that onClick uses for price matching, so orderManager is set
     * only after this method has run.
     */
    @Override
    public PackageManager getManager() {
        orderManager = new CourseManager(this);
        return new PackageManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_course_order);
        ButterKnife.bind(this);
        // A missing package_id extra is sent as 0.
        int packageId = getIntent().getIntExtra("package_id",0);
        manager.appendInit(packageId, this);
    }

    /**
     * Relies on fragment and postOrderInfo, which are set only once appendInit reports success; a
     * tap before then does nothing.
     */
    @OnClick(R.id.buy)
    public void onClick() {
        if (postOrderInfo == null) {
            return;
        }
        List<CourseLevelModel> selectList = fragment.getSelectList();
        // With nothing selected, a toast asks the user to choose courses first and no price
        // request is sent.
        if (selectList == null || selectList.size() <= 0) {
            ToastUtils.show(this, "请先选择追加课程");
        } else {
            CourseLevelModel[] courseLevelModels = selectList.toArray(new CourseLevelModel[selectList.size()]);
            postOrderInfo.setSelectLevels(courseLevelModels);

            List<Integer> courseLvlIds = new ArrayList<>();
            for (CourseLevelModel courseLevelModel : postOrderInfo.getSelectLevels()) {
                courseLvlIds.add(courseLevelModel.getCourseLvlId());
            }

            // Campus and shop ids come from the selected shop when there is one. Without a shop,
            // the video1 and video2 lesson methods send -1 and -2 for both ids, and any other
            // method leaves both at 0.
            int campusId = 0;
            int shopId = 0;
            if (postOrderInfo.getSelectShop() != null) {
                campusId = postOrderInfo.getSelectShop().getLocalCampusModel().getCampusId();
                shopId = postOrderInfo.getSelectShop().getShopId();
            } else if (postOrderInfo.getLessonMethod() == LessonMethod.video1) {
                campusId = -1;
                shopId = -1;
            } else if (postOrderInfo.getLessonMethod() == LessonMethod.video2) {
                campusId = -2;
                shopId = -2;
            }
            orderManager.getPriceMatch(postOrderInfo.getCourseModel().getCourseId(), postOrderInfo.getTeacherLevelModel().getTeacherLvlId(), campusId, shopId, courseLvlIds, new SimpleCallback<List<CoursePriceModel.CoursePrice>>() {
                @Override
                public void onSuccess(List<CoursePriceModel.CoursePrice> localcoursePrices) {

                    postOrderInfo.setLocalcoursePrices(localcoursePrices);
                    // Goes to SelectTime4SingleCourseActivity only when exactly one level is
                    // selected and it has a single lesson hour. For example, two levels, or one
                    // level of 3 hours, go to SelectTimeActivity. Both screens receive the same
                    // order info and course data.
                    if (postOrderInfo.getSelectLevels().length == 1 && postOrderInfo.getSelectLevels()[0].getLessonHrsCount() == 1) {
                        Intent intent = new Intent(AddCourseOrderActivity.this, SelectTime4SingleCourseActivity.class);
                        intent.putExtra("post_order_info", postOrderInfo);
                        intent.putExtra("course_init_model", courseInitModel);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(AddCourseOrderActivity.this, SelectTimeActivity.class);
                        intent.putExtra("post_order_info", postOrderInfo);
                        intent.putExtra("course_init_model", courseInitModel);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Callback for appendInit. It passes the order info and course data to the fragment as
     * arguments and adds the fragment to R.id.frame_layout, after which onClick stops returning
     * early.
     */
    @Override
    public void onSuccess(AppendInitModel appendInitModel) {
        postOrderInfo = appendInitModel.getPostOrderInfo();
        courseInitModel = appendInitModel.getCourseInitModel();
        fragment = new SelectClassesFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("post_order_info", postOrderInfo);
        bundle.putSerializable("course_init_model", courseInitModel);
        fragment.setArguments(bundle);
        ActivityUtils.addFragment(getSupportFragmentManager(), fragment, R.id.frame_layout);
    }
}
