/*
 * A two-pane picker with campuses on the left and the shops of the chosen campus on the right,
 * built from the CourseInitModel and PostOrderInfo passed in the bundle. Picking a shop, either
 * directly or by confirming it in ShopDetailActivity, marks it selected and clears the previous
 * choice. It then returns the shop as the "shop" extra with RESULT_OK and finishes the activity.
 * selectCampus, selectShop and the models' local_select flags are the state the adapter callbacks
 * share.
 */
package com.tortatia.android.fragment.school;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortatia.android.R;
import com.tortatia.android.activity.shop.ShopDetailActivity;
import com.tortatia.android.adapter.CampusAdapter;
import com.tortatia.android.adapter.ShopAdapter;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.info.PostOrderInfo;
import com.tortatia.android.model.CampusModel;
import com.tortatia.android.model.CourseInitModel;
import com.tortatia.android.model.ShopModel;
import com.zero.commonLibrary.manager.CommonBaseManager;

import java.util.Arrays;

public class SelectSchoolFragment extends QinTongBaseFragment<CommonBaseManager> implements ShopAdapter.SelectShopListener, CampusAdapter.CampusClick, ShopAdapter.OnItemShopDetailClickListener {

    @BindView(R.id.left_recycle_view)
    RecyclerView leftRecycleView;
    @BindView(R.id.right_recycle_view)
    RecyclerView rightRecycleView;
    private CampusAdapter campusAdapter;
    private ShopAdapter shopAdapter;
    private PostOrderInfo postOrderInfo;
    private ShopModel selectShop;
    private CourseInitModel courseInitModel;
    private CampusModel selectCampus;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle must hold both serialized models, and postOrderInfo must be non-null because
        // it is dereferenced on the next lines.
        postOrderInfo = (PostOrderInfo) getBundle().getSerializable("post_order_info");
        courseInitModel = (CourseInitModel) getBundle().getSerializable("course_init_model");
        selectShop = postOrderInfo.getSelectShop();
        campusAdapter = new CampusAdapter(getActivity());
        shopAdapter = new ShopAdapter(getActivity());
        campusAdapter.setCampusClick(this);
        shopAdapter.setListener(this);
        shopAdapter.setShopDetailListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_school, null);
        ButterKnife.bind(this, view);
        setTitle(getString(R.string.school_select_title));
        // The first campus is always marked and its shops shown first, which requires a non-empty
        // campus list.
        courseInitModel.getCampusList()[0].setLocal_select(true);
        selectCampus = courseInitModel.getCampusList()[0];
        // Marks the previously chosen shop by id. The break leaves only the inner loop, so the
        // other campuses are still searched, and a matching id in several campuses is marked in
        // each.
        if (selectShop != null) {
            for (CampusModel model : courseInitModel.getCampusList()) {
                for (ShopModel shopModel : model.getShopList()) {
                    if (shopModel.getShopId() == selectShop.getShopId()) {
                        shopModel.setLocal_select(true);
                        break;
                    }
                }
            }
        }
        campusAdapter.addData(Arrays.asList(courseInitModel.getCampusList()));
        shopAdapter.addData(Arrays.asList(courseInitModel.getCampusList()[0].getShopList()));
        leftRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        leftRecycleView.setAdapter(campusAdapter);
        rightRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rightRecycleView.setAdapter(shopAdapter);
        return view;
    }

    @Override
    public void onCheckedChanged(int position) {
        // The position indexes the shop array of selectCampus, which clickCampus keeps identical
        // to what shopAdapter shows.
        ShopModel shopModel = selectCampus.getShopList()[position];
        // Ties the shop to the campus it was picked from, keeping any campus already set.
        if (shopModel.getLocalCampusModel() == null) {
            shopModel.setLocalCampusModel(selectCampus);
        }
        shopModel.setLocal_select(true);
        // This is a reference check, so the old choice is unmarked only when it is a different
        // object from the new one.
        if (selectShop != null && selectShop != shopModel) {
            selectShop.setLocal_select(false);
        }
        selectShop = shopModel;
        notifyItemChanged(position);
        Intent intent = new Intent();
        intent.putExtra("shop", selectShop);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private void notifyItemChanged(final int position) {
        // The refresh is posted to this thread's Handler, so it runs after the current callback
        // returns instead of inside it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                shopAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void clickCampus(CampusModel campusModel) {
        // Later shop positions index into this campus, so it must be stored before the right list
        // is refilled.
        this.selectCampus = campusModel;
        shopAdapter.clearData();
        shopAdapter.addData(Arrays.asList(selectCampus.getShopList()));
    }

    @Override
    protected CommonBaseManager getManager() {
        // This screen makes no server calls, so it supplies no manager.
        return null;
    }

    @Override
    public void onShopDetailClick(ShopModel shopModel, int position) {
        Intent intent = new Intent(getContext(), ShopDetailActivity.class);
        intent.putExtra("shop", shopModel);
        // The position travels to the detail screen and comes back in the result, where it selects
        // the shop.
        intent.putExtra("shop_item_position", position);
        // 107: request code for the shop detail screen
        getActivity().startActivityForResult(intent, 107);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 107 selects a shop. The returned position is read against
        // the current selectCampus, so the campus must not change while the detail screen is open.
        if (requestCode == 107 && resultCode == Activity.RESULT_OK){
            onCheckedChanged(data.getIntExtra("shop_item_position", -1));
        }
    }
}
