/*
 * Lets the user pick one of three payment methods for an order and start payment. onCreate reads
 * the order id and price from the intent. A tap on a method row or its radio button goes through
 * selectPay, which checks exactly one radio button and records the choice in selectPayMethod.
 * pay() turns that choice into a pay type code and asks OrderManager for payment info. It then
 * opens the result screen for cash, hands the response to the WeChat SDK, or runs the Alipay SDK
 * on a worker thread whose result returns to the main thread through mHandler.
 */
package com.tortatia.android.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.manager.OrderManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zero.commonLibrary.util.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends QinTongBaseActivity<OrderManager> {

    /**
     * -1 means nothing is chosen yet; selectPay sets 0 for Alipay, 1 for WeChat and 2 for cash.
     * pay() will not proceed while the value is -1.
     */
    private int selectPayMethod = -1;

    @BindView(R.id.total_price)
    TextView totalPrice;

    @BindView(R.id.alipay)
    AutoLinearLayout alipay;

    @BindView(R.id.wechat)
    AutoLinearLayout wechat;

    @BindView(R.id.cash)
    AutoLinearLayout cash;

    private int orderId;
    private double price;

    /**
     * what value for messages that carry the Alipay result map from the worker thread to mHandler;
     * handleMessage ignores any other what.
     */
    private final int SDK_PAY_FLAG = 100;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    String resultStatus = resultMap.get("resultStatus");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PaymentActivity.this, "支付成功", Toast.LENGTH_LONG).show();
                        // Opens PayResultActivity without the pay_type extra that the cash path
                        // sets.
                        startActivity(PayResultActivity.class);
                    } else {
                        Toast.makeText(PaymentActivity.this, "支付失败", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public OrderManager getManager() {
        return new OrderManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);

        setTitle("选择支付方式");

        // If either extra is missing, the order id and price both fall back to 0.
        orderId = getIntent().getIntExtra("order_id", 0);
        price = getIntent().getDoubleExtra("price", 0);
        // String.valueOf on a double gives text such as "12.5" or "12.0", not a fixed two-decimal
        // amount.
        totalPrice.setText(getString(R.string.total_price, String.valueOf(price)));
    }

    /**
     * Each method row and the radio button inside it lead to the same choice, so tapping either
     * one selects that method.
     */
    @OnClick({R.id.wechat, R.id.alipay, R.id.cash, R.id.radio1, R.id.radio2,R.id.radio3, R.id.pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.alipay:
            case R.id.radio1:
                selectPay(0);

                break;
            case R.id.wechat:
            case R.id.radio2:
                selectPay(1);

                break;
            case R.id.cash:
            case R.id.radio3:
                selectPay(2);

                break;
            case R.id.pay:
                pay();

                break;

        }
    }

    /**
     * 选择支付方式
     *
     * @param selectPayMethod
     */
    private void selectPay(int selectPayMethod) {
        // Each radio button is looked up inside its own row. Every call sets all three buttons, so
        // exactly one stays checked.
        AppCompatRadioButton radio1 = alipay.findViewById(R.id.radio1);
        radio1.setChecked(selectPayMethod == 0 ? true : false);

        AppCompatRadioButton radio2 = wechat.findViewById(R.id.radio2);
        radio2.setChecked(selectPayMethod == 1 ? true : false);
        AppCompatRadioButton radio3 =cash.findViewById(R.id.radio3);
        radio3.setChecked(selectPayMethod == 2 ? true : false);
        this.selectPayMethod = selectPayMethod;
    }

    /**
     * 支付请求
     */
    private void pay() {
        if (selectPayMethod == -1) {
            ToastUtils.show(this, "请先选择支付方式");

            return;
        }

        // 支付类型：10 支付宝，20 微信，30 现金
        final int finalPayType = selectPayMethod == 0 ? 10 : selectPayMethod == 1 ? 20 : 30;

        manager.getOrderPayInfo(orderId, finalPayType, new SimpleCallback<String>() {

            @Override
            public void onSuccess(final String response) {

                // Cash needs no SDK, so the response is not read. The result screen opens with
                // pay_type 1.
                if (finalPayType == 30) {
                    {
                        Intent intent = new Intent(PaymentActivity.this, PayResultActivity.class);
                        intent.putExtra("pay_type", 1);
                        startActivity(intent);
                    }
                } else if (finalPayType == 20) {
                    beginWeixinPay(response);
                }else {

                    // Any type other than 30 or 20, which here means 10, goes to Alipay.
                    beginAliPay(response);
                }
            }


        });
    }

    /**
     * 调用支付宝进行支付
     */
    private void beginAliPay(String response){
        // payV2 blocks until the Alipay flow ends, so it must run off the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(response);
                    PayTask alipay = new PayTask(PaymentActivity.this);
                    Map<String, String> result = alipay.payV2(json.optString("payInfo"), true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    // JSON parse errors and SDK failures end up here. The failure toast is posted
                    // to mHandler so that it is shown on the main thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(PaymentActivity.this, "支付失败", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        };

        // 在子线程中调用支付宝
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 调用微信进行支付
     *
     * @param response
     */
    private void beginWeixinPay(String response) {
        try {

            JSONObject json = new JSONObject(response);
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

// 将该app注册到微信
            msgApi.registerApp("YOUR_WECHAT_APP_ID");

            PayReq request = new PayReq();
            // Each field is copied from the response JSON. optString returns "" for a missing key
            // instead of throwing, so only malformed JSON reaches the catch.
            request.appId = json.optString("appid");
            request.partnerId = json.optString("partnerId");


            request.prepayId = json.optString("prepayId");
            request.packageValue = json.optString("packageValue");
            request.nonceStr = json.optString("nonceStr");
            request.timeStamp = json.optString("timestamp");
            request.sign = json.optString("sign");

            // sendReq only hands the request to the WeChat app; this class never receives the
            // payment outcome.
            msgApi.sendReq(request);

        } catch (JSONException e) {
            // A parse failure is only logged, and the user sees no message on this path.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackClick(View imageView) {
        // Opens the order list before the base class handles back, so leaving this screen lands on
        // the order list.
        startActivity(new Intent(this,OrderListActivity.class));
        super.onBackClick(imageView);
    }
}
