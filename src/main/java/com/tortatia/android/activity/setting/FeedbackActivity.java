/*
 * Collects feedback text and submits it through FeedbackManager. getManager creates the manager
 * and also keeps it in this class's FeedbackManager-typed field, which is what onClick calls
 * submitFeedback on. An empty input shows a toast and sends nothing. After a send, the server's
 * message is always shown, but the screen closes only when the result is "success".
 */
package com.tortatia.android.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.manager.FeedbackManager;
import com.tortatia.android.model.base.ApiResponse;
import com.ta.utdid2.android.utils.StringUtils;
import com.zero.commonLibrary.manager.CommonBaseManager;
import com.zero.commonLibrary.util.ToastUtils;

public class FeedbackActivity extends QinTongBaseActivity implements View.OnClickListener {
    @BindView(R.id.content)
    AppCompatEditText contentET;
    @BindView(R.id.submit)
    Button submitBtn;

    private FeedbackManager manager;

    @Override
    public CommonBaseManager getManager() {
        // Besides returning the manager, this assignment is the only place the field is set, so
        // submitFeedback needs getManager to have run first.
        manager = new FeedbackManager(this);
        return manager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        setTitle("意见反馈");
        submitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                String content = contentET.getText().toString();
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.show(this,"请输入反馈内容！");
                    // The break leaves the switch, so no request is made for empty input.
                    break;
                }
                manager.submitFeedback(content, new SimpleCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        ToastUtils.show(FeedbackActivity.this, response.getMsg());
                        // The constant is compared on the left, so a null result counts as failure
                        // and the screen stays open for another try.
                        if ("success".equals(response.getResult())) {
                            FeedbackActivity.this.finish();
                        }
                    }
                });
                break;
        }
    }
}
