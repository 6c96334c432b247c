/*
 * Drives a support live chat end to end under Robolectric against the local server. The test
 * starts chat from a plain host activity and fills the pre-chat form. It then waits in the feed
 * for the agent, sends a message, ends the chat and checks the session the server stored. await
 * polls a callable while idling the main looper, and inputs collects a form's EditText fields. The
 * server is started once for the class and the app is pointed at it.
 */
package com.brarilio.driverapp.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.brarilio.driverapp.StartTest;
import com.google.gson.JsonObject;
import com.salesforce.android.chat.ui.internal.chatfeed.ChatFeedActivity;
import com.salesforce.android.chat.ui.internal.prechat.PreChatActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import localserver.SupportChatRoutes;
import localserver.LocalServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Live chat from the support screens: the pre-chat form, the chat feed, an answer, the end. */
@RunWith(RobolectricTestRunner.class)
public class SupportLauncherTest {
    /**
     * Shared by the class's tests: set in startServer and stopped in stopServer.
     */
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start().pointAppHere();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Keeps calling value while it returns null or Boolean.FALSE, so a probe can return either to
     * mean "not yet". Each retry idles the main looper so posted work runs, then sleeps 20 ms. It
     * fails with "timed out" once StartTest.WAIT_MS (120 s) has passed. A value ready on the first
     * call returns without any idling.
     */
    private static <T> T await(Callable<T> value) throws Exception {
        long until = System.currentTimeMillis() + StartTest.WAIT_MS;
        T result;
        while ((result = value.call()) == null || Boolean.FALSE.equals(result)) {
            assertTrue("timed out", System.currentTimeMillis() < until);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result;
    }

    /**
     * Checks only direct children, not nested groups; the list keeps the group's child order.
     */
    private static List<EditText> inputs(ViewGroup group) {
        List<EditText> inputs = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof EditText) {
                inputs.add((EditText) group.getChildAt(i));
            }
        }
        return inputs;
    }

    @Test
    public void chatOpensThePreChatFormThenTheFeedWhereTheAgentAnswersUntilTheChatEnds() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The order number D-7 passed here reappears as the form's last field and in the agent's
        // answer.
        SupportLauncher.createChatUi(host, null, "D-7").createClient(host)
                .onValue((promise, chat) -> chat.startChat(host));

        Intent form = await(() -> shadowOf(host).getNextStartedActivity());
        assertEquals(PreChatActivity.class.getName(), form.getComponent().getClassName());
        PreChatActivity preChat = Robolectric.buildActivity(PreChatActivity.class, form).setup().get();
        // The form's fields are reached through the submit button's parent, so they must be
        // siblings of button1.
        ViewGroup fields = (ViewGroup) preChat.findViewById(android.R.id.button1).getParent();
        List<EditText> inputs = inputs(fields);
        // Of the five fields, the fifth comes prefilled with the order number.
        assertEquals(5, inputs.size());
        assertEquals("D-7", inputs.get(4).getText().toString());
        preChat.findViewById(android.R.id.button1).performClick();
        // With the fields empty the click must leave the form open. Filling the first three (first
        // name, last name, email, as the stored session later shows) lets the second click finish
        // it.
        assertFalse("the form stays open while required fields are empty", preChat.isFinishing());
        inputs.get(0).setText("Sam");
        inputs.get(1).setText("Lee");
        inputs.get(2).setText("sam@example.com");
        preChat.findViewById(android.R.id.button1).performClick();
        assertTrue(preChat.isFinishing());

        // The feed is started from the application rather than the host, so it is read from the
        // application's shadow.
        Intent feedIntent = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ChatFeedActivity feed = Robolectric.buildActivity(ChatFeedActivity.class, feedIntent).setup().get();
        // The transcript TextView is taken as the first child of the input box's parent.
        TextView lines = (TextView) ((ViewGroup) feed.findViewById(android.R.id.edit).getParent()).getChildAt(0);
        await(() -> lines.getText().toString().contains("Riley Support joined the chat"));
        assertTrue(lines.getText().toString(), lines.getText().toString().startsWith("Waiting for an agent\nPosition in queue: 1"));

        ((EditText) feed.findViewById(android.R.id.edit)).setText("My order is late");
        feed.findViewById(android.R.id.button1).performClick();
        await(() -> lines.getText().toString().contains(
                "Riley Support: Thanks, Sam. I have order D-7 open. You wrote: \"My order is late\"."));
        assertTrue(lines.getText().toString().contains("You: My order is late"));

        // button2 ends the chat. The session is then found by the pre-chat email and the state
        // "ended", since the store may hold other sessions.
        feed.findViewById(android.R.id.button2).performClick();
        assertTrue(feed.isFinishing());
        JsonObject session = await(() -> server.store().table(SupportChatRoutes.SESSIONS).values().stream()
                .filter(s -> s.has("prechat") && "sam@example.com".equals(s.getAsJsonObject("prechat").get("Email").getAsString())
                        && "ended".equals(s.get("state").getAsString()))
                .findFirst().orElse(null));
        assertNotNull(session);
        assertEquals("Lee", session.getAsJsonObject("prechat").get("Last Name").getAsString());
    }
}
