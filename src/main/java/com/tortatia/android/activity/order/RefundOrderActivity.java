/*
 * Refund request screen. onCreate loads refund data for the order id from the intent, and
 * onSuccess lists the refundable packages and the total. The refund button submits the typed
 * reason. After a successful submit the activity sets RESULT_OK for its caller, opens the success
 * screen with the same order id and closes itself.
 */
package com.tortatia.android.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.manager.OrderManager;
import com.tortatia.android.model.RefundOrderInitModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.util.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

public class RefundOrderActivity extends QinTongBaseActivity<OrderManager> implements SimpleCallback<RefundOrderInitModel>{

    @BindView(R.id.all_course)
    TextView allCourse;

    @BindView(R.id.refund_course_layout)
    AutoLinearLayout refundCourseLayout;

    @BindView(R.id.total_price)
    TextView totalPrice;

    @BindView(R.id.refund_reason)
    AppCompatEditText refundReason;

    private int orderId;

    @Override
    public OrderManager getManager() {
        return new OrderManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_order);
        ButterKnife.bind(this);

        setTitle("退款申请");

        // A missing extra gives 0. The same stored id is used for loading the data and for
        // submitting the refund.
        orderId = getIntent().getIntExtra("order_id", 0);

        manager.refundOrderInit(orderId, this);
    }

    @Override
    public void onSuccess(RefundOrderInitModel response) {
        // A null or empty package list adds no rows, and the count below then shows 0.
        if (response.getUserPackageList() != null && response.getUserPackageList().length > 0) {
            for (RefundOrderInitModel.RefundPackage refundPackage : response.getUserPackageList()) {
                View itemView = getLayoutInflater().inflate(R.layout.item_refund_course, null);

                ((TextView) itemView.findViewById(R.id.course_lesson_count)).setText(String.valueOf(refundPackage.getCanBeRefundLessonCount()));
                ((TextView) itemView.findViewById(R.id.price)).setText("￥" + refundPackage.getRefundPrice());
                ((TextView) itemView.findViewById(R.id.course_title)).setText(refundPackage.getCourseLvlName());

                // Each package becomes one row showing its refundable lesson count, refund price
                // and course name.
                refundCourseLayout.addView(itemView);
            }
        }

        // Example: a list of three packages passes 3 into the refund_all_course string.
        int packageCount = response.getUserPackageList() == null ? 0 : response.getUserPackageList().length;
        allCourse.setText(getString(R.string.refund_all_course, packageCount));
        totalPrice.setText("￥" + response.getTotalRefundPrice());
    }

    @OnClick({R.id.refund})
    public void onClick() {

        // Only an empty field is rejected; any other text is sent as typed.
        if (TextUtils.isEmpty(refundReason.getText().toString())) {
            ToastUtils.show(RefundOrderActivity.this, "请输入退款原因");

            return;
        }
        manager.submitRefundOrder(orderId, refundReason.getText().toString(), new SimpleCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                ToastUtils.show(RefundOrderActivity.this, "已提交申请");

                // The result is set before finish so that an activity that started this one for a
                // result receives RESULT_OK.
                setResult(RESULT_OK);

                Intent intent = new Intent(RefundOrderActivity.this, RefundOrderSuccessActivity.class);
                intent.putExtra("order_id", orderId);
                startActivity(intent);

                // Finishing removes the form, so pressing back on the success screen does not
                // return to it.
                finish();
            }
        });
    }
}
