package com.ralrelor.activity;

import android.view.View;

/**
 * The title's right button: opens the menu under the button, or closes it when it is showing.
 */
class ShowMenuClickListener implements View.OnClickListener {
    final RongYunConversationActivity activity;

    ShowMenuClickListener(RongYunConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Read before toggleMenu, which dismisses a popup without clearing the field.
        boolean showing = activity.menuPopup != null && activity.menuPopup.isShowing();
        activity.toggleMenu();
        if (!showing) {
            activity.menuPopup.showAsDropDown(v);
        }
    }
}
