/*
 * On a click it opens the account login activity with startActivityForResult and request code 200,
 * so the result is delivered to the managing activity's onActivityResult with that code.
 */
package com.ralrelor.activity.task;

import android.content.Intent;
import android.view.View;

import com.ralrelor.activity.LoginTaobaoActivity;

class AddAccountClickListener implements View.OnClickListener {

    final ManageAccountsActivity activity;

    AddAccountClickListener(ManageAccountsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context, LoginTaobaoActivity.class);
        activity.startActivityForResult(intent, 200);
    }
}
