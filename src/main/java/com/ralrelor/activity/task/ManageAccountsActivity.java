/*
 * Lists accounts fetched from the server, showing the first account in blue and the others in grey
 * text. The activity's accounts list is shared by reference with AccountAdapter, so clearing or
 * filling it in place changes what the list view shows once it is notified. Add, tap and
 * long-press are handled by listener objects that receive this activity, and returning from
 * another screen with request and result code 200 triggers a fresh load.
 */
package com.ralrelor.activity.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrelor.R;
import com.ralrelor.activity.BaseTitleActivity;
import com.ralrelor.api2.OrderApi;
import com.ralrelor.api.ApiUrls;
import com.ralrelor.model.TaobaoAccountModel;
import com.ralrelor.widget.ExListView.ExListView;
import com.ralrelor.widget.ExListView.ListViewListener;

import java.util.ArrayList;
import java.util.List;

public class ManageAccountsActivity extends BaseTitleActivity implements ListViewListener {

    class ViewHolder {
        TextView nameText;
    }

    /**
     * Keeps the list reference it is given rather than a copy. The context argument is stored, but
     * inflation and colours use the outer activity's context field, which must be set before
     * construction.
     */
    class AccountAdapter extends BaseAdapter {

        private List<TaobaoAccountModel> accounts;
        private LayoutInflater inflater;
        private Context context;

        public AccountAdapter(Context context, List<TaobaoAccountModel> accounts) {
            this.context = context;
            this.accounts = accounts;
            this.inflater = LayoutInflater.from(ManageAccountsActivity.this.context);
        }

        public void setAccounts(List<TaobaoAccountModel> accounts) {
            this.accounts = accounts;
        }

        @Override
        public int getCount() {
            return accounts.size();
        }

        @Override
        public Object getItem(int i) {
            return accounts.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            // A row view is inflated and its text view cached in a ViewHolder tag only when there
            // is no view to recycle.
            if (convertView == null) {
                convertView = View.inflate(ManageAccountsActivity.this.context, R.layout.item_manage_taobao_accounts, null);
                holder = new ViewHolder();
                holder.nameText = (TextView) convertView.findViewById(R.id.item_manage_taobao_accounts_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.nameText.setText(accounts.get(position).getName());

            // Recycled rows keep their previous colour, so both branches set one explicitly: blue
            // for the first account, grep_txt for the rest.
            if (accounts.get(position).isFirstAccount()) {
                holder.nameText.setTextColor(ManageAccountsActivity.this.context.getResources().getColor(R.color.blue));
            } else {
                holder.nameText.setTextColor(ManageAccountsActivity.this.context.getResources().getColor(R.color.grep_txt));
            }

            return convertView;
        }
    }

    AccountAdapter adapter;
    ExListView listView;
    private View addAccountButton;

    Context context;
    List<TaobaoAccountModel> accounts;

    private Handler pendingHandler = new PendingHandler(this);

    Handler callbackHandler = new ManageAccountsHandler(this);

    /**
     * The shared list is cleared in place so the adapter's reference stays valid, and the list
     * view is told at once. AccountsListCallback handles the fetched accounts.
     */
    private void loadAccounts() {
        accounts.clear();
        adapter.setAccounts(accounts);
        adapter.notifyDataSetChanged();
        OrderApi.fetchOverview(context,
                new ApiUrls(context).tbaccountsUrl,
                new AccountsListCallback(this));
    }

    private void initViews() {
        addAccountButton = findViewById(R.id.activity_manage_accounts_add_new_accounts);
        listView = (ExListView) findViewById(R.id.activity_manage_accounts_listView);

        addAccountButton.setOnClickListener(new AddAccountClickListener(this));

        adapter = new ManageAccountsActivity.AccountAdapter(context, accounts);
        listView.setAdapter(adapter);
        // Both pull gestures are off, which matches the empty onRefresh and onLoadMore.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
        listView.setOnItemLongClickListener(new AccountLongClickListener(this));
        listView.setOnItemClickListener(new AccountItemClickListener(this));
    }

    private void setupActionBar() {
        setTitleBarVisible(true);
        setTitleText("管理接单帐号");
        setRightVisible(false);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a request code of 200 paired with a result code of 200 reloads; any other return
        // leaves the list as it is.
        if (requestCode == 200 && resultCode == 200) {
            loadAccounts();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentView(R.layout.activity_manage_accounts);

        // context and accounts must be set before initViews, which builds the adapter from both,
        // and initViews must precede loadAccounts, which uses the adapter.
        context = this;
        accounts = new ArrayList<>();

        setupActionBar();
        initViews();
        loadAccounts();
    }
}
