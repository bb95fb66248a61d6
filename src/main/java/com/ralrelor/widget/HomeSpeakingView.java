package com.ralrelor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text bar on top of the home list.
 */
public class HomeSpeakingView extends TextView {
    public HomeSpeakingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSpeakingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
