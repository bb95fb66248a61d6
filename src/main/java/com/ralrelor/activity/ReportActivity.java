package com.ralrelor.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrelor.R;

/**
 * Reports the user given by the "id" extra; "targetName" is only shown.
 */
public class ReportActivity extends BaseTitleActivity {
    Context context;
    String id;
    EditText reasonInput;
    private TextView targetNameText;
    private Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentView(R.layout.activity_report);
        context = this;
        id = getIntent().getStringExtra("id");

        setTitleBarVisible(true);
        setTitleText("举报");
        setRightVisible(false);

        targetNameText = (TextView) findViewById(R.id.activity_report_target_name);
        reasonInput = (EditText) findViewById(R.id.activity_report_reason);
        submitButton = (Button) findViewById(R.id.activity_report_submit);

        targetNameText.setText(getIntent().getStringExtra("targetName"));
        submitButton.setOnClickListener(new ReportSubmitClickListener(this));
    }
}
