/*
 * Full-screen photo browser: it reads a list of picture URLs and a start index from the intent and
 * shows one PhotoItemFragment per URL in a ScaleViewPager. A row of non-clickable radio buttons
 * mirrors the current page, and tapping any photo closes the screen.
 */
package com.zero.commonLibrary.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zero.commonLibrary.R;
import com.zero.commonLibrary.adapter.ViewPagerFragmentAdapter;
import com.zero.commonLibrary.fragment.PhotoItemFragment;
import com.zero.commonLibrary.manager.CommonBaseManager;
import com.zero.commonLibrary.view.ScaleViewPager;

import java.util.ArrayList;
import java.util.List;

public class PhotosActivity extends CommonBaseActivity
        implements PhotoItemFragment.OnPhotoClick, ViewPager.OnPageChangeListener
{
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private ScaleViewPager photoVP;
    private RadioGroup tabGroup;
    private List<String> list;
    private List<RadioButton> tabs = new ArrayList<>();
    private int curIndex;

    @Override
    public CommonBaseManager getManager()
    {
        // No manager is used, so the base onDestroy has none to destroy.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_common_browser);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                  WindowManager.LayoutParams.FLAG_FULLSCREEN);

        init();
    }

    private void init()
    {
        photoVP = (ScaleViewPager)findViewById(R.id.photos);
        tabGroup = (RadioGroup)findViewById(R.id.photo_ind);
        // The pic_url list must be present because the loop below iterates it directly; cur_index
        // defaults to 0 and must be below the list size.
        list = getIntent().getStringArrayListExtra("pic_url");
        curIndex = getIntent().getIntExtra("cur_index", 0);
        // Fragments, tabs and indicator views are cleared before rebuilding so a second init call
        // does not duplicate them.
        photoVP.destroyDrawingCache();
        fragments.clear();
        tabs.clear();
        tabGroup.removeAllViews();
        for(String pic : list)
        {
            PhotoItemFragment fragment = new PhotoItemFragment();
            fragment.setData(pic);
            fragment.setListener(this);
            fragments.add(fragment);
        }
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(),
                                                                        fragments);
        adapter.notifyDataSetChanged();
        photoVP.setAdapter(adapter);
        photoVP.setCurrentItem(curIndex);
        photoVP.addOnPageChangeListener(this);
        // One indicator per picture with 3 px margins on each side; they are unclickable because
        // only the pager changes the selection.
        for(int i = 0 ; i < list.size() ; i++)
        {
            RadioButton tab = new RadioButton(this);
            tab.setButtonDrawable(R.drawable.selector_pic_tab);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = 3;
            lp.rightMargin = 3;
            tab.setLayoutParams(lp);
            tab.setClickable(false);
            tabGroup.addView(tab);
            tabs.add(tab);
        }
        // With an empty list no tab exists and the guard skips checking; otherwise curIndex picks
        // the tab, so cur_index 2 with five URLs checks the third dot.
        if(tabs.size() > 0)
        {
            tabs.get(curIndex).setChecked(true);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2)
    {

    }

    @Override
    public void onPageSelected(int position)
    {
        // Checking a button inside the RadioGroup unchecks the previously checked one, so one dot
        // follows the page.
        tabs.get(position).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {

    }

    @Override
    public void onPhotoClick(String url)
    {
        finish();
    }
}
