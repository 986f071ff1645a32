/*
 * Shows one order's details. It fetches the order again from OrderManager on every resume and
 * rebuilds the price, refund and course rows in onSuccess. orderModel starts as the "order" extra,
 * which supplies the id, and is replaced by each fetched model. The click handlers and the refund
 * dialog read the current orderModel. The order status decides whether the pay and cancel buttons
 * and the refund header icon appear. For refund orders the cancel button becomes a status label.
 */
package com.tortatia.android.activity.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.databinding.ActivityOrderDetailBinding;
import com.tortatia.android.dialog.ApplyRefundDialog;
import com.tortatia.android.dialog.CancelOrderDialog;
import com.tortatia.android.manager.OrderManager;
import com.tortatia.android.model.CourseLevelModel;
import com.tortatia.android.model.OrderModel;
import com.tortatia.android.commom.LessonType;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 订单详情
 */
public class OrderDetailActivity extends QinTongBaseActivity<OrderManager> implements SimpleCallback<OrderModel>,
        View.OnClickListener {

    private ActivityOrderDetailBinding binding;
    /**
     * Must be non-null with an order id before onResume, because every fetch uses its id.
     */
    private OrderModel orderModel;

    @Override
    public OrderManager getManager() {
        return new OrderManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        orderModel = (OrderModel) getIntent().getSerializableExtra("order");
        setTitle("订单详情");
        binding.setOrder(orderModel);
        binding.topLayout.call.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the screen is rebuilt each time it returns
        // to the foreground.
        manager.getOrderDetail(orderModel.getOrderId(), this);
    }

    @Override
    public void onSuccess(OrderModel model) {
        orderModel = model;
        orderModel.setLocal_prop_num(model.getLessonCount());
        binding.setOrder(model);
        // The refund icon appears only for status 10 or -55 with a normal lesson type. Tapping it
        // reaches onHeadRightViewClick.
        if ((orderModel.getOrderStatus() == 10 || orderModel.getOrderStatus() == -55) && orderModel.getLessonType() == LessonType.NORMAL) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 40));
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_quanquan));
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            setRightView(imageView);
        } else {
            hideRightView();
        }
        // onSuccess runs after every resume, so the rows are cleared before adding. Without this,
        // the rows would repeat each time.
        binding.bottomLayout.priceLayout.removeAllViews();
        for (OrderModel.PayDetail payDetail : model.getPayDetailList()) {
            binding.bottomLayout.priceLayout.addView(getPriceItemLayout(payDetail.getName(), "", payDetail.getText(), false));
        }
        // The crossed-out "before" price is shown only when it differs from the total. Passing
        // null skips the strike-through view in getPriceItemLayout.
        binding.bottomLayout.priceLayout.addView(getPriceItemLayout("总计", model.getBeforePrice() != model.getTotalPrice() ? "￥" + model.getBeforePrice() : null, "￥" + model.getTotalPrice(), false));
        // Pay and cancel are offered only for status 5 or -10. Every other status hides both
        // buttons.
        if (model.getOrderStatus() == 5 || model.getOrderStatus() == -10) {
            binding.next.setText("去支付");
            binding.next.setVisibility(View.VISIBLE);
            binding.next.setOnClickListener(this);
            binding.cancelOrder.setVisibility(View.VISIBLE);
            binding.cancelOrder.setOnClickListener(this);
        } else {
            binding.next.setVisibility(View.GONE);
            binding.cancelOrder.setVisibility(View.GONE);
        }
        // For a refund order the cancel button is shown without a click listener and used as a
        // label. Status -55 and 55 each have their own text, and every other status shows the
        // pending text.
        if (orderModel.isRefund()) {
            binding.cancelOrder.setVisibility(View.VISIBLE);
            binding.cancelOrder.setOnClickListener(null);
            binding.cancelOrder.setText(orderModel.getOrderStatus() == -55 ? "申请退款失败" : (orderModel.getOrderStatus() == 55 ? "退款成功" : "退款申请中"));
            if (orderModel.getRefundPackages() != null && orderModel.getRefundPackages().length > 0) {
                binding.bottomLayout.refundPriceLayout.removeAllViews();
                OrderModel.RefundPackage[] packages = orderModel.getRefundPackages();

                // The sum of the package refund prices is shown as the total only for status 50.
                // Every other status shows the order's own refund price.
                double totalPrice = 0;
                for (OrderModel.RefundPackage aPackage : packages) {
                    binding.bottomLayout.refundPriceLayout.addView(getPriceItemLayout(aPackage.getCourseLvlName(), "",
                            "￥" + aPackage.getRefundPrice(), false));
                    totalPrice += aPackage.getRefundPrice();
                }
                binding.bottomLayout.refundPriceLayout.addView(getPriceItemLayout("总计", "",
                        "￥" + (orderModel.getOrderStatus() != 50 ? orderModel.getRefundPrice() : totalPrice), true));
            }
            // The course rows are rebuilt for refunds only. Benefit hours appear only when greater
            // than zero, and each row's refund lesson count comes from getRefundCount.
            binding.topLayout.allCourse.removeAllViews();
            if (orderModel.getCourseLvlList() != null && orderModel.getCourseLvlList().length > 0) {
                for (CourseLevelModel courseLevelModel : orderModel.getCourseLvlList()) {
                    View view = getLayoutInflater().inflate(R.layout.item_order_detail_refund_course, null);
                    TextView refundCourseCount = (TextView) view.findViewById(R.id.refund_course_count);
                    refundCourseCount.setText(getString(R.string.refund_course_count,
                            courseLevelModel.getName(), courseLevelModel.getLessonHrsCount()));
                    if (courseLevelModel.getBenefitHour() > 0) {
                        TextView benefitCount = (TextView) view.findViewById(R.id.benefit_count);
                        benefitCount.setText(getString(R.string.refund_benefit_count, courseLevelModel.getBenefitHour()));
                    }
                    TextView refundLessonCount = (TextView) view.findViewById(R.id.refund_lesson_count);
                    refundLessonCount.setText(getString(R.string.refund_lesson_count, getRefundCount(courseLevelModel.getName())));
                    binding.topLayout.allCourse.addView(view);
                }
            }
        }
    }

    /**
     * Finds the refund lesson count by matching the course level name against each refund package.
     * The first match wins, and it returns 0 when there are no packages or no package matches.
     */
    private int getRefundCount(String name) {
        if (orderModel.getRefundPackages() == null)
            return 0;
        for (OrderModel.RefundPackage aPackage : orderModel.getRefundPackages()) {
            if (TextUtils.equals(name, aPackage.getCourseLvlName()))
                return aPackage.getRefundLessonCount();
        }
        return 0;
    }

    /**
     * Opens the refund dialog with the current order id under "order_id".
     */
    @Override
    public void onHeadRightViewClick() {
        super.onHeadRightViewClick();
        Bundle args = new Bundle();
        args.putInt("order_id", orderModel.getOrderId());
        ApplyRefundDialog refundDialog = new ApplyRefundDialog();
        refundDialog.setArguments(args);
        refundDialog.show(getFragmentManager(), "apply_refund");
    }

    /**
     * Builds one price row. The left text has weight 1, so it takes the spare width and pushes the
     * right text to the end. An optional crossed-out text sits in between. The right text is
     * yellow when that text is present; otherwise it is red for the total (isAll) and grey for the
     * rest.
     */
    private LinearLayout getPriceItemLayout(String leftText, String leftDeleteText, String rightText, boolean isAll) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView left = new TextView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        left.setLayoutParams(layoutParams);
        left.setText(leftText);
        left.setTextColor(Color.parseColor("#444444"));
        left.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(30));
        linearLayout.addView(left);
        if (!TextUtils.isEmpty(leftDeleteText)) {
            TextView leftDelete = new TextView(this);
            leftDelete.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            leftDelete.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            leftDelete.setPadding(0, 0, 20, 0);
            leftDelete.setText(leftDeleteText);
            leftDelete.setTextColor(getResources().getColor(R.color.grayless_text));
            leftDelete.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(30));
            linearLayout.addView(leftDelete);
        }
        TextView right = new TextView(this);
        right.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        right.setText(rightText);
        if (!TextUtils.isEmpty(leftDeleteText)) {
            right.setTextColor(getResources().getColor(R.color.yellow));
        } else
            right.setTextColor(Color.parseColor(isAll ? "#CC0000" : "#444444"));
        right.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(30));
        linearLayout.addView(right);
        return linearLayout;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.next) {
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtra("order_id", orderModel.getOrderId());
            // The payment screen gets the order's total price, not a recomputed value.
            intent.putExtra("price", orderModel.getTotalPrice());
            startActivity(intent);
        } else if (v == binding.cancelOrder) {
            // Opens the cancel dialog bound to this order's id.
            new CancelOrderDialog().setOrderId(orderModel.getOrderId()).show(getSupportFragmentManager(), "cancel_order");
        } else if (v == binding.topLayout.call) {
            // Calls the order's customer phone. ACTION_CALL dials directly, so it needs the
            // CALL_PHONE permission.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + orderModel.getCustPhone()));
            // Without the call permission the click is ignored
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK under request code 108 closes this screen.
        if(requestCode == 108 && resultCode == RESULT_OK){
            finish();
        }
    }
}
