package com.ralrelor.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrelor.R;

/**
 * Draws its own title bar (back, title, right button) above a content area; subclasses call
 * inflateContentView after super.onCreate.
 */
public class BaseTitleActivity extends FragmentActivity {
    private View titleBar;
    private View backView;
    private TextView titleView;
    private View rightView;
    private FrameLayout contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_title);
        titleBar = findViewById(R.id.base_title_bar);
        backView = findViewById(R.id.base_title_back);
        titleView = (TextView) findViewById(R.id.base_title_text);
        rightView = findViewById(R.id.base_title_right);
        contentLayout = (FrameLayout) findViewById(R.id.base_title_content);
        backView.setOnClickListener(new BackClickListener(this));
    }

    protected void inflateContentView(int layoutResId) {
        getLayoutInflater().inflate(layoutResId, contentLayout, true);
    }

    public void setTitleBarVisible(boolean visible) {
        titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setBackVisible(boolean visible) {
        backView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setRightVisible(boolean visible) {
        rightView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }
}
