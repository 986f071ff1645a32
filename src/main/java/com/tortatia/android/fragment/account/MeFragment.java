/*
 * Account page that shows the signed-in user and a summary fetched through UserManager, and routes
 * taps on its rows to other screens. Views are reached through data binding. onResume puts the
 * locally held login user into the binding and then requests the summary, whose onSuccess stores
 * it on the binding as well. Because the refresh runs in onResume, returning from any screen
 * opened here reloads both; when no user is logged in, neither is set. One click listener compares
 * the tapped view with the binding's views by reference to choose the destination.
 */
package com.tortatia.android.fragment.account;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortatia.android.R;
import com.tortatia.android.activity.order.OrderListActivity;
import com.tortatia.android.activity.order.SelectCouponActivity;
import com.tortatia.android.activity.other.MessageActivity;
import com.tortatia.android.activity.other.QinCoinActivity;
import com.tortatia.android.activity.setting.AudioActivity;
import com.tortatia.android.activity.setting.BoughtVideoListActivity;
import com.tortatia.android.activity.setting.EditProfileActivity;
import com.tortatia.android.activity.setting.SettingActivity;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.databinding.FragmentMeBinding;
import com.tortatia.android.dialog.ShareCodeDialog;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.manager.UserManager;
import com.tortatia.android.model.UserSummaryModel;
import com.tortatia.android.utils.ActivityUtils;
import com.tortatia.android.constants.FragmentType;

public class MeFragment extends QinTongBaseFragment<UserManager> implements SimpleCallback<UserSummaryModel>, View.OnClickListener {
    private FragmentMeBinding binding;

    @Override
    protected UserManager getManager() {
        return new UserManager(getActivity());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching it; the binding is kept because
        // onResume, onSuccess and onClick all reach views and variables through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_me, container, false);
        binding.settings.setOnClickListener(this);
        binding.shareCode.setOnClickListener(this);
        binding.coinLayout.setOnClickListener(this);
        binding.couponLayout.setOnClickListener(this);
        binding.addressLayout.setOnClickListener(this);
        binding.messageLayout.setOnClickListener(this);
        binding.orderLayout.setOnClickListener(this);
        binding.headPicLayout.setOnClickListener(this);
        binding.bindSale.setOnClickListener(this);
        binding.bindTest.setOnClickListener(this);
        binding.videoLayout.setOnClickListener(this);
        binding.audioLayout.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (manager.hasLogin()) {
            // The user is shown at once from local login data, before the summary request returns.
            binding.setUser(manager.getLoginUser().getUser());
            manager.getUserSummaryInfo(this);
        }
    }

    @Override
    public void onSuccess(UserSummaryModel userSummary) {
        // Storing the summary here is also what lets the share-code branch in onClick open its
        // dialog.
        binding.setUserSummary(userSummary);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference, so each branch matches exactly one bound view; a tap on
        // a view with no branch does nothing.
        if (v == binding.settings) {
            startActivity(SettingActivity.class);
        } else if (v == binding.coinLayout) {
            startActivity(QinCoinActivity.class);
        } else if (v == binding.messageLayout) {
            startActivity(MessageActivity.class);
        } else if (v == binding.addressLayout) {
            // The address screen is opened by FragmentType through ActivityUtils rather than by an
            // activity class.
            ActivityUtils.jump(getActivity(), FragmentType.TEACHING_ADDRESS);
        } else if (v == binding.couponLayout) {
            Intent intent = new Intent(getContext(), SelectCouponActivity.class);
            intent.putExtra("from", 1);
            startActivity(intent);
        } else if (v == binding.shareCode) {
            // Nothing opens while the summary request has not returned yet.
            if (binding.getUserSummary() == null) {
                return;
            }
            // A new dialog is created on each tap with the current summary and shown on the child
            // fragment manager.
            new ShareCodeDialog().setSummary(binding.getUserSummary()).show(getChildFragmentManager(), "share_code_dialog");
        } else if (v == binding.headPicLayout) {
            startActivity(EditProfileActivity.class);
        } else if (v == binding.orderLayout) {
            startActivity(OrderListActivity.class);
        } else if (v == binding.videoLayout) {
            startActivity(BoughtVideoListActivity.class);
        } else if (v == binding.audioLayout) {
            startActivity(AudioActivity.class);
        }
    }
}
