/*
 * Declares a teacher-detail presenter that fetches videos and comments one page at a time, plus
 * three views bound to it. The main view shows the teacher model and a content string. The video
 * and comment views each take an array for one page and a hasMore flag.
 */
package com.tortatia.android.contract;

import com.tortatia.android.model.CommentModel;
import com.tortatia.android.model.TeacherModel;
import com.tortatia.android.model.VideoModel;
import com.tortatia.android.presenter.base.BasePresenter;
import com.tortatia.android.presenter.base.BaseView;

public class TeacherDetailContract {

    public interface View extends BaseView<Presenter> {

        void showTeacher(TeacherModel teacherModel);

        void showTeacherContent(String content);

    }

    public interface Presenter extends BasePresenter {

        void getVideoList(int page);

        void getCommentList(int page);

    }

    /**
     * VideoView and CommentView are typed on the same Presenter as View, so one presenter instance
     * can serve all three.
     */
    public interface VideoView extends BaseView<Presenter> {

        void showVideoList(VideoModel[] videoModels);

        void hasMore(boolean hasMore);

    }

    public interface CommentView extends BaseView<Presenter> {

        void showCommentList(CommentModel[] commentModels);

        void hasMore(boolean hasMore);

    }

}
