/*
 * Lists videos with server-side filtering and paging. Each query is built from four pieces of
 * state: pageId, sortType, courseId and keyword. Every filter change, search, clear or refresh
 * resets pageId to 0 before getData, while onLoadMore advances it. getData passes this fragment as
 * the callback, so onSuccess replaces the adapter's data on page 0, appends otherwise, and then
 * sets load-more from the response. The course list is fetched separately and fills the course
 * spinner with a leading id-0 entry.
 */
package com.tortatia.android.fragment.video;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.adapter.CourseSpinnerAdapter;
import com.tortatia.android.adapter.SortSpinnerAdapter;
import com.tortatia.android.adapter.VipVideoAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.manager.CourseManager;
import com.tortatia.android.manager.VideoManager;
import com.tortatia.android.model.CourseModel;
import com.tortatia.android.model.VideoModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.util.StringUtils;
import com.zero.commonLibrary.util.ToastUtils;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;
import com.zero.commonLibrary.view.loadmore.RefreshListener;

public class VideoFragment extends QinTongBaseFragment<VideoManager> implements RefreshListener, SimpleCallback<ApiResponse<VideoModel>> {
    private VipVideoAdapter videoAdapter;
    /**
     * Page of the pending or last request; 0 tells onSuccess to replace the list.
     */
    private int pageId = 0;
    private int sortType;
    private int courseId;
    /**
     * Maps a sort spinner position to the sort code sent to the server, so it must stay in step
     * with the sort_type string array: position 2 sends 11.
     */
    private int[] sortTypeList = new int[]{0, 10, 11, 20, 21, 30, 31};
    /**
     * Both flags swallow each spinner's first selection callback, which a Spinner delivers for its
     * initial item once an adapter is set, so setting up the spinners does not trigger extra
     * loads.
     */
    private boolean firstSortSelected = true;
    private boolean firstCourseSelected = true;
    private SortSpinnerAdapter sortAdapter;
    private CourseSpinnerAdapter courseAdapter;
    /**
     * Course spinner entries: index 0 is the id-0 entry and index i+1 is the server's data[i];
     * null until the course list arrives.
     */
    private CourseModel[] courses;
    @BindView(R.id.search_course)
    Spinner courseSpinner;
    @BindView(R.id.sort_type)
    Spinner sortTypeSpinner;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.search)
    EditText keywordET;
    @BindView(R.id.refresh_view)
    CommonRefreshLayout refreshLayout;
    private String keyword;
    private View toolBar;

    @Override
    public VideoManager getManager() {
        return new VideoManager(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_vip_video_list, container, false);
        ButterKnife.bind(this, view);
        toolBar = view.findViewById(R.id.tool_bar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) toolBar.getLayoutParams();
            // From API 23 the toolbar grows by the status bar height and its top padding grows by
            // the same amount, so its content sits below the status bar.
            lp.height += DeviceUtils.getStatusBarHeight(getActivity());
            toolBar.setLayoutParams(lp);
            toolBar.setPadding(toolBar.getPaddingLeft(), toolBar.getPaddingTop() + DeviceUtils.getStatusBarHeight(getActivity()), toolBar.getPaddingRight(), toolBar.getPaddingBottom());
        }
        videoAdapter = new VipVideoAdapter(getContext());
        refreshLayout.setAdapter(videoAdapter);
        refreshLayout.setLoadMoreListener(this);
        keywordET.clearFocus();
        // The first load runs before the filters are wired, with sortType 0, courseId 0 and a null
        // keyword.
        getData();
        initFilter();
        initKeywordET();
        return view;
    }

    private void initKeywordET() {
        keywordET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the field has text.
                if (TextUtils.isEmpty(keywordET.getText().toString())) {
                    close.setVisibility(View.GONE);
                } else {
                    close.setVisibility(View.VISIBLE);
                }
            }
        });
        keywordET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        keyword = keywordET.getText().toString();
                        // An empty keyword only shows a toast; nothing is fetched and pageId is
                        // unchanged.
                        if (StringUtils.isEmpty(keyword)) {
                            ToastUtils.show(getContext(), "请输入关键字");
                        } else {
                            pageId = 0;
                            getData();
                            hideKeyboard(keywordET);
                        }
                        break;
                    default:
                        break;
                }
                // Returns true for every action, so the editor consumes all of them.
                return true;
            }
        });
    }

    @TargetApi(16)
    private void initFilter() {
        courseSpinner.setDropDownWidth(DeviceUtils.getScreenWidth());
        sortTypeSpinner.setDropDownWidth(DeviceUtils.getScreenWidth());
        new CourseManager(getContext()).getCourseList(new SimpleCallback<CourseModel[]>() {
            @Override
            public void onSuccess(CourseModel[] data) {
                if (data == null) {
                    ToastUtils.show(getContext(), "找不到指定的科目信息");
                    return;
                }
                // One extra slot holds the id-0 entry placed first; for 3 courses from the server
                // the array has 4 entries.
                courses = new CourseModel[data.length + 1];
                CourseModel courseModel = new CourseModel();
                courseModel.setCourseId(0);
                courseModel.setName("全部");
                courses[0] = courseModel;
                for (int i = 0; i < data.length; i++) {
                    courses[i + 1] = data[i];
                }
                courseAdapter = new CourseSpinnerAdapter(getContext(), courses);
                courseSpinner.setAdapter(courseAdapter);
            }
        });
        sortAdapter = new SortSpinnerAdapter(getContext(), getResources().getStringArray(R.array.sort_type));
        sortTypeSpinner.setAdapter(sortAdapter);
        courseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (firstCourseSelected) {
                    // The first callback hides the spinner with alpha 0 instead of loading; later
                    // selections make it visible again and load.
                    courseSpinner.setAlpha(0f);
                    firstCourseSelected = false;
                } else {
                    courseSpinner.setAlpha(1f);
                    // position indexes courses, so position 0 picks the id-0 entry and position 1
                    // picks data[0].
                    courseId = courses[position].getCourseId();
                    // a new filter starts again from page 0, so its result replaces the list
                    pageId = 0;
                    getData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sortTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (firstSortSelected) {
                    sortTypeSpinner.setAlpha(0f);
                    firstSortSelected = false;
                } else {
                    sortTypeSpinner.setAlpha(1f);
                    sortType = sortTypeList[position];
                    pageId = 0;
                    getData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick({R.id.close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                // Clearing sets the keyword to an empty string rather than null and reloads from
                // page 0; setText("") also hides this button through the text watcher.
                keyword = "";
                pageId = 0;
                keywordET.setText("");
                getData();
                break;
        }
    }

    private void getData() {
        // All four filters and the page go into every request, and this fragment receives the
        // result in onSuccess.
        manager.getVideoList(pageId, sortType, courseId, keyword, this);
    }

    @Override
    public void onSuccess(ApiResponse<VideoModel> data) {
        // A null response is ignored, leaving the list and the load-more state as they were.
        if (data == null) {
            return;
        }
        if (pageId == 0) {
            // Page 0 replaces the data and refreshes the whole adapter; later pages are appended.
            videoAdapter.setData(data.getList());
            videoAdapter.notifyDataSetChanged();
        } else {
            videoAdapter.addData(data.getList());
        }
        // Ends the loading indicator and allows more pages only if the response says more exist.
        refreshLayout.resetNormal();
        refreshLayout.canLoadMore(data.isHasMore());
    }

    @Override
    public void onLoadMore() {
        // Incremented before fetching, so after page 0 the next request is page 1.
        pageId++;
        getData();
    }


    @Override
    public void refresh() {
        pageId = 0;
        getData();
        // Load-more is re-enabled after the request is sent; onSuccess then sets it from the
        // response.
        refreshLayout.canLoadMore(true);
    }
}
