/*
 * Stand-in for com.bigkoo.pickerview.OptionsPickerView (Bigkoo Android-PickerView 2.x, not served
 * by any registry): show() opens a dialog listing the options (each item's toString()) with the
 * current option checked. Tapping an option checks it, as scrolling the wheel does; the confirm
 * button ("确定") hands the checked index to OnOptionsSelectListener.onOptionsSelect(index, 0, 0)
 * and the cancel button ("取消") closes without a call. The checked option is kept between shows.
 * The cyclic wheel has no list equivalent, so setCyclic changes nothing.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

public class OptionsPickerView<T> {

    private static final String TEXT_SUBMIT = "确定";
    private static final String TEXT_CANCEL = "取消";

    private final Context context;
    private ArrayList<T> options = new ArrayList<>();
    private int selectedOption;
    private OnOptionsSelectListener optionsSelectListener;
    private AlertDialog dialog;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setPicker(ArrayList<T> optionsItems) {
        options = optionsItems != null ? optionsItems : new ArrayList<T>();
        selectedOption = 0;
    }

    public void setCyclic(boolean cyclic) {
        // A list has no wrap-around wheel, so there is nothing to change.
    }

    public void setSelectOptions(int option1) {
        if (option1 >= 0 && option1 < options.size()) {
            selectedOption = option1;
        }
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    public void show() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        CharSequence[] labels = new CharSequence[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(options.get(i));
        }
        dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(labels, selectedOption, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        selectedOption = which;
                    }
                })
                .setPositiveButton(TEXT_SUBMIT, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (optionsSelectListener != null && !options.isEmpty()) {
                            optionsSelectListener.onOptionsSelect(selectedOption, 0, 0);
                        }
                    }
                })
                .setNegativeButton(TEXT_CANCEL, null)
                .create();
        dialog.show();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
