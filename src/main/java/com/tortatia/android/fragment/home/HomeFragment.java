/*
 * Builds the home tab: a toolbar with a region label and a scan button, a banner, a four-column
 * course grid, and three child modules for recommendations, star teachers and news. The child
 * fragments are created once in onCreate, attached in onCreateView, and filled by initHomeData
 * from the home data cached in GlobalInfo, so they show whatever was loaded before this view was
 * built. The scan button starts a ZXing scan, and its result comes back through onActivityResult.
 * Depending on the code's prefix, that result either binds a sales inviter or claims a
 * trial-lesson coupon through CouponManager.
 */
package com.tortatia.android.fragment.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.tortatia.android.R;
import com.tortatia.android.activity.setting.SelectRegionActivity;
import com.tortatia.android.adapter.CourseHomeGridAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.constants.ServerUrls;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.fragment.common.BannerFragment;
import com.tortatia.android.info.GlobalInfo;
import com.tortatia.android.manager.CouponManager;
import com.tortatia.android.manager.HomeManager;
import com.tortatia.android.model.HomeResponseModel;
import com.tortatia.android.utils.ActivityUtils;
import com.zero.commonLibrary.UIUtils.DividerItemDecoration;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.util.ToastUtils;

import java.util.Arrays;

public class HomeFragment extends QinTongBaseFragment<HomeManager> implements View.OnClickListener{
    private View toolBar,scan;
    private BannerFragment bannerFragment;
    private CourseHomeGridAdapter adapter;
    private RecommentFragment recommentFragment;
    private StarTeacherFragment teacherFragment;
    private HomeNewsFragment newsFragment;
    private TextView region;

    //扫码
    private String SCAN_FROM;


    @Override
    protected HomeManager getManager() {
        return new HomeManager(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance; onCreateView attaches these same objects and
        // initHomeData hands them their data, so both depend on this having run first.
        bannerFragment=new BannerFragment();
        recommentFragment=new RecommentFragment();
        teacherFragment=new StarTeacherFragment();
        newsFragment=new HomeNewsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_home,null);
        toolBar=view.findViewById(R.id.tool_bar);
        // From API 23 on, the toolbar grows by the status bar height and its top padding grows by
        // the same amount, so the bar extends under the status bar while its content area keeps
        // its height. Example: a 48px bar with a 24px status bar becomes 72px tall with 24px extra
        // top padding.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            LinearLayout.LayoutParams params=(LinearLayout.LayoutParams) toolBar.getLayoutParams();
            params.height+= DeviceUtils.getStatusBarHeight(getActivity());
            toolBar.setLayoutParams(params);
            toolBar.setPadding(toolBar.getPaddingLeft(),toolBar.getPaddingTop()+DeviceUtils.getStatusBarHeight(getActivity()),toolBar.getPaddingRight(),toolBar.getPaddingBottom());
        }
        scan=view.findViewById(R.id.scan);
        region = (TextView) view.findViewById(R.id.region);
        // Shows the region name held in ServerUrls; this class sets the label only here, so it is
        // not updated on resume.
        region.setText(ServerUrls.region_str);



        scan.setOnClickListener(this);
        region.setOnClickListener(this);

        //图片轮播
        ActivityUtils.addFragment(getFragmentManager(),bannerFragment,R.id.banner_layout);
        RecyclerView courseGridView=(RecyclerView)view.findViewById(R.id.course_grid_view);
        // Four columns; vertical scrolling is turned off so the grid does not scroll on its own.
        courseGridView.setLayoutManager(new GridLayoutManager(getActivity(),4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        courseGridView.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.divider)));
        adapter=new CourseHomeGridAdapter(getActivity());
        courseGridView.setAdapter(adapter);
        //新版推荐
        ActivityUtils.addFragment(getFragmentManager(),recommentFragment,R.id.recom_layout);
        //明星阵容
        ActivityUtils.addFragment(getFragmentManager(),teacherFragment,R.id.teacher_layout);
        //最新动态
        ActivityUtils.addFragment(getFragmentManager(),newsFragment,R.id.news_layout);
        // Runs after all children are attached; the children read their arrays only in their own
        // onCreateView, so this data must be set before those views are built.
        initHomeData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the check repeats each time the user comes back to this screen.
        userManager.hasLogin();
    }

    /**
     * Does nothing if no home data has been cached yet. The banner and course grid are filled only
     * from non-empty arrays, while the three modules receive their arrays as they are, nulls
     * included, and handle null or empty arrays themselves.
     */
    private void initHomeData(){
        HomeResponseModel model= GlobalInfo.homeDataModel;
        if(model!=null){
            if(model.getBannerList()!=null&&model.getBannerList().length>0)
            bannerFragment.setBanner(model.getBannerList());
            if(model.getCourseList()!=null&&model.getCourseList().length>0)
            adapter.addData(Arrays.asList(model.getCourseList()));
            recommentFragment.setData(model.getActivityList());
            teacherFragment.setData(model.getTeacherList());
            newsFragment.setData(model.getNewsList());
        }
    }


    @Override
    public void onClick(View v) {
        // Scanning requires checkLogin to return true; otherwise the click does nothing.
        if(v==scan ) {
            if(checkLogin()) {
                //二维码 启动扫描二维码界面
                IntentIntegrator integrator = new IntentIntegrator(getActivity());
                integrator.initiateScan();
                // Set after the scan is launched; the result only arrives later through
                // onActivityResult, so the tag is in place before it is read.
                SCAN_FROM = "home";
            }
        }else if(v==region){
            startActivity(new Intent(getActivity(), SelectRegionActivity.class));

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回传
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null&&data != null&&"home".equals(SCAN_FROM)) {
            // An empty scan shows the unusable-code toast and stops here.
            if (TextUtils.isEmpty(result.getContents())) {
                ToastUtils.show(getActivity(), "该二维码不可用");
                return;
            }
            // Codes are routed by prefix: "sales:" binds a sales inviter, "coupon:" claims a
            // coupon, and any other content is dropped without a message.
            if (result.getContents().startsWith("sales:")) {//销售邀请绑定
                // Everything after the prefix becomes the id, for example "sales:1024" gives
                // "1024"; "sales:" alone gives an empty id, which is still sent.
                String parentId = result.getContents().substring("sales:".length(), result.getContents().length());
                CouponManager couponManager = new CouponManager(getActivity());
                couponManager.getScanInfo(parentId, "salerBinding", new SimpleCallback<Double>() {
                    @Override
                    public void onSuccess(Double aDouble) {
                        ToastUtils.show(getActivity(), "扫码成功");
                    }
                });
            } else if (result.getContents().startsWith("coupon:")) {//优惠券绑定
                String code = result.getContents().substring("coupon:".length(), result.getContents().length());
                CouponManager couponManager = new CouponManager(getActivity());
                // On success, the message string the callback receives is shown as a toast.
                couponManager.getTryLessonCoupon(code, "tryLessonCoupon", new SimpleCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // A bound coupon sets the user's trial-lesson limit to 1 in the cached
                        // login model.
                        GlobalInfo.loginUserModel.getUser().setTryLessonLimitCount(1);//二维码绑定后，体验课限制变为1
                        ToastUtils.show(getActivity(), s);
                    }
                });
            }
        }
    }
}
