/*
 * Connects a chat session to image uploads. TransferController hands the presenter a session
 * through onSessionAvailable, and the chat controller's startTransfer callback uploads the
 * payload's bytes and MIME type through that session. Upload progress goes to every registered
 * ProgressListener, and an upload error is reported to the status listeners as
 * FileTransferStatus.Failed. On success the stored session is cleared and the transfer controller
 * is reset, so further startTransfer calls do nothing until a new session arrives. The presenter
 * can only be created through its builder, and its constructor registers it with both controllers.
 */
package com.salesforce.android.chat.ui.filetransfer;

import com.salesforce.android.chat.core.ChatSession;
import com.salesforce.android.chat.core.model.FileTransferStatus;
import com.salesforce.android.chat.ui.internal.filetransfer.model.ImagePayload;
import com.salesforce.android.service.common.utilities.async.Async;
import com.salesforce.android.service.common.utilities.functional.Consumer;
import com.salesforce.android.service.common.utilities.functional.Optional;
import com.salesforce.android.service.common.utilities.logging.Logger;
import com.salesforce.android.service.common.utilities.logging.LoggerFactory;
import com.salesforce.android.service.common.utilities.validation.Arguments;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class FileTransferPresenter implements ChallengeRule.TransferListener, TransferController.SessionListener {
    private static final Logger logger = LoggerFactory.getLogger(ChallengeRule.class);
    private final TransferController transferController;
    /**
     * Both listener sets are backed by a ConcurrentHashMap, so adding or removing a listener while
     * a notification loop runs does not throw ConcurrentModificationException. Adding the same
     * listener twice keeps a single entry.
     */
    private Set<ProgressListener> progressListeners = Collections.newSetFromMap(new ConcurrentHashMap<ProgressListener, Boolean>());
    private Set<FileTransferStatusListener> stateListeners = Collections.newSetFromMap(new ConcurrentHashMap<FileTransferStatusListener, Boolean>());
    /**
     * Empty until onSessionAvailable supplies a session, and emptied again after a successful
     * upload.
     */
    private Optional<ChatSession> session = Optional.empty();

    /**
     * Called from the upload's result handler with each progress value the upload reports.
     */
    private void notifyProgress(float percentComplete) {
        for (ProgressListener progressListener : progressListeners) {
            progressListener.onProgress(percentComplete);
        }
    }

    private void notifyStateChanged(FileTransferStatus fileTransferState) {
        for (FileTransferStatusListener listener : stateListeners) {
            listener.onFileTransferStatusChanged(fileTransferState);
        }
    }

    @Override
    public void startTransfer(final ImagePayload payload) {
        // With no session present the payload is dropped without any callback to either listener
        // set.
        session.ifPresent(new Consumer<ChatSession>() {
            @Override
            public void accept(ChatSession chatSession) {
                chatSession.uploadFile(payload.getBytes(), payload.getMimeType())
                        .onResult(new Async.ResultHandler<Float>() {
                            @Override
                            public void accept(Async<?> future, Float progress) {
                                notifyProgress(progress);
                            }
                        })
                        .onComplete(new Async.CompletionHandler() {
                            @Override
                            public void succeeded(Async<?> future) {
                                logger.debug("File transfer complete");
                                // Clearing the session before resetting the controller means a
                                // startTransfer arriving now is ignored rather than reusing the
                                // finished session.
                                session = Optional.empty();
                                transferController.reset();
                            }
                        })
                        .onError(new Async.ErrorHandler() {
                            @Override
                            public void failed(Async<?> future, Throwable error) {
                                // Only status listeners hear about the error; progress listeners
                                // get no final value.
                                notifyStateChanged(FileTransferStatus.Failed);
                            }
                        });
            }
        });
    }

    void addProgressListener(ProgressListener listener) {
        progressListeners.add(listener);
    }

    void removeProgressListener(ProgressListener listener) {
        progressListeners.remove(listener);
    }

    void addStateListener(FileTransferStatusListener listener) {
        stateListeners.add(listener);
    }

    void removeStateListener(FileTransferStatusListener listener) {
        stateListeners.remove(listener);
    }

    @Override
    public void onSessionAvailable(ChatSession newSession) {
        // A later session replaces any earlier one.
        session = Optional.of(newSession);
    }

    private FileTransferPresenter(FileTransferPresenterBuilder builder) {
        this.transferController = builder.transferController;
        // Subscribing here is what makes onSessionAvailable fire, and the registration on the chat
        // controller below is what routes startTransfer calls to this presenter.
        this.transferController.addSessionListener(this);

        builder.chatController.addStatusListener(this);
    }

    public static class FileTransferPresenterBuilder {
        private ChallengeRule chatController;
        private TransferController transferController;

        public FileTransferPresenter build() {
            // Both controllers must be set, because the constructor calls methods on each of them.
            Arguments.checkNotNull(chatController);
            Arguments.checkNotNull(transferController);
            return new FileTransferPresenter(this);
        }

        FileTransferPresenterBuilder setTransferController(TransferController transferController) {
            this.transferController = transferController;
            return this;
        }

        FileTransferPresenterBuilder setChatController(ChallengeRule chatController) {
            this.chatController = chatController;
            return this;
        }
    }
}
