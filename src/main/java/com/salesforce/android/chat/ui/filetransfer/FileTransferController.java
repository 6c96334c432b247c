/*
 * Connects the chat UI to file transfer and receives transfer events from the core chat session.
 * Incoming statuses and assistants from FileTransferEventListener go into a FileTransferRegistry,
 * which holds the status and attachment listeners. Status listeners are also registered on a
 * FileTransferPresenter. Outgoing transfers are created from a Uri by the UpcomingDashState and
 * handed to the ChallengeRule to add and start. The builder creates any missing part and shares
 * one registry between the ChallengeRule, the presenter and this controller.
 */
package com.salesforce.android.chat.ui.filetransfer;

import android.content.Context;
import android.net.Uri;

import com.salesforce.android.chat.core.FileTransferAssistant;
import com.salesforce.android.chat.core.FileTransferEventListener;
import com.salesforce.android.chat.core.model.FileTransferStatus;
import com.salesforce.android.chat.ui.impl.filetransfer.model.FileTransferRequest;
import com.salesforce.android.service.common.utilities.functional.Optional;
import com.salesforce.android.service.common.utilities.logging.Logger;
import com.salesforce.android.service.common.utilities.logging.LoggerFactory;
import com.salesforce.android.service.common.utilities.validation.Arguments;

import java.io.FileNotFoundException;

/**
 * Handles file transfers and the listeners for their updates.
 */
public class FileTransferController implements FileTransferEventListener {
    private static final Logger logger = LoggerFactory.getLogger(FileTransferController.class);

    private final FileTransferRegistry transferRegistry;
    private final ChallengeRule transferManager;
    private final UpcomingDashState transferAssistant;
    private final FileTransferPresenter transferNotifier;

    /**
     * Private, so instances come only from FileTransferBuilder.build, which has filled every field
     * before this runs.
     */
    private FileTransferController(FileTransferBuilder builder) {
        transferRegistry = builder.transferRegistry;
        transferManager = builder.transferManager;
        transferAssistant = builder.transferAssistant;
        transferNotifier = builder.transferNotifier;
    }

    /**
     * @param listener The listener to be added that will receive status changes of file transfers
     */
    public void addListener(FileTransferStatusListener listener) {
        // The listener is registered on both the registry and the presenter. removeListener undoes
        // both registrations, so the two calls must stay paired.
        transferRegistry.addStatusListener(listener);
        transferNotifier.addStateListener(listener);
    }

    public void addAttachmentListener(AttachmentListener listener) {
        // Attachment listeners are kept only in the registry, not in the presenter.
        transferRegistry.addAttachmentListener(listener);
    }

    public Uri getUploadUri() {
        return transferAssistant.getUploadUri();
    }

    public Uri getDownloadUri() throws FileNotFoundException {
        // A FileNotFoundException from the assistant passes straight through to the caller.
        return transferAssistant.getDownloadUri();
    }

    public Optional<FileTransferStatus> getStatusObservable() {
        return transferRegistry.getStatus();
    }

    public void removeListener(FileTransferStatusListener listener) {
        transferRegistry.removeStatusListener(listener);
        transferNotifier.removeStateListener(listener);
    }

    public void removeAttachmentListener(AttachmentListener listener) {
        transferRegistry.removeAttachmentListener(listener);
    }

    /**
     * The request is added to the manager before it is started, and both calls take the same
     * request object.
     */
    public void startTransfer(Uri uri) {
        FileTransferRequest transfer = transferAssistant.createTransfer(uri);
        transferManager.add(transfer);
        transferManager.start(transfer);
    }

    // Wiring methods.
    @Override
    public void onFileTransferStatus(FileTransferStatus status) {
        // Reached once ChatSession registers this controller on the core session with
        // addFileTransferListener. The status is logged and then passed to the registry for its
        // listeners.
        logger.debug("Received FileTransferStatus: {}", status);
        transferRegistry.notifyStatus(status);
    }

    @Override
    public void onFileTransferAssistant(final FileTransferAssistant assistant) {
        logger.info("Received a FileTransferAssistant");
        // The assistant is kept in the registry, not in this controller.
        transferRegistry.setAssistant(assistant);
    }

    public static class FileTransferBuilder {
        private Context context;
        private FileTransferRegistry transferRegistry;
        private ChallengeRule transferManager;
        private UpcomingDashState transferAssistant;
        private FileTransferPresenter transferNotifier;
        private String fileName;

        public FileTransferController build() {
            // A context is required. The parts are built in this order because the ChallengeRule
            // and the presenter both take the registry, and the presenter also takes the
            // ChallengeRule.
            Arguments.checkNotNull(context);

            if (transferRegistry == null) {
                transferRegistry = new FileTransferRegistry();
            }

            if (transferManager == null) {
                ChallengeRule.Builder transferBuilder = new ChallengeRule.Builder();
                transferBuilder.context(context);
                transferBuilder.registry(transferRegistry);
                transferManager = transferBuilder.build();
            }

            if (transferAssistant == null) {
                UpcomingDashState.Builder transferAssistantBuilder = new UpcomingDashState.Builder();
                transferAssistantBuilder.context(context);
                // fileName stays null unless setFileName was called before build.
                transferAssistantBuilder.fileName(fileName);
                transferAssistant = transferAssistantBuilder.build();
            }

            if (transferNotifier == null) {
                FileTransferPresenter.FileTransferPresenterBuilder fileTransferPresenterbuilder =
                        new FileTransferPresenter.FileTransferPresenterBuilder();
                fileTransferPresenterbuilder.registry(transferRegistry);
                fileTransferPresenterbuilder.transferManager(transferManager);
                transferNotifier = fileTransferPresenterbuilder.build();
            }

            return new FileTransferController(this);
        }

        public FileTransferBuilder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public FileTransferBuilder setContext(Context context) {
            this.context = context;
            return this;
        }
    }
}
