/*
 * Collects a message in a short bottom dialog and hands the text to a SendCallback. A text watcher
 * turns the send button on and off as the text changes, and the click handler checks for empty
 * text again. A successful send passes the text to the callback, clears the field and closes the
 * dialog.
 */
package com.tortatia.android.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.commom.BottomBaseDialog;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.util.ToastUtils;

public class SendMessageDialog extends BottomBaseDialog {
    @BindView(R.id.send_content)
    EditText sendMessageET;
    @BindView(R.id.send)
    TextView sendTV;
    private SendCallback callback;
    private TextWatcher textWatcher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scales a 90-px height on a 1334-px-tall screen to the real screen height, multiplying
        // before the integer division: a 1920-px screen gives 172800 / 1334 = 129, while dividing
        // first would give 1 * 90 = 90.
        setDialogHeight(DeviceUtils.getScreenHeight() * 90 / 1334);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_send_message, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.send})
    public void onClick(View v) {
        if (v.getId() == R.id.send) {
            // Empty text shows a toast and leaves the dialog open.
            if(sendMessageET.getText().toString().length() == 0)
                ToastUtils.show(getContext(), "请输入消息内容!");
            else {
                // setCallback must be called before a send; clearing the field fires the watcher,
                // which disables the button before the dialog closes.
                callback.sendMessage(sendMessageET.getText().toString());
                sendMessageET.setText("");
                dismiss();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Until the first edit, the send button keeps its layout state, so the click handler
        // checks for empty text itself. The watcher added here is removed again in onStop.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button's enabled state follows whether the field holds any characters.
                if(s.length() == 0)
                    sendTV.setEnabled(false);
                else
                    sendTV.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        sendMessageET.addTextChangedListener(textWatcher);
    }

    @Override
    public void onStop() {
        // onStart adds a new watcher every time, so without this removal each restart would attach
        // another copy.
        if (textWatcher != null) {
            sendMessageET.removeTextChangedListener(textWatcher);
            textWatcher = null;
        }
        super.onStop();
    }

    public interface SendCallback{
        void sendMessage(String content);
    }

    public void setCallback(SendCallback callback) {
        this.callback = callback;
    }
}
