/*
 * Fills a comment row from a CommentModel. A RatingBar gets the star level, one TextView gets the
 * score formatted through the teacher_score string resource, and another TextView gets the comment
 * text. setComment or setVariable stores the model, sets a dirty bit and requests a rebind, and
 * executeBindings then reads the model and writes all three views in one pass. leftView and
 * rightBody are only located by resource id and exposed as public fields; nothing is bound to
 * them.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.CommentModel;
import com.zhy.autolayout.AutoLinearLayout;

public class ItemCommentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids left_line and right_body to slots 4 and 5 of the bindings array, so those views
     * are found by id rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View leftLine;
    @NonNull
    public final AutoLinearLayout rightBody;
    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    private final RatingBar mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private CommentModel mComment;
    /**
     * Bit 1 marks a new comment and bit 2 a full invalidate. The constructor's invalidateAll turns
     * the -1 start value into 2.
     */
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        sViewsWithIds2.put(R.id.left_line, 4);
        sViewsWithIds.put(R.id.right_body, 5);
    }

    public ItemCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has six slots. Slots 0 to 3 hold the tagged views whose rating or text is
        // bound, and slots 4 and 5 hold the id-mapped views. Only the tagged views have their tags
        // reset afterwards.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.leftLine = (View) bindings[4];
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RatingBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rightBody = (AutoLinearLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 7 is handled; other ids return false. A value that is not a CommentModel fails
        // the cast.
        if (7 != variableId) {
            return false;
        }
        setComment((CommentModel) variable);
        return true;
    }

    /**
     * The model is kept by reference and read only when executeBindings runs. Later edits to its
     * fields show up only after another setComment or invalidateAll triggers a rebind.
     */
    public void setComment(@Nullable CommentModel Comment) {
        this.mComment = Comment;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public CommentModel getComment() {
        return this.mComment;
    }

    protected void executeBindings() {
        long dirtyFlags;
        float f;
        String str;
        String commentTemp;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CommentModel commentModel = this.mComment;
        // With no comment set, the rating falls back to 0 and the content text to null. The score
        // line is still built from the teacher_score template with a null argument, so mboundView2
        // receives the formatted template rather than null.
        if ((dirtyFlags & 3L) != 0L) {
            if (commentModel != null) {
                commentTemp = commentModel.getContent();
                f = commentModel.getStarLvl();
                str = commentModel.getLocal_showScore();
            } else {
                commentTemp = null;
                f = 0.0f;
                str = null;
            }
            // Formatting happens only inside the dirty branch. When neither bit is set, the views
            // are left untouched below.
            str = this.mboundView2.getResources().getString(R.string.teacher_score, new Object[]{str});
        } else {
            f = 0.0f;
            str = null;
            commentTemp = null;
        }
        // All three views are written together whenever either bit is set. For example, a
        // setComment call with star level 3.5 sets the rating to 3.5 and refreshes both texts in
        // the same pass.
        if ((dirtyFlags & 3) != 0) {
            RatingBarBindingAdapter.setRating(this.mboundView1, f);
            TextViewBindingAdapter.setText(this.mboundView2, str);
            TextViewBindingAdapter.setText(this.mboundView3, commentTemp);
        }
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCommentBinding) DataBindingUtil.inflate(inflater, R.layout.item_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_comment, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A view not inflated from item_comment lacks this tag and causes a RuntimeException.
        if ("layout/item_comment_0".equals(tag)) {
            return new ItemCommentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
