/*
 * Shows a task name and an order id taken from intent extras above a text field and a submit
 * button for an arbitration request. Submission goes to SubmitArbitrateClickListener, which
 * receives this activity; the content input, chat data and order id are left in package-visible
 * fields.
 */
package com.ralrelor.activity.task;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrelor.R;
import com.ralrelor.activity.BaseTitleActivity;

public class TaskApplyArbitrateActivity extends BaseTitleActivity {

    private TextView nameText;
    private TextView orderIdText;
    EditText contentInput;
    private Button submitButton;

    Context context;
    String chatData = "";
    String orderId = "";
    private String taskName = "";

    private void initViews() {
        // Each extra is read only if it is present; otherwise the field keeps its empty default,
        // and getString with a default also gives empty text when the stored value is null.
        if (getIntent().hasExtra("TASK_APPLY_ARBITRATE_NAME")) {
            taskName = getIntent().getExtras().getString("TASK_APPLY_ARBITRATE_NAME", "");
        }

        if (getIntent().hasExtra("TASK_APPLY_ARBITRATE_CHAT_DATA")) {
            chatData = getIntent().getExtras().getString("TASK_APPLY_ARBITRATE_CHAT_DATA", "");
        }

        if (getIntent().hasExtra("TASK_APPLY_Arbiration_OrderID")) {
            orderId = getIntent().getExtras().getString("TASK_APPLY_Arbiration_OrderID", "");
        }
    }

    private void showArbitrateInfo() {
        nameText.setText(taskName);
        orderIdText.setText(orderId);
    }

    private void bindViews() {
        nameText = (TextView) findViewById(R.id.activity_apply_arbitration_name);
        orderIdText = (TextView) findViewById(R.id.activity_apply_arbitration_order_id);
        contentInput = (EditText) findViewById(R.id.activity_apply_arbitration_content);
        submitButton = (Button) findViewById(R.id.activity_apply_arbitration_btn);

        submitButton.setOnClickListener(new SubmitArbitrateClickListener(this));
    }

    private void setupActionBar() {
        setTitleText("申请仲裁");
        setRightVisible(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentView(R.layout.activity_apply_arbitration);

        context = this;

        // The extras are read before the views are filled, and bindViews precedes
        // showArbitrateInfo, which writes into the bound text views.
        initViews();
        setupActionBar();
        bindViews();
        showArbitrateInfo();
    }
}
