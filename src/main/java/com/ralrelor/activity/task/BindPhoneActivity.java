/*
 * Screen for binding a phone number: it sets the title bar, binds the phone and code inputs and
 * two buttons, and routes both button clicks to its own onClick, which checks the trimmed input
 * and shows a short toast for the first problem found.
 */
package com.ralrelor.activity.task;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralrelor.R;
import com.ralrelor.activity.BaseTitleActivity;
import com.ralrelor.util.ToastUtil;

import java.util.regex.Pattern;

public class BindPhoneActivity extends BaseTitleActivity implements View.OnClickListener {

    private EditText phoneInput;
    private EditText codeInput;
    private Button getCodeButton;
    private Button startButton;

    private Context context;

    private void initViews() {
        setTitleBarVisible(true);
        setTitleText("绑定手机");
        setRightVisible(false);
    }

    /**
     * The pattern needs exactly 11 digits: 13 followed by any digit, 15 followed by any digit
     * except 4, or 18 followed by 0 or 5 to 9, and then eight more digits. A number starting 154
     * therefore fails on its third digit. The pattern is compiled anew on each call.
     */
    public boolean isValidPhone(String phone) {
        String REGEX_MOBILE = "^((13[0-9])|(15[^4,\\D])|(18[05-9]))\\d{8}$";
        return Pattern.compile(REGEX_MOBILE).matcher(phone).matches();
    }

    private void bindViews() {
        phoneInput = (EditText) findViewById(R.id.activity_bind_phone_phonenumber);
        codeInput = (EditText) findViewById(R.id.activity_bind_phone_identifying_code);
        getCodeButton = (Button) findViewById(R.id.activity_bind_phone_get_identifying_code);
        startButton = (Button) findViewById(R.id.activity_bind_phone_start);
    }

    private void bindListeners() {
        getCodeButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Emptiness is checked before the pattern, so a blank field gets the empty-number toast
        // rather than the incorrect-number one.
        if (view.getId() == R.id.activity_bind_phone_get_identifying_code) {
            String phone = phoneInput.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showShortToast(context, "手机号码不能为空");
            } else if (!isValidPhone(phone)) {
                ToastUtil.showShortToast(context, "请输入正确的手机号码");
            }
        }

        else if (view.getId() == R.id.activity_bind_phone_start) {
            // The phone is checked before the code, so when both are empty only the phone toast
            // appears.
            String phone = phoneInput.getText().toString().trim();
            String code = codeInput.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showShortToast(context, "请输入手机号码以获取验证码");
            } else if (TextUtils.isEmpty(code)) {
                ToastUtil.showShortToast(context, "请获取手机验证码");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentView(R.layout.activity_bind_phone);

        context = this;

        initViews();
        bindViews();
        bindListeners();
    }
}
