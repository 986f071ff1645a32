/*
 * Binds two independent variables to the item_news layout: a NewsModel for the picture, title and
 * time, and an int for the rank text. Each setter sets its own dirty bit (0x1 for news, 0x2 for
 * position) and requests a rebind, while invalidateAll sets 0x4. executeBindings clears the flags
 * under the lock and tests two masks, so a change to one variable redraws only its own views. The
 * inflate and bind overloads build the binding, and bind accepts only a view tagged for item_news.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortatia.android.BR;
import com.tortatia.android.R;
import com.tortatia.android.model.NewsModel;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.view.CommonBaseImageView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Shows one NewsModel in item_news: its 1-based rank (position), picture, title and time.
 */
public class ItemNewsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final CommonBaseImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Shows the news time; mboundView3 shows the title and mboundView2 the picture.
     */
    @NonNull
    private final TextView mboundView4;
    /**
     * May be null; read once per pass in executeBindings.
     */
    @Nullable
    private NewsModel mNews;
    /**
     * Starts at 0 and is shown as 0 until setPosition is called.
     */
    private int mPosition;
    /**
     * 0x1L: news changed; 0x2L: position changed; 0x4L: rebind all.
     * All bits stay set until the constructor's invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public ItemNewsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: root, rank, picture, title and time, all found by their binding tags.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CommonBaseImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and schedules the first pass, which fills all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both masks in executeBindings, 0x5 and 0x6, so a full rebind
            // refreshes both groups of views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and after any setNews or setPosition
            // until the next one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.news == variableId) {
            setNews((NewsModel) variable);
        } else if (BR.position == variableId) {
            // safeUnbox turns a null Integer into 0; a value that is not an Integer throws
            // ClassCastException at the cast.
            setPosition(safeUnbox((Integer) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNews(@Nullable NewsModel News) {
        // Null is allowed and clears the picture, title and time on the next pass.
        this.mNews = News;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.news);
        super.requestRebind();
    }

    @Nullable
    public NewsModel getNews() {
        return mNews;
    }

    public void setPosition(int Position) {
        // Any int is accepted and shown as is.
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        // Several setter calls before the pass runs are merged into one executeBindings.
        super.requestRebind();
    }

    public int getPosition() {
        return mPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered no observed fields, so no field change is expected.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared together under the lock, so a setter called during this
        // pass marks the binding dirty again for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String newsPicUrl = null;
        String newsTitle = null;
        String newsCreateTime = null;
        // Both variables are read once, so a single pass uses one consistent pair.
        NewsModel news = mNews;
        // The position is copied to a local alongside the news.
        int position = mPosition;
        // 0x5: news changed or rebind all.
        if ((dirtyFlags & 0x5L) != 0) {
            // With no news, the picture, title and time are cleared.
            if (news != null) {
                newsPicUrl = news.getPicUrl();
                newsTitle = news.getTitle();
                newsCreateTime = news.getCreateTime();
            }
            DataBindingUtils.setImageUri(this.mboundView2, newsPicUrl);
            TextViewBindingAdapter.setText(this.mboundView3, newsTitle);
            TextViewBindingAdapter.setText(this.mboundView4, newsCreateTime);
        }
        // 0x6: position changed or rebind all.
        if ((dirtyFlags & 0x6L) != 0) {
            // Shows the int exactly as passed, for example 3 becomes "3"; any numbering base is up
            // to the caller. After only setPosition the flags are 0x2: the test above (0x2 & 0x5)
            // fails and only this view changes.
            TextViewBindingAdapter.setText(this.mboundView1, String.valueOf(position));
        }
    }

    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_news into root, attaching only if attachToRoot is true.
        return (ItemNewsBinding) DataBindingUtil.inflate(inflater, R.layout.item_news, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind.
        return bind(inflater.inflate(R.layout.item_news, null, false), bindingComponent);
    }

    @NonNull
    public static ItemNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the pre-binding tag of the item_news root passes; a null or other tag reaches the
        // exception below.
        Object tag = view.getTag();
        // A null or foreign tag throws, which ties this class to item_news.
        if ("layout/item_news_0".equals(tag)) {
            return new ItemNewsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
