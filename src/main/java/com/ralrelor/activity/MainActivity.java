package com.ralrelor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ralrelor.R;
import com.ralrelor.api.ApiUrls;
import com.ralrelor.api2.BalanceApi;
import com.ralrelor.api2.OrderApi;
import com.ralrelor.api2.SessionManager;
import com.ralrelor.model.HomeTask;
import com.ralrelor.model.TaobaoAccountModel;
import com.ralrelor.task.HomeFragment;
import com.ralrelor.task.MyTaskFragment;
import com.ralrelor.task.UserInfoFragment;
import com.ralrelor.util.JsonUtil;
import com.ralrelor.util.NotificationHelper;
import com.ralrelor.util.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Home screen: three tabs (tasks, my tasks, profile) in a ViewPager, the IM link and the grab of
 * a task for a bound Taobao account.
 */
public class MainActivity extends BaseTitleActivity {
    /**
     * One name per HomeFragment filter flag, in the same order.
     */
    static String[] levels = {"一心", "二心", "三心", "四心", "五心", "一钻", "二钻", "三钻", "四钻", "五钻", "一皇冠", "二皇冠"};
    // Set by the first back press; ResetFlagTask clears it 2 s later.
    static boolean exitPending = false;

    Context context;
    Handler handler = new MainActivityHandler(this);
    AlertDialog dialog;
    // Checked levels of the filter dialog, 1 for checked.
    int[] levelFlags = new int[levels.length];
    // IM connect retries so far.
    int connectRetries = 0;
    Fragment homeFragment;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentView(R.layout.activity_main);

        context = this;

        setTitleText(getString(R.string.app_name));
        setBackVisible(false);
        setRightClickListener(new LevelPickerClickListener(this));

        homeFragment = new HomeFragment();
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(homeFragment);
        fragments.add(new MyTaskFragment());
        fragments.add(new UserInfoFragment());
        viewPager = (ViewPager) findViewById(R.id.activity_main_viewpager);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        findViewById(R.id.activity_main_tab_home).setOnClickListener(new TabClickListener(this, 0));
        findViewById(R.id.activity_main_tab_mytask).setOnClickListener(new TabClickListener(this, 1));
        findViewById(R.id.activity_main_tab_userinfo).setOnClickListener(new TabClickListener(this, 2));

        connectRongIM();
        RongIM.setOnReceiveMessageListener(new MessageReceiver(this));
        BalanceApi.get(context, new ApiUrls(context).userInfoUrl, new UserInfoCallback(this));
    }

    final void connectRongIM() {
        RongIM.connect(SessionManager.getImToken(context), new RongConnectCallback(this));
    }

    /**
     * Fetches the bound Taobao accounts; TaobaoAccountsCallback stores them.
     */
    final void loadTaobaoAccounts() {
        BalanceApi.get(context, new ApiUrls(context).tbaccountsUrl, new TaobaoAccountsCallback(this, new ArrayList<TaobaoAccountModel>()));
    }

    /**
     * Grabs the task for the given Taobao account.
     */
    public void submitTask(TaobaoAccountModel account, HomeTask task) {
        OrderApi.getTaskAccount(context, new ApiUrls(context).grabTaskUrl, "" + task.getTaskId(), account.getName(), new GrabTaskCallback(this, task));
    }

    final void sendSystemMessage(String targetId,
                                 MessageContent messageContent,
                                 String pushContent,
                                 String pushData,
                                 RongIMClient.SendImageMessageCallback imgCallback,
                                 RongIMClient.ResultCallback callback) {
        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE,
                targetId,
                messageContent,
                pushContent,
                pushData,
                imgCallback,
                callback);
    }

    @Override
    public void onBackPressed() {
        if (exitPending) {
            finish();
        } else {
            exitPending = true;
            ToastUtil.showShortToast(context, "再按一次退出程序");
            new Timer().schedule(new ResetFlagTask(this), 2000L);
        }
    }

    /**
     * Receives the IM messages: a seller's answer to a grab closes the waiting dialog, a seller's
     * remote pay request asks for authorization, anything else raises a notification.
     */
    static class MessageReceiver implements RongIMClient.OnReceiveMessageListener {
        // The seller answered the grab request.
        static final String SELLER_ANSWER = "SellerAnswer";
        // The seller asks to pay with the buyer's Taobao account; the reply goes through
        // AuthorizeRemotePayClickListener or RejectRemotePayClickListener.
        static final String REMOTE_PAY_REQUEST = "RemotePayRequest";

        final MainActivity activity;

        MessageReceiver(MainActivity activity) {

            this.activity = activity;
        }

        @Override
        public boolean onReceived(Message message, int left) {
            MessageContent content = message.getContent();
            if (content instanceof CommandMessage && SELLER_ANSWER.equals(((CommandMessage) content).getName())) {
                activity.handler.post(new DismissPopupRunnable(this));
            } else if (content instanceof CommandMessage && REMOTE_PAY_REQUEST.equals(((CommandMessage) content).getName())) {
                String data = ((CommandMessage) content).getData();
                // Dialog text, the Taobao account to authorize, how long the authorization
                // lasts (seconds) and the seller the answer goes to.
                activity.handler.post(new ShowAuthDialogRunnable(this,
                        JsonUtil.getStringFromString(data, "content", ""),
                        JsonUtil.getStringFromString(data, "tbaccount_name", ""),
                        JsonUtil.getLongFromString(data, "expires_in", 0L),
                        message.getSenderUserId()));
            } else {
                NotificationHelper.showNotification(activity.context, activity.getString(R.string.app_name), "您有一条新消息");
            }
            return false;
        }
    }
}
