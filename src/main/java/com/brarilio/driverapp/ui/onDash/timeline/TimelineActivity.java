/*
 * Hosts TimelineFragment in a toolbar screen and keeps the toolbar in step with the current dash:
 * a subtitle counting active deliveries, a chat menu item whose icon marks unread messages, and a
 * first-time chat tooltip. Dependencies are injected at the start of onCreate, before anything
 * reads them. Most observers are RxJava subscriptions on the main thread collected in one
 * CompositeDisposable, which onPause clears and onResume refills. The chat lookup started from the
 * menu lives in its own Disposable until it is replaced or the activity is destroyed. When a
 * checkout succeeds and the dash-ended check is not suppressed, the main screen is opened.
 */
package com.brarilio.driverapp.ui.onDash.timeline;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.brarilio.android.ddchat.model.domain.DDChatChannelMetadata;
import com.brarilio.android.ddchat.data.enums.DashEntryPoint;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.common.WordDrawable;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.chat.DeliveryChatRouter;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DeliveryChatManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.tasks.Task;
import com.brarilio.driverapp.mapper.ChatChannelMapper;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;
import com.brarilio.driverapp.ui.MainActivity;
import com.brarilio.driverapp.ui.custom.tooltip.TooltipCallbacks;
import com.brarilio.driverapp.ui.custom.tooltip.text.TooltipPresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

/**
 * Activity that shows the dash timeline with actions like End Dash, Pause
 * and Adjust End Time.
 */
