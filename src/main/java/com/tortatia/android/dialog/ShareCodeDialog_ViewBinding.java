/*
 * Connects ShareCodeDialog's six view fields to the views of its layout and clears them again on
 * unbind.
 */
package com.tortatia.android.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortatia.android.R;
import com.zero.commonLibrary.view.SquareImageView;

public class ShareCodeDialog_ViewBinding<T extends ShareCodeDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ShareCodeDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is not found or the view is of a different
    // type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SquareImageView.class);
    target.timeline = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'timeline'", ImageView.class);
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", ImageView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", ImageView.class);
    target.shareCode = Utils.findRequiredViewAsType(source, R.id.share_code, "field 'shareCode'", TextView.class);
    target.shareContent = Utils.findRequiredViewAsType(source, R.id.share_content, "field 'shareContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Sets each bound field to null so the dialog no longer holds the views.
    target.image = null;
    target.timeline = null;
    target.wechat = null;
    target.qq = null;
    target.shareCode = null;
    target.shareContent = null;

    this.target = null;
  }
}
