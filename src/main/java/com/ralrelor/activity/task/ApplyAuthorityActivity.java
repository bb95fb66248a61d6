/*
 * Shows a room's id and name passed in by the caller and lets the user apply for permission on it.
 * On creation it binds the views, asks the server for the current permission status, starts a
 * background name load and a request for the tuan list, then wires the apply button. Results come
 * back through callback, thread, handler and listener objects that each receive this activity.
 */
package com.ralrelor.activity.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralrelor.R;
import com.ralrelor.activity.BaseTitleActivity;
import com.ralrelor.api2.OrderApi;
import com.ralrelor.api.ApiUrls;
import com.ralrelor.model.TuanModel;

import java.util.ArrayList;
import java.util.List;

public class ApplyAuthorityActivity extends BaseTitleActivity {

    private TextView roomIdText;
    private TextView roomNameText;
    EditText myCardInput;
    Spinner tuanSpinner;
    Button applyButton;

    /**
     * Every request URL here is built from context, so onCreate sets it before any request starts.
     */
    Context context;
    List<TuanModel> tuans = new ArrayList<>();
    Handler handler = new ApplyAuthorityHandler(this);

    /**
     * Requests the permission status; ApplyAuthorityCallback handles the result.
     */
    private void requestPermissionStatus() {
        OrderApi.getSimple(context,
                new ApiUrls(context).permissionsStatusUrl,
                new ApplyAuthorityCallback(this));
    }

    private void setupActionBar() {
        setTitleBarVisible(true);
        setTitleText("申请权限");
        setRightVisible(false);
    }

    private void bindViews() {
        roomIdText = (TextView) findViewById(R.id.activity_apply_authority_roomid);
        roomNameText = (TextView) findViewById(R.id.activity_apply_authority_roomname);
        myCardInput = (EditText) findViewById(R.id.activity_apply_authority_mycard);
        applyButton = (Button) findViewById(R.id.activity_apply_authority_applynow);
        tuanSpinner = (Spinner) findViewById(R.id.activity_apply_authority_spinner);
    }

    /**
     * The text views must already be bound, since the id and name go into them straight from the
     * intent extras; a missing extra yields null and shows no text. The name thread and the
     * tuan-list request then run at the same time, each reporting back through an object holding
     * this activity.
     */
    private void loadRoomInfo() {
        Intent intent = getIntent();
        roomIdText.setText(intent.getStringExtra("APPLY_AUTHORITY_ROOM_ID"));
        roomNameText.setText(intent.getStringExtra("APPLY_AUTHORITY_ROOM_NAME"));

        new LoadNameThread(this).start();
        OrderApi.getRequest(context,
                new ApiUrls(context).tuanListUrl,
                new TuanListCallback(this));
    }

    private void bindListeners() {
        applyButton.setOnClickListener(new ApplyAuthorityClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentView(R.layout.activity_apply_authority);

        context = this;

        // bindViews must run before loadRoomInfo and bindListeners, which write to and attach to
        // the bound views.
        setupActionBar();
        bindViews();
        requestPermissionStatus();
        loadRoomInfo();
        bindListeners();
    }
}
