package com.ralrelor.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralrelor.R;
import com.ralrelor.api.ApiUrls;
import com.ralrelor.api2.BalanceApi;
import com.ralrelor.api2.SessionManager;
import com.ralrelor.app.BaseApplication;
import com.ralrelor.model.UserInfoModel;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

public class RongYunConversationActivity extends BaseTitleActivity {
    public Handler handler = new TargetInfoHandler(this);
    Context mContext;
    String title;
    String targetId;
    Conversation.ConversationType conversationType;
    private String targetIds;
    //会话信息
    UserInfoModel targetInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentView(R.layout.rongyun_conversation);
        mContext = this;
        Intent intent = getIntent();
        initUi();
        // handleIntent must run first, because handleIncomingIntent reloads using the
        // conversationType and targetId it sets.
        handleIntent(intent);
        handleIncomingIntent(intent);
    }

    /**
     * 从 Intent 中得到会话类型和会话 id.
     */
    private void handleIntent(Intent intent) {
        // Requires Intent data carrying a targetId query parameter.
        targetId = intent.getData().getQueryParameter("targetId");
        targetIds = intent.getData().getQueryParameter("targetIds");
        // The last path segment names the type in any case, e.g. "private" becomes PRIVATE; an
        // unknown name makes valueOf throw.
        conversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
        loadConversation(conversationType, targetId);
        // This one target gets a fixed title and no menu, and its info is never fetched.
        if (targetId.equals("KEFU146718139229806")) {
            showTitle("在线客服");
            setRightVisible(false);
        } else
            fetchTargetInfo(targetId);
    }

    void loadConversation(Conversation.ConversationType conversationType, String targetId) {
        // The layout must declare a ConversationFragment with this id; it is pointed at the
        // conversation rather than replaced.
        ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.rongyun_conversation_layout);
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(conversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId)
                .build();
        fragment.setUri(uri);
    }

    /**
     * 处理以 rong 协议打开的会话：推送打开或未连接时先连接融云，否则直接加载会话。
     *
     * @param intent
     */
    private void handleIncomingIntent(Intent intent) {
        String token = SessionManager.getImToken(mContext);
        if (intent != null && intent.getData() != null && intent.getData().getScheme().equals("rong")) {
            // A push-opened conversation always reconnects, even when a client already exists.
            if (intent.getData().getQueryParameter("push") != null
                    && intent.getData().getQueryParameter("push").equals("true")) {
                connectRongIM(token);
            } else if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                // With a client present, the fragment is pointed at the same conversation a second
                // time.
                loadConversation(conversationType, targetId);
            } else {
                connectRongIM(token);
            }
        }
    }


    private void showTitle(String t) {
        this.setTitleText(t);
    }

    /**
     * 通过 token 与融云服务器建立连接，只在应用主进程中执行。
     *
     * @param token
     */
    private void connectRongIM(String token) {
        // Connects only from the main process; in any other process of the app the call is
        // skipped.
        if (getApplicationInfo().packageName.equals(BaseApplication.getProcessName(getApplicationContext()))) {
            RongIM.connect(token, new ConversationConnectCallback(this));
        }
    }

    private void initUi() {
        setTitleBarVisible(true);
        setBackVisible(true);
        setRightVisible(true);
        setRightClickListener(new ShowMenuClickListener(this));
    }

    /**
     * The field is cleared only when the popup is showing, so toggleMenu builds a fresh popup next
     * time.
     */
    final void dismissMenu() {
        if (menuPopup != null && menuPopup.isShowing()) {
            menuPopup.dismiss();
            menuPopup = null;
        }
    }

    final void toggleMenu() {
        if (menuPopup != null) {
            menuPopup.dismiss();
        } else {
            initViews();
        }
    }

    //弹出菜单
    PopupWindow menuPopup;

    /******************************************菜单的处理代码*******************************************/
    public void fetchTargetInfo(String targetId) {
        String roomMemberInfoUrl = new ApiUrls(mContext).roomMemberInfoUrl;
        // Asynchronous lookup keyed by the chat target's id; the reply goes to
        // TargetInfoResponseListener.
        BalanceApi.getById(mContext, roomMemberInfoUrl, targetId, new TargetInfoResponseListener(this));
    }

    /**
     * Builds the menu popup but does not show it.
     */
    protected void initViews() {
        View menuView = getLayoutInflater().inflate(R.layout.view_conversation_menu, null, false);

        View report = menuView.findViewById(R.id.rongyun_conversation_menu_report);
        View openTargetInfo = menuView.findViewById(R.id.rongyun_conversation_menu_personal_information);

        report.setOnClickListener(new OpenReportClickListener(this));
        openTargetInfo.setOnClickListener(new OpenTargetInfoClickListener(this));

        // The final true makes the popup focusable, so it takes input while open.
        menuPopup = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuView.setOnTouchListener(new HideMenuTouchListener(this));
    }


}
