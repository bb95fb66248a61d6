/*
 * Shows the stored user's profile and links to account screens. onCreateView looks up the views,
 * binds clicks, fills the views from UserDao and registers a receiver. A broadcast carrying the
 * refresh extra set to true reloads the profile from the database, and onDestroy unregisters the
 * receiver. Logout is handed to LogoutClickListener, and the other rows start activities from
 * onClick.
 */
package com.ralrelor.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrelor.R;
import com.ralrelor.activity.AboutApplicationActivity;
import com.ralrelor.activity.task.ApplyAuthorityActivity;
import com.ralrelor.activity.task.HelperRecordActivity;
import com.ralrelor.activity.task.ManageAccountsActivity;
import com.ralrelor.activity.task.ModifyPasswordActivity;
import com.ralrelor.database.UserDao;
import com.ralrelor.model.UserInfoModel;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserInfoFragment extends Fragment implements View.OnClickListener {

    /**
     * Captured in onCreateView; it is used for the database and for both registering and
     * unregistering the receiver, so the same context serves both calls.
     */
    private Context context;
    private LinearLayout manageAccountLayout;
    private LinearLayout applyAuthorityLayout;
    private LinearLayout modifyPasswordLayout;
    private LinearLayout helperRecordLayout;
    private LinearLayout aboutLayout;
    private ImageView portraitImage;
    private TextView usernameView;
    private TextView userAccountView;
    private TextView roomNameView;
    private TextView roomIdView;
    private TextView addressView;
    private TextView helpBeanView;
    /**
     * Looked up with the same id as portraitImage, so both fields refer to one view.
     */
    private SimpleDraweeView portraitDraweeView;
    private View logoutView;


    /**
     * Null until refreshUserInfo runs, and again whenever UserDao returns no user.
     */
    private UserInfoModel userInfo;
    UserInfoReceiver receiver;

    /**
     * Unregisters any earlier receiver before registering a new one, so a repeated onCreateView
     * leaves only one registered.
     */
    private void registerUserInfoReceiver() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
        receiver = new UserInfoReceiver();
        context.registerReceiver(receiver, new IntentFilter("USERINFO_FRESH_BROADCASE"));
    }

    private void refreshUserInfo(){
        // Reads the user again on each call, so a broadcast picks up changes written to the
        // database.
        userInfo = new UserDao(context).getUser();
        if (userInfo != null){
            // Appending "" turns each value into text, so points display as digits and a null
            // field shows "null".
            usernameView.setText(userInfo.getNickname() + "");
            userAccountView.setText("(QQ:" + userInfo.getAccount() + ")");
            roomNameView.setText(userInfo.getRoomName() + "");
            roomIdView.setText("(工会ID:" + userInfo.getRoomExternalId() + ")");
            addressView.setText(userInfo.getLocation() + "");
            helpBeanView.setText(userInfo.getPoints() + "");

            Uri uri = Uri.parse(userInfo.getHeadImageUrl());
            try {
                // Any exception from setting the portrait is ignored, and the view keeps its
                // previous image.
                portraitDraweeView.setImageURI(uri);
            } catch (Exception e) {

            }
        }
    }

    private void bindClickListeners(){
        manageAccountLayout.setOnClickListener(this);
        applyAuthorityLayout.setOnClickListener(this);
        modifyPasswordLayout.setOnClickListener(this);
        helperRecordLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        // Logout uses its own listener; the other five rows route to onClick.
        logoutView.setOnClickListener(new LogoutClickListener(this));
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id; a view whose id is not listed does nothing.
        if (view.getId() == R.id.fragment_userinfo_manage_account) {
            startActivity(new Intent(getActivity(), ManageAccountsActivity.class));
        } else if (view.getId() == R.id.fragment_userinfo_apply_authority) {
            Intent intent = new Intent(getActivity(), ApplyAuthorityActivity.class);
            // Relies on userInfo being non-null, that is, on a user having been stored when the
            // view was created or last refreshed.
            intent.putExtra("APPLY_AUTHORITY_ROOM_ID", userInfo.getRoomExternalId());
            intent.putExtra("APPLY_AUTHORITY_ROOM_NAME", userInfo.getRoomName());
            startActivity(intent);
        } else if (view.getId() == R.id.fragment_userinfo_modify_password) {
            startActivity(new Intent(getActivity(), ModifyPasswordActivity.class));
        } else if (view.getId() == R.id.fragment_userinfo_helper_record) {
            startActivity(new Intent(getActivity(), HelperRecordActivity.class));
        } else if (view.getId() == R.id.fragment_userinfo_about) {
            startActivity(new Intent(getActivity(), AboutApplicationActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_userinfo, container, false);
        context = getContext();
        manageAccountLayout = (LinearLayout) view.findViewById(R.id.fragment_userinfo_manage_account);
        helperRecordLayout = (LinearLayout) view.findViewById(R.id.fragment_userinfo_helper_record);
        applyAuthorityLayout = (LinearLayout) view.findViewById(R.id.fragment_userinfo_apply_authority);
        modifyPasswordLayout = (LinearLayout) view.findViewById(R.id.fragment_userinfo_modify_password);
        aboutLayout = (LinearLayout) view.findViewById(R.id.fragment_userinfo_about);
        portraitImage = (ImageView) view.findViewById(R.id.fragment_userinfo_portrait);
        usernameView = (TextView) view.findViewById(R.id.fragment_userinfo_username);
        userAccountView = (TextView) view.findViewById(R.id.fragment_userinfo_useraccount);
        roomNameView = (TextView) view.findViewById(R.id.fragment_userinfo_roomname);
        roomIdView = (TextView) view.findViewById(R.id.fragment_userinfo_roomid);
        addressView = (TextView) view.findViewById(R.id.fragment_userinfo_address);
        helpBeanView = (TextView) view.findViewById(R.id.fragment_userinfo_help_bean);
        logoutView = view.findViewById(R.id.fragment_userinfo_logout);
        portraitDraweeView = (SimpleDraweeView) view.findViewById(R.id.fragment_userinfo_portrait);

        bindClickListeners();
        refreshUserInfo();
        // Runs last, after the views are found and filled, so a broadcast cannot trigger
        // refreshUserInfo before the fields it writes exist.
        registerUserInfoReceiver();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the context captured in onCreateView, the same one the receiver was registered
        // with.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * An inner class, so its refreshUserInfo call updates this fragment's views.
     */
    class UserInfoReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Refreshes only when the extra is present and true; a missing or false extra does
            // nothing.
            if (intent.hasExtra("USERINFO_FRESH_BROADCASE_KEY")) {
                boolean flag = intent.getExtras().getBoolean("USERINFO_FRESH_BROADCASE_KEY", false);
                if (flag) {
                    refreshUserInfo();
                }
            }
        }
    }
}
