package com.brarilio.driverapp;

import com.brarilio.driverapp.ui.onDash.pickup.survey.WaitSurveyFragment;
import com.brarilio.driverapp.ui.common.handoff.HandoffDialogFragment;
import com.brarilio.driverapp.ui.onDash.barcode.ConfirmBarcodeScannedDialogFragment;
import com.brarilio.driverapp.ui.onDash.barcode.ShopBarCodeFragment;
import com.brarilio.driverapp.ui.onDash.barcode2.ScanBarcodeFragment;
import com.brarilio.driverapp.ui.onDash.barcode3.BarcodeNotRecognizedDialog;
import com.brarilio.driverapp.ui.onDash.barcode3.ConfirmNoCameraDialog;
import com.brarilio.driverapp.ui.onDash.barcode3.ItemSkuNotSupportedSheet;
import com.brarilio.driverapp.ui.onDash.barcode3.ScanBarcodeSheet;
import com.brarilio.driverapp.ui.onDash.cancel.WaitingForCancelFragment;
import com.brarilio.driverapp.ui.onDash.confirmitems.dialog.FundRedCardBottomSheet;
import com.brarilio.driverapp.ui.onDash.confirmitems.dialog.WaitingForCxBottomSheet;
import com.brarilio.driverapp.ui.onDash.dispatch.EnterItemWeightBottomSheet;
import com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan.BarcodeScanActivity;
import com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodeSummaryActivity;
import com.brarilio.driverapp.ui.onDash.injection.dashmap.ContinueShoppingDialog;
import com.brarilio.driverapp.ui.onDash.injection.dashmap.ItemQuantityDialog;
import com.brarilio.driverapp.ui.onDash.injection.dashmap.ItemUnavailableDialog;
import com.brarilio.driverapp.ui.onDash.itemweight.EnterItemWeightFragment;
import com.brarilio.driverapp.ui.onDash.pickItem.checkout.PickItemCheckoutFragment;
import com.brarilio.driverapp.ui.onDash.pickItemDetails.ContactCustomerDialogFragment;
import com.brarilio.driverapp.ui.onDash.pickup.pizzabag.PizzaBagEquipmentDialog;
import com.brarilio.driverapp.ui.onDash.shop.confirmitems.dialog.ConfirmItemsOOSDialogFragment;
import com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesFragment;
import com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.NoRedCardUnassignDialogFragment;
import com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.ShopInstructionsFragment;
import com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.AllItemsOutOfStockFragment;
import com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.ConfirmItemsOutOfStockDialog;
import com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.injection.PickItemSubsFragment;
import com.brarilio.driverapp.delivery.OrderRepository;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.ui.earnings.dash.EarningsDashAdapter;
import com.brarilio.driverapp.ui.earnings.common.view.PayDataDetailDialog;
import com.brarilio.driverapp.ui.earnings.dash.DashPayFragment;
import com.brarilio.driverapp.ui.earnings.insights.EarningsInsightsFragment;
import com.brarilio.driverapp.ui.earnings.paymentmethods.FastPayViewModel;

import com.brarilio.driverapp.ui.selfHelp.QuestionsAboutOrderDialog;
import com.brarilio.driverapp.ui.selfHelp.storeclosed.StoreClosedUploadFragment;
import com.brarilio.driverapp.ui.selfHelp.storeclosed.StorePaySummaryDialog;
import com.brarilio.driverapp.ui.selfHelp.storeclosed.ConfirmStoreClosedDialog;
import com.brarilio.driverapp.ui.selfHelp.callsupport.CallSupportDialog;
import com.brarilio.driverapp.ui.selfHelp.unassign.UnassignFragment;
import com.brarilio.driverapp.ui.mfa.MfaActivity;
import com.brarilio.driverapp.ui.common.DebugInfoDialogFragment;
import com.brarilio.android.identity.Identity;
import com.brarilio.driverapp.api.adapter.ApiResultMapper;
import com.brarilio.driverapp.deeplink.DeepLinkHandler;
import com.brarilio.driverapp.delivery.ItemRepository;
import com.brarilio.driverapp.delivery.NearbyStoreSource;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.delivery.DasherAppUpdateManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.launch.LaunchController;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.services.FloatingWidgetService;
import com.brarilio.driverapp.ui.floatingwidget.FloatingWidgetLayoutController;
import com.brarilio.driverapp.services.dash.DashService;
import com.brarilio.driverapp.receivers.MotionReceiver;
import com.brarilio.driverapp.banner.PushRegistrator;
import com.brarilio.driverapp.services.FCMMessagingService;
import com.brarilio.driverapp.chat.DeliveryChatRouter;
import com.brarilio.driverapp.ui.BaseDasherActivity;
import com.brarilio.driverapp.ui.dashboardV2.ConfirmStartingPointChangeDialog;
import com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementDialog;
import com.brarilio.driverapp.ui.paycampaigns.PayCampaignDetailsFragment;
import com.brarilio.driverapp.ui.paycampaigns.challengeprogress.ChallengeProgressFragment;
import com.brarilio.driverapp.ui.paycampaigns.challenges.details.earnings.ChallengeEarningsFragment;
import com.brarilio.driverapp.ui.paycampaigns.challenge.celebration.CelebrationsFragment;
import com.brarilio.driverapp.ui.onDash.inTransit.navigation.NavigationFragment;

/**
 * Every member of this interface is one of two kinds. A void method with one parameter takes an
 * instance the caller has already created and can only work on that object. A no-argument getter
 * returns one object of its declared type. Each name appears once, so nothing is overloaded and a
 * call is chosen by its name, never by the runtime type of the argument. An implementation must
 * provide every method, so adding or changing a signature here breaks every implementing class
 * until it is updated too.
 */
