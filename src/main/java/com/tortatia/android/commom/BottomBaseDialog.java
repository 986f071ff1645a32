/*
 * Makes a dialog that fills the screen width and sits on the bottom edge; each onStart reapplies
 * both, using the height last set through setDialogHeight.
 */
package com.tortatia.android.commom;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 从底部弹出、宽度占满屏幕的对话框，高度由 setDialogHeight 设置（默认 wrap_content）
 */
public class BottomBaseDialog extends BaseDialog {

    private int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * 可以在显示之前或 onCreate/onCreateView 中调用，在 onStart 时生效
     */
    public void setDialogHeight(int dialogHeight) {
        this.dialogHeight = dialogHeight;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // With no dialog or no window there is nothing to lay out, so the step is skipped instead
        // of throwing.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
        }
    }
}
