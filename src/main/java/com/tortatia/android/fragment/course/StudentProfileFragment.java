/*
 * Edits a child's profile (age, gender and interest tags) on a PostOrderInfo and returns it to the
 * calling activity. onCreate reads the order info and course init data from the bundle;
 * onCreateView binds the order info to the layout and preselects tags already on the order. The
 * next button is hidden, so back is the way out: onBackClick runs the same code as a click on
 * next, which copies gender and chosen tags into the order info and finishes with RESULT_OK.
 */
package com.tortatia.android.fragment.course;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.OptionsPickerView;
import com.tortatia.android.R;
import com.tortatia.android.adapter.CourseTagAdapter;
import com.tortatia.android.databinding.FragmentStudentProfileBinding;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.info.PostOrderInfo;
import com.tortatia.android.manager.CourseManager;
import com.tortatia.android.model.CourseInitModel;
import com.tortatia.android.model.TagModel;
import com.zero.commonLibrary.view.SingleHoverLinearLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StudentProfileFragment extends QinTongBaseFragment<CourseManager> implements View.OnClickListener, SingleHoverLinearLayout.SelectListener {
    private OptionsPickerView<String> pickerView;
    private PostOrderInfo postOrderInfo;

    private FragmentStudentProfileBinding binding;
    private CourseInitModel courseInitModel;

    @Override
    protected CourseManager getManager() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseInitModel = (CourseInitModel) getBundle().getSerializable("course_init_model");
        postOrderInfo = (PostOrderInfo) getBundle().getSerializable("post_order_info");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_student_profile, null, false);
        binding.setInfo(postOrderInfo);
        setTitle(getString(R.string.child_profile));
        binding.selectAge.setOnClickListener(this);
        CourseTagAdapter courseTagAdapter = new CourseTagAdapter(getActivity(), courseInitModel.getTagList());
        Set<Integer> select = new HashSet<>();
        // A tag is preselected by its index in the init tag list when the order already holds a
        // tag with the same tag value; the set keeps each index once even if the order repeats a
        // tag.
        for (int i = 0; i < courseInitModel.getTagList().length; i++) {
            TagModel tagModel = courseInitModel.getTagList()[i];
            if (postOrderInfo.getTagList() != null && postOrderInfo.getTagList().size() > 0) {
                for (TagModel tagModel1 : postOrderInfo.getTagList()) {
                    if (tagModel1.getTag() == tagModel.getTag()) {
                        select.add(i);
                    }
                }
            }
        }
        binding.tagLayout.setAdapter(courseTagAdapter);
        courseTagAdapter.setSelectedList(select);
        binding.next.setOnClickListener(this);
        binding.next.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public boolean onBackClick() {
        onClick(binding.next);
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.selectAge) {
            // The picker is built on the first tap and reused, so its list and listener are not
            // rebuilt on later taps.
            if (pickerView == null) {
                pickerView = new OptionsPickerView<>(getActivity());
                ArrayList<String> ages = new ArrayList<>();
                // The picker lists ages 1 to 30, so option index i stands for age i + 1.
                for (int i = 1; i <= 30; i++) {
                    ages.add(getString(R.string.age_type, i));
                }
                pickerView.setPicker(ages);
                pickerView.setCyclic(false);
                // an age of -1 means none has been chosen yet
                pickerView.setSelectOptions(postOrderInfo.getAge() != -1 ? postOrderInfo.getAge() - 1 : 0);
                pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // Picking index 0 stores age 1 and index 29 stores age 30; the age text is
                        // then filled in and made visible.
                        postOrderInfo.setAge(options1 + 1);
                        binding.ageText.setText(getString(R.string.age_type, postOrderInfo.getAge()));
                        binding.ageText.setVisibility(View.VISIBLE);
                    }
                });
            }
            pickerView.show();
        } else if (v == binding.next) {
            postOrderInfo.setGender(binding.selectGender.getHoverIndex());
            List<TagModel> list = new ArrayList<>();
            // Selected tag indices are mapped back through the init tag list, so the saved tags
            // are the init models rather than the ones the order held before.
            for (int index : binding.tagLayout.getSelectedList()) {
                list.add(courseInitModel.getTagList()[index]);
            }
            postOrderInfo.setTagList(list);
            Intent intent = new Intent();
            intent.putExtra("post_order_info", postOrderInfo);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void select(SingleHoverLinearLayout layout, int index) {
        if (layout == binding.selectGender) {
            postOrderInfo.setGender(binding.selectGender.getHoverIndex());
        }
    }
}