public interface DasherInjector {
/**
 * Takes no arguments and returns a ResourceProvider.
 */
ResourceProvider getResourceProvider ();

/**
 * Returns an ItemRepository.
 */
ItemRepository getItemRepository();

/**
 * Returns an ApiResultMapper.
 */
ApiResultMapper getApiResultMapper();

/**
 * The only member whose type comes from com.brarilio.android rather than com.brarilio.driverapp.
 * It returns an Identity.
 */
Identity getIdentityClient();

/**
 * Returns a NearbyStoreSource.
 */
NearbyStoreSource getNearbyStoreSource();

/**
 * Returns a DeepLinkHandler.
 */
DeepLinkHandler getDeepLinkHandler ();

/**
 * Returns a DasherAppUpdateManager.
 */
DasherAppUpdateManager getDasherAppUpdateManager();

/**
 * Returns a DasherStateManager.
 */
DasherStateManager getDasherStateManager();

/**
 * Returns a LaunchController.
 */
LaunchController getLaunchController();

/**
 * Returns a DashManager.
 */
DashManager getDashManager();

/**
 * Returns a DasherExperimentHelper.
 */
DasherExperimentHelper getDasherExperimentHelper();

/**
 * Returns a TaskManager.
 */
TaskManager getTaskManager();

/**
 * Returns a LocationTracker.
 */
com.brarilio.driverapp.delivery.LocationTracker getLocationTracker();

/**
 * Takes the FloatingWidgetService. The FloatingWidgetLayoutController has its own method, and each
 * must be passed separately.
 */
void injectFloatingWidgetService(FloatingWidgetService floatingWidgetService);

void injectFloatingWidgetLayoutController (FloatingWidgetLayoutController floatingWidgetLayoutController);

void injectDashService (DashService dashService);

void injectMotionReceiver (MotionReceiver motionReceiver);

void injectPushRegistrator (PushRegistrator pushRegistrator);

void injectMessagingService (FCMMessagingService messagingService);

void injectDeliveryChatRouter (DeliveryChatRouter deliveryChatRouter);

/**
 * Takes any BaseDasherActivity. MainActivity and the other activities listed here have their own
 * methods, and calling this one instead gives the callee only the BaseDasherActivity view of the
 * object.
 */
void injectBaseActivity (BaseDasherActivity baseActivity);

void injectExtendDashDialog (com.brarilio.driverapp.ui.onDash.common.extendDash.ExtendDashDialog extendDashDialog);

void injectExtendDashOptInDialog(com.brarilio.driverapp.ui.onDash.common.extendDash.ExtendDashOptInDialog extendDashOptInDialog);

void injectMfaActivity(MfaActivity mfaActivity);

void injectCheckNetworkActivity(com.brarilio.driverapp.ui.checkNetwork.CheckNetworkActivity checkNetworkActivity);

void injectReferralLandingFragment(com.brarilio.driverapp.ui.referrals.ReferralLandingFragment referralLandingFragment);

/**
 * Takes CustomDDChatHolderActivity, which the method name shortens to ChatHolderActivity.
 */
void injectChatHolderActivity (com.brarilio.driverapp.ui.chat.holder.CustomDDChatHolderActivity chatHolderActivity);

void injectAcceptDeclineActivity (com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineActivity acceptDeclineActivity);

void injectAcceptDeclineReasonFragment (com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineReasonFragment acceptDeclineReasonFragment);

void injectAcceptDeclineWarningFragment (com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineWarningFragment acceptDeclineWarningFragment);

void injectAlcoholWarningFragment (com.brarilio.driverapp.ui.onDash.acceptDecline.AlcoholWarningFragment alcoholWarningFragment);

void injectShadowDeliveryQueueFragment (com.brarilio.driverapp.ui.onDash.queue.ShadowDeliveryQueueFragment shadowDeliveryQueueFragment);

void injectLookingForOrdersFragment (com.brarilio.driverapp.ui.onDash.lookingForOrder.LookingForOrdersFragment lookingForOrdersFragment);

void injectCurbsidePickupInstructionsDialog (com.brarilio.driverapp.ui.onDash.goingtostore.curbsidepickup.CurbsidePickupInstructionsDialog curbsidePickupInstructionsDialog);

void injectHipaaComplianceDialog (com.brarilio.driverapp.ui.onDash.goingtostore.hipaa.HipaaComplianceDialog hipaaComplianceDialog);

void injectGoingToStoreFragment (com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreFragment goingToStoreFragment);

void injectContactDialog (com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog contactDialog);
void injectDebugInfoDialogFragment (DebugInfoDialogFragment debugInfoDialogFragment);

void injectShopInstructionsFragment (ShopInstructionsFragment shopInstructionsFragment);

void injectNoRedCardUnassignDialogFragment (NoRedCardUnassignDialogFragment noRedCardUnassignDialogFragment);

void injectContactCustomerDialogFragment (ContactCustomerDialogFragment contactCustomerDialogFragment);

void injectPickItemCheckoutFragment (PickItemCheckoutFragment pickItemCheckoutFragment);

void injectShopBarCodeFragment (ShopBarCodeFragment shopBarCodeFragment);

void injectConfirmBarcodeScannedDialogFragment (ConfirmBarcodeScannedDialogFragment confirmBarcodeScannedDialogFragment);

void injectAllItemsOutOfStockFragment (AllItemsOutOfStockFragment allItemsOutOfStockFragment);

void injectConfirmItemsOutOfStockDialog (ConfirmItemsOutOfStockDialog confirmItemsOutOfStockDialog);

void injectWaitingForCancelFragment (WaitingForCancelFragment waitingForCancelFragment);

void injectPickItemSubsFragment (PickItemSubsFragment pickItemSubsFragment);

void injectScanBarcodeFragment (ScanBarcodeFragment scanBarcodeFragment);

void injectRewardsAndTaxesFragment (RewardsAndTaxesFragment rewardsAndTaxesFragment);

void injectContinueShoppingDialog (ContinueShoppingDialog continueShoppingDialog);

void injectItemQuantityDialog (ItemQuantityDialog itemQuantityDialog);

void injectItemUnavailableDialog (ItemUnavailableDialog itemUnavailableDialog);

void injectWaitingForCxBottomSheet (WaitingForCxBottomSheet waitingForCxBottomSheet);

void injectFundRedCardBottomSheet (FundRedCardBottomSheet fundRedCardBottomSheet);

void injectConfirmItemsOosDialogFragment (ConfirmItemsOOSDialogFragment confirmItemsOosDialogFragment);

void injectBarcodeNotRecognizedDialog (BarcodeNotRecognizedDialog barcodeNotRecognizedDialog);

void injectConfirmNoCameraDialog (ConfirmNoCameraDialog confirmNoCameraDialog);

void injectItemSkuNotSupportedSheet (ItemSkuNotSupportedSheet itemSkuNotSupportedSheet);

void injectScanBarcodeSheet (ScanBarcodeSheet scanBarcodeSheet);

void injectEnterItemWeightFragment (EnterItemWeightFragment enterItemWeightFragment);

/**
 * Takes the EnterItemWeightBottomSheet from the dispatch package. The itemweight
 * EnterItemWeightFragment has its own method further down, and one cannot be passed where the
 * other is expected.
 */
void injectEnterItemWeightBottomSheet (EnterItemWeightBottomSheet enterItemWeightPresenter);

void injectBarcodeScanActivity (BarcodeScanActivity barcodeScanActivity);

void injectBarcodeSummaryActivity (BarcodeSummaryActivity barcodeSummaryActivity);

void injectPizzaBagEquipmentDialog (PizzaBagEquipmentDialog pizzaBagEquipmentDialog);

void injectHandoffDialogFragment (HandoffDialogFragment handoffDialogFragment);

void injectNavigationFragment (NavigationFragment navigationFragment);

void injectPickupFragment (com.brarilio.driverapp.ui.onDash.pickup.PickupFragment pickupFragment);
//
/**
 * This is the WaitSurveyFragment from pickup.survey. The WaitSurveyFragment of
 * pickupv2.waitsurvey has its own inject method and is a distinct type.
 */
void injectWaitSurveyFragment (WaitSurveyFragment waitSurveyFragment);

void injectPickItemContainerFragment (com.brarilio.driverapp.ui.onDash.pickItem.container.PickItemContainerFragment pickItemContainerFragment);

void injectPickItemDetailsFragment (com.brarilio.driverapp.ui.onDash.pickItemDetails.PickItemDetailsFragment pickItemDetailsFragment);

void injectPickItemListFragment (com.brarilio.driverapp.ui.onDash.confirmitems.PickItemListFragment pickItemListFragment);

void injectPickItemSubsContactCxFragment (com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.PickItemSubsContactCxFragment pickItemSubsContactCxFragment);

// pickupv2: the unified pickup-at-store screen and its dialogs.
void inject (com.brarilio.driverapp.ui.onDash.pickupv2.PickupItemsFragment pickupItemsFragment);

void inject (com.brarilio.driverapp.ui.onDash.pickupv2.waitsurvey.WaitSurveyFragment waitSurveyFragment);

void inject (com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupMAndIFragment pickupMAndIFragment);

void inject (com.brarilio.driverapp.ui.onDash.pickupv2.curbside.CurbsidePickupTimerAlertFragment curbsidePickupTimerAlertFragment);

void inject (com.brarilio.driverapp.ui.onDash.pickupv2.orderdetails.OrderDetailsFragment orderDetailsFragment);

void inject (com.brarilio.driverapp.ui.onDash.pickup.atstore.BatchPickupFragment batchPickupFragment);

/**
 * The view model is passed in already built, so its constructor runs before this call and cannot
 * rely on anything this call provides.
 */
void inject (com.brarilio.driverapp.ui.onDash.pickup.atstore.PickupAtStoreViewModel pickupAtStoreViewModel);

void inject (com.brarilio.driverapp.ui.onDash.pickup.ItemListActivity itemListActivity);

void inject (com.brarilio.driverapp.ui.onDash.pickup.ItemListFragment itemListFragment);

// void injectPickItemContainerFragment (PickItemContainerFragment pickItemContainerFragment);
//
// void injectPickItemDetailsFragment (PickItemDetailsFragment pickItemDetailsFragment);
//
// void injectPickItemListFragment (PickItemListFragment pickItemListFragment);
//
// void injectPickItemSubsContactCxFragment (PickItemSubsContactCxFragment pickItemSubsContactCxFragment);
//
void injectFastPayViewModel (FastPayViewModel fastPayViewModel);

void injectEarningsInsightsFragment (EarningsInsightsFragment earningsInsightsFragment);

void injectDashPayFragment (DashPayFragment dashPayFragment);

void injectPayDataDetailDialog (PayDataDetailDialog payDataDetailDialog);

void injectEarningsDashAdapter (EarningsDashAdapter earningsDashAdapter);

/**
 * Returns a GlobalVariableManager.
 */
GlobalVariableManager getGlobalVariableManager();

/**
 * Returns an OrderRepository.
 */
OrderRepository getOrderRepository();




/**
 * UnassignFragment and UnassignFragment2 are separate types with separate methods. Passing one
 * where the other is declared does not compile.
 */
void injectUnassignFragment (UnassignFragment unassignFragment);

void injectCallSupportDialog (CallSupportDialog callSupportDialog);

void injectConfirmStoreClosedDialog (ConfirmStoreClosedDialog confirmStoreClosedDialog);

void injectStorePaySummaryDialog (StorePaySummaryDialog storePaySummaryDialog);


/**
 * StoreClosedUploadFragment comes from the selfHelp.storeclosed package. StoreClosedActivity and
 * ConfirmStoreClosureFragment come from selfHelpV2.storeClosed and have their own methods.
 */
void injectStoreClosedUploadFragment (StoreClosedUploadFragment storeClosedUploadFragment);

void injectQuestionsAboutOrderDialog (QuestionsAboutOrderDialog questionsAboutOrderDialog);

// The drop-off screens and the self-help screens.
void inject(com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffFragment fragment);

void inject(com.brarilio.driverapp.ui.onDash.droppingoff.tasks.DropOffTasksFragment fragment);

void inject(com.brarilio.driverapp.ui.onDash.droppingoff.dropoffcheckfailed.DropoffCheckFailedDialogFragment dialog);

void inject(com.brarilio.driverapp.ui.selfHelp.SelfHelpActivity activity);

void inject(com.brarilio.driverapp.ui.selfHelp.SelfHelpDialogViewModel viewModel);

void inject(com.brarilio.driverapp.ui.selfHelp.SectionSelfHelpFragment fragment);

void inject(com.brarilio.driverapp.ui.selfHelp.SelfHelpPickerFragment fragment);

void inject(com.brarilio.driverapp.ui.selfHelp.TaskPickerFragment fragment);

void inject(com.brarilio.driverapp.ui.selfHelp.TaskPickerAdapter adapter);

void inject(com.brarilio.driverapp.ui.selfHelp.cantFindStore.CallTheStoreDialogFragment fragment);

void inject(com.brarilio.driverapp.ui.selfHelp.cantFindStore.CantFindTheStoreFragment fragment);

void inject(com.brarilio.driverapp.ui.selfHelp.ContactUnavailableCustomerActivity activity);

void inject(com.brarilio.driverapp.ui.selfHelp.ContactCustomerFragment fragment);

void injectVerifyStoreClosedFragment (com.brarilio.driverapp.ui.selfHelp.storeclosed.VerifyStoreClosedFragment verifyStoreClosedFragment);

void injectSelfHelpFragment (com.brarilio.driverapp.ui.selfHelp.unassign.SelfHelpFragment selfHelpFragment);

void injectNotGettingDeliveriesDialog (com.brarilio.driverapp.ui.selfHelp.NotGettingDeliveriesDialog notGettingDeliveriesDialog);

void injectOrderNotPlacedDialog (com.brarilio.driverapp.ui.selfHelp.OrderNotPlacedDialog orderNotPlacedDialog);

void inject(com.brarilio.driverapp.ui.selfHelpV2.storeClosed.StoreClosedActivity activity);

void inject(com.brarilio.driverapp.ui.selfHelpV2.storeClosed.TakePhotoFragment fragment);

void inject(com.brarilio.driverapp.ui.selfHelpV2.storeClosed.ConfirmStoreClosureFragment fragment);

void injectRedCardDeclineActivity (com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineActivity redCardDeclineActivity);

void injectConfirmCardDetailsFragment (com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.ConfirmCardDetailsFragment confirmCardDetailsFragment);

void injectDasherNotInMerchantGeofenceFragment (com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.DasherNotInMerchantGeofenceFragment dasherNotInMerchantGeofenceFragment);

void injectSwipeAsCreditCardFragment (com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.SwipeAsCreditCardFragment swipeAsCreditCardFragment);

void injectUpdateRedCardFragment (com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.UpdateRedCardFragment updateRedCardFragment);

void injectSupportChatFragment (com.brarilio.driverapp.ui.support.SupportChatFragment supportChatFragment);

void inject(com.brarilio.driverapp.ui.common.survey.SurveyActivity activity);

void inject(com.brarilio.driverapp.ui.common.survey.SurveyFragment fragment);

void inject(com.brarilio.driverapp.ui.common.survey.ChatWithSupportFragment fragment);
// Pause, post-delivery, post-dash and timeline screens.
void inject (com.brarilio.driverapp.ui.onDash.pauseLimit.PauseLimitFragment pauseLimitFragment);

void inject (com.brarilio.driverapp.ui.onDash.pauseLimit.LimitPauseFragment limitPauseFragment);

void inject (com.brarilio.driverapp.ui.onDash.pauseLimit.UpcomingDashState upcomingDashState);

void inject (com.brarilio.driverapp.ui.onDash.payBreakdown.PostDeliverySummaryFragment postDeliverySummaryFragment);

void inject (com.brarilio.driverapp.ui.onDash.postDash.DashSummaryFragment dashSummaryFragment);

/**
 * Takes DashSummaryActivityV2. The method name has no V2 suffix, but there is no second
 * summary-activity method to confuse it with.
 */
void injectDashSummaryActivity (com.brarilio.driverapp.ui.onDash.postDash.DashSummaryActivityV2 dashSummaryActivity);

void injectEndDashConfirmationDialog (com.brarilio.driverapp.ui.onDash.common.EndDashConfirmationDialog endDashConfirmationDialog);

void injectTimelineActivity (com.brarilio.driverapp.ui.onDash.timeline.TimelineActivity timelineActivity);

void inject (com.brarilio.driverapp.ui.onDash.timeline.TimelineFragment timelineFragment);

void injectTimelineAdapter (com.brarilio.driverapp.ui.onDash.timeline.TimelineAdapter timelineAdapter);

void injectTimelineTaskViewHolder (com.brarilio.driverapp.ui.onDash.timeline.TimelineTaskViewHolder timelineTaskViewHolder);

void inject (com.brarilio.driverapp.ui.onDash.timeline.TaskDetailDialog taskDetailDialog);





// The schedule area: the schedule tab, create and edit dash, early assign, drive intro, settings,
// referrals and welcome.
void inject(com.brarilio.driverapp.ui.schedule.ScheduleFragment scheduleFragment);

void inject(com.brarilio.driverapp.ui.schedule.ScheduleAdapter scheduleAdapter);

void inject(com.brarilio.driverapp.ui.schedule.ScheduledDashViewHolder scheduledDashViewHolder);

void inject(com.brarilio.driverapp.ui.schedule.DashSettingsDialog dashSettingsDialog);

void inject(com.brarilio.driverapp.ui.schedule.DashSettingsAdapter dashSettingsAdapter);

void inject(com.brarilio.driverapp.ui.common.CreateDashDialogFragment createDashDialogFragment);

void inject(com.brarilio.driverapp.ui.common.InjectedBase injectedBase);

void inject(com.brarilio.driverapp.ui.schedule.EditDashActivity editDashActivity);

void injectEditDashFragment(com.brarilio.driverapp.ui.schedule.EditDashFragment editDashFragment);

void injectEditDashPresenter(com.brarilio.driverapp.ui.schedule.EditDashPresenter editDashPresenter);

void injectEarlyAssignOrderDetailActivity(com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.EarlyAssignOrderDetailActivity earlyAssignOrderDetailActivity);

void injectEarlyAssignOrderDetailFragment(com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.EarlyAssignOrderDetailFragment earlyAssignOrderDetailFragment);

void inject(com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed.ClaimedDeliveryDialog claimedDeliveryDialog);

void inject(com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimedDialog.ClaimedDeliveryDialog claimedDeliveryDialog);

void inject(com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList.EarlyAssignOrdersFragment earlyAssignOrdersFragment);

void inject(com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList.DeliveryViewHolder deliveryViewHolder);

com.brarilio.driverapp.delivery.MapProviderController getMapProviderController();

void injectEmailReferralFragment(com.brarilio.driverapp.ui.referrals.EmailReferralFragment emailReferralFragment);

void injectSettingsFragment(com.brarilio.driverapp.ui.settings.SettingsFragment settingsFragment);

void inject(com.brarilio.driverapp.ui.inappnavigation.InAppNavSwitchWarningDialog inAppNavSwitchWarningDialog);

void injectWelcomeActivity(com.brarilio.driverapp.ui.welcome.WelcomeActivity welcomeActivity);

void injectWebViewFragment (com.brarilio.driverapp.ui.onboarding.webview.WebViewFragment webViewFragment);

void injectOnboardingActivity (com.brarilio.driverapp.ui.onboarding.OnboardingActivity onboardingActivity);

// Members (and their imports) of the first commit's injector that the interface does not declare:
// their classes are out, need no injection, or are injected another way (the base screens, own injectors).
// import com.brarilio.driverapp.ui.selfHelp.unassign.UnassignPackageDialog;
// import com.brarilio.driverapp.ui.selfHelp.unassign.UnassignFragment2;
// import com.brarilio.driverapp.ui.selfHelp.storeclosed.VerifyStoreClosedFragment;
// import com.brarilio.driverapp.ui.selfHelp.unassign.SelfHelpFragment;
// import com.brarilio.driverapp.debug.DebugSettingsFragment;
// import com.brarilio.driverapp.delivery.LocationTracker;
// import com.brarilio.driverapp.delivery.MapProviderController;
// import com.brarilio.driverapp.delivery.OrderRepository;
// import com.brarilio.driverapp.ui.BaseDasherActivity;
// import com.brarilio.driverapp.delivery.TaskManager;
// import com.brarilio.driverapp.ui.BaseDialogFragment;
// import com.brarilio.driverapp.ui.MainActivity;
// import com.brarilio.driverapp.ui.account.AccountDetailsFragment;
// import com.brarilio.driverapp.ui.account.EditAccountDetailsActivity;
// import com.brarilio.driverapp.ui.account.EditAccountDetailsFragment;
// import com.brarilio.driverapp.ui.checkNetwork.CheckNetworkActivity;
// import com.brarilio.driverapp.ui.actions.CommandoModeInfoDialog;
// import com.brarilio.driverapp.ui.common.ActionPromptDialog;
// import com.brarilio.driverapp.ui.common.CreateDashDialogFragment;
// import com.brarilio.driverapp.ui.common.InjectedBase;
// import com.brarilio.driverapp.ui.common.featureIntroDialog.FeatureIntroductionDialog;
// import com.brarilio.driverapp.ui.common.milestone.MilestoneCompletionActivity;
// import com.brarilio.driverapp.ui.common.survey.ChatWithSupportFragment;
// import com.brarilio.driverapp.ui.common.survey.SurveyActivity;
// import com.brarilio.driverapp.ui.common.survey.SurveyFragment;
// import com.brarilio.driverapp.ui.dashboardV2.DashboardFragment;
// import com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementFragment;
// import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInPresenter;
// import com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowActivity;
// import com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowFragment;
// import com.brarilio.driverapp.ui.dashboardV2.restrequirement.RestRequirementFragment;
// import com.brarilio.driverapp.ui.dashboardV2.vehicle.OnboardVehicleFragment;
// import com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleColorFragment;
// import com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleMakeFragment;
// import com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleModelFragment;
// import com.brarilio.driverapp.ui.dashboardV2.vehicle.VehiclePreviewFragment;
// import com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleSelectionActivity;
// import com.brarilio.driverapp.ui.dashboardV2.education.VehicleFragment;
// import com.brarilio.driverapp.ui.dashsettings.injection.modules.DashSettingsModule;
// import com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesActivity;
// import com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesFragment;
// import com.brarilio.driverapp.ui.directDeposit.DirectDepositActivity;
// import com.brarilio.driverapp.ui.drivescreening.DriveScreeningFragment;
// import com.brarilio.driverapp.ui.earnings.dasherdebit.DasherDebitFragment;
// import com.brarilio.driverapp.ui.earnings.paymentmethods.ChoosePayoutMethodFragment;
// import com.brarilio.driverapp.ui.earnings.payout.detail.PayoutDetailFragment;
// import com.brarilio.driverapp.ui.earnings.payout.payoutlist.PayoutListFragment;
// import com.brarilio.driverapp.ui.earnings.week.EarningInfoBottomSheet;
// import com.brarilio.driverapp.ui.earnings.week.WeeklyPayFragment;
// import com.brarilio.driverapp.ui.earnings.fragments.EarningsFragment;
// import com.brarilio.driverapp.ui.fraud.FraudFragment;
// import com.brarilio.driverapp.ui.inappnavigation.InAppNavRepromptDialog;
// import com.brarilio.driverapp.ui.inappnavigation.InAppNavSwitchWarningDialog;
// import com.brarilio.driverapp.ui.inappnavigation.InAppNavigationDialog;
// import com.brarilio.driverapp.ui.onDash.OnADashActivity;
// import com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineActivity;
// import com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineReasonFragment;
// import com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineScreen;
// import com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineWarningFragment;
// import com.brarilio.driverapp.ui.onDash.acceptDecline.AlcoholWarningFragment;
// import com.brarilio.driverapp.ui.onDash.common.EndDashConfirmationDialog;
// import com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog;
// import com.brarilio.driverapp.ui.onDash.common.extendDash.ExtendDashDialog;
// import com.brarilio.driverapp.ui.onDash.common.extendDash.ExtendDashOptInDialog;
// import com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan.BarcodeScanActivity;
// import com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodeSummaryActivity;
// import com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupViewModelFactory;
// import com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholScanInstructionsBottomSheet;
// import com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIDActivity;
// import com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdIntroFragment;
// import com.brarilio.driverapp.ui.onDash.dropOff.checkId.DasherIdScanWarningFragment;
// import com.brarilio.driverapp.ui.onDash.dropOff.checkId.EnterIdDetailsFragment;
// import com.brarilio.driverapp.ui.onDash.dropOff.checkId.ScanIdFragment;
// import com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.IdInvalidFragment;
// import com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.IdVerifiedDialog;
// import com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.ScanIdTimeoutDialog;
// import com.brarilio.driverapp.ui.onDash.dropOff.notes.DeliveryNotesActivity;
// import com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation.SignatureConfirmationFragment;
// import com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation.SignatureFlowActivity;
// import com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdActivity;
// import com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdFragment;
// import com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffFragment;
// import com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.view.DropoffImagesActivity;
// import com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.view.DropoffImagesView;
// import com.brarilio.driverapp.ui.onDash.droppingoff.dropoffcheckfailed.DropoffCheckFailedDialogFragment;
// import com.brarilio.driverapp.ui.onDash.droppingoff.confirmation.DropoffConfirmationFragment;
// import com.brarilio.driverapp.ui.onDash.droppingoff.contactcx.ContactCxDialogFragment;
// import com.brarilio.driverapp.ui.onDash.droppingoff.contactless.ContactlessDropOffFragment;
// import com.brarilio.driverapp.ui.onDash.droppingoff.cxunavailable.CxUnavailableFragment;
// import com.brarilio.driverapp.ui.onDash.droppingoff.tasks.DropOffTasksFragment;
// import com.brarilio.driverapp.ui.onDash.goingtostore.curbsidepickup.CurbsidePickupInstructionsDialog;
// import com.brarilio.driverapp.ui.onDash.goingtostore.hipaa.HipaaComplianceDialog;
// import com.brarilio.driverapp.ui.onDash.signature.PhoneHandOutFragment;
// import com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant.GoingToRestaurantFragment;
// import com.brarilio.driverapp.ui.onDash.inTransit.returnToStore.ReturnToStoreFragment;
// import com.brarilio.driverapp.ui.onDash.lookingForOrder.LookingForOrdersFragment;
// import com.brarilio.driverapp.ui.onDash.pauseLimit.LimitPauseFragment;
// import com.brarilio.driverapp.ui.onDash.pauseLimit.PauseLimitFragment;
// import com.brarilio.driverapp.ui.onDash.pause.PauseLimitInfoFragment;
// import com.brarilio.driverapp.ui.onDash.confirmitems.dialog.ConfirmItemsOosDialogFragment;
// import com.brarilio.driverapp.ui.onDash.postDash.DashSummaryActivityV2;
// import com.brarilio.driverapp.ui.onDash.postDash.DashSummaryFragment;
// import com.brarilio.driverapp.ui.onDash.queue.ShadowDeliveryQueueFragment;
// import com.brarilio.driverapp.ui.onDash.payBreakdown.PostDeliverySummaryFragment;
// import com.brarilio.driverapp.ui.onDash.timeline.TaskDetailDialog;
// import com.brarilio.driverapp.ui.onDash.timeline.TimelineActivity;
// import com.brarilio.driverapp.ui.onDash.timeline.TimelineAdapter;
// import com.brarilio.driverapp.ui.onDash.timeline.TimelineFragment;
// import com.brarilio.driverapp.ui.onDash.timeline.TimelineTaskViewHolder;
// import com.brarilio.driverapp.ui.paycampaigns.PayCampaignsActivity;
// import com.brarilio.driverapp.ui.paycampaigns.PayCampaignsListFragment;
// import com.brarilio.driverapp.ui.ratings.CustomerFeedbackDetailsFragment;
// import com.brarilio.driverapp.ui.ratings.CustomerQuotesFragment;
// import com.brarilio.driverapp.ui.ratings.CustomerRatingDetailsFragment;
// import com.brarilio.driverapp.ui.ratings.DasherRatingFragment;
// import com.brarilio.driverapp.ui.ratings.FlagAndRemoveDialogFragment;
// import com.brarilio.driverapp.ui.redCard.MyCardFragment;
// import com.brarilio.driverapp.ui.redCard.RedCardFragment;
// import com.brarilio.driverapp.ui.redCard.RedCardNotAddedBottomSheet;
// import com.brarilio.driverapp.ui.redCard.RequestPhysicalRedCardActivity;
// import com.brarilio.driverapp.ui.referrals.EmailReferralFragment;
// import com.brarilio.driverapp.ui.referrals.ReferralFragment;
// import com.brarilio.driverapp.ui.referrals.ReferralLandingFragment;
// import com.brarilio.driverapp.ui.referrals.ReferralStatusDetailsFragment;
// import com.brarilio.driverapp.ui.referrals.celebrations.CongratsFragment;
// import com.brarilio.driverapp.ui.rewards.details.fragment.RewardsDetailsFragment;
// import com.brarilio.driverapp.ui.schedule.DashSettingsAdapter;
// import com.brarilio.driverapp.ui.schedule.DashSettingsDialog;
// import com.brarilio.driverapp.ui.schedule.EditDashActivity;
// import com.brarilio.driverapp.ui.schedule.EditDashFragment;
// import com.brarilio.driverapp.ui.schedule.EditDashPresenter;
// import com.brarilio.driverapp.ui.schedule.ScheduleAdapter;
// import com.brarilio.driverapp.ui.schedule.ScheduleFragment;
// import com.brarilio.driverapp.ui.schedule.ScheduledDashViewHolder;
// import com.brarilio.driverapp.ui.schedule.createdash.CreateDashFragment;
// import com.brarilio.driverapp.ui.schedule.di.components.main.ScheduleComponent;
// import com.brarilio.driverapp.ui.schedule.di.providers.ScheduleProvider;
// import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.EarlyAssignOrderDetailActivity;
// import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.EarlyAssignOrderDetailFragment;
// import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed.ClaimedDeliveryDialog;
// import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList.DeliveryViewHolder;
// import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList.EarlyAssignOrdersFragment;
// import com.brarilio.driverapp.ui.selfHelp.ContactCustomerFragment;
// import com.brarilio.driverapp.ui.selfHelp.ContactUnavailableCustomerActivity;
// import com.brarilio.driverapp.ui.selfHelp.CustomerSupportFragment;
// import com.brarilio.driverapp.ui.selfHelp.OrderNotPlacedDialog;
// import com.brarilio.driverapp.ui.selfHelp.NotGettingDeliveriesDialog;
// import com.brarilio.driverapp.ui.selfHelp.SectionSelfHelpFragment;
// import com.brarilio.driverapp.ui.selfHelp.SelfHelpActivity;
// import com.brarilio.driverapp.ui.selfHelp.SelfHelpPickerFragment;
// import com.brarilio.driverapp.ui.selfHelp.TaskPickerAdapter;
// import com.brarilio.driverapp.ui.selfHelp.TaskPickerViewModel;
// import com.brarilio.driverapp.ui.selfHelp.cantFindStore.CallTheStoreDialogFragment;
// import com.brarilio.driverapp.ui.selfHelp.cantFindStore.CantFindTheStoreFragment;
// import com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.ConfirmCardDetailsFragment;
// import com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.DasherNotInMerchantGeofenceFragment;
// import com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineActivity;
// import com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.SwipeAsCreditCardFragment;
// import com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.UpdateRedCardFragment;
// import com.brarilio.driverapp.ui.selfHelpV2.storeClosed.ConfirmStoreClosureFragment;
// import com.brarilio.driverapp.ui.selfHelpV2.storeClosed.StoreClosedActivity;
// import com.brarilio.driverapp.ui.selfHelpV2.storeClosed.TakePhotoFragment;
// import com.brarilio.driverapp.ui.settings.SettingsFragment;
// import com.brarilio.driverapp.ui.support.SupportChatFragment;
// ---- members
// /**
//  * The parameter type, DropoffConfirmationFragment, decides what can be passed. Neither the method
//  * name nor the parameter name matches that type.
//  */
// void injectDropOffFlow (DropoffConfirmationFragment dropoffConfirmPresenter);
//
// void injectTaskPickerAdapter (TaskPickerAdapter taskPickerAdapter);
//
// void injectVehicleFragment (VehicleFragment vehicleFragment);
//
void injectWeeklyPayFragment (com.brarilio.driverapp.ui.earnings.week.WeeklyPayFragment weeklyPayFragment);

// void injectTakePhotoFragment (TakePhotoFragment takePhotoFragment);
//
// void injectAcceptDeclineScreen (AcceptDeclineScreen acceptDeclineScreen);
//
void injectDriveScreeningFragment (com.brarilio.driverapp.ui.drivescreening.DriveScreeningFragment driveScreeningFragment);

// void injectSurveyFragment (SurveyFragment surveyFragment);
//
// /**
//  * CheckInPresenter is passed in as a finished instance, so the caller constructs it before this
//  * call.
//  */
// void injectCheckInPresenter (CheckInPresenter checkInPresenter);
//
// void injectConfirmCardDetailsFragment (ConfirmCardDetailsFragment confirmCardDetailsFragment);
//
// void injectCheckIdActivity (CheckIDActivity checkIdActivity);
//
// void injectVerifyIdActivity (VerifyIdActivity verifyIdActivity);
//
// void injectCallTheStoreDialogFragment (CallTheStoreDialogFragment callTheStoreDialogFragment);
//
// void injectEnterIdDetailsFragment (EnterIdDetailsFragment enterIdDetailsFragment);
//
void injectDashNowFragment (com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowFragment dashNowFragment);

// void injectShadowDeliveryQueueFragment (ShadowDeliveryQueueFragment shadowDeliveryQueueFragment);
//
// void injectAcceptDeclineActivity (AcceptDeclineActivity acceptDeclineActivity);
// void injectFastPayViewModel (FastPayViewModel fastPayViewModel);
//
void injectDasherDebitFragment (com.brarilio.driverapp.ui.earnings.dasherdebit.DasherDebitFragment dasherDebitFragment);

//
// void injectSelfHelpActivity (SelfHelpActivity selfHelpActivity);
//
// void injectUpdateRedCardFragment (UpdateRedCardFragment updateRedCardFragment);
//
// void injectCustomerQuotesFragment (CustomerQuotesFragment customerQuotesFragment);
//
void injectAnnouncementFragment (com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementFragment announcementFragment);

void injectMyCardFragment (com.brarilio.driverapp.ui.redCard.MyCardFragment myCardFragment);

//
// void injectFraudFragment (FraudFragment fraudFragment);
//
// void injectOnADashActivity (OnADashActivity onADashActivity);
//
//
void injectEarningInfoBottomSheet (com.brarilio.driverapp.ui.earnings.week.EarningInfoBottomSheet earningInfoBottomSheet);

// void injectSignatureConfirmationFragment (SignatureConfirmationFragment signatureConfirmationFragment);
//
// /**
//  * Returns a MapProviderController. Callers get that type no matter what the name suggests.
//  */
// MapProviderController getAnalyticsModule();
//
// void injectMilestoneCompletionActivity (MilestoneCompletionActivity milestoneCompletionActivity);
//
// void injectDasherNotInMerchantGeofenceFragment (DasherNotInMerchantGeofenceFragment dasherNotInMerchantGeofenceFragment);
//
// void injectDroppingOffFragment (DroppingOffFragment droppingOffFragment);
//
//
//
// void injectVerifyStoreClosedFragment (VerifyStoreClosedFragment verifyStoreClosedFragment);
// void injectItemQuantityDialog (ItemQuantityDialog itemQuantityDialog);
//
// void injectPizzaBagEquipmentDialog (PizzaBagEquipmentDialog pizzaBagEquipmentDialog);
//
// void injectReferralStatusDetailsFragment (ReferralStatusDetailsFragment referralStatusDetailsFragment);
//
//
// void injectRedCardDeclineActivity (RedCardDeclineActivity redCardDeclineActivity);
//
//
// void injectContactlessDropOffFragment (ContactlessDropOffFragment contactlessDropOffFragment);
//
// void injectItemListActivity (ItemListActivity itemListActivity);
//
// void injectEditDashPresenter (EditDashPresenter editDashPresenter);
//
// void injectEditAccountDetailsFragment (EditAccountDetailsFragment editAccountDetailsFragment);
//
//
void injectDashNowActivity (com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowActivity dashNowActivity);

// /**
//  * A DashSettingsModule instance is itself passed in here, so whoever creates the module must call
//  * this before relying on anything it holds.
//  */
// void injectDashSettingsModule (DashSettingsModule dashSettingsModule);
//
// void injectReferralFragment (ReferralFragment referralFragment);
//
// void injectCxUnavailableFragment (CxUnavailableFragment cxUnavailableFragment);
//
//
// void injectContactCustomerFragment (ContactCustomerFragment contactCustomerFragment);
// void injectPickItemDetailsFragment (PickItemDetailsFragment pickItemDetailsFragment);
//
// /**
//  * SelfHelpFragment is the one in the selfHelp.unassign package, next to UnassignFragment, not a
//  * class directly under selfHelp.
//  */
// void injectSelfHelpFragment (SelfHelpFragment selfHelpFragment);
//
// void injectVerifyStoreClosedFragment (VerifyStoreClosedFragment verifyStoreClosedFragment);
//
// /**
//  * The second of the two unassign fragment types. It is chosen by the UnassignFragment2 type, not
//  * by position or by name similarity.
//  */
void injectUnassignFragment2 (com.brarilio.driverapp.ui.selfHelp.unassign.UnassignFragment2 unassignFragment2);

void injectUnassignPackageDialog (com.brarilio.driverapp.ui.selfHelp.unassign.UnassignPackageDialog unassignPackageDialog);

// void injectOrderNotPlacedDialog (OrderNotPlacedDialog orderNotPlacedDialog);
//
// void injectNotGettingDeliveriesDialog (NotGettingDeliveriesDialog notGettingDeliveriesDialog);
//
// void injectContactCustomerFragment (ContactCustomerFragment contactCustomerFragment);
//
//
// void injectCreateDashFragment (CreateDashFragment createDashFragment);
//
void injectRedCardFragment (com.brarilio.driverapp.ui.redCard.RedCardFragment redCardFragment);

// void injectActionPromptDialog (ActionPromptDialog actionPromptDialog);
//
//
//
void injectPayoutListFragment (com.brarilio.driverapp.ui.earnings.payout.payoutlist.PayoutListFragment payoutListFragment);

// void injectCustomerFeedbackDetailsFragment (CustomerFeedbackDetailsFragment customerFeedbackDetailsFragment);
//
void injectDirectDepositActivity (com.brarilio.driverapp.ui.directDeposit.DirectDepositActivity directDepositActivity);

// void injectTaskPickerViewModel (TaskPickerViewModel taskPickerViewModel);
//
void injectRedCardNotAddedBottomSheet (com.brarilio.driverapp.ui.redCard.RedCardNotAddedBottomSheet redCardNotAddedBottomSheet);

// void injectFlagAndRemoveDialogFragment (FlagAndRemoveDialogFragment flagAndRemoveDialogFragment);
//
// void injectHipaaComplianceDialog (HipaaComplianceDialog hipaaComplianceDialog);
//
// void injectStorePaySummaryDialog (StorePaySummaryDialog storePaySummaryDialog);
// void injectConfirmItemsOosDialogFragment (ConfirmItemsOosDialogFragment confirmItemsOosDialogFragment);
//
// void injectDebugInfoDialogFragment (DebugInfoDialogFragment debugInfoDialogFragment);
// void injectStorePaySummaryDialog (StorePaySummaryDialog storePaySummaryDialog);
//
// void injectRestRequirementFragment (RestRequirementFragment restRequirementFragment);
//
void injectDeliveryIssuesFragment (com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesFragment deliveryIssuesFragment);

// void injectConfirmStoreClosedDialog (ConfirmStoreClosedDialog confirmStoreClosedDialog);
// void injectConfirmItemsOutOfStockDialog (ConfirmItemsOutOfStockDialog confirmItemsOutOfStockDialog);
//
// void injectFundRedCardBottomSheet (FundRedCardBottomSheet fundRedCardBottomSheet);
//
// /**
//  * A ScheduleComponent instance is passed in rather than returned, so the caller owns its creation
//  * and must pass it here itself.
//  */
// void injectScheduleComponent (ScheduleComponent scheduleComponent);
//
//
// void injectCateringSetupViewModelFactory (CateringSetupViewModelFactory cateringSetupViewModelFactory);
//
// /**
//  * Takes one view holder. Every holder instance that needs its members filled has to be passed
//  * through this method on its own.
//  */
//
// void injectCantFindTheStoreFragment (CantFindTheStoreFragment cantFindTheStoreFragment);
//
void injectMainActivity (com.brarilio.driverapp.ui.MainActivity mainActivity);

// void injectEditDashFragment (EditDashFragment editDashFragment);
//
// void injectSwipeAsCreditCardFragment (SwipeAsCreditCardFragment swipeAsCreditCardFragment);
//
// /**
//  * The parameter is named firstTaskFragment, but its type is PostDeliverySummaryFragment, and only
//  * that type is accepted.
//  */
//
void injectAccountDetailsFragment (com.brarilio.driverapp.ui.account.AccountDetailsFragment accountDetailsFragment);

// /**
//  * Takes one holder per call. A holder that is never passed here is left untouched by this
//  * interface.
//  */
// void injectDeliveryViewHolder (DeliveryViewHolder deliveryViewHolder);
//
// void injectDropoffImagesView (DropoffImagesView dropoffImagesView);
//
// void injectSignatureFlowActivity (SignatureFlowActivity signatureFlowActivity);
//
void injectPayCampaignsActivity (com.brarilio.driverapp.ui.paycampaigns.PayCampaignsActivity payCampaignsActivity);


// void injectDashPayFragment (DashPayFragment dashPayFragment);
//
// void injectChatWithSupportFragment (ChatWithSupportFragment chatWithSupportFragment);
//
// void injectVerifyIdFragment (VerifyIdFragment verifyIdFragment);
//
// void injectEarningsInsightsFragment (EarningsInsightsFragment earningsInsightsFragment);
// void injectBarcodeSummaryActivity (BarcodeSummaryActivity barcodeSummaryActivity);
//
// void injectInAppNavigationDialog (InAppNavigationDialog inAppNavigationDialog);
//
// void injectDasherIdScanWarningFragment (DasherIdScanWarningFragment dasherIdScanWarningFragment);
//
//
//
// void injectSurveyActivity (SurveyActivity surveyActivity);
//
void injectRequestPhysicalRedCardActivity (com.brarilio.driverapp.ui.redCard.RequestPhysicalRedCardActivity requestPhysicalRedCardActivity);

void injectChoosePayoutMethodFragment (com.brarilio.driverapp.ui.earnings.paymentmethods.ChoosePayoutMethodFragment choosePayoutMethodFragment);

// void injectFeatureIntroductionDialog (FeatureIntroductionDialog featureIntroductionDialog);
//
// /**
//  * The parameter is the InjectedBase type, so any subtype can be passed, but the method sees it
//  * only through InjectedBase.
//  */
// void injectInjectedBase (InjectedBase injectedBase);
//
//
void injectDeliveryIssuesActivity (com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesActivity deliveryIssuesActivity);

// void injectSectionSelfHelpFragment (SectionSelfHelpFragment sectionSelfHelpFragment);
//
//
void injectOnboardVehicleFragment (com.brarilio.driverapp.ui.dashboardV2.vehicle.OnboardVehicleFragment onboardVehicleFragment);

void injectDashboardFragment (com.brarilio.driverapp.ui.dashboardV2.DashboardFragment dashboardFragment);

//
//
// void injectIdInvalidFragment (IdInvalidFragment idInvalidFragment);
//
//
// void injectScanBarcodeFragment (ScanBarcodeFragment scanBarcodeFragment);
// void injectAlcoholWarningFragment (AlcoholWarningFragment alcoholWarningFragment);
//
// void injectPauseLimitInfoFragment (PauseLimitInfoFragment pauseLimitInfoFragment);
//
//
void injectVehicleMakeFragment (com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleMakeFragment vehicleMakeFragment);

//
// void injectCallSupportDialog (CallSupportDialog callSupportDialog);
// void injectNoRedCardUnassignDialogFragment (NoRedCardUnassignDialogFragment noRedCardUnassignDialogFragment);
//
// /**
//  * A ScheduleProvider instance is passed in here. It is a separate call from the ScheduleComponent
//  * one above, and neither call covers the other.
//  */
// void injectScheduleProvider (ScheduleProvider scheduleProvider);
//
void injectEarningsFragment (com.brarilio.driverapp.ui.earnings.fragments.EarningsFragment earningsFragment);

void injectVehicleSelectionActivity (com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleSelectionActivity vehicleSelectionActivity);

// void injectDropoffImagesActivity (DropoffImagesActivity dropoffImagesActivity);
//
// /**
//  * Any BaseDialogFragment subclass can be passed here. Subclasses that also have their own method,
//  * for example ContactDialog, reach this method only if it is called explicitly.
//  */
// void injectBaseDialogFragment (BaseDialogFragment baseDialogFragment);
//
// void injectDropoffCheckFailedDialogFragment (DropoffCheckFailedDialogFragment dropoffCheckFailedDialogFragment);
//
// void injectStoreClosedActivity (StoreClosedActivity storeClosedActivity);
//
//
void injectVehicleColorFragment (com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleColorFragment vehicleColorFragment);

void injectCustomerRatingDetailsFragment (com.brarilio.driverapp.ui.ratings.CustomerRatingDetailsFragment customerRatingDetailsFragment);

// void injectIdVerifiedDialog (IdVerifiedDialog idVerifiedDialog);
//
//
// void injectCheckIdIntroFragment (CheckIdIntroFragment checkIdIntroFragment);
//
//
// void injectContactCxDialogFragment (ContactCxDialogFragment contactCxDialogFragment);
//
// void injectExtendDashDialog (ExtendDashDialog extendDashDialog);
// /**
//  * Returns a TaskManager.
//  */
// TaskManager getTaskManager();
//
//
// void injectCongratsFragment (CongratsFragment congratsFragment);
//
// void injectReturnToStoreFragment (ReturnToStoreFragment returnToStoreFragment);
//
// void injectCustomerSupportFragment (CustomerSupportFragment customerSupportFragment);
//
// /**
//  * The parameter is a VehiclePreviewFragment despite its presenter-style name.
//  */
void injectVehiclePreviewFragment (com.brarilio.driverapp.ui.dashboardV2.vehicle.VehiclePreviewFragment vehiclePreviewPresenter);

// void injectAlcoholScanInstructionsBottomSheet (AlcoholScanInstructionsBottomSheet alcoholScanInstructionsBottomSheet);
//
// void injectSupportChatFragment (SupportChatFragment supportChatFragment);
//
//
// void injectSelfHelpPickerFragment (SelfHelpPickerFragment selfHelpPickerFragment);
//
//
//
// /**
//  * EditAccountDetailsActivity and EditAccountDetailsFragment each have their own method. Handling
//  * one does not handle the other.
//  */
void injectEditAccountDetailsActivity (com.brarilio.driverapp.ui.account.EditAccountDetailsActivity editAccountDetailsActivity);

void injectRewardsDetailsFragment (com.brarilio.driverapp.ui.rewards.details.fragment.RewardsDetailsFragment rewardsDetailsFragment);

// void injectSettingsFragment (SettingsFragment settingsFragment);
//
// void injectCommandoModeInfoDialog (CommandoModeInfoDialog commandoModeInfoDialog);
//
//
//
// void injectGoingToRestaurantFragment (GoingToRestaurantFragment goingToRestaurantFragment);
//
// void injectConfirmStoreClosureFragment (ConfirmStoreClosureFragment confirmStoreClosureFragment);
//
void injectPayoutDetailFragment (com.brarilio.driverapp.ui.earnings.payout.detail.PayoutDetailFragment payoutDetailFragment);

void injectDasherRatingFragment (com.brarilio.driverapp.ui.ratings.DasherRatingFragment dasherRatingFragment);

// /**
//  * Takes any BaseDasherActivity. MainActivity and the other activities listed here have their own
//  * methods, and calling this one instead gives the callee only the BaseDasherActivity view of the
//  * object.
//  */
// void injectBaseActivity (BaseDasherActivity baseActivity);
// void injectItemSkuNotSupportedSheet (ItemSkuNotSupportedSheet itemSkuNotSupportedSheet);
//
//
// void injectOrderDetailsFragment(OrderDetailsFragment orderDetailsFragment);
//
// void injectEarlyAssignOrdersFragment (EarlyAssignOrdersFragment earlyAssignOrdersFragment);
//
void injectPayCampaignsListFragment (com.brarilio.driverapp.ui.paycampaigns.PayCampaignsListFragment payCampaignsListFragment);

// void injectScanIdTimeoutDialog(ScanIdTimeoutDialog scanIdTimeoutDialog);
//
void injectVehicleModelFragment (com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleModelFragment vehicleModelFragment);
//
// void injectDeliveryNotesActivity (DeliveryNotesActivity deliveryNotesActivity);
//
//
// void injectInAppNavRepromptDialog (InAppNavRepromptDialog inAppNavRepromptDialog);
//
// void injectPhoneHandOutFragment (PhoneHandOutFragment phoneHandOutFragment);
//
// /**
//  * Takes ContactUnavailableCustomerActivity. The method name drops the word Customer.
//  */
// void injectContactUnavailableActivity (ContactUnavailableCustomerActivity contactUnavailableCustomerActivity);
//
// void injectDropOffTasksFragment (DropOffTasksFragment dropOffTasksFragment);
//
//
void injectDebugSettingsFragment (com.brarilio.driverapp.debug.DebugSettingsFragment debugSettingsFragment);

// void injectClaimedDeliveryDialog(ClaimedDeliveryDialog claimedDeliveryDialog);
//
// void injectScanIdFragment (ScanIdFragment scanIdFragment);
//

// The dashboard area's screens.
void injectConfirmStartingPointChangeDialog (ConfirmStartingPointChangeDialog confirmStartingPointChangeDialog);

void injectCelebrationsFragment (CelebrationsFragment celebrationsFragment);

void injectChallengeEarningsFragment (ChallengeEarningsFragment challengeEarningsFragment);

void injectChallengeProgressFragment (ChallengeProgressFragment challengeProgressFragment);

void injectPayCampaignDetailsFragment (PayCampaignDetailsFragment payCampaignDetailsFragment);

void injectAnnouncementDialog (AnnouncementDialog announcementDialog);
void injectCheckInActivity (com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInActivity checkInActivity);

}
