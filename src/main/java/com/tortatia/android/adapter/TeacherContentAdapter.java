/*
 * Shows each string item as HTML in a WebView row, using loadDataWithBaseURL with no base URL.
 */
package com.tortatia.android.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.tortatia.android.R;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.databinding.ItemTeacherContentBinding;

public class TeacherContentAdapter extends QinTongBaseAdapter<ItemTeacherContentBinding,String>{

    public TeacherContentAdapter(Context context) {
        super(context);
    }

    @Override
    public void setViewData(ItemTeacherContentBinding binding, int i) {
        if(TextUtils.isEmpty(getItem(i))){
            // Null or empty entries are replaced in the data list itself with three line breaks,
            // so the row keeps some height and later binds see the replacement.
            getDataList().set(i,"<br><br><br>");
        }
        binding.content.loadDataWithBaseURL(null, getItem(i), "text/html", "utf-8", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_teacher_content;
    }
}
