/*
 * Shows one accepted task and the actions a user can take on it. onCreate requires a serialized
 * TaskModel under the data extra and closes at once without it; otherwise it binds views, attaches
 * one click listener object per action button, fills the texts from the task, and requests the
 * full order detail through a callback that receives this activity. sendPrivateMessage sends a
 * private chat message through RongIM, and showSellerInfo writes the seller's task summaries once
 * seller is set. isNetworkConnected reports whether any network is currently connected.
 */
package com.ralrelor.activity.task;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrelor.R;
import com.ralrelor.activity.BaseTitleActivity;
import com.ralrelor.api2.OrderApi;
import com.ralrelor.api.ApiUrls;
import com.ralrelor.model.SellerInfo;
import com.ralrelor.model.TaskModel;
import com.ralrelor.util.LogUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public class HomeTaskSummaryActivity extends BaseTitleActivity {

    /**
     * Static, so one value is shared by every instance of this screen.
     */
    static Boolean isBusy = false;

    Context context;

    View moreDataLayout;                    //更多数据展开集合
    LinearLayout hiddenContainer;           //可隐藏的容器
    View hiddenView;
    View bottomButtons;
    View closeView;                         //关闭按钮
    TextView nameText;
    TextView titleText;                     //任务标题
    TextView describeText;                  //任务描述
    TextView priceText;
    TextView tipsText;                      //任务提示
    TextView sellerOnlineText;              //卖家在线状态


    View contactView;                       //联系按钮
    View finishTaskView;
    View cancelOrderView;
    View warningView;                       //提醒按钮
    View applyArbitrateView;                //申请仲裁按钮
    View reportView;                        //举报按钮


    TextView taobaoAccountText;             //接单帐号
    TextView buyerNameText;                 //买单昵称
    TextView sellerNameText;                //卖家昵称
    TextView stateText;                     //状态
    TextView createTimeText;                //创建时间
    TextView updateTimeText;                //最后更新时间

    TaskModel task;
    SellerInfo seller;
    Handler handler = new HomeTaskSummaryHandler(this);


    /**
     * Passes its arguments unchanged to RongIM as a private conversation, so targetId names the
     * other party and the two callbacks receive the outcome of the send.
     */
    final void sendPrivateMessage(String targetId,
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

    /**
     * The record id is turned into a string for the request, and OrderInfoCallback handles
     * the result. task must already be set.
     */
    private void loadTaskDetail() {
        OrderApi.getByOrderId(context,
                new ApiUrls(context).orderInfoUrl, "" + task.getRecordId(),
                new OrderInfoCallback(this));
    }

    /**
     * seller and its task info must be set before this runs, or the getters fail on a null
     * reference.
     */
    final void showSellerInfo() {
        titleText.setText(seller.getTaskInfo().getCommissionSummary());
        describeText.setText(seller.getTaskInfo().getConditionSummary());
    }

    private void showTaskInfo() {
        // The commission is shown with a yen sign in front; the other fields are copied as they
        // come, one text view each.
        nameText.setText(task.getBuyType());
        priceText.setText("¥" + task.getCommission());
        tipsText.setText(task.getRemark());

        taobaoAccountText.setText(task.getTaobaoAccountName());
        buyerNameText.setText(task.getBuyerName());
        sellerNameText.setText(task.getSellerName());
        stateText.setText(task.getState());
        createTimeText.setText(task.getCreateTime());
        updateTimeText.setText(task.getUpdateTime());
    }

    /**
     * Each button gets its own listener object holding this activity; bindViews must run first,
     * since the view fields start null.
     */
    private void setupClickListeners() {
        contactView.setOnClickListener(new ChatClickListener(this));
        finishTaskView.setOnClickListener(new FinishTaskClickListener(this));
        cancelOrderView.setOnClickListener(new ApplyCancelOrderClickListener(this));
        warningView.setOnClickListener(new RemindClickListener(this));
        closeView.setOnClickListener(new EmptyClickListener(this));
        applyArbitrateView.setOnClickListener(new ArbitrateClickListener(this));
        reportView.setOnClickListener(new ReportClickListener(this));
    }

    private void bindViews() {
        nameText = (TextView) findViewById(R.id.item_fragment_home_name);
        titleText = (TextView) findViewById(R.id.item_fragment_home_title);
        describeText = (TextView) findViewById(R.id.item_fragment_home_describe);
        priceText = (TextView) findViewById(R.id.item_fragment_home_price);
        tipsText = (TextView) findViewById(R.id.item_fragment_home_tips);
        moreDataLayout = findViewById(R.id.item_fragment_home_more_data_layout);
        sellerOnlineText = (TextView) findViewById(R.id.item_fragment_home_seller_online);
        hiddenContainer = (LinearLayout) findViewById(R.id.item_fragment_home_lltobegone);
        hiddenView = findViewById(R.id.item_fragment_home_viewtobegone);
        // The shared item layout is adjusted for this screen: its bottom buttons, seller online
        // text and the two collapsible parts are hidden, and the more-data section is forced
        // visible.
        bottomButtons = findViewById(R.id.item_fragment_home_btn);
        bottomButtons.setVisibility(View.GONE);
        moreDataLayout.setVisibility(View.VISIBLE);
        sellerOnlineText.setVisibility(View.GONE);
        hiddenContainer.setVisibility(View.GONE);
        hiddenView.setVisibility(View.GONE);

        contactView = findViewById(R.id.activity_home_task_summary_lianxi);
        finishTaskView = findViewById(R.id.activity_home_task_summary_settting);
        cancelOrderView = findViewById(R.id.activity_home_task_summary_apply);
        warningView = findViewById(R.id.activity_home_task_summary_warning);
        closeView = findViewById(R.id.activity_home_task_summary_close);
        applyArbitrateView = findViewById(R.id.activity_home_task_summary_apply_zhongcai);
        reportView = findViewById(R.id.activity_home_task_summary_report);

        taobaoAccountText = (TextView) findViewById(R.id.item_fragment_home_taobao_account);
        buyerNameText = (TextView) findViewById(R.id.item_fragment_home_buyer_name);
        sellerNameText = (TextView) findViewById(R.id.item_fragment_home_seller_name);
        stateText = (TextView) findViewById(R.id.item_fragment_home_state);
        createTimeText = (TextView) findViewById(R.id.item_fragment_home_create_time);
        updateTimeText = (TextView) findViewById(R.id.item_fragment_home_update_time);
    }

    /**
     * 判断当前是否有可用网络
     *
     * @param context 上下文环境
     * @return true表示有网络，false表示网络不可用
     */
    public boolean isNetworkConnected(Activity context) {
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // Returns true on the first connection found in the CONNECTED state; a missing
        // ConnectivityManager, a null array or no connected entry all give false. The service is
        // looked up through the application context.
        if (connectivityManager != null) {
            // 获取网络连接管理的对象
            NetworkInfo[] infoArr = connectivityManager.getAllNetworkInfo();
            if (infoArr != null) {
                for (int i = 0; i < infoArr.length; i++) {
                    if (infoArr[i].getState() == NetworkInfo.State.CONNECTED) {
                        // 判断当前网络的状态是否为连接状态
                        return true;
                    }
                }
            }
        }

        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentView(R.layout.activity_home_task_summary);

        // Without the data extra the screen finishes and nothing below runs, so no view or task
        // field is set.
        if (!getIntent().hasExtra("data")) {
            finish();
        } else {
            task = (TaskModel) getIntent().getExtras().getSerializable("data");

            context = this;

            // context is set before any request, and bindViews precedes setupClickListeners and
            // showTaskInfo, which use the bound views. The texts are filled from the intent's task
            // before the detail request, so that data is already on screen while the request is in
            // flight.
            setTitleText("接单操作");
            setRightVisible(false);

            bindViews();
            setupClickListeners();

            showTaskInfo();

            loadTaskDetail();

            LogUtil.infoObject(task.toString());
        }
    }

}
