/*
 * Shows a single text string through the data-bound fragment_text_content layout and makes no
 * requests of its own. onCreateView creates the binding that setContent writes to, so setContent
 * may be called only after the view exists. A key that StringUtils.isEmpty reports as empty is
 * replaced by a fixed placeholder text.
 */
package com.tortatia.android.fragment.mall;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortatia.android.R;
import com.tortatia.android.databinding.FragmentTextContentBinding;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.ta.utdid2.android.utils.StringUtils;
import com.zero.commonLibrary.manager.CommonBaseManager;

public class TextContentFragment extends QinTongBaseFragment {

    private FragmentTextContentBinding binding;

    @Override
    protected CommonBaseManager getManager() {
        // This fragment sends no requests, so it supplies no manager.
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_text_content, null, false);
        return binding.getRoot();
    }

    public void setContent(String key) {
        if (StringUtils.isEmpty(key)) {
            key = "text file。。。。。。。。。。。。";
        }
        // Passes the text into the layout's content binding variable, and the layout decides how
        // it is displayed.
        binding.setContent(key);
    }
}
