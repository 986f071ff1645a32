/*
 * Shows the user's teaching addresses in a RecyclerView and keeps the list in step with the add
 * screen. The fragment is its own SimpleCallback: onCreateView requests page 0 from
 * AddressManager, and onSuccess fills the adapter. An empty first page opens a dialog that either
 * closes the activity or opens the add screen. Addresses returned under request 102 either replace
 * the list entry with the same id or are inserted at the top.
 */
package com.tortatia.android.fragment.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.adapter.AddressAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.manager.AddressManager;
import com.tortatia.android.model.AddressModel;
import com.tortatia.android.utils.ActivityUtils;
import com.tortatia.android.constants.FragmentType;
import com.zero.commonLibrary.dialog.NormalDialog;

import java.util.Arrays;
import java.util.List;

/**
 * 授课地址
 */
public class TeachingAddressFragment extends QinTongBaseFragment<AddressManager> implements SimpleCallback<AddressModel[]> {

    /**
     * Only page 0 is ever requested here, and onSuccess uses it to recognise the first page.
     */
    private int pageId = 0;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    private AddressAdapter adapter;


    @Override
    protected AddressManager getManager() {
        return new AddressManager(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance; onCreateView attaches it to each new RecyclerView.
        adapter = new AddressAdapter(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_teaching_address, null);
        ButterKnife.bind(this, view);

        setTitle(getString(R.string.teaching_address));

        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(adapter);
        // Results come back through onSuccess on this fragment.
        manager.getAddressList(pageId, this);
        return view;
    }

    @OnClick(R.id.tv_add)
    public void onClick() {
        // Opens the add screen with no arguments, so it starts from a blank model. 102 is the code
        // onActivityResult checks.
        ActivityUtils.jump4Result(getActivity(), FragmentType.ADD_ADDRESS, 102, null);
    }

    @Override
    public void onSuccess(AddressModel[] models) {
        Log.d("20180201", "here get address from server: " + models);
        // The empty-state dialog appears only for a null or empty first page. An empty later page
        // is simply ignored.
        if ((models == null || models.length <= 0) && pageId == 0) {
            NormalDialog dialog = new NormalDialog();
            dialog.show(getFragmentManager(), "create_address");
            dialog.setLeftText(getString(R.string.cancel)).setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            }).setRightText(getString(R.string.address_go_to_add)).setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reuses the add button's handler, so both paths open the same screen.
                    TeachingAddressFragment.this.onClick();
                }
            }).setTitle(getString(R.string.address_empty));
        } else {
            if (models != null && models.length > 0) {
                // Results are appended, not swapped in for what the adapter already holds.
                adapter.addData(Arrays.asList(models));
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && resultCode == Activity.RESULT_OK && data != null) {
            // The key matches the extra AddAddressFragment puts in its result intent.
            AddressModel address = (AddressModel) data.getSerializableExtra("ADDRESS");
            //按id找到要更新的地址项目，确认更新还是新加入
            AddressModel tempAdd;
            int p = -1;
            List<AddressModel> list = adapter.getDataList();
            if (list != null && list.size() > 0) {
                // Linear search by addressId; the first match wins.
                for (int i = 0; i < list.size(); i++) {
                    tempAdd = list.get(i);
                    if (tempAdd.getAddressId() == address.getAddressId()) {
                        p = i;
                        break;
                    }
                }
            }

            if (p > -1) {
                //更新现有地址
                adapter.getDataList().remove(p);
                adapter.getDataList().add(p, address);
                adapter.notifyDataSetChanged();
            } else {
                // An address whose id matches no entry is a new one and goes to the top of the
                // list.
                adapter.getDataList().add(0, address);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
