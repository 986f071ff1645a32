/*
 * Lets the user choose Alipay or WeChat for an existing video order and then starts that SDK's
 * payment. onCreate reads the order id, price and video from the intent. Taps on either payment
 * row or its radio button go through selectPay, which records the choice in selectPayMethod. The
 * pay button maps that choice to a pay type and asks OrderManager for payment info; the callback
 * routes the response to beginAliPay or beginWeixinPay. The Alipay flow runs on a worker thread
 * and reports back through mHandler on the main thread.
 */
package com.tortatia.android.activity.video;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.activity.order.PayResultActivity;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.databinding.ActivityVideoPaymentBinding;
import com.tortatia.android.manager.OrderManager;
import com.tortatia.android.model.VideoModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zero.commonLibrary.util.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPaymentActivity extends QinTongBaseActivity<OrderManager> {
    @BindView(R.id.alipay)
    AutoLinearLayout alipay;
    @BindView(R.id.wechat)
    AutoLinearLayout wechat;
    @BindView(R.id.total_price)
    TextView totalPrice;
    private int orderId;
    private double price;
    /**
     * -1 means no method has been chosen yet; selectPay sets 0 for Alipay and 1 for WeChat.
     */
    private int selectPayMethod = -1;
    /**
     * Message code that tags Alipay results posted to mHandler, so handleMessage can tell them
     * apart.
     */
    private final int SDK_PAY_FLAG = 100;
    private VideoModel model;

    @Override
    public OrderManager getManager() {
        return new OrderManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityVideoPaymentBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_video_payment);
        ButterKnife.bind(this);
        setTitle("选择支付方式");
        // Missing extras fall back to 0, so an absent price shows as 0.0 in the total line.
        orderId = getIntent().getIntExtra("order_id", 0);
        price = getIntent().getDoubleExtra("price", 0);
        model = (VideoModel) getIntent().getSerializableExtra("video");
        binding.setVideo(model);
        totalPrice.setText(getString(R.string.total_price, String.valueOf(price)));
    }


    @OnClick({R.id.alipay, R.id.wechat, R.id.radio1, R.id.radio2, R.id.pay})
    public void onClick(View view) {
        // Each payment row and the radio button inside it select the same method, so tapping
        // anywhere on a row has the same effect.
        switch (view.getId()) {
            case R.id.radio2:
            case R.id.wechat:
                selectPay(1);
                break;
            case R.id.radio1:
            case R.id.alipay:
                selectPay(0);
                break;
            case R.id.pay:
                pay();
                break;
        }
    }

    private void selectPay(int payMethod) {
        AppCompatRadioButton radio1 = (AppCompatRadioButton) alipay.findViewById(R.id.radio1);
        AppCompatRadioButton radio2 = (AppCompatRadioButton) wechat.findViewById(R.id.radio2);
        // Checks the chosen button and unchecks the other, so only one method ever shows as
        // selected.
        radio1.setChecked(payMethod == 0);
        radio2.setChecked(payMethod == 1);
        selectPayMethod = payMethod;
    }

    private void pay() {
        if (selectPayMethod == -1) {
            ToastUtils.show(this, "请先选择支付方式");
            return;
        }
        // Pay type sent to the server: 10 for Alipay (choice 0) and 20 for WeChat (choice 1).
        int payType = 30;
        switch (selectPayMethod) {
            case 0:
                payType = 10;
                break;
            case 1:
                payType = 20;
                break;
        }
        // Copied into a final local so the anonymous callback can read it.
        final int finalPayType = payType;
        manager.getOrderPayInfo(orderId, payType, new SimpleCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Only type 20 goes to WeChat; every other type is handled as Alipay.
                if (finalPayType == 20) {
                    beginWeixinPay(response);
                } else {
                    beginAliPay(response);
                }
            }
        });
    }

    private void beginAliPay(final String response) {
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread and not on the UI
        // thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = null;
                try {
                    JSONObject json = new JSONObject(response);
                    String payInfo = json.optString("payInfo");
                    alipay = new PayTask(VideoPaymentActivity.this);
                    // The second argument asks the SDK to show its loading indicator. The result
                    // map is then posted to mHandler, because toasts and activity starts have to
                    // happen on the main thread.
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    // Only a resultStatus of "9000" counts as success and opens PayResultActivity;
                    // any other value, including a missing one, shows the failure toast.
                    if ("9000".equals(map.get("resultStatus"))) {
                        Toast.makeText(VideoPaymentActivity.this, "支付成功", Toast.LENGTH_LONG).show();
                        startActivity(PayResultActivity.class);
                    } else {
                        Toast.makeText(VideoPaymentActivity.this, "支付失败", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Fills a PayReq from the server JSON and hands it to the WeChat app; optString returns an
     * empty string for a missing key instead of throwing. The payment result does not come back to
     * this activity.
     */
    private void beginWeixinPay(String response) {
        try {
            JSONObject json = new JSONObject(response);
            IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            PayReq request = new PayReq();
            request.appId = json.optString("appid");
            request.partnerId = json.optString("partnerId");
            request.prepayId = json.optString("prepayId");
            request.packageValue = json.optString("packageValue");
            request.nonceStr = json.optString("nonceStr");
            request.timeStamp = json.optString("timestamp");
            request.sign = json.optString("sign");
            wxApi.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
