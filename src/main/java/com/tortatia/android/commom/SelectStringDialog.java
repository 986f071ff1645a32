/*
 * Bottom dialog that shows a title and a vertical list of string choices and reports the one
 * tapped. The caller sets the title and the list before showing it. onSaveInstanceState writes
 * both to the Bundle and onCreateView reads them back, so the choices survive recreation. Each row
 * is a TextView built in code, with a one-pixel divider between rows. Tapping a row dismisses the
 * dialog and passes the string and its index to select on the SelectStringListener returned by
 * getDialogListener. The cancel view only dismisses.
 */
package com.tortatia.android.commom;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortatia.android.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectStringDialog extends BottomBaseDialog implements View.OnClickListener {

    private List<String> contentList;
    private String titleTxt;
    private LinearLayout itemLayout;

    private static final String KEY_TITLE = "titleTxt";
    private static final String KEY_CONTENT_LIST = "contentList";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TITLE, titleTxt);
        // A copy is stored as an ArrayList because putStringArrayList takes that type; a null list
        // is saved as null.
        outState.putStringArrayList(KEY_CONTENT_LIST, contentList == null ? null : new ArrayList<String>(contentList));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Restored values replace the fields, which are still unset on an instance the system has
        // recreated.
        if (savedInstanceState != null) {
            titleTxt = savedInstanceState.getString(KEY_TITLE);
            contentList = savedInstanceState.getStringArrayList(KEY_CONTENT_LIST);
        }
        View view = inflater.inflate(R.layout.dialog_select_string, null);
        ButterKnife.bind(this, view);
        setDialogHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(titleTxt);
        itemLayout = (LinearLayout) view.findViewById(R.id.layout);
        view.findViewById(R.id.cancel).setOnClickListener(this);

        if (contentList != null && contentList.size() > 0) {
            for (int i = 0; i < contentList.size(); i++) {
                final String s = contentList.get(i);
                TextView textView = new TextView(getActivity());
                // The 90 for row height and the 30 for text size go through
                // AutoUtils.getPercentHeightSize, which returns pixel sizes; that is why the text
                // size uses COMPLEX_UNIT_PX.
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AutoUtils.getPercentHeightSize(90)));
                textView.setGravity(Gravity.CENTER);
                textView.setText(s);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(30));
                textView.setTextColor(Color.parseColor("#999999"));
                // The final copy of i lets the listener report the row's index; tapping the second
                // of three rows calls select with index 1.
                final int finalI = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before the listener runs. The lookup needs the target
                        // fragment or the activity to implement SelectStringListener.
                        dismiss();
                        getDialogListener(SelectStringListener.class).select(s, finalI);
                    }
                });
                itemLayout.addView(textView);

                // 条目之间添加分割线
                if (i != contentList.size() - 1) {
                    View v = new View(getActivity());
                    v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                    v.setBackgroundColor(getResources().getColor(R.color.divider));
                    itemLayout.addView(v);
                }
            }
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public interface SelectStringListener {
        void select(String content, int index);
    }

    public void setTitle(String text) {
        this.titleTxt = text;
    }

    /**
     * The list is kept by reference, so changes made to it before the view is created appear in
     * the rows.
     */
    public void setContentList(List<String> contentList) {
        this.contentList = contentList;
    }
}
