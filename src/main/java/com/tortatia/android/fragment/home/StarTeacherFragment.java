/*
 * Shows the star-teacher module of the home page: a titled, non-scrolling list of teachers with a
 * "more" link to the full teacher list. setData stores the array handed over by HomeFragment, and
 * onCreateView builds the list from it once. Unlike the other home modules, this one hides itself
 * completely when there are no teachers.
 */
package com.tortatia.android.fragment.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.activity.teacher.TeacherListActivity;
import com.tortatia.android.adapter.TeacherAdapter;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.model.TeacherModel;
import com.zero.commonLibrary.UIUtils.DividerItemDecoration;
import com.zero.commonLibrary.manager.CommonBaseManager;

import java.util.Arrays;

public class StarTeacherFragment extends QinTongBaseFragment<CommonBaseManager> {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private TeacherModel[] teacherList;
    @BindView(R.id.title)
    TextView title;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_home_module,null);
        ButterKnife.bind(this,v);
        title.setText(getString(R.string.home_star_teacher));
        // The icon gets its natural size as bounds, which setCompoundDrawables needs in order to
        // draw it.
        Drawable drawable=getResources().getDrawable(R.drawable.icon_star);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        title.setCompoundDrawables(drawable,null,null,null);
        // Receives the inflated root so it can hide the whole module, title and "more" link
        // included.
        showStarTeacher(v);
        return v;
    }

    @OnClick(R.id.more)
    public void onClick() {
        startActivity(new Intent(getActivity(), TeacherListActivity.class));
    }

    private void showStarTeacher(View view){
        // With a null or empty array, the root view is set to GONE and returned that way, so the
        // home page shows no star-teacher block at all.
        if(teacherList==null||teacherList.length<=0){
            view.setVisibility(View.GONE);
            return;
        }
        TeacherAdapter adapter=new TeacherAdapter(getActivity());
        // Every teacher's lesson time match count is set to -1 before display; this changes the
        // model objects in the array itself, so any other holder of the same array sees the new
        // value.
        for (TeacherModel model:teacherList){
            model.setLessonTimeMatchCount(-1);
        }
        if(teacherList!=null)
            adapter.addData(Arrays.asList(teacherList));
        // Vertical scrolling is disabled so the list does not scroll by itself.
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycleView.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.divider)));
        recycleView.setAdapter(adapter);
    }

    /**
     * Only stores the array; the list is built from it in onCreateView, so it must be set before
     * the view is created.
     */
    public void setData(TeacherModel[] teacherModels){
        this.teacherList=teacherModels;
    }

    @Override
    protected CommonBaseManager getManager() {
        // No manager: this module only shows the data passed in through setData.
        return null;
    }
}
