/*
 * A rating and comment dialog for a lesson. Preset phrases from setContent appear as selectable
 * tags, next to a star bar and a free-text field. On submit, the selected tags (looked up by index
 * in contentList) and any typed text are joined with ";" and sent with the whole-number rating
 * through PackageManager.commentLesson. On success it shows a toast, closes and calls the
 * CommentCallback. setLessonId and setContent must be called before the view is created, because
 * initData reads the list in onCreateView.
 */
package com.tortatia.android.dialog;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.commom.BaseDialog;
import com.tortatia.android.databinding.ItemCourseTagBinding;
import com.tortatia.android.manager.PackageManager;
import com.tortatia.android.model.TagModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.util.StringUtils;
import com.zero.commonLibrary.util.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CommentLessonDialog extends BaseDialog {

    /**
     * The lesson id is 0 unless setLessonId is called before submitting.
     */
    private int lessonId;
    /**
     * Both the tag adapter and submit index into this list, so its order must stay the same while
     * the dialog is open.
     */
    private List<String> contentList;
    private CommentCallback commentCallback;

    @BindView(R.id.tag_layout)
    TagFlowLayout tagLayout;
    @BindView(R.id.other_comment)
    EditText commentET;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_comment_lesson, null);
        ButterKnife.bind(this, root);
        initData();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = DeviceUtils.getScreenWidth() - DeviceUtils.dp2px(40f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setContent(List<String> contentList) {
        this.contentList = contentList;
    }

    private void initData() {
        // With a null or empty list no adapter is set, so no tags are shown.
        if (contentList != null && contentList.size() > 0) {
            // The adapter gets an array built from the list, so tag position i is the same as
            // contentList index i.
            StringAdapter tagAdapter = new StringAdapter(getActivity(), contentList.toArray(new String[contentList.size()]));
            tagLayout.setAdapter(tagAdapter);
        }
        // Sets the keyboard's action key for the free-text field to "done".
        commentET.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    class StringAdapter extends TagAdapter<String> {

        private LayoutInflater inflater;

        public StringAdapter(Context context, String[] datas) {
            super(datas);
            // The cast to Activity holds because initData passes getActivity() as the context.
            inflater = ((Activity) context).getLayoutInflater();
        }

        @Override
        public View getView(FlowLayout parent, int position, String tag) {
            // Each tag gets its own binding. The text is wrapped in a TagModel because the item
            // layout binds a TagModel variable.
            ItemCourseTagBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_course_tag, null, false);

            TagModel tagModel = new TagModel();
            tagModel.setName(tag);
            binding.setTag(tagModel);

            return binding.getRoot();
        }
    }

    @OnClick({R.id.close, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // The selected positions are indexes into the adapter's array, which mirrors contentList,
        // so they can be used directly with contentList.get.
        Set<Integer> selectedList = tagLayout.getSelectedList();
        List<String> selectComments = new ArrayList<>();

        for (int index : selectedList) {
            selectComments.add(contentList.get(index));
        }
        // Typed text is added after the tags, and only when it is non-empty.
        if (!StringUtils.isEmpty(commentET.getText().toString())) {
            selectComments.add(commentET.getText().toString());
        }

        // For example, tags "A" and "B" with typed text "C" become "A;B;C".
        String comment = StringUtils.join(";", selectComments);

        PackageManager packageManager = new PackageManager(getActivity());
        // The float rating is truncated by the int cast, so 3.5 stars are sent as 3.
        packageManager.commentLesson(lessonId, (int) ratingBar.getRating(), comment, new SimpleCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                ToastUtils.show(getActivity(), "提交成功");
                dismiss();
                // The callback is optional, and comment(true) is only called from this success
                // path.
                if (commentCallback != null) {
                    commentCallback.comment(true);
                }
            }
        });
    }

    public void setCommentCallback(CommentCallback commentCallback) {
        this.commentCallback = commentCallback;
    }

    /**
     * Lets the host find out that a comment was submitted, for example to refresh its list.
     */
    public interface CommentCallback {
        void comment(boolean isSuccess);
    }
}
