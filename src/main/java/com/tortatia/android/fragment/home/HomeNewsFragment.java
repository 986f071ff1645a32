/*
 * Shows the latest-news module of the home page: a titled, non-scrolling list of news items with a
 * "more" link to the full news screen. The host calls setData with the news array before this view
 * is built. onCreateView then binds the views, and showNews fills the list once from that array.
 */
package com.tortatia.android.fragment.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.adapter.NewsAdapter;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.fragment.news.NewsFragment;
import com.tortatia.android.model.NewsModel;
import com.tortatia.android.utils.ActivityUtils;
import com.tortatia.android.constants.FragmentType;
import com.zero.commonLibrary.manager.CommonBaseManager;

import java.util.Arrays;

public class HomeNewsFragment extends QinTongBaseFragment<CommonBaseManager> {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.title)
    TextView title;
    private NewsModel[] newsModels;
    private NewsFragment newsFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        newsFragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from", 1);
        newsFragment.setArguments(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_module, null);
        ButterKnife.bind(this, v);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // natural size first; without this the icon would have zero size.
        title.setText(getString(R.string.home_news));
        Drawable drawable = getResources().getDrawable(R.drawable.icon_news);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        title.setCompoundDrawables(drawable, null, null, null);
        showNews();
        return v;
    }

    @OnClick(R.id.more)
    public void onClick() {
        // Opens the full news page through ActivityUtils.jump with the NEWS fragment type.
        ActivityUtils.jump(getActivity(), FragmentType.NEWS);

    }

    /**
     * Only stores the array; a list already on screen is not refreshed, since showNews reads the
     * array only during onCreateView.
     */
    public void setData(NewsModel[] newsModel) {
        this.newsModels = newsModel;
    }

    private void showNews() {
        NewsAdapter adapter = new NewsAdapter(getActivity());
        // A null array leaves the adapter empty, so the module shows its title with no rows.
        if (newsModels != null)
            adapter.addData(Arrays.asList(newsModels));
        // Vertical scrolling is off, so the list does not scroll by itself.
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycleView.setAdapter(adapter);
    }

    @Override
    protected CommonBaseManager getManager() {
        // No manager is supplied; this module only shows the data handed in by setData.
        return null;
    }
}
