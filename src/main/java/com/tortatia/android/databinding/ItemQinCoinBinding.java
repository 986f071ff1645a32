/*
 * Binds one QinCoinModel to a row of three text views showing the remark, a signed bean count and
 * the creation time. setQincoin, or setVariable with id 26, stores the model and sets a dirty bit.
 * executeBindings later snapshots and clears the bits under the lock, reads the model and writes
 * all three texts. The sign comes from the model's opera value: 1 prints a plus and any other
 * value a minus.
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

import com.tortatia.android.R;
import com.tortatia.android.model.QinCoinModel;
import com.zhy.autolayout.AutoLinearLayout;

public class ItemQinCoinBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final AutoLinearLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    @NonNull
    private final TextView mboundView2;

    @NonNull
    private final TextView mboundView3;

    private QinCoinModel mQincoin;

    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidation. The initial -1 is replaced by 0x2
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ItemQinCoinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Maps the four tagged views by index. Their tags are then cleared and the root tag is
        // set, which ties the views to this binding.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Queues a first pass so the texts are filled even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags instead of OR-ing them. executeBindings treats both bits the
            // same through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 26 returns false and is ignored. A value of the wrong type for id 26
        // throws ClassCastException at the cast.
        if (26 == variableId) {
            setQincoin((QinCoinModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setQincoin(@Nullable QinCoinModel Qincoin) {
        // A null model is accepted. It binds as a null remark and time, with a bean text of -0.
        this.mQincoin = Qincoin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Nullable
    public QinCoinModel getQincoin() {
        return mQincoin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so edits inside the same model object show only after
        // setQincoin or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setter running at the same time
            // mark a new bit and queue another pass, so its change is not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String qincoinRemark = null;
        java.lang.String qincoinCreateTime = null;
        QinCoinModel qincoin = mQincoin;
        java.lang.String stringValueOfqincoinBeans = null;
        int qincoinOpera = 0;
        boolean qincoinOpera1 = false;
        int qincoinBeans = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without a model, beans and opera stay 0, so the sign test below picks the minus
                // branch.
                if (qincoin != null) {
                    // read qincoin.remark
                    qincoinRemark = qincoin.getRemark();
                    // read qincoin.createTime
                    qincoinCreateTime = qincoin.getCreateTime();
                    // read qincoin.beans
                    qincoinBeans = qincoin.getBeans();
                    // read qincoin.opera
                    qincoinOpera = qincoin.getOpera();
                }


                // read String.valueOf(qincoin.beans)
                stringValueOfqincoinBeans = String.valueOf(qincoinBeans);


                // read qincoin.opera == 1
                qincoinOpera1 = (qincoinOpera) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(qincoinOpera1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read qincoin.opera == 1 ? "+" + String.valueOf(qincoin.beans) : "-" + String.valueOf(qincoin.beans)
                stringValueOfqincoinBeans = qincoinOpera1 ? "+" + stringValueOfqincoinBeans : "-" + stringValueOfqincoinBeans;
        }
        // Texts are applied through TextViewBindingAdapter.setText, and only when a dirty bit was
        // set.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, qincoinRemark);
            TextViewBindingAdapter.setText(this.mboundView2, stringValueOfqincoinBeans);
            TextViewBindingAdapter.setText(this.mboundView3, qincoinCreateTime);
        }
    }
    public static ItemQinCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemQinCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemQinCoinBinding)DataBindingUtil.<ItemQinCoinBinding>inflate(inflater, R.layout.item_qin_coin, root, attachToRoot, bindingComponent);
    }
    public static ItemQinCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemQinCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the root tag is checked.
        return bind(inflater.inflate(R.layout.item_qin_coin, null, false), bindingComponent);
    }
    public static ItemQinCoinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemQinCoinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name the item_qin_coin layout, with a
        // RuntimeException that shows the tag found.
        if (!"layout/item_qin_coin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemQinCoinBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): qincoin
        flag 1 (0x2L): null
    flag mapping end*/
}
