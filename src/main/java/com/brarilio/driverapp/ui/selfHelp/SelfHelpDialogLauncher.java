/*
 * Opens the self-help dialogs from a FragmentActivity, logging a tap event before each one. Every
 * method first looks up the current dash, wraps it or its error in an Outcome and switches to the
 * main thread, then logs and shows the dialog, so the dialog appears whether or not a dash exists.
 * Each returns the Disposable of that lookup, which the caller owns; disposing it before the
 * lookup finishes means no event and no dialog.
 */
package com.brarilio.driverapp.ui.selfHelp;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brarilio.android.core.Outcome;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.tasks.Task;
import com.brarilio.driverapp.ui.selfHelp.unassign.SelfHelpFragment;
import com.brarilio.driverapp.ui.selfHelp.unassign.UnassignPackageDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class SelfHelpDialogLauncher {

    /**
     * Both references are kept for the launcher's lifetime, and every dialog is attached to this
     * activity's support fragment manager.
     */
    private DashManager dashManager;
    private FragmentActivity activity;

    public SelfHelpDialogLauncher(DashManager dashManager, FragmentActivity activity) {
        this.dashManager = dashManager;
        this.activity = activity;
    }

    /**
     * The Outcome's value goes to analytics in both the success and the failure case, and the
     * dialog is shown under the tag NotGettingDeliveriesDialog.
     */
    public Disposable showNotGettingDeliveriesDialog() {
        return dashManager.requireCurrentDash()
                .map(Outcome::success)
                .onErrorReturn(Outcome::failure)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shift -> {
                    AnalyticsEvents.helpTapNotGettingDelivs(shift.getValue());

                    final FragmentManager fm = activity.getSupportFragmentManager();
                    NotGettingDeliveriesDialog dialog = NotGettingDeliveriesDialog.newInstance();
                    dialog.show(fm, "NotGettingDeliveriesDialog");
                });
    }

    /**
     * Only the task goes to newInstance, and the dialog keeps just its id.
     */
    public Disposable showOrderNotPlacedDialog(final Task task) {
        return dashManager.requireCurrentDash()
                .map(Outcome::success)
                .onErrorReturn(Outcome::failure)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shift -> {
                    AnalyticsEvents.helpTapOrderNotPlaced(task, shift.getValue());

                    FragmentManager fm = activity.getSupportFragmentManager();
                    OrderNotPlacedDialog dialog = OrderNotPlacedDialog.newInstance(task);
                    dialog.show(fm, "QuestionsAboutOrderDialog");
                });
    }

    public Disposable showQuestionsAboutOrderDialog(final Task task) {
        return dashManager.requireCurrentDash()
                .map(Outcome::success)
                .onErrorReturn(Outcome::failure)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shift -> {
                    AnalyticsEvents.helpTapOrderQuestion(task, shift.getValue());

                    FragmentManager fm = activity.getSupportFragmentManager();
                    QuestionsAboutOrderDialog dialog = QuestionsAboutOrderDialog.newInstance(task);
                    dialog.show(fm, "QuestionsAboutOrderDialog");
                });
    }

    /**
     * Chooses the unassign flow from the task's Delivery. With no Delivery, a short generic error
     * toast appears and no dialog opens. A delivery with multiple package deliveries goes to
     * UnassignPackageDialog by delivery id; any other delivery opens SelfHelpFragment by task id
     * under the tag UnassignDialog. The tap event is logged before the null check, so it is sent
     * even when the toast appears.
     */
    public Disposable showUnassignDialog(final Task task) {
        return dashManager.requireCurrentDash()
                .map(Outcome::success)
                .onErrorReturn(Outcome::failure)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shift -> {
                    AnalyticsEvents.helpTapUnassign(task, shift.getValue());

                    Delivery delivery = task.getStore();
                    if (delivery == null) {
                        Toast.makeText(activity, R.string.error_generic, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (delivery.getPackageDetails().getHasMultiplePackageDeliveries()) {
                        // This factory takes the fragment manager and the delivery id directly; no
                        // show call is made here.
                        UnassignPackageDialog.newInstance(activity.getSupportFragmentManager(), delivery.getId());
                    } else {
                        SelfHelpFragment dialog = SelfHelpFragment.newInstance(task.getId());
                        dialog.show(activity.getSupportFragmentManager(), "UnassignDialog");
                    }
                });
    }
}
