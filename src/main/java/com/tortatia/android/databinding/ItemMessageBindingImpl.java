/*
 * Binds a MessageModel to a message-list item with the same slots and logic as
 * ItemMessageBinding1080x1920Impl. setMessage and invalidateAll mark mDirtyFlags and request a
 * rebind. executeBindings writes the content and time texts when bit 0x1 (new message) or 0x2
 * (full refresh) is set. The flags are shared between the setters and the pass and are accessed
 * under the object lock.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.tortatia.android.R;

public class ItemMessageBindingImpl extends ItemMessageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // right_icon occupies slot 3 and goes to the superclass. Slots 0 to 2 are kept here.
        sViewsWithIds.put(R.id.right_icon, 3);
    }
    // views
    private final com.zhy.autolayout.AutoLinearLayout rootLayout;
    private final android.widget.TextView contentText;
    private final android.widget.TextView msgTimeText;

    public ItemMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the layout's views in a 4-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (android.widget.TextView) bindings[1];
        this.contentText.setTag(null);
        this.msgTimeText = (android.widget.TextView) bindings[2];
        this.msgTimeText.setTag(null);
        setRootTag(root);
        // The field initializer ran first, so mDirtyFlags ends at 0x2 and a full first pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 17 is recognised. The cast throws for other types, and unknown ids return
            // false.
            case 17 :
                setMessage((com.tortatia.android.model.MessageModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setMessage(com.tortatia.android.model.MessageModel Message) {
        // The reference is stored first so the pending pass reads it. Null clears the texts.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so model edits need setMessage or invalidateAll to show.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset are atomic under the lock, so later bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageContent = null;
        com.tortatia.android.model.MessageModel message = mMessage;
        java.lang.String messageMsgTime = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (message != null) {
                    // read message.Content
                    messageContent = message.getContent();
                    // read message.MsgTime
                    messageMsgTime = message.getMsgTime();
                }
        }
        // Both texts are rewritten together whenever either bit 0x1 or 0x2 is set.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, messageContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.msgTimeText, messageMsgTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
