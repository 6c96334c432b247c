/*
 * Runs a support chat from the client side against a LocalServer the app is pointed at, started
 * once for the class. The first test wires a ChatEventHub to a ChatUiPresenter and records message
 * and state callbacks into one list. It starts a chat, sends a message and ends the session, then
 * checks both the recorded order and the session stored on the server. The second test shows a
 * blank required pre-chat field failing the start.
 */
package com.salesforce.android.chat.ui.chatevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.brarilio.android.core.NetworkEnvironmentPrefs;
import com.brarilio.driverapp.StartTest;
import com.google.gson.JsonObject;
import com.salesforce.android.chat.core.ChatClient;
import com.salesforce.android.chat.core.ChatConfiguration;
import com.salesforce.android.chat.core.model.AgentInfo;
import com.salesforce.android.chat.core.model.FormField;
import com.salesforce.android.service.common.utilities.async.Promise;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import localserver.SupportChatRoutes;
import localserver.LocalServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A support chat against the local server: pre-chat fields, queue, agent, a message answered, the end. */
@RunWith(RobolectricTestRunner.class)
public class SupportChatTest {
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
     * Checks the condition first, so a condition that is already true returns at once. Otherwise
     * it fails once StartTest.WAIT_MS has passed since the call, and between tries it runs queued
     * main-looper work and sleeps 20 ms so callbacks posted to the main thread can arrive.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        long until = System.currentTimeMillis() + StartTest.WAIT_MS;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < until);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * First Name is marked required and Order Id is not; the second test passes a blank first name
     * to reach that requirement.
     */
    private static ChatConfiguration config(String firstName) {
        return new ChatConfiguration.Builder("org", "button", "deployment", NetworkEnvironmentPrefs.serverUrlOverride())
                .preChatField(new FormField("First Name", firstName, true))
                .preChatField(new FormField("Order Id", "D-42", false))
                .build();
    }

    @Test
    public void chatStartsWithThePreChatFieldsAndTheAgentAnswersUntilTheVisitorEndsIt() throws Exception {
        final ChatEventHub hub = new ChatEventHub();
        final ChatUiPresenter presenter = new ChatUiPresenter.Builder().setChatClient(hub).build();
        final List<String> seen = new ArrayList<>();
        hub.addMessageListener(message -> seen.add(message.getAgentName() + ": " + message.getText()));
        hub.addStateListener(new ChatStateListener() {
            @Override public void onStart() { seen.add("started"); }
            @Override public void onAgentJoined(AgentInfo agent) { seen.add("joined " + agent.getName()); }
            @Override public void onMessageReceived(String msg) { seen.add("ended"); }
            @Override public void onAgentLeft(AgentInfo agent) { seen.add("left " + agent.getName()); }
            @Override public void onMessageSent(String chatMessage) { seen.add("sent " + chatMessage); }
        });

        // With no chat client set yet, sending fails.
        assertTrue(presenter.sendMessage("anyone?").isFailed());
        // hub::setChatClient gives the hub the started client, and the wait lasts until the hub
        // reports an agent.
        Promise<ChatClient> started = ChatClient.start(config("Sam"), hub::setChatClient);
        await(() -> hub.getAgent() != null);
        // The presenter gets the client from the promise's value, read by client().
        presenter.setChatClient(client(started));
        assertEquals(1, hub.getQueuePosition());
        assertEquals(1, hub.getEstimatedWaitMinutes());

        presenter.sendMessage("The store is closed");
        // The wait ends on the first line prefixed with the agent's name, which is the form the
        // message listener writes.
        await(() -> seen.stream().anyMatch(line -> line.startsWith("Riley Support: ")));
        assertTrue(seen.contains("sent The store is closed"));
        // The reply echoes the first name and order id from the pre-chat fields, together with the
        // visitor's text.
        assertTrue(seen.contains("Riley Support: Thanks, Sam. I have order D-42 open. You wrote: \"The store is closed\". Let me look into it."));
        assertTrue(!hub.isTyping());

        client(started).endSession();
        await(() -> seen.contains("ended"));
        // The start and the end are compared as fixed slices, entries 0 to 1 and 4 to 5. The two
        // entries between them, the sent line and the reply, are checked above with contains.
        assertEquals("[started, joined Riley Support]", seen.subList(0, 2).toString());
        assertEquals("[left Riley Support, ended]", seen.subList(4, 6).toString());
        // Once the session has ended, sending fails again.
        assertTrue(presenter.sendMessage("still there?").isFailed());

        JsonObject session = server.store().table(SupportChatRoutes.SESSIONS).values().stream()
                .filter(s -> s.getAsJsonObject("prechat").get("First Name").getAsString().equals("Sam")).findFirst().get();
        assertEquals("ended", session.get("state").getAsString());
        // The session is found by its First Name pre-chat value. Transcript entry 3 is the
        // visitor's message, which line() formats as from: text.
        assertEquals("visitor: The store is closed", line(session, 3));
    }

    @Test
    public void aRequiredPreChatFieldWithoutValueStopsTheChat() {
        // A blank first name counts as no value for the required field, so the start promise is
        // already failed when it is checked.
        Promise<ChatClient> started = ChatClient.start(config(" "), client -> { });
        assertTrue(started.isFailed());
        assertTrue(new ChatUiPresenter.Builder().setChatClient(new ChatEventHub()).build().sendMessage("x").isFailed());
    }

    private static String line(JsonObject session, int index) {
        JsonObject line = session.getAsJsonArray("transcript").get(index).getAsJsonObject();
        return line.get("from").getAsString() + ": " + line.get("text").getAsString();
    }

    /**
     * Lambdas capture only effectively final locals, so the value goes through a one-slot array.
     * The method returns whatever the callback stored before onValue returned, or null if it has
     * not run.
     */
    private static ChatClient client(Promise<ChatClient> started) {
        final ChatClient[] client = new ChatClient[1];
        started.onValue((promise, value) -> client[0] = value);
        return client[0];
    }
}
