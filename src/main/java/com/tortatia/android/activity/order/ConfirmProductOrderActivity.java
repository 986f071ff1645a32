/*
 * Builds a buy or rent order for one product from intent extras, shows an itemised price list and
 * a computed total, and submits the order through MallManager. onCreate fills a
 * PostProductOrderInfo and calls showPrice, which writes the total back into the order. Picking a
 * rent date (onDateSet) or a coupon (onActivityResult) changes the order, calls showPrice again
 * and sets the order on the binding again. The submit button checks the form and calls submitOrder
 * with this activity as callback. onSuccess then opens PaymentActivity with the new order id and
 * the stored total. onCreate reads begin and end, so it relies on getManager having set them up
 * first.
 */
package com.tortatia.android.activity.order;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.databinding.ActivityConfirmProductOrderBinding;
import com.tortatia.android.fragment.common.SquareBannerFragment;
import com.tortatia.android.info.PostProductOrderInfo;
import com.tortatia.android.manager.CouponManager;
import com.tortatia.android.manager.MallManager;
import com.tortatia.android.model.AddressModel;
import com.tortatia.android.model.CouponModel;
import com.tortatia.android.model.ProductModel;
import com.tortatia.android.utils.ActivityUtils;
import com.tortatia.android.constants.FragmentType;
import com.tortatia.android.constants.OrderType;
import com.zero.commonLibrary.util.DateTimeUtils;
import com.zero.commonLibrary.util.ToastUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the click handler for every button, the callback that receives the id of the submitted
 * order, and the date listener for both rent date dialogs.
 */
