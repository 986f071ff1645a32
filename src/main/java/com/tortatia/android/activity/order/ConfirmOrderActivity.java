/*
 * Confirms a course order before it is submitted. The intent carries PostOrderInfo and
 * CourseInitModel, which are used to build the OrderModel, and all three are bound to the layout.
 * setPriceLayout rebuilds the price breakdown from scratch and stores the final payable amount in
 * totalPrice. It runs again after a coupon is picked, after a typed share code is checked and
 * after a QR code is scanned, since each of these changes the selected coupon or shareDiscount.
 * Submitting hands the order to OrderManager, and onSuccess then routes either to payment with
 * totalPrice or, for other lesson types, to the order list.
 */
package com.tortatia.android.activity.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.tortatia.android.QinTongApplication;
import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.activity.browser.WebViewActivity;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.databinding.ActivityConfirmOrderBinding;
import com.tortatia.android.dialog.CourseTimeDialog;
import com.tortatia.android.info.GlobalInfo;
import com.tortatia.android.info.PostOrderInfo;
import com.tortatia.android.manager.CouponManager;
import com.tortatia.android.manager.OrderManager;
import com.tortatia.android.model.BenefitModel;
import com.tortatia.android.model.CouponModel;
import com.tortatia.android.model.CourseInitModel;
import com.tortatia.android.model.CourseLevelModel;
import com.tortatia.android.model.CoursePriceModel;
import com.tortatia.android.model.OrderModel;
import com.tortatia.android.commom.LessonType;
import com.tortatia.android.constants.OrderType;
import com.zero.commonLibrary.util.StringUtils;
import com.zero.commonLibrary.util.ToastUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmOrderActivity extends QinTongBaseActivity<OrderManager> implements View.OnClickListener, SimpleCallback<Integer> {

    private ActivityConfirmOrderBinding binding;

    private PostOrderInfo postOrderInfo;
    private CourseInitModel courseInitModel;
    private OrderModel orderModel;
    /**
     * Last payable amount worked out by setPriceLayout; this is the price PaymentActivity
     * receives.
     */
    private double totalPrice;
    /**
     * Fraction of the price to pay; the default 1.0 means no share discount, because
     * setPriceLayout only applies values strictly between 0 and 1.
     */
    private double shareDiscount = 1.0d;//扫码折扣


    @Override
    public OrderManager getManager() {
        return new OrderManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_order);

        postOrderInfo = (PostOrderInfo) getIntent().getSerializableExtra("post_order_info");
        courseInitModel = (CourseInitModel) getIntent().getSerializableExtra("course_init_model");
        orderModel = postOrderInfo.genOrderInfo(courseInitModel, this);
        List<String> descList = postOrderInfo.getBenefitList(courseInitModel.getBenefitList());
        // Benefit descriptions are joined one per line into a single display string.
        orderModel.setLocal_benefit_str(StringUtils.join("\n", descList));
        orderModel.setLocal_matchBenefitModelList(postOrderInfo.getLocal_matchBanefitModelList());

        setTitle("确认" + postOrderInfo.getCourseModel().getName() + "课程");

        binding.setInfo(postOrderInfo);
        binding.setOrder(orderModel);
        binding.setInit(courseInitModel);

        // The profile section is shown only when a gender is set (above -1), the age is positive,
        // or at least one tag exists.
        if (postOrderInfo.getGender() > -1 || postOrderInfo.getAge() > 0 || (postOrderInfo.getTagList() != null && postOrderInfo.getTagList().size() > 0)) {
            binding.studentProfile.setVisibility(View.VISIBLE);
        }

        // The first build uses no coupon and the default shareDiscount of 1.0.
        setPriceLayout();

        binding.selectCoupon.setOnClickListener(this);
        binding.next.setOnClickListener(this);
        binding.scan.setOnClickListener(this);
        binding.topLayout.calendar.setOnClickListener(this);
        binding.submitCoupon.setOnClickListener(this);
        binding.link.setOnClickListener(this);
        binding.topLayout.call.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        if (v == binding.selectCoupon) {
            Intent couponIntent = new Intent(this, SelectCouponActivity.class);
            couponIntent.putExtra("coupon_type", 1);
            // Passes the order's undiscounted total; the result comes back under request code 105
            // in onActivityResult.
            couponIntent.putExtra("price", orderModel.getTotalPrice());
            startActivityForResult(couponIntent, 105);
        } else if (v == binding.next) {
            if (!binding.checkbox.isChecked()) {
                ToastUtils.show(this, "请先阅读并同意《新生协议》");
                return;
            }
            // The code is read from the text field at submit time, so a code filled in by a scan
            // or typed by hand is sent with the order.
            orderModel.setShareCode(binding.shareCode.getText().toString());
            manager.submitOrder(orderModel, this);
        } else if (v == binding.scan) {
            IntentIntegrator integrator = new IntentIntegrator(this);
            integrator.initiateScan();
        } else if (v == binding.topLayout.calendar) {
            CourseTimeDialog dialog = new CourseTimeDialog();
            dialog.setDataList(postOrderInfo.getTimeList());
            dialog.show(getSupportFragmentManager(), "course_time");
        } else if (v == binding.submitCoupon) {
            // Checks a typed share code; on success the returned ratio replaces shareDiscount and
            // the breakdown is redrawn.
            new CouponManager(this).getQrcodeDiscount(binding.shareCode.getText().toString(), false, new SimpleCallback<Double>() {
                @Override
                public void onSuccess(Double aDouble) {
                    shareDiscount = aDouble;
                    setPriceLayout();
                }
            });
        } else if (v == binding.link) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", "http://www.music-lessons.example/app/student/notice");
            startActivity(intent);
        }
    }

    private void setPriceLayout() {
        binding.bottomLayout.priceLayout.removeAllViews();
        Map<Integer, Double> priceMap = new HashMap<>();
        // Maps each course level id to its unit price for the per-level rows below.
        for (CoursePriceModel.CoursePrice price : postOrderInfo.getLocalcoursePrices()) {
            priceMap.put(price.getCourseLvlId(), price.getPrice());
        }
        for (CourseLevelModel levelModel : postOrderInfo.getSelectLevels()) {
            // Each row is hours times unit price; for example, 10 hours at 150.0 shows "+
            // ￥1500.0", because a double is concatenated.
            LinearLayout layout = getPriceItemLayout(levelModel.getName(), null, "+ ￥" + levelModel.getLessonHrsCount() * priceMap.get(levelModel.getCourseLvlId()));
            binding.bottomLayout.priceLayout.addView(layout);
        }
        // Discounts below are subtracted in turn from this running total, starting from the
        // order's own total.
        totalPrice = orderModel.getTotalPrice();
        if (orderModel.getLocal_select_coupon() != null) {
            LinearLayout layout;
            CouponModel couponModel = orderModel.getLocal_select_coupon();
            String discount = "";
            String title = "";
            double discountPrice = 0;
            // Method 1 takes a fixed cash amount off. Method 2 is a ratio applied to the order
            // total, not to the running total.
            if (couponModel.getCouponMethod() == 1) {
                discount = "- ￥" + couponModel.getCouponCount();
                discountPrice = couponModel.getCouponCount();
                title = "现金优惠券";
            } else if (couponModel.getCouponMethod() == 2) {
                discountPrice = getDiscountPrice(orderModel.getTotalPrice(), couponModel.getCouponCount());
                // movePointRight(1) turns a ratio such as 0.85 into 8.5 for the 折 label.
                discount = "- ￥" + discountPrice + "(" + BigDecimal.valueOf(couponModel.getCouponCount()).movePointRight(1).doubleValue() + "折)";
                title = "折扣优惠券";
            }
            totalPrice = totalPrice - discountPrice;
            layout = getPriceItemLayout(title, null, discount);
            binding.bottomLayout.priceLayout.addView(layout);
        }
        if (postOrderInfo.getLocal_matchBanefitModelList() != null && postOrderInfo.getLocal_matchBanefitModelList().size() > 0) {
            for (BenefitModel model : postOrderInfo.getLocal_matchBanefitModelList()) {
                // Only the first type-4 benefit is applied, and it is applied to the running total
                // after the coupon.
                if (model.getBenefitType() == 4) {//折扣
                    double price = getDiscountPrice(totalPrice, model.getBenefitCount());
                    totalPrice = totalPrice - price;
                    binding.bottomLayout.priceLayout.addView(getPriceItemLayout("限时折扣", null, "- ￥" + price + "(" + BigDecimal.valueOf(model.getBenefitCount()).movePointRight(1).doubleValue() + "折)"));
                    break;
                }
            }
        }
        // The share discount takes precedence over the sale discount; at most one of the two is
        // applied.
        if(shareDiscount > 0 && shareDiscount < 1){
            double price = getDiscountPrice(totalPrice, shareDiscount);
            totalPrice = totalPrice - price;
            binding.bottomLayout.priceLayout.addView(getPriceItemLayout("分享折扣", null, "- ￥" + price + "(" + shareDiscount * 10.0 + "折)"));
        }else if(courseInitModel.getSaleDiscount() > 0 && courseInitModel.getSaleDiscount() < 1){
            double price = getDiscountPrice(totalPrice, courseInitModel.getSaleDiscount());
            totalPrice = totalPrice - price;
            binding.bottomLayout.priceLayout.addView(getPriceItemLayout("销售折扣", null, "- ￥" + price + "(" + courseInitModel.getSaleDiscount()*10.0 + "折)"));
        }
        // Test orders show the order total struck through and ￥0 payable, whatever totalPrice
        // holds.
        if (postOrderInfo.getOrderType() == OrderType.TEST) {
            binding.bottomLayout.priceLayout.addView(getPriceItemLayout("总计", "￥" + orderModel.getTotalPrice(), "￥0"));
        } else {
            // The struck-through original appears only when the discounts changed the total.
            binding.bottomLayout.priceLayout.addView(getPriceItemLayout("总计", totalPrice == orderModel.getTotalPrice() ? null : "￥" + orderModel.getTotalPrice(), "￥" + totalPrice));
        }
    }

    /**
     * discount is the fraction to pay; the method returns the amount taken off, total × (1 −
     * discount), cut to cents.
     */
    private double getDiscountPrice(double total, double discount) {
        // An out-of-range ratio is logged and yields 0, so nothing is subtracted.
        if (discount > 1 || discount < 0) {
            logger.e("price(" + total + ") get discount(" + discount + ") is error");
            return 0;
        }
        double price = total * (1 - discount);
        double tempDiscount = 10.0d * price;
        // When ten times the amount is a whole number, the amount has at most one decimal and is
        // returned as it is.
        if (Double.valueOf(tempDiscount).intValue() == tempDiscount) {
            return price;
        } else {
            // cut to two decimals, rounding up by one cent when the third decimal is not 0
            String str = String.valueOf(price);
            String tempStr = str.substring(str.indexOf(".") + 1);
            if (tempStr.length() > 2) {
                // Example: total 100 at 0.85 gives 15.000000000000002; this keeps "15.00", and
                // since the third decimal is "0", it returns 15.0.
                double temp = Double.parseDouble(str.substring(0, str.indexOf(".") + 3));
                if ("0".equals(str.substring(str.indexOf(".") + 3, str.indexOf(".") + 4))) {
                    return temp;
                }
                // Any non-zero third decimal rounds up one cent, so 12.345 becomes 12.34 plus
                // 0.01.
                return temp + 0.01;
            } else {
                return price;
            }
        }
    }

    /**
     * The left label has weight 1 and takes the free width, pushing the optional struck-through
     * left2 and the right text to the end of the row.
     */
    private LinearLayout getPriceItemLayout(String left, String left2, String right) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView textView = new TextView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        textView.setLayoutParams(layoutParams);
        textView.setText(left);
        textView.setTextColor(Color.parseColor("#444444"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(30));
        layout.addView(textView);

        if (!TextUtils.isEmpty(left2)) {
            TextView textView1 = new TextView(this);
            textView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView1.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            textView1.setPadding(0, 0, 20, 0);
            textView1.setText(left2);
            textView1.setTextColor(getResources().getColor(R.color.grayless_text));
            textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(30));
            layout.addView(textView1);
        }
        TextView textView2 = new TextView(this);
        textView2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView2.setText(right);
        // The right text turns yellow only when a struck-through price sits beside it.
        if (!TextUtils.isEmpty(left2)) {
            textView2.setTextColor(getResources().getColor(R.color.yellow));
        } else textView2.setTextColor(Color.parseColor("#444444"));
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(30));
        layout.addView(textView2);
        return layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // IntentIntegrator returns a result only for its own scan request, so scans are handled
        // first and the coupon request 105 is handled otherwise.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            getShareDiscount(scanResult.getContents());
        } else if (resultCode == RESULT_OK && requestCode == 105) {
            // A null coupon extra clears both the selection and its label before the breakdown is
            // redrawn.
            if (data != null) {
                CouponModel couponModel = (CouponModel) data.getSerializableExtra("coupon");
                orderModel.setLocal_select_coupon(couponModel);
                if (couponModel != null) {
                    binding.couponName.setText(couponModel.getCouponTxt());
                } else binding.couponName.setText("");
                setPriceLayout();
            }
        }
    }

    private void getShareDiscount(String link) {
        if (TextUtils.isEmpty(link)) {
            ToastUtils.show(this, "未能识别的二维码");
            return;
        }
        ToastUtils.show(this, "扫描成功");
        String shareCode = "";
        // Only the "user:" and "sales:" prefixes are stripped; any other content leaves shareCode
        // empty, and it is still sent.
        if (link.startsWith("user:")) {
            shareCode = link.substring("user:".length(), link.length());
        } else if (link.startsWith("sales:")) {
            shareCode = link.substring("sales:".length(), link.length());
        }
        // The anonymous callback needs an effectively final copy of the code.
        String finalShareCode = shareCode;
        new CouponManager(this).getScanInfo(shareCode, "userShareBinding", new SimpleCallback<Double>() {
            @Override
            public void onSuccess(Double aDouble) {
                shareDiscount = aDouble;
                // Fills in the field so the next submit sends the scanned code.
                binding.shareCode.setText(finalShareCode);
                setPriceLayout();
            }
        });
    }

    @Override
    public void onSuccess(Integer orderId) {
        ((QinTongApplication) this.getApplication()).exitAllButFirstAndLastOne();
        // Normal lessons go to payment with the breakdown's totalPrice. Other lesson types set the
        // trial lesson count to 1 on both user copies, save it, and open the order list.
        if (postOrderInfo.getLessonType() == LessonType.NORMAL) {
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtra("order_id", orderId);
            intent.putExtra("price", totalPrice);
            startActivity(intent);
        } else {
            userManager.getLoginUser().getUser().setTryLessonCount(1);
            GlobalInfo.loginUserModel.getUser().setTryLessonCount(1);
            userManager.updateLocalUser(GlobalInfo.loginUserModel);
            startActivity(new Intent(this, OrderListActivity.class));
        }
        // Finishing here keeps the back button from returning to an already submitted order.
        finish();
    }
}
