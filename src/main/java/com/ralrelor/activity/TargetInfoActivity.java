package com.ralrelor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralrelor.R;
import com.ralrelor.model.UserInfoModel;

/**
 * Read-only profile of a chat peer, received as a serializable UserInfoModel under the
 * "targetInfo" extra.
 */
public class TargetInfoActivity extends BaseTitleActivity {
   private UserInfoModel targetInfo;
    private TextView accountView, nicknameView, roomIdView, locationView, memberCardNameView, satisfactionView, roomNameView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentView(R.layout.activity_target_info);
        // Must run first: initViews and fillViews both read targetInfo, so the extra is required.
        readTargetInfo(getIntent());
        initViews();
        // bindViews must come before fillViews, which writes into the views it looks up.
        bindViews();
        fillViews();
    }

    private void readTargetInfo(Intent intent) {
         targetInfo = (UserInfoModel) intent.getSerializableExtra("targetInfo");
    }

    private void initViews() {
        setTitleBarVisible(true);
        setTitleText(targetInfo.getNickname());
        setRightVisible(false);
    }

    private void bindViews() {
        accountView = (TextView) findViewById(R.id.activity_target_info_account);
        nicknameView= (TextView) findViewById(R.id.activity_target_info_nickname);
        roomIdView= (TextView) findViewById(R.id.activity_target_info_room_id);
        locationView= (TextView) findViewById(R.id.activity_target_info_location);
        memberCardNameView= (TextView) findViewById(R.id.activity_target_info_member_card_name);
        satisfactionView= (TextView) findViewById(R.id.activity_target_info_satisfaction);
        roomNameView= (TextView) findViewById(R.id.activity_target_info_room_name);
    }

    private void fillViews() {
        accountView.setText(targetInfo.getAccount());
        nicknameView.setText(targetInfo.getNickname());
        roomIdView.setText(targetInfo.getRoomExternalId());
        locationView.setText(targetInfo.getLocation());
        memberCardNameView.setText(targetInfo.getMemberCardName());
        // Appending "" turns the number into text; an int passed to setText would be read as a
        // string resource id.
        satisfactionView.setText(targetInfo.getSatisfaction()+"");
        roomNameView.setText(targetInfo.getRoomName());
        }
}
