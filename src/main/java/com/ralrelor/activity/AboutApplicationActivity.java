package com.ralrelor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.ralrelor.R;
import com.ralrelor.util.AppInfoUtil;

public class AboutApplicationActivity extends BaseTitleActivity {
    Handler handler = new AboutHandler(this);
    private TextView versionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentView(R.layout.activity_about);

        setTitleBarVisible(true);
        setTitleText("关于");
        setRightVisible(false);

        versionText = (TextView) findViewById(R.id.activity_about_version);
        versionText.setText("当前版本：" + AppInfoUtil.getVersionName(this));
    }
}
