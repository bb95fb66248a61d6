package com.ralrelor.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.ralrelor.R;

/**
 * The launcher: signs in with account and password, then opens MainActivity.
 */
public class LoginActivity extends BaseTitleActivity {
    EditText accountInput;
    EditText passwordInput;
    private Button loginButton;

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentView(R.layout.activity_login);

        context = this;

        setTitleText("登录");
        setBackVisible(false);
        setRightVisible(false);

        accountInput = (EditText) findViewById(R.id.activity_login_account);
        passwordInput = (EditText) findViewById(R.id.activity_login_password);
        loginButton = (Button) findViewById(R.id.activity_login_button);
        loginButton.setOnClickListener(new LoginClickListener(this));
    }
}
