/*
 * Lets the user pick course levels for an order and returns the choice to the calling activity.
 * onCreate reads the order info and course init data from the fragment's bundle and builds the
 * adapter, so both must be present before onCreateView runs. The view pre-marks levels already in
 * the order, and the result leaves in one of two ways: select finishes at once with the tapped
 * level for TEST lessons, while onBackClick returns every level whose local select flag is set.
 */
package com.tortatia.android.fragment.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortatia.android.R;
import com.tortatia.android.adapter.SelectClassesAdapter;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.info.PostOrderInfo;
import com.tortatia.android.manager.CourseManager;
import com.tortatia.android.model.CourseInitModel;
import com.tortatia.android.model.CourseLevelModel;
import com.tortatia.android.commom.LessonType;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectClassesFragment extends QinTongBaseFragment<CourseManager> implements SelectClassesAdapter.SelectClickListener {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private SelectClassesAdapter adapter;
    private CourseInitModel courseInitModel;
    private PostOrderInfo postOrderInfo;

    @Override
    protected CourseManager getManager() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postOrderInfo = (PostOrderInfo) getBundle().getSerializable("post_order_info");
        courseInitModel = (CourseInitModel) getBundle().getSerializable("course_init_model");
        adapter = new SelectClassesAdapter(getActivity(), postOrderInfo.getLessonType());
        adapter.setSelectClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recycleview_layout, null);
        ButterKnife.bind(this, view);
        setTitle(getString(R.string.select_classes_title));
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(adapter);
        // When the order has no earlier selection, the flags on the course levels are left as they
        // came in the bundle.
        if (postOrderInfo.getSelectLevels() != null && postOrderInfo.getSelectLevels().length > 0) {
            for (CourseLevelModel courseLevelModel : courseInitModel.getCourseLvlList()) {
                // Arrays.binarySearch needs the selected array sorted by the elements' natural
                // ordering; a result of 0 or more is the index of the matching element, whose
                // lesson hour count becomes this level's default count.
                if (Arrays.binarySearch(postOrderInfo.getSelectLevels(), courseLevelModel) > -1) {
                    courseLevelModel.setLocal_select(true);
                    courseLevelModel.setDefHrsCount(postOrderInfo.getSelectLevels()[Arrays.binarySearch(postOrderInfo.getSelectLevels(), courseLevelModel)].getLessonHrsCount());
                } else {
                    courseLevelModel.setLocal_select(false);
                }
            }
        }
        adapter.addData(Arrays.asList(courseInitModel.getCourseLvlList()));
        return view;
    }

    @Override
    public boolean onBackClick() {
        final List<CourseLevelModel> selectModels = new ArrayList<>();
        // Observable.fromIterable without a scheduler emits on the calling thread, so selectModels
        // is fully filled before the intent is built below.
        Observable.fromIterable(adapter.getDataList()).filter(new Predicate<CourseLevelModel>() {
            @Override
            public boolean test(CourseLevelModel courseInfo) throws Exception {
                return courseInfo.isLocal_select();
            }
        }).subscribe(new Consumer<CourseLevelModel>() {
            @Override
            public void accept(CourseLevelModel courseInfo) throws Exception {
                selectModels.add(courseInfo);
            }
        });
        Intent intent = new Intent();
        // The list is turned into a CourseLevelModel array so it travels as one Serializable
        // extra; an empty selection still finishes with RESULT_OK and an empty array.
        intent.putExtra("select_classes", (Serializable) selectModels.toArray(new CourseLevelModel[selectModels.size()]));
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        return true;
    }

    @Override
    public void select(CourseLevelModel level) {
        // Only TEST lessons end on a single tap, returning a one-element array; for other types
        // this method does nothing and the result is sent from onBackClick.
        if (postOrderInfo.getLessonType() == LessonType.TEST) {
            Intent intent = new Intent();
            intent.putExtra("select_classes", new CourseLevelModel[]{level});
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * Builds a new list of the adapter's rows that have the local select flag set, in adapter
     * order, using the same filter as onBackClick but without finishing the activity.
     */
    public List<CourseLevelModel> getSelectList() {
        final List<CourseLevelModel> selectModels = new ArrayList<>();
        Observable.fromIterable(adapter.getDataList()).filter(new Predicate<CourseLevelModel>() {
            @Override
            public boolean test(CourseLevelModel courseInfo) throws Exception {
                return courseInfo.isLocal_select();
            }
        }).subscribe(new Consumer<CourseLevelModel>() {
            @Override
            public void accept(CourseLevelModel courseInfo) throws Exception {
                selectModels.add(courseInfo);
            }
        });
        return selectModels;
    }
}
