/*
 * Loads a teacher's profile, videos and comments through TeacherManager. start requests the
 * teacher detail and sends it to the view, along with its content when present. getVideoList and
 * getCommentList each request one page and pass on the list and its hasMore flag. The view is held
 * as a plain BaseView and cast inside each callback to the contract interface that method needs,
 * so one presenter type can serve a detail, video or comment view.
 */
package com.tortatia.android.presenter;

import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.contract.TeacherDetailContract;
import com.tortatia.android.manager.TeacherManager;
import com.tortatia.android.model.CommentModel;
import com.tortatia.android.model.TeacherModel;
import com.tortatia.android.model.VideoModel;
import com.tortatia.android.model.base.ApiResponse;
import com.tortatia.android.presenter.base.BaseView;

public class TeacherDetailPresenter implements TeacherDetailContract.Presenter {

    /**
     * Cast to TeacherDetailContract.View, VideoView or CommentView inside the callbacks. Calling a
     * method whose interface this object does not implement throws ClassCastException when the
     * response arrives.
     */
    private BaseView<TeacherDetailContract.Presenter> view;
    private TeacherManager teacherManager;

    private int teacherId;

    public TeacherDetailPresenter(BaseView<TeacherDetailContract.Presenter> view, TeacherManager teacherManager, int teacherId) {
        this.view = view;
        this.teacherManager = teacherManager;
        this.teacherId = teacherId;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        teacherManager.getTeacherDetail(teacherId, new SimpleCallback<TeacherModel>() {
            @Override
            public void onSuccess(TeacherModel teacherModel) {
                ((TeacherDetailContract.View) view).showTeacher(teacherModel);
                // showTeacher is called even with a null model; in that case only the content call
                // is skipped.
                if (teacherModel != null) {
                    ((TeacherDetailContract.View) view).showTeacherContent(teacherModel.getContent());
                }
            }
        });
    }

    @Override
    public void getVideoList(int pageNo) {
        // pageNo is passed through unchanged. The presenter keeps no page counter, so callers must
        // track which page comes next; comments are paged the same way.
        teacherManager.getTeacherVideoList(teacherId, pageNo, new SimpleCallback<ApiResponse<VideoModel>>() {
            @Override
            public void onSuccess(ApiResponse<VideoModel> videoModelApiResponse) {
                ((TeacherDetailContract.VideoView) view).showVideoList(videoModelApiResponse.getList());
                ((TeacherDetailContract.VideoView) view).hasMore(videoModelApiResponse.isHasMore());
            }
        });
    }

    @Override
    public void getCommentList(int pageNo) {
        teacherManager.getTeacherCommentList(teacherId, pageNo, new SimpleCallback<ApiResponse<CommentModel>>() {
            @Override
            public void onSuccess(ApiResponse<CommentModel> commentModelApiResponse) {
                ((TeacherDetailContract.CommentView) view).showCommentList(commentModelApiResponse.getList());
                ((TeacherDetailContract.CommentView) view).hasMore(commentModelApiResponse.isHasMore());
            }
        });
    }
}
