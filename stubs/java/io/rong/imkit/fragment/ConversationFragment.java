// Stand-in for the RongCloud IM SDK's conversation screen: lists the conversation's stored messages.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {
    private Uri uri;
    private ListView listView;

    /**
     * rong://<package>/conversation/<type>?targetId=…
     */
    public void setUri(Uri uri) {
        this.uri = uri;
        loadMessages();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        loadMessages();
        return listView;
    }

    private void loadMessages() {
        if (uri == null || listView == null) {
            return;
        }
        Conversation.ConversationType type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        RongIMClient.getInstance().getLatestMessages(type, uri.getQueryParameter("targetId"), Integer.MAX_VALUE, new MessageListCallback(this));
    }

    /**
     * Shows the messages oldest first, one line each: sender and content.
     */
    void showMessages(List<Message> newestFirst) {
        List<String> lines = new ArrayList<String>();
        for (int i = newestFirst.size() - 1; i >= 0; i--) {
            Message message = newestFirst.get(i);
            lines.add(message.getSenderUserId() + ": " + message.getContent());
        }
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, lines));
    }
}
