/*
 * Manages registering this device's FCM push token with the backend and removing it. start and
 * onTokenRefreshed install a RegisterTask, and stop installs an UnregisterTask. Each holds the
 * registrator's lock and keeps a single current task, cancelling the old one first. Tasks run on a
 * private single-thread scheduled executor, so a run and its retries never overlap. A RegisterTask
 * fetches and caches the token, passes it to the token store and the Adjust SDK, updates it on the
 * server, and on success starts the messaging callback. Failures reschedule it with a doubling
 * delay.
 */
package com.brarilio.driverapp.banner;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustInstance;
import com.brarilio.android.core.OutcomeStatus;
import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.DeliveryChatManager;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.Single;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class PushRegistrator {

  DeliveryChatManager tokenStore;
  DasherStateManager registrationService;
  AlternativeMessagingService callback;
  Context context;

  private PushTask currentTask;
  /**
   * With a single thread, runs execute one at a time in the order they become due, including
   * retries and the blocking server call inside RegisterTask.
   */
  private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

  public PushRegistrator() {
    DoorDashApp.getInstance().getAppComponent().injectPushRegistrator(this);
  }

  /**
   * Always replaces the current task with a new RegisterTask, even if one is already registering.
   * The new task starts with no cached token and a 1 s delay, so the refreshed token is fetched.
   */
  public void onTokenRefreshed() {
    Logger.warn("PushRegistrator", "onTokenRefreshed");
    synchronized (this) {
      if (currentTask != null) {
        // currentTask can be some task other than RegisterTask here.
        // We have to cancel it and reschedule again as new RegisterTask.
        currentTask.cancel();
        currentTask = null;
      }

      currentTask = new RegisterTask(tokenStore, callback, executor, registrationService, Adjust.getDefaultInstance(), context);
      currentTask.schedule(executor, 0);
    }
  }

  /**
   * Work happens only when the Single is subscribed. An existing RegisterTask is kept with its
   * cached token and retry delay, and is simply rescheduled to run now. Any exception inside map
   * becomes OutcomeStatus.failure instead of an error.
   */
  public Single<OutcomeStatus> start() {


    return Single.just(this).doOnSuccess(registrator -> {
      Logger.warn("PushRegistrator", "Starting PushRegistrator.");
    }).map(registrator -> {
      synchronized (this) {
        if (currentTask != null && !(currentTask instanceof RegisterTask)) {
          // If currentTask is not RegisterTask we have to cancel it and reschedule again as the new RegisterTask.
          // If the currentTask is RegisterTask we just do nothing.
          currentTask.cancel();
          currentTask = null;
        }
        if (currentTask == null) {
          currentTask = new RegisterTask(tokenStore, callback, executor, registrationService, Adjust.getDefaultInstance(), context);
        }
        currentTask.schedule(executor, 0);
      }

      return OutcomeStatus.success();
    }).onErrorReturn(OutcomeStatus::failure);
  }

  /**
   * Cancels whatever is pending, then schedules an unregister to run immediately.
   */
  public void stop() {
    Logger.warn("PushRegistrator", "stop");
    synchronized (this) {
      if (currentTask != null) {
        currentTask.cancel();
        currentTask = null;
      }

      currentTask = new UnregisterTask(callback);
      currentTask.schedule(executor, 0);
    }
  }

  /**
   * Wraps a single pending future. schedule cancels that future before creating a new one, so each
   * task has at most one pending run.
   */
  abstract static class PushTask implements Runnable {

    private ScheduledFuture scheduledFuture = null;

    public abstract String getTaskName();

    public synchronized void cancel() {
      if (scheduledFuture != null) {
        // Passing false does not interrupt a run already in progress. The future still reports
        // cancelled, so a running RegisterTask that then fails sees isCancelled true and does not
        // schedule a retry.
        scheduledFuture.cancel(false);
        Logger.warn("PushRegistrator", "Task:cancelled %s %s", getTaskName(), this);
      }
    }

    /**
     * A task that was never scheduled reports false.
     */
    public synchronized boolean isCancelled() {
      if (scheduledFuture != null) {
        return scheduledFuture.isCancelled();
      }
      return false;
    }

    public synchronized void schedule(ScheduledExecutorService executor, long taskDelay) {
      Logger.warn("PushRegistrator", "Task:schedule %s %s", getTaskName(), this);
      cancel();
      scheduledFuture = executor.schedule(this, taskDelay, TimeUnit.MILLISECONDS);
    }
  }

  static class UnregisterTask extends PushTask {

    AlternativeMessagingService callback;

    protected UnregisterTask(AlternativeMessagingService callback) {
      this.callback = callback;
    }

    private void unregisterToken() throws IOException {
      FirebaseInstanceId.getInstance().deleteToken("YOUR_FCM_SENDER_ID", "FCM");
    }

    @Override
    public void run() {
      Logger.warn("PushRegistrator", "UnregisterTask run ");
      // Stops the messaging callback before deleting the token. An IOException from the delete is
      // only logged and never retried.
      callback.stop();

      try {
        unregisterToken();
      } catch (IOException e) {
        Logger.logError(e, "Unregister Push Token");
      }
    }

    @Override
    public String getTaskName() {
      return "UnregisterTask";
    }
  }

  public static class RegisterTask extends PushTask {

    private DeliveryChatManager tokenStore;
    private AlternativeMessagingService registrationCallback;
    private ScheduledExecutorService retryExecutor;
    private final DasherStateManager registrationService;
    private final AdjustInstance adjustSdk;
    private final Context context;

    /**
     * Starts at 1 s and doubles after each scheduled retry, capped at 7,200,000 ms. Successive
     * retries wait 1, 2, 4 up to 4096 s, then 7200 s from the fourteenth retry on.
     */
    private long retryDelayMillis = 1000L;  // 1s

    @Override
    public String getTaskName() {
      return "RegisterTask";
    }

    public RegisterTask(DeliveryChatManager tokenStore,
        AlternativeMessagingService registrationCallback,
        ScheduledExecutorService retryExecutor, DasherStateManager registrationService,
        AdjustInstance adjustSdk, Context context) {
      this.tokenStore = tokenStore;
      this.registrationCallback = registrationCallback;
      this.retryExecutor = retryExecutor;
      this.registrationService = registrationService;
      this.adjustSdk = adjustSdk;
      this.context = context;
    }

    /**
     * Cached across runs, so after a successful fetch later retries redo only the store and server
     * steps.
     */
    private String token;

    /**
     * Schedules with the current delay and only then doubles it, so the first retry waits 1 s.
     */
    private synchronized void retryRegistration() {
      if (!isCancelled()) {
        Logger.warn("PushRegistrator", "RegisterTask retry: %d", retryDelayMillis);
        schedule(retryExecutor, retryDelayMillis);
        // cap at 7200 seconds.
        retryDelayMillis = Math.min(7200 * 1000L, retryDelayMillis * 2);
      }
    }

    public String fetchFcmToken() throws IOException {
      FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
      String token = firebaseInstanceId.getToken("YOUR_FCM_SENDER_ID",
          "FCM");
      Logger.info("PushRegistrator", "FCM Push id: %s creation_time: %d",
          firebaseInstanceId.getId(), firebaseInstanceId.getCreationTime());
      return token;
    }

    @Override
    public void run() {
      Logger.warn("PushRegistrator", "Registering Push token nextRetryInterval=%d",
          retryDelayMillis);
      try {
        if (token == null) {
          token = fetchFcmToken();
          // A successful fetch resets the backoff, so server-update retries start again at 1 s
          // even after many failed fetches.
          retryDelayMillis = 1000L;
        }
        tokenStore.registerPushToken(token);
        adjustSdk.setPushToken(token, context);

        Single<OutcomeStatus> result = registrationService
            .updateDasherPushToken(token);

        // Blocks the executor's only thread until the server responds, so any other queued task
        // waits.
        OutcomeStatus status = result.blockingGet();

        if (!status.isSuccess()) {
          Logger.info("PushRegistrator", "Register Push token error: %s", status.getError().getMessage());
          Logger.logError(status.getError());
          retryRegistration();
        } else {
          registrationCallback.start();
          Logger.warn("PushRegistrator", "Registered Push token");
        }

      } catch (IOException e) {
        Logger.logError(new PushException(e));
        retryRegistration();
      }
    }
  }
}