public class ConfirmProductOrderActivity extends QinTongBaseActivity<MallManager> implements
        View.OnClickListener,
        SimpleCallback<Integer>,
        DatePickerDialog.OnDateSetListener {

    private ActivityConfirmProductOrderBinding binding;

    private CouponManager couponManager;
    /**
     * The rent period. It defaults to now through 30 days later. onDateSet changes it, and
     * getMonthCount turns it into the number of months charged.
     */
    private Calendar begin;
    private Calendar end;
    /**
     * Each dialog is created on its first tap and reused after that, so onDateSet tells the two
     * apart by comparing DatePicker instances.
     */
    private DatePickerDialog fromDialog;
    private DatePickerDialog endDialog;

    /**
     * Besides returning the manager, this creates couponManager and the default rent window. end
     * is a clone of begin moved 30 days ahead, so day 10 of the year gives day 40, at the same
     * time of day.
     */
    @Override
    public MallManager getManager() {
        couponManager = new CouponManager(this);
        begin = Calendar.getInstance();
        begin.setTime(new Date());
        end = (Calendar) begin.clone();
        end.add(Calendar.DAY_OF_YEAR, 30);
        return new MallManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_product_order);
        // The "isRent" extra defaults to false, so a missing extra means a purchase. The same flag
        // picks the order type below.
        binding.setIsRent(getIntent().getBooleanExtra("isRent", false));
        binding.setProduct((ProductModel) getIntent().getSerializableExtra("product_detail"));
        PostProductOrderInfo orderInfo = new PostProductOrderInfo();
        orderInfo.setOrderType(getIntent().getBooleanExtra("isRent", false) ? OrderType.RENT : OrderType.BUY);
        orderInfo.setExpressType(1);
        orderInfo.setQuantity(getIntent().getIntExtra("quantity", 1));
        orderInfo.setProductId(binding.getProduct().getProductId());
        // A true "select_qin_coin" is stored as 100 and false as 0. showPrice treats exactly 100
        // as paying with coin.
        orderInfo.setIsQinCoinUsed(getIntent().getBooleanExtra("select_qin_coin", false) ? 100 : 0);
        orderInfo.setRentTimeFrom(DateTimeUtils.formatDate2Short(begin.getTime()));
        orderInfo.setRentTimeTo(DateTimeUtils.formatDate2Short(end.getTime()));
        orderInfo.setLocal_can_user_coupon_count(binding.getProduct().getCouponCount());
        binding.setOrder(orderInfo);
        // The name and phone fields are prefilled only for a logged-in user. Otherwise they start
        // empty and must be typed before submitting.
        if (userManager.hasLogin()) {
            binding.costName.setText(userManager.getLoginUser().getUser().getNickName());
            binding.costPhone.setText(userManager.getLoginUser().getUser().getMobile());
        }
        // The address stays null when the product has no default address, and submitting then asks
        // the user to pick one.
        if (binding.getProduct().getDefaultUserAddress() != null) {
            binding.setAddress(binding.getProduct().getDefaultUserAddress());
        }
        setTitle(binding.getProduct().getName());
        initView();
        showPrice();
        binding.selectAddress.setOnClickListener(this);
        binding.leftView.setOnClickListener(this);
        binding.rightView.setOnClickListener(this);
        binding.rentFrom.setOnClickListener(this);
        binding.rentTo.setOnClickListener(this);
        binding.selectCoupon.setOnClickListener(this);
        binding.link.setOnClickListener(this);
    }

    /**
     * Rebuilds every price row from scratch and stores the total in the order's local price count.
     * onClick passes that total to coupon selection, and onSuccess passes it to payment.
     */
    private void showPrice() {
        binding.priceLayout.removeAllViews();
        // LinkedHashMap keeps insertion order, so the rows appear as quantity, amount, coin
        // (optional), deposit (rent only) and freight.
        Map<String, Double> prices = new LinkedHashMap<>();
        prices.put("数量", 0.0 + binding.getOrder().getQuantity());
        // Picks the unit price. The coin price is used when coin is chosen (100); otherwise it is
        // the rent price for rentals or the total price for purchases.
        double price = binding.getOrder().getIsQinCoinUsed() == 100 ? binding.getProduct().getOnlineQinMoney()
                : (binding.getIsRent().booleanValue() ? binding.getProduct().getOnlineRentPrice()
                : binding.getProduct().getOnlineTotalPrice());
        // The amount row is unit price × quantity and ignores the rent months. For example, 200 ×
        // 2 shows ￥400.
        prices.put("金额", 0.0 + price * binding.getOrder().getQuantity());
        if (binding.getOrder().getIsQinCoinUsed() == 100)
            prices.put("琴币", 0.0 + binding.getProduct().getOnlineQinCoin());
        if (binding.getIsRent()) {
            prices.put("押金", 0.0 + binding.getProduct().getOnlineDepositPrice());
        }
        prices.put("运费", 0.0 + binding.getProduct().getOnlineExpressPrice());
        Set<String> keys = prices.keySet();
        for (String title : keys) {
            double number = prices.get(title);
            View priceItemLayout = getLayoutInflater().inflate(R.layout.item_price, null);
            TextView leftView = (TextView) priceItemLayout.findViewById(R.id.left_view);
            leftView.setText(title);
            String unit = "￥";
            // The "数量" row is shown as a bare integer with no unit. Other values lose a trailing
            // ".0", so 400.0 shows as "￥400" while 12.5 stays "￥12.5".
            String value = String.valueOf(number);
            if ("数量".equals(title)) {
                unit = "";
                value = String.valueOf((int) number);
            } else {
                if (value.endsWith(".0"))
                    value = value.substring(0, value.length() - 2);
            }
            TextView rightView = (TextView) priceItemLayout.findViewById(R.id.right_view);
            rightView.setText(unit + value);
            binding.priceLayout.addView(priceItemLayout);
        }
        // The coupon row is added after the map rows and shows the coupon's own text instead of a
        // number.
        if (binding.getOrder().getLocal_coupon() != null) {
            View priceItemLayout = getLayoutInflater().inflate(R.layout.item_price, null);
            TextView leftView = (TextView) priceItemLayout.findViewById(R.id.left_view);
            leftView.setText("优惠券");
            TextView rightView = (TextView) priceItemLayout.findViewById(R.id.right_view);
            rightView.setText(binding.getOrder().getLocal_coupon().getCouponTxt());
            binding.priceLayout.addView(priceItemLayout);
        }
        int quantity = binding.getOrder().getQuantity();
        double totalPrice = 0;
        ProductModel product = binding.getProduct();
        // Rent total is rent × quantity × months. Coupon method 2 multiplies that by couponCount,
        // and any other coupon subtracts couponCount once. Deposit and freight per unit are then
        // added. Example with no coupon: rent 100, quantity 2, 3 months gives 600, plus (500 + 20)
        // × 2, for 1640.
        if (binding.getIsRent()) {
            int monthCount = getMonthCount();
            if (binding.getOrder().getLocal_coupon() != null) {
                //租赁折扣券
                if (binding.getOrder().getLocal_coupon().getCouponMethod() == 2)
                    totalPrice = product.getOnlineRentPrice() * binding.getOrder().getLocal_coupon().getCouponCount() * quantity * monthCount + 0.0;
                    //租赁满减券
                else
                    totalPrice = product.getOnlineRentPrice() * quantity * monthCount - binding.getOrder().getLocal_coupon().getCouponCount() + 0.0;
            }
            //无优惠券
            else
                totalPrice = product.getOnlineRentPrice() * quantity * monthCount + 0.0;
            totalPrice += (product.getOnlineDepositPrice() + product.getOnlineExpressPrice()) * quantity;
        } else {
            //琴币
            if (binding.getOrder().getIsQinCoinUsed() == 100) {
                if (binding.getOrder().getLocal_coupon() != null) {
                    //琴币折扣券
                    if (binding.getOrder().getLocal_coupon().getCouponMethod() == 2)
                        totalPrice = product.getOnlineQinMoney() * binding.getOrder().getLocal_coupon().getCouponCount() * quantity + 0.0;
                        //琴币满减券
                    else
                        totalPrice = product.getOnlineQinMoney() * quantity - binding.getOrder().getLocal_coupon().getCouponCount() + 0.0;
                } else {
                    totalPrice = product.getOnlineQinMoney() * quantity + 0.0;
                }
            }
            //现金
            else {
                if (binding.getOrder().getLocal_coupon() != null) {
                    //现金折扣券
                    if (binding.getOrder().getLocal_coupon().getCouponMethod() == 2)
                        totalPrice = product.getOnlineTotalPrice() * product.getDiscountRate() * binding.getOrder().getLocal_coupon().getCouponCount() * quantity + 0.0;
                        //现金满减券
                    else
                        totalPrice = product.getOnlineTotalPrice() * product.getDiscountRate() * quantity - binding.getOrder().getLocal_coupon().getCouponCount() + 0.0;
                } else {
                    totalPrice = product.getOnlineTotalPrice() * quantity + 0.0;
                }
            }
            // For a purchase, freight is added once per unit after the coupon step.
            totalPrice += product.getOnlineExpressPrice() * quantity;
        }
        // The total is only stored here. The screen shows it after the caller sets the order on
        // the binding again.
        binding.getOrder().setLocal_price_count(totalPrice);
    }

    /**
     * Places a square banner of the product pictures into image_layout.
     */
    private void initView() {
        SquareBannerFragment fragment = new SquareBannerFragment();
        fragment.setBanner(binding.getProduct().getPicUrlList());
        ActivityUtils.addFragment(getSupportFragmentManager(), fragment, R.id.image_layout);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.selectAddress) {
            // Request code 101 is the one onActivityResult reads the chosen "ADDRESS" from.
            ActivityUtils.jump4Result(this, FragmentType.TEACHING_ADDRESS, 101, null);
        } else if (v == binding.leftView) {
            finish();
        } else if (v == binding.rightView) {
            // Checks are made in order: login, agreement checkbox, name, phone, address. The first
            // one that fails shows a toast and nothing is submitted.
            if (checkLogin()) {
                if (!binding.checkbox.isChecked()) {
                    ToastUtils.show(this, "请先同意协议");
                } else if (TextUtils.isEmpty(binding.costName.getText().toString())) {
                    ToastUtils.show(this, "请先输入收货人");
                } else if (TextUtils.isEmpty(binding.costPhone.getText().toString())) {
                    ToastUtils.show(this, "请先输入收货人联系方式");
                } else if (binding.getAddress() == null) {
                    ToastUtils.show(this, "请先选择收货地址");
                } else {
                    // Name, phone and address id are copied into the order only at submit time, so
                    // later edits to the fields before the next tap are still picked up.
                    binding.getOrder().setAddressId(binding.getAddress().getAddressId());
                    binding.getOrder().setCustName(binding.costName.getText().toString());
                    binding.getOrder().setCustPhone(binding.costPhone.getText().toString());
                    manager.submitOrder(binding.getOrder(), this);
                }
            }
        } else if (v == binding.rentFrom) {
            if (fromDialog == null)
                fromDialog = new DatePickerDialog(this, this, begin.get(Calendar.YEAR), begin.get(Calendar.MONTH), begin.get(Calendar.DAY_OF_MONTH));
            // Setting the minimum one second before now keeps today selectable while blocking past
            // days.
            fromDialog.getDatePicker().setMinDate(new Date().getTime() - 1000);
            fromDialog.show();
        } else if (v == binding.rentTo) {
            if (endDialog == null)
                endDialog = new DatePickerDialog(this, this, end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
            endDialog.getDatePicker().setMinDate(new Date().getTime() - 1000);
            endDialog.show();
        } else if (v == binding.selectCoupon) {
            // The current total goes to coupon selection as "price", with coupon_type 2. The
            // result comes back under request code 105.
            Intent intent = new Intent(this, SelectCouponActivity.class);
            intent.putExtra("price", binding.getOrder().getLocal_price_count());
            intent.putExtra("coupon_type", 2);
            startActivityForResult(intent, 105);
        } else if (v == binding.link) {
            // Opens the rent notice or the buy notice, chosen by the same rent flag.
            startWebView(binding.getIsRent() ? "http://www.shop.example/app/lease/notice" : "http://www.shop.example/app/buy/notice");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            AddressModel address = (AddressModel) data.getSerializableExtra("ADDRESS");
            binding.setAddress(address);
        } else if (resultCode == RESULT_OK && requestCode == 105 && data != null) {
            // Only a coupon returned under 105 with RESULT_OK and non-null data reaches this
            // point.
            CouponModel couponModel = (CouponModel) data.getSerializableExtra("coupon");
            // A null coupon keeps the current one. A new coupon replaces the coupon id and
            // recomputes the prices, and the order is set again so the shown total follows.
            if (couponModel != null) {
                binding.getOrder().setCouponId(couponModel.getCouponId());
                binding.getOrder().setLocal_coupon(couponModel);
                showPrice();
                binding.setOrder(binding.getOrder());
            }
        }
    }

    /**
     * Only a positive order id moves on to payment. Any other id leaves this screen open. The
     * price passed is the total last computed by showPrice.
     */
    @Override
    public void onSuccess(Integer orderId) {
        if (orderId > 0) {
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtra("order_id", orderId);
            intent.putExtra("price", binding.getOrder().getLocal_price_count());
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker that belongs to fromDialog updates begin. Any other picker, which here can
        // only be endDialog's, updates end.
        if (fromDialog != null && view == fromDialog.getDatePicker()) {
            begin.set(Calendar.YEAR, year);
            begin.set(Calendar.MONTH, month);
            begin.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        } else {
            end.set(Calendar.YEAR, year);
            end.set(Calendar.MONTH, month);
            end.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        }
        // Both dates are rewritten and the month count is recomputed, whichever date changed, so
        // the order always matches begin and end.
        binding.getOrder().setRentTimeFrom(DateTimeUtils.formatDate2Short(begin.getTime()));
        binding.getOrder().setRentTimeTo(DateTimeUtils.formatDate2Short(end.getTime()));
        binding.getOrder().setMonthCount(getMonthCount());
        showPrice();
        // Setting the same order object again makes the binding refresh the shown dates and total.
        binding.setOrder(binding.getOrder());
    }

    /**
     * Counts the months stepped from begin until it is no longer before end, so a part month
     * counts as a whole one. For example, end 45 days after begin gives 2. The default 30-day
     * window gives 1, or 2 when the month stepped over is shorter than 30 days. If end is not
     * after begin, the result is 1.
     */
    private int getMonthCount() {
        int monthCount = 1;
        if (end.after(begin)) {
            monthCount = 0;
            Calendar temp = (Calendar) begin.clone();
            while (temp.before(end)) {
                monthCount++;
                temp.add(Calendar.MONTH, 1);
            }
        }
        return monthCount >= 1 ? monthCount : 1;
    }
}
