/*
 * A dialog for naming or discarding a finished recording. The delete button calls the listener's
 * cancelSave and closes. The save button needs a non-empty name, passes it to the listener's save
 * and closes. The listener is optional, so without one both buttons just close. Touching outside
 * also closes the dialog, and then the listener is not called.
 */
package com.tortatia.android.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortatia.android.R;
import com.tortatia.android.commom.BaseDialog;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.util.StringUtils;
import com.zero.commonLibrary.util.ToastUtils;

public class RecordDoneDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.del)
    TextView delTV;
    @BindView(R.id.save)
    TextView saveTV;
    @BindView(R.id.audio_name)
    EditText audioNameET;

    private SaveRecordListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_save_record, null);
        ButterKnife.bind(this, root);
        // An outside touch closes the dialog without calling cancelSave or save.
        getDialog().setCanceledOnTouchOutside(true);
        delTV.setOnClickListener(this);
        saveTV.setOnClickListener(this);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // The width is the screen width minus 40dp. No gravity is set, so the window keeps its
        // default placement.
        params.width = DeviceUtils.getScreenWidth() - DeviceUtils.dp2px(40f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id, matching the ids bound to delTV and saveTV.
        int id = v.getId();
        if (id == R.id.del) {
            if (listener != null) {
                listener.cancelSave();
            }
            getDialog().dismiss();
        } else if (id == R.id.save) {
            // With an empty name the dialog shows a toast, stays open and does not call the
            // listener.
            if (StringUtils.isEmpty(audioNameET.getText().toString())) {
                ToastUtils.show(getContext(), "请输入录音名字");
                return;
            }

            if (listener != null) {
                listener.save(audioNameET.getText().toString());
            }
            getDialog().dismiss();
        }
    }

    public void setListener(SaveRecordListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host to handle the user's choice; fileName is the text typed into the
     * name field.
     */
    public interface SaveRecordListener {
        void cancelSave();
        void save(String fileName);
    }
}
