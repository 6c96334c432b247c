/*
 * Declares the app's dependency-injection component. Three getters hand out objects from the
 * graph: launcher telemetry, Rx error telemetry and a Scheduler. Each inject method fills the
 * injectable members of one application object, screen, dialog, view, sheet or factory.
 * DaggerAppComponentFactory produces an implementation through AppComponentImpl's builder. An
 * object must go through its inject call before it reads an injected member, because until then
 * those members stay unset.
 */
package com.brarilio.driverapp;

import com.brarilio.driverapp.core.telemetry.LauncherTelemetry;
import com.brarilio.driverapp.core.telemetry.RxErrorHandlerTelemetry;
import io.reactivex.Scheduler;

/**
 * Extends DasherInjector, so any implementation must also satisfy every method that interface
 * declares.
 */
public interface AppComponent extends DasherInjector {
    /**
     * The getters let code outside the injected classes pull an object straight from the
     * component's graph.
     */
    LauncherTelemetry getLauncherTelemetry();

    RxErrorHandlerTelemetry getRxErrorHandlerTelemetry();

    /**
     * The getter carries no qualifier annotation, so the component resolves it from its binding
     * for the plain Scheduler key.
     */
    Scheduler getScheduler();

    /**
     * Injects the application object itself, so the app's own injected fields are filled only
     * after this call.
     */
    void inject(DoorDashAppImpl app);

    /**
     * Overloads are picked at compile time by the argument's static type. An object typed only as
     * a listed supertype gets just that supertype's members injected, not those its subclass adds.
     */
    void inject(com.brarilio.driverapp.ui.BaseDialogFragment fragment);

    void inject(com.brarilio.driverapp.ui.actions.CommandoModeInfoDialog dialog);

    void inject(com.brarilio.driverapp.ui.inappnavigation.InAppNavRepromptDialog dialog);

    void inject(com.brarilio.driverapp.ui.inappnavigation.InAppNavigationView view);

    void inject(com.brarilio.driverapp.ui.dashboardV2.restrequirement.RestRequirementFragment fragment);

    void inject(com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineFragment fragment);

    void inject(com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineDetailsFragment fragment);
    // The drop-off screens (ui/onDash/droppingoff, ui/onDash/dropOff, the contact dialog)
    void inject(com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog dialog);

    void inject(com.brarilio.driverapp.ui.onDash.droppingoff.confirmation.DropoffConfirmationFragment fragment);

    void inject(com.brarilio.driverapp.ui.onDash.droppingoff.contactless.ContactlessDropOffFragment fragment);

    void inject(com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.view.DropoffImagesActivity activity);

    void inject(com.brarilio.driverapp.ui.onDash.dropOff.notes.DeliveryNotesActivity activity);

    void inject(com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdIntroFragment fragment);

    void inject(com.brarilio.driverapp.ui.onDash.dropOff.checkId.EnterIdDetailsFragment fragment);

    void inject(com.brarilio.driverapp.ui.onDash.dropOff.checkId.ScanIdFragment fragment);

    void inject(com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.IdInvalidFragment fragment);

    void inject(com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.IdVerifiedDialog dialog);

    void inject(com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.ScanIdTimeoutDialog dialog);

    void inject(com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation.SignatureConfirmationFragment fragment);

    void inject(com.brarilio.driverapp.ui.onDash.inTransit.returnToStore.ReturnToStoreFragment fragment);

    void inject(com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant.GoingToRestaurantFragment fragment);

    void inject(com.brarilio.driverapp.ui.onDash.dropOff.checkId.DasherIdScanWarningFragment fragment);

    void inject(com.brarilio.driverapp.ui.onDash.droppingoff.contactcx.ContactCxDialogFragment fragment);

    void inject(com.brarilio.driverapp.ui.common.handoff.HandoffDialogFragment fragment);

    /**
     * Injects a view model factory rather than a screen, so the factory's members are filled in
     * after it has been constructed.
     */
    void inject(com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupViewModelFactory factory);

    void inject(com.brarilio.driverapp.ui.onDash.droppingoff.cxunavailable.CxUnavailableFragment fragment);
    // Schedule, ratings, referrals, settings, network check and account screens.
    void inject(com.brarilio.driverapp.ui.schedule.createdash.CreateDashFragment fragment);

    void inject(com.brarilio.driverapp.ui.schedule.earlyAssign.unassign.UnassignDialog dialog);

    void inject(com.brarilio.driverapp.ui.ratings.CustomerQuotesFragment fragment);

    void inject(com.brarilio.driverapp.ui.ratings.QuoteActionDialog dialog);

    void inject(com.brarilio.driverapp.ui.ratings.CustomerFeedbackDetailsFragment fragment);

    void inject(com.brarilio.driverapp.ui.referrals.ReferralStatusDetailsFragment fragment);

    void inject(com.brarilio.driverapp.ui.referrals.celebrations.CongratsFragment fragment);

    void inject(com.brarilio.driverapp.ui.account.EditAccountDetailsFragment fragment);

    // The UI knot's screens.
    void inject(com.brarilio.driverapp.ui.onDash.OnADashActivity activity);

    void inject(com.brarilio.driverapp.ui.common.milestone.MilestoneCompletionActivity activity);

    void inject(com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupActivity activity);

    void inject(com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIDActivity activity);

    void inject(com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdActivity activity);
    /**
     * The activity and the fragment of this flow each need their own call, because injecting the
     * activity does not fill the fragment's members.
     */
    void inject(com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdFragment fragment);

    void inject(com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation.SignatureFlowActivity activity);

    void inject(com.brarilio.driverapp.ui.onDash.signature.PhoneHandOutFragment fragment);

    void inject(com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholScanInstructionsBottomSheet sheet);
}
