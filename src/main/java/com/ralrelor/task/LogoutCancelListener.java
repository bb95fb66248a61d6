/*
 * Dismisses the logout confirmation dialog when its cancel button is pressed, leaving session
 * state unchanged.
 */
package com.ralrelor.task;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
    final LogoutClickListener owner;

    LogoutCancelListener(LogoutClickListener owner){
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
