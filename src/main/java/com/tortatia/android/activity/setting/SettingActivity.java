/*
 * Settings screen that sends each row tap to a sub-screen, a web page, a WeChat subscribe-message
 * request or a logout confirmation. The push-message switch is set from the logged-in user's push
 * status before its listener is attached, and every later toggle is passed to the UserManager.
 * Logout clears the session through the manager, closes the other activities, destroys the IM
 * message manager and opens the login screen.
 */
package com.tortatia.android.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.QinTongApplication;
import com.tortatia.android.R;
import com.tortatia.android.activity.account.LoginAndRegisterActivity;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.manager.UserManager;
import com.tortatia.android.model.WXRSSModel;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zero.commonLibrary.dialog.NormalDialog;

public class SettingActivity extends QinTongBaseActivity<UserManager>
        implements CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.msg_switch)
    SwitchCompat msgSwitch;

    @Override
    public UserManager getManager() {
        return new UserManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setTitle("设置");
        // A push status of 100 turns the switch on and any other value leaves it off. Setting the
        // state before the listener is registered keeps this first value from calling
        // changePushStatus.
        msgSwitch.setChecked(manager.getLoginUser().getUser().getPushStatus() == 100);
        msgSwitch.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.edit_pwd, R.id.bind_wechat, R.id.feedback, R.id.logout, R.id.about, R.id.privacy, R.id.video})
    public void onClick(View view) {
        // One Intent serves every case, but only the cases that call setClass use it to start an
        // activity.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.edit_pwd://修改密码
                intent.setClass(this, EditPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.bind_wechat://绑定微信提醒
                bindWXRSS();
                break;
            case R.id.feedback://意见反馈
                intent.setClass(this, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.logout://退出登录
                logout();
                break;
            case R.id.about://关于我们
                startWebView("http://www.sample-host.example/app/about");
                break;
            case R.id.privacy://隐私设置
                intent.setClass(this, PrivacyActivity.class);
                startActivity(intent);
                break;
            case R.id.video://视频设置
                intent.setClass(this, VideoSettingActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Asks the server for the WeChat app id, template id and scene. On success it registers that
     * app id with the WeChat SDK and sends a one-time subscribe-message request built from those
     * values.
     */
    private void bindWXRSS() {
        userManager.getBindWXRSSInfo(new SimpleCallback<WXRSSModel>() {
            @Override
            public void onSuccess(WXRSSModel data) {
                IWXAPI api = WXAPIFactory.createWXAPI(SettingActivity.this, data.getAppId());
                api.registerApp(data.getAppId());
                SubscribeMessage.Req subscribeMessage = new SubscribeMessage.Req();
                subscribeMessage.templateID = data.getTemplateId();
                subscribeMessage.scene = data.getScene();
                api.sendReq(subscribeMessage);
            }
        });
    }

    private void logout() {
        // Logout runs only from the right-hand button's listener; no listener is set on the left
        // button here.
        new NormalDialog().setTitle("           确定退出登录？            ")
                .setLeftText("取消").setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        manager.logout();
                        ((QinTongApplication) QinTongApplication.getInstance()).exitAllButLastOne();
                        ((QinTongApplication) QinTongApplication.getInstance()).getImMessageManager().destroy();

                        // The login screen is started before finish(), so leaving it does not
                        // return to this settings screen.
                        Intent intent = new Intent(SettingActivity.this, LoginAndRegisterActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }).show(getSupportFragmentManager(), "logout_dialog");
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Runs on each user toggle and passes the new on or off state to the manager.
        manager.changePushStatus(checked);
    }
}
