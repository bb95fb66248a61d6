/*
 * Screen for resetting a password: it sets the title bar, binds three password inputs and a
 * confirm button, and hands the button to ModifyPasswordClickListener, which receives this
 * activity; the inputs and context are package-visible fields.
 */
package com.ralrelor.activity.task;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.ralrelor.R;
import com.ralrelor.activity.BaseTitleActivity;

public class ModifyPasswordActivity extends BaseTitleActivity {

    private Button confirmButton;
    EditText oldPasswordInput;
    EditText newPasswordInput;
    EditText confirmPasswordInput;

    Context context;

    private void initViews() {
        setTitleBarVisible(true);
        setTitleText("重置接单密码");
        setRightVisible(false);
    }

    private void bindViews() {
        confirmButton = (Button) findViewById(R.id.activity_modify_password_confirm);

        oldPasswordInput = (EditText) findViewById(R.id.activity_modify_password_old_password);
        newPasswordInput = (EditText) findViewById(R.id.activity_modify_password_new_password);
        confirmPasswordInput = (EditText) findViewById(R.id.activity_modify_password_confirm_new_password);
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(new ModifyPasswordClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentView(R.layout.activity_modify_password);

        // context is set before the listener is created, and bindViews runs before bindListeners
        // because the button field starts null.
        context = this;

        initViews();
        bindViews();
        bindListeners();
    }
}
