package com.ralrelor.activity;

import android.os.Bundle;

import com.ralrelor.R;

/**
 * Aggregated conversation list whose title depends on the type in the Intent URI.
 */
public class RongYunSubConversationListActivity extends BaseTitleActivity {
    private String listType;

    private void initViews() {
        // The type query parameter must be present; any unlisted value gets the generic title.
        listType = getIntent().getData().getQueryParameter("type");
        if (listType.equals("group"))
            setTitleText("聚合群组");
        else if (listType.equals("private"))
            setTitleText("助手聊天");
        else if (listType.equals("discussion"))
            setTitleText("聚合讨论组");
        else if (listType.equals("system"))
            setTitleText("聚合系统会话");
        else
            setTitleText("聚合");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentView(R.layout.rongyun_subconversationlist);
        initViews();
        setRightVisible(false);
    }
}
