package com.ralrelor;

import com.ralrelor.activity.MainActivity;
import com.ralrelor.database.UserDao;
import com.ralrelor.model.UserInfoModel;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;

/**
 * MainActivity sends its start-up requests at once, so replies are scripted per path (in order for
 * each path); unscripted paths get an empty list.
 */
public abstract class MainScreenTestBase extends AppTestBase {
    protected static final String USER_ID = "u1";
    final Map<String, Queue<String>> replies = new ConcurrentHashMap<String, Queue<String>>();
    final List<RecordedRequest> taken = new ArrayList<RecordedRequest>();

    @Before
    public void replyByPath() {
        server.setDispatcher(new PathDispatcher(replies));
    }

    protected void reply(String path, String json) {
        if (!replies.containsKey("/api/" + path)) {
            replies.put("/api/" + path, new ConcurrentLinkedQueue<String>());
        }
        replies.get("/api/" + path).add(json);
    }

    /** Waits for the next request to the path (others are kept for later), then settles. */
    protected RecordedRequest request(String path) throws Exception {
        while (true) {
            for (RecordedRequest request : taken) {
                if (request.getRequestUrl().encodedPath().equals("/api/" + path)) {
                    taken.remove(request);
                    settle();
                    return request;
                }
            }
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertNotNull("no request to " + path, request);
            taken.add(request);
        }
    }

    /** Stores the user, opens MainActivity and waits until the profile and accounts are loaded. */
    protected MainActivity launch(String accountsJson) throws Exception {
        new UserDao(app).saveUser(new UserInfoModel(USER_ID, "13800000001", "买家", "", "", "", "", "", 0, 0, "", 0, 0));
        reply("user/info", "{\"code\":0,\"info\":{\"id\":\"" + USER_ID + "\",\"nickname\":\"买家\"}}");
        reply("tbaccounts", accountsJson);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        request("user/info");
        request("tbaccounts");
        return activity;
    }

    /** The newest command sent to the seller's conversation. */
    protected static CommandMessage latestCommand(String sellerId) {
        List<Message> latest = new ArrayList<Message>();
        RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, sellerId, 1, new LatestMessages(latest));
        return latest.isEmpty() ? null : (CommandMessage) latest.get(0).getContent();
    }

    static class LatestMessages extends RongIMClient.ResultCallback<List<Message>> {
        final List<Message> into;

        LatestMessages(List<Message> into) {
            this.into = into;
        }

        @Override
        public void onSuccess(List<Message> messages) {
            into.addAll(messages);
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
        }
    }

    static class PathDispatcher extends Dispatcher {
        final Map<String, Queue<String>> replies;

        PathDispatcher(Map<String, Queue<String>> replies) {
            this.replies = replies;
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            Queue<String> queue = replies.get(request.getRequestUrl().encodedPath());
            String body = queue == null ? null : queue.poll();
            return new MockResponse().setBody(body == null ? "{\"code\":0,\"items\":[]}" : body);
        }
    }
}