public class TimelineActivity extends AbstractToolbarActivity
        implements TimelineFragment.TimelineCallback {

    /**
     * Not set in this class; onCreate calls the app component's injectTimelineActivity before any
     * of these three is used.
     */
    TaskManager dashRepository;
    DashManager dashStateManager;
    DeliveryChatManager chatManager;

    /**
     * Built with this activity at construction, so routing uses the same instance for the
     * activity's whole life.
     */
    private DeliveryChatRouter chatLauncher = new DeliveryChatRouter(this);
    /**
     * Written by observeUnreadCount and read by onPrepareOptionsMenu to choose the chat icon.
     */
    private boolean hasUnreadChat = false;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * When true, a successful checkout does not open the main screen; it is set only through
     * setTimelineEnabled.
     */
    private boolean isActivityPaused = false;
    /**
     * Kept apart from disposables so onPause does not cancel a chat lookup in progress; it is
     * disposed before each new lookup and in onDestroy.
     */
    private Disposable chatDisposable = null;

    /**
     * Reports the current task's delivery id to analytics each time the current task changes, or
     * null when there is none. It is subscribed once from onCreate and not from onResume.
     */
    private void observeActiveTask() {
        disposables.add(dashRepository.getCurrentTask()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    Task currentTask = event.getValue();
                    String currentTaskType = null;
                    if (currentTask != null) {
                        currentTaskType = currentTask.getDeliveryId();
                    }
                    AnalyticsEvents.timeline(currentTaskType);
                })
        );
    }

    /**
     * Observes when a dash ends, so the main screen can be opened
     */
    private void observeDashEnded() {
        // Needs both a successful checkout and isActivityPaused false; a failed or suppressed
        // checkout leaves this screen open.
        disposables.add(dashStateManager.getCheckoutSubject().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(dashEnded -> {
            if (dashEnded.isSuccess() && !isActivityPaused) {
                MainActivity.startMainActivity(this, "TimelineActivity");
            }
        }));
    }


    private void observeUnreadCount() {
        disposables.add(
                chatManager
                        .observeUnreadCount()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(unreadCount -> {
                            // A missing count is treated as none, so null, 0 or a negative value
                            // all clear the flag. invalidateOptionsMenu then makes the system call
                            // onPrepareOptionsMenu to swap the icon.
                            hasUnreadChat = unreadCount.getValue() != null && unreadCount.getValue() > 0;
                            invalidateOptionsMenu();
                        })
        );
    }

    private void showChatTooltip() {
        // Whether to show is left entirely to chatManager; this method adds one to its shown count
        // after each display.
        if (chatManager.shouldShowTooltip()) {
            Toolbar toolbar = getToolbar();

            TooltipCallbacks tooltipCallbacks = new TooltipCallbacks() {
                @Override
                public void onShown() {
                    AnalyticsEvents.inAppChatTooltipView();
                }

                @Override
                public void onDismissed() {
                    AnalyticsEvents.inAppChatTooltipTap();
                }
            };

            TooltipPresenter tooltipPresenter =
                    new TooltipPresenter.Builder(
                            this,
                            toolbar,
                            R.string.in_app_chat_first_time_tooltip,
                            TooltipPresenter.TooltipType.INFO,
                            true,
                            this,
                            tooltipCallbacks
                    ).build();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Places the tooltip at half the display width, for example x = 540 on a
            // 1080-pixel-wide display, with y 0.
            tooltipPresenter.show(displayMetrics.widthPixels / 2, 0, true);
            chatManager.incrementTooltipShownCount();
        }
    }

    private void updateSubtitle() {
        // Without an action bar nothing is subscribed. Each call adds another subscription to
        // disposables, so calls from onResume and onDashStateChanged both stay live until the next
        // clear.
        if (getSupportActionBar() != null) {
            disposables.add(
                    dashRepository
                            .getActiveDeliveries()
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(scheduledDeliveries -> {
                                if (scheduledDeliveries.size() == 0) {
                                    getSupportActionBar().setSubtitle(null);
                                } else {
                                    // getQuantityString picks the plural form for the count and
                                    // formats the same count into it; three deliveries select the
                                    // form for 3 and show the number 3. An empty list clears the
                                    // subtitle instead.
                                    String s = getResources().getQuantityString(R.plurals.timeline_order_count,
                                            scheduledDeliveries.size(),
                                            scheduledDeliveries.size());
                                    getSupportActionBar().setSubtitle(s);
                                }
                            })
            );
        }
    }

    @Override
    public void setTimelineEnabled(boolean enabled) {
        // The flag takes the value passed, so passing true stops observeDashEnded from opening the
        // main screen.
        isActivityPaused = enabled;
    }

    public void onDashStateChanged(boolean dashState) {
        // Only a true status refreshes the subtitle; false leaves the last subtitle shown.
        if (dashState) {
            updateSubtitle();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because the lines below read injected fields such as
        // chatManager.
        DoorDashApp.getInstance().getAppComponent().injectTimelineActivity(this);
        // Null statuses are ignored; the observer is tied to this activity's lifecycle.
        dasherViewModel.getOnDashStatus().observe(this, status -> {
            if (status != null) {
                onDashStateChanged(status);
            }
        });

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(new WordDrawable(actionBar.getThemedContext(), R.string.close));
        }
        setTitle(R.string.title_activity_timeline);
        showFragment(new TimelineFragment());
        showChatTooltip();
        observeActiveTask();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When chat is unavailable no chat item is inflated, so onPrepareOptionsMenu finds no
        // action_chat and changes nothing.
        if (chatManager.isChatAvailable()) {
            getMenuInflater().inflate(R.menu.menu_timeline_chat, menu);
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    protected void onDestroy() {
        // clear disposes every subscription in disposables; chatDisposable is outside it and is
        // disposed separately.
        disposables.clear();
        if (chatDisposable != null) {
            chatDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_chat) {
            // Shows a dialog at once, before the subscription; doOnSubscribe then shows it again
            // with the loading text.
            showProgressDialog("");
            // Disposing the previous lookup keeps repeated taps from stacking subscriptions that
            // would each route to the inbox.
            if (chatDisposable != null) {
                chatDisposable.dispose();
            }
            chatDisposable =
                    dashRepository
                            .getActiveDeliveries()
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> showProgressDialog(getString(R.string.progress_loading)))
                            .subscribe(dashes -> {
                                // A null or empty result still opens the inbox, with no channels;
                                // otherwise every active delivery is mapped to chat channel
                                // metadata. The dialog is hidden before routing in both branches.
                                if (dashes == null || dashes.size() == 0) {
                                    hideProgressDialog();
                                    chatLauncher.routeToInbox(DashEntryPoint.CURRENT_DASH, Collections.emptyList());
                                } else {
                                    List<DDChatChannelMetadata> chatChannels = ChatChannelMapper.toChatChannelMetadata(dashes);
                                    hideProgressDialog();
                                    chatLauncher.routeToInbox(DashEntryPoint.CURRENT_DASH, chatChannels);
                                }
                            });
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disposes every subscription in disposables, including the active-task one added in
        // onCreate, which onResume does not add back.
        disposables.clear();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Null when onCreateOptionsMenu did not inflate the chat menu.
        MenuItem item = menu.findItem(R.id.action_chat);
        if (item != null) {
            if (hasUnreadChat) {
                item.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_messages_unread));
            } else {
                item.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_messages_read));
            }
            // The item's own view (menu_item_chat) shows its word beside the image.
            TextView button = (TextView) item.getActionView();
            // The chosen icon is copied onto the TextView as its start drawable so the image sits
            // beside the word.
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            // A click on a custom action view does not reach onOptionsItemSelected by itself, so
            // the listener forwards it.
            button.setOnClickListener(view -> onOptionsItemSelected(item));
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        // The subscriptions are added back here because onPause clears them.
        super.onResume();
        observeDashEnded();
        observeUnreadCount();
        updateSubtitle();
    }
}
