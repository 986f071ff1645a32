/*
 * Holds a teacher's text in a list: onCreate creates the adapter, onCreateView binds the
 * RecyclerView and attaches a vertical LinearLayoutManager and that adapter, and setContent hands
 * strings to the adapter.
 */
package com.tortatia.android.fragment.teacher;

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
import com.tortatia.android.adapter.TeacherContentAdapter;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.manager.TeacherManager;

/**
 * Shows a teacher's text content in a plain list, with no paging.
 */
public class TeacherContentFragment extends QinTongBaseFragment<TeacherManager> {
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    private TeacherContentAdapter adapter;
    @Override
    protected TeacherManager getManager() {
        return new TeacherManager(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before any view exists, so setContent works once onCreate has run
        // even if the view has not been built yet.
        this.adapter = new TeacherContentAdapter(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recycleview_layout, null);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    public void setContent(String content){
        // Each call adds to the adapter; nothing here clears earlier content.
        adapter.addData(content);
    }

}
