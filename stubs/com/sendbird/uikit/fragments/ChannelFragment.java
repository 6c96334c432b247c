// Stands in for the chat UI kit (not served): the screen of one channel. It opens the channel named by
// KEY_CHANNEL_URL (with the input hint KEY_INPUT_HINT), lists its messages (failed ones last, tap to resend), sends what is typed, and sends
// a photo taken with the camera. Subclasses hook in before each send and once the channel is loaded.
package com.sendbird.uikit.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.FileMessageParams;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessageParams;
import com.sendbird.uikit.R;
import com.sendbird.uikit.activities.adapter.MessageListAdapter;
import com.sendbird.uikit.widgets.StatusFrameView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChannelFragment extends Fragment {
    public static final String KEY_CHANNEL_URL = "KEY_CHANNEL_URL";
    public static final String KEY_INPUT_HINT = "KEY_INPUT_HINT";
    private static final int REQUEST_CAMERA = 2001;

    protected GroupChannel channel;
    private MessageListAdapter adapter = new MessageListAdapter();
    private final List<BaseMessage> failedMessages = new ArrayList<>();
    private StatusFrameView statusFrame;
    private String handlerId;

    public void setMessageListAdapter(MessageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sb_fragment_channel, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.mrvMessageList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((clicked, position, message) -> {
            if (message.isResendable()) {
                resendMessage(message);
            }
        });
        statusFrame = view.findViewById(R.id.statusFrame);
        EditText inputText = view.findViewById(R.id.etInputText);
        inputText.setHint(requireArguments().getString(KEY_INPUT_HINT));
        view.findViewById(R.id.ibtnSend).setOnClickListener(clicked -> {
            String text = inputText.getText().toString();
            if (channel != null && !text.trim().isEmpty()) {
                inputText.setText("");
                sendUserMessage(text);
            }
        });
        view.findViewById(R.id.ibtnAdd).setOnClickListener(clicked -> takeCamera());
        statusFrame.setStatus(StatusFrameView.Status.LOADING);
        GroupChannel.getChannel(requireArguments().getString(KEY_CHANNEL_URL), (groupChannel, e) -> {
            if (e != null) {
                statusFrame.setStatus(StatusFrameView.Status.ERROR);
                return;
            }
            channel = groupChannel;
            onChannelLoaded();
        });
    }

    /**
     * The channel is set: start listening to it and show its messages.
     */
    protected void onChannelLoaded() {
        handlerId = "CHANNEL_FRAGMENT_" + channel.getUrl();
        SendBird.addChannelHandler(handlerId, new SendBird.ChannelHandler() {
            @Override
            public void onMessageReceived(BaseChannel received, BaseMessage message) {
                if (received.getUrl().equals(channel.getUrl())) {
                    channel.markAsRead();
                    reload();
                }
            }

            @Override
            public void onChannelChanged(BaseChannel changed) {
                if (changed.getUrl().equals(channel.getUrl())) {
                    reload();
                }
            }
        });
        loadMessages();
    }

    private void reload() {
        View view = getView();
        if (view != null) {
            view.post(this::loadMessages);
        }
    }

    private void loadMessages() {
        // Only the newest 100 messages are fetched, and every reload fetches them all again; there
        // is no paging to older messages, unlike the UI kit's channel screen, which loads earlier
        // ones as the list scrolls.
        channel.getPreviousMessagesByTimestamp(Long.MAX_VALUE, 100, (messages, e) -> {
            if (e != null) {
                statusFrame.setStatus(StatusFrameView.Status.ERROR);
                return;
            }
            List<BaseMessage> shown = new ArrayList<>(messages);
            shown.addAll(failedMessages);
            statusFrame.setStatus(StatusFrameView.Status.NONE);
            adapter.setItems(channel, shown);
        });
    }

    protected void onBeforeSendUserMessage(UserMessageParams params) {
    }

    protected void onBeforeSendFileMessage(FileMessageParams params) {
    }

    private void sendUserMessage(String text) {
        UserMessageParams params = new UserMessageParams(text);
        onBeforeSendUserMessage(params);
        channel.sendUserMessage(params, this::onSent);
    }

    private void sendFileMessage(File file, String mimeType) {
        FileMessageParams params = new FileMessageParams().setFile(file).setMimeType(mimeType);
        onBeforeSendFileMessage(params);
        channel.sendFileMessage(params, this::onSent);
    }

    private void onSent(BaseMessage message, SendBirdException e) {
        if (e != null) {
            failedMessages.add(message);
        }
        loadMessages();
    }

    protected void resendMessage(BaseMessage message) {
        failedMessages.remove(message);
        if (message instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) message;
            sendFileMessage(new File(Uri.parse(fileMessage.getUrl()).getPath()), fileMessage.getType());
        } else {
            sendUserMessage(message.getMessage());
        }
    }

    protected void takeCamera() {
        // The intent carries no EXTRA_OUTPUT, so by Android's contract the camera app returns only
        // a small thumbnail bitmap in the result's "data" extra, and that thumbnail is what
        // onActivityResult compresses and sends.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != Activity.RESULT_OK || data == null
                || data.getExtras() == null || channel == null) {
            return;
        }
        Bitmap photo = (Bitmap) data.getExtras().get("data");
        File file = new File(requireContext().getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return;
        }
        sendFileMessage(file, "image/jpeg");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handlerId != null) {
            SendBird.removeChannelHandler(handlerId);
        }
    }
}
