/*
 * Shows one MessageModel's content and time in the item_message layout. The constructor maps four
 * views: three by binding tag and the icon by id. setMessage stores the model, sets bit 0x1 and
 * schedules a rebind. executeBindings clears the flags under the lock and, if bit 0x1 or 0x2 was
 * set, writes both strings into their text views. The inflate and bind overloads create the
 * binding, and bind refuses views not tagged for item_message.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.tortatia.android.BR;
import com.tortatia.android.R;
import com.tortatia.android.model.MessageModel;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds one MessageModel to a list item: its content text and its message time. rightIcon is only
 * exposed by id (MessageAdapter shows it for messages with a link).
 */
public class ItemMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the one view that is looked up by id rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Never written by executeBindings; any change to it happens outside this class.
     */
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    private final AutoLinearLayout mboundView0;
    /**
     * Shows the message content; mboundView2 below shows the message time.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * May be null; read once per pass.
     */
    @Nullable
    private MessageModel mMessage;
    /**
     * 0x1L: message changed; 0x2L: rebind all.
     * All bits stay set until the constructor's invalidateAll().
     */
    private long mDirtyFlags = -1L;

    static {
        // right_icon has an id but no binding expression, so it lands in slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right_icon, 3);
    }

    public ItemMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root, content and time views by binding tag (0 to 2), and right_icon by
        // id (3).
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // No setTag(null) here, since this view was found by id and had no binding tag to clear.
        this.rightIcon = (ImageView) bindings[3];
        // Stores this binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass, so both text views are filled before any
        // message is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first pass runs, and again after each setMessage.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false; a value that is not a MessageModel throws ClassCastException.
        if (BR.message == variableId) {
            setMessage((MessageModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable MessageModel Message) {
        // Null is allowed and empties both text views on the next pass.
        this.mMessage = Message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        // Several calls before the scheduled pass are handled by one executeBindings using the
        // last message.
        super.requestRebind();
    }

    @Nullable
    public MessageModel getMessage() {
        return mMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered no observed fields, so this has nothing to handle.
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
        String messageContent = null;
        String messageMsgTime = null;
        // Reading the field once keeps the content and time from the same message.
        MessageModel message = mMessage;
        // Either bit passes: 0x1 after setMessage, 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            if (message != null) {
                messageContent = message.getContent();
                // The time is shown exactly as the model's string gives it, with no formatting
                // here.
                messageMsgTime = message.getMsgTime();
            }
            TextViewBindingAdapter.setText(this.mboundView1, messageContent);
            // Both views are written even when the message is null, so a reused row loses the old
            // text.
            TextViewBindingAdapter.setText(this.mboundView2, messageMsgTime);
        }
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_message into root, attaching only if attachToRoot is true.
        return (ItemMessageBinding) DataBindingUtil.inflate(inflater, R.layout.item_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_message, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or unexpected tag reaches the RuntimeException below; only the item_message root
        // tag builds a binding.
        Object tag = view.getTag();
        // A null or foreign tag throws, which ties this class to item_message.
        if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
