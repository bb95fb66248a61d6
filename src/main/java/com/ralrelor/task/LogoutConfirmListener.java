/*
 * Logs the user out after confirmation: it clears both stored tokens, disconnects the RongIM
 * client, opens LoginActivity and finishes the hosting activity.
 */
package com.ralrelor.task;

import android.content.DialogInterface;
import android.content.Intent;

import com.ralrelor.activity.LoginActivity;
import com.ralrelor.api2.SessionManager;

import io.rong.imkit.RongIM;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final LogoutClickListener owner;

    LogoutConfirmListener(LogoutClickListener logoutClickListener) {
        this.owner = logoutClickListener;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        SessionManager.clearImToken(this.owner.fragment.getContext());
        // Tokens are cleared before LoginActivity starts, so later API headers carry an empty
        // Client-Token.
        SessionManager.clearRequestToken(this.owner.fragment.getContext());
        RongIM.getInstance().disconnect();
        dialog.dismiss();
        this.owner.fragment.startActivity(new Intent(this.owner.fragment.getContext(), LoginActivity.class));
        // Finishing the host removes it from the back stack, so pressing back on the login screen
        // does not return to it.
        this.owner.fragment.getActivity().finish();
    }
}
