package com.brarilio.driverapp;

import android.app.Application;
import android.content.Context;

import com.brarilio.driverapp.api.NotesApi;
import com.brarilio.driverapp.api.NotesApi_Factory;
import com.brarilio.driverapp.core.database.DasherDatabase;
import com.brarilio.driverapp.core.util.ShoppingHelper;
import com.brarilio.driverapp.core.util.VehicleHelper_Factory;
import com.brarilio.driverapp.managers.AnalyticsDispatcher_Factory;
import com.brarilio.driverapp.managers.AssistanceManager_Factory;
import com.brarilio.driverapp.managers.ChatManager;
import com.brarilio.driverapp.managers.ChatManager_Factory;
import com.brarilio.driverapp.managers.DashManager;
import com.brarilio.driverapp.managers.DasherSettingsManager;
import com.brarilio.driverapp.managers.DeliveryManager;
import com.brarilio.driverapp.managers.DeliveryTracker_Factory;
import com.brarilio.driverapp.managers.DropOffNotesManager;
import com.brarilio.driverapp.managers.EarningsManager;
import com.brarilio.driverapp.managers.RouteManager;
import com.brarilio.driverapp.managers.ShopDeliverManager;
import com.brarilio.driverapp.managers.StoreManager;
import com.brarilio.driverapp.services.FloatingWidgetService;
import com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineActivity;

import io.reactivex.Scheduler;
import javax.inject.Provider;

// Dependency graph: wires the screen providers and injects members into screens.
public final class AppComponentImpl implements AppComponent {
  /**
   * These fields are filled in by initialize. A field that holds a DoubleCheck wrapper returns one
   * instance for the life of this component. A field that holds a bare factory gets no caching
   * from this class.
   */
  private Provider<com.brarilio.driverapp.core.util.TransitHelper> transitHelperProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdResultViewModel> checkIdResultViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.shopping.common.store.ShoppingStateHolder> shoppingStateHolderProvider;
  private Provider<String> appVersionNameProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.common.navigation.NavigationHelper> navigationHelperProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.shopping.common.ItemMapper> itemMapperProvider;
  private Provider<DasherDatabase> dasherDatabaseProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.common.views.customeractions.CustomerActionsViewModel> customerActionsProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.shopping.picking.PickingViewModel> pickingViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.shopping.common.ShoppingViewModel> shoppingViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.shopping.scan.ScanItemViewModel> scanItemViewModelProvider;
  private Provider<StoreManager> storeManagerProvider;
  private Provider<com.brarilio.driverapp.analytics.performance.dropoff.DropOffActionTrace> dropOffActionTraceProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.shopping.barcode.BarcodeViewModel> barcodeViewModelProvider;
  private Provider<com.brarilio.driverapp.analytics.performance.dropoff.DropOffCompletionTrace> dropOffCompletionTraceProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.shopping.aisles.AisleViewModel> aisleViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsViewModel> addressInstructionsViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.ItemsOutOfStockViewModel> itemsOutOfStockViewModelProvider;
  private Provider<Context> contextProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.shopping.instructions.ShoppingInstructionsViewModel> shoppingInstructionsViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.injection.SubstitutionsViewModel> substitutionsViewModelProvider;
  /**
   * uiSchedulerProvider and ioSchedulerProvider share the type Scheduler, so the compiler cannot
   * catch them being swapped in a create call. Only the argument position decides which one a view
   * model receives.
   */
  private Provider<Scheduler> uiSchedulerProvider;
  private Provider<com.brarilio.android.performance.PerformanceTracker> performanceTrackerProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.search.SubstitutionSearchViewModel> substitutionSearchViewModelProvider;
  private Provider<DeliveryManager> deliveryManagerProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.shopping.picking.PickedItemViewModel> pickedItemViewModelProvider;
  private Provider<RouteManager> routeManagerProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.common.orderitems.OrderItemsViewModel> orderItemsViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.shopping.receipt.ReceiptViewModel> receiptViewModelProvider;
  private Provider<com.brarilio.driverapp.media.ImageCache> imageCacheProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesViewModel> rewardsAndTaxesViewModelProvider;
  private Provider<Scheduler> ioSchedulerProvider;
  private Provider<ShopDeliverManager> shopDeliverManagerProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.shopping.checkout.CheckoutViewModel> checkoutViewModelProvider;
  private Provider<com.brarilio.driverapp.analytics.events.DashEventTracker> dashEventTrackerProvider;
  private Provider<ShoppingHelper> shoppingHelperProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.summary.cards.DashSummaryViewModel> dashSummaryViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.shopping.payment.PaymentCardViewModel> paymentCardViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.onboarding.OnboardingViewModel> onboardingViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.selfHelp.contact.ContactSupportViewModel> contactSupportViewModelProvider;
  private Provider<DashManager> dashManagerProvider;
  private Provider<com.brarilio.driverapp.core.util.DropOffHelper> dropOffHelperProvider;
  private Provider<com.brarilio.driverapp.ui.onboarding.documents.DocumentsViewModel> documentsViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.selfHelp.issues.SupportIssuesViewModel> supportIssuesViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesViewModel> deliveryIssuesViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.selfHelp.contact.ContactOptionsViewModel> contactOptionsViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.drivescreening.DriveScreeningViewModel> driveScreeningViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.selfHelp.articles.ArticlesViewModel> articlesViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.profile.overview.ProfileOverviewViewModel> profileOverviewViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.selfHelp.articles.ArticleViewModel> articleViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.rewards.details.sections.benefits.RewardsBenefitsViewModel> rewardsBenefitsViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.selfHelp.faq.FaqViewModel> faqViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.endofshift.EndOfShiftViewModel> endOfShiftViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.earnings.dasherdebit.DasherDebitViewModel> dasherDebitViewModelProvider;
  private Provider<EarningsManager> earningsManagerProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.pickup.PickupViewModel> pickupViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.CheckIdV2ViewModel> checkIdV2ViewModelProvider;
  private Provider<DasherSettingsManager> dasherSettingsManagerProvider;
  private Provider<com.brarilio.driverapp.ui.referrals.invite.InviteViewModel> inviteViewModelProvider;
  private Provider<com.brarilio.driverapp.repositories.ChatRepository> chatRepositoryProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.goingtostore.views.status.StoreStatusViewModel> storeStatusViewModelProvider;
  private Provider<ChatManager> chatManagerProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.views.deliveryfeedback.DeliveryFeedbackViewModel> deliveryFeedbackViewModelProvider;
  private Provider<com.brarilio.driverapp.core.util.RouteStateHolder> routeStateHolderProvider;
  private Provider<Application> applicationProvider;
  private Provider<com.brarilio.driverapp.injection.navigation.DropOffTrace> dropOffTraceProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.inTransit.main.InTransitViewModel> inTransitViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.onDash.droppingoff.sections.feedback.FeedbackSectionViewModel> feedbackSectionViewModelProvider;
  private Provider<com.brarilio.driverapp.ui.inappnavigation.InAppNavigationViewModel> inAppNavigationViewModelProvider;

  /**
   * Order matters here. Each Factory.create call keeps the Provider references it is passed at
   * that moment, so a provider must be assigned above the line that hands it on. For example,
   * deliveryFeedbackViewModelProvider is set before the feedback section factory captures it. The
   * eight dropping-off sub-view-model providers and screenTraceProvider are all set before
   * droppingOffViewModelProvider. Moving a consumer above its dependency would capture null, and
   * the failure would show only on the first get(). Every field read here but not assigned here
   * must already be set when this runs.
   */
  private void initialize(com.brarilio.driverapp.AppModule appModuleParam, DataModule dataModuleParam) {
    dashSummaryViewModelProvider = com.brarilio.driverapp.ui.onDash.summary.cards.DashSummaryViewModel_Factory.create(
        dashManagerProvider, accountManagerProvider, telemetryProvider, dasherAnalytics, uiSchedulerProvider, experimentsProvider);
    onboardingViewModelProvider = com.brarilio.driverapp.ui.onboarding.OnboardingViewModel_Factory.create(experimentsProvider);
    // UploadHelper_Factory.create() is called again for each consumer: documents, drive screening,
    // handoff and dasher debit. None of these calls is cached, so they do not share an upload
    // helper through this class.
    documentsViewModelProvider = com.brarilio.driverapp.ui.onboarding.documents.DocumentsViewModel_Factory.create(
        dasherProfileProvider, dasherRepositoryProvider, telemetryProvider, orderStoreProvider,
        com.brarilio.driverapp.media.upload.UploadHelper_Factory.create(), fileUriProvider, appVersionNameProvider);
    deliveryIssuesViewModelProvider = com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesViewModel_Factory.create(
        dasherRepositoryProvider, uiSchedulerProvider);
    driveScreeningViewModelProvider = com.brarilio.driverapp.ui.drivescreening.DriveScreeningViewModel_Factory.create(
        dasherRepositoryProvider, telemetryProvider, orderStoreProvider,
        com.brarilio.driverapp.media.upload.UploadHelper_Factory.create(), fileUriProvider, uiSchedulerProvider);
    profileOverviewViewModelProvider = com.brarilio.driverapp.ui.profile.overview.ProfileOverviewViewModel_Factory.create(
        dasherProfileProvider, telemetryProvider);
    rewardsBenefitsViewModelProvider = com.brarilio.driverapp.ui.rewards.details.sections.benefits.RewardsBenefitsViewModel_Factory.create(
        dasherProfileProvider, telemetryProvider, uiSchedulerProvider);
    endOfShiftViewModelProvider = com.brarilio.driverapp.ui.endofshift.EndOfShiftViewModel_Factory.create(telemetryProvider);
    // CameraHelper_Factory.create() is called inline, so only this view model receives this camera
    // helper factory.
    pickupViewModelProvider = com.brarilio.driverapp.ui.onDash.pickup.PickupViewModel_Factory.create(applicationProvider,
        dashManagerProvider, dasherProfileProvider, storeManagerProvider, experimentsProvider, dasherSettingsManagerProvider,
        com.brarilio.driverapp.media.camera.CameraHelper_Factory.create(), photoUploaderProvider, pickupHelperProvider,
        navigationHelperProvider);
    inviteViewModelProvider = com.brarilio.driverapp.ui.referrals.invite.InviteViewModel_Factory.create(telemetryProvider,
        referralsRepositoryProvider);
    this.storeStatusViewModelProvider = com.brarilio.driverapp.ui.onDash.goingtostore.views.status.StoreStatusViewModel_Factory.create(
        telemetryProvider, dashManagerProvider, dashEventTrackerProvider, experimentsProvider, uiSchedulerProvider);
    deliveryFeedbackViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.views.deliveryfeedback.DeliveryFeedbackViewModel_Factory.create(
        dashManagerProvider, dasherProfileProvider, telemetryProvider);
    // Wrapped in DoubleCheck, so every get() returns the same trace. The local and
    // dropOffTraceProvider hold the same wrapper. That means the feedback, proof, dropping-off
    // action and handoff view models all record into one trace object. Passing the bare
    // DropOffTrace_Factory instead would give each consumer its own trace.
    Provider dropOffTrace = dropOffTraceProvider = dagger.internal.DoubleCheck.provider(
        com.brarilio.driverapp.analytics.performance.dropoff.DropOffTrace_Factory.create(performanceTrackerProvider,
            dasherProfileProvider));
    feedbackSectionViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.sections.feedback.FeedbackSectionViewModel_Factory.create(
        dashManagerProvider, telemetryProvider, deliveryFeedbackViewModelProvider, dropOffTrace, experimentsProvider,
        dashEventTrackerProvider);
    proofSectionViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.sections.proof.ProofSectionViewModel_Factory.create(
        dashManagerProvider, telemetryProvider, experimentsProvider, photoUploaderProvider, dropOffTraceProvider,
        proofOfDeliveryProvider);
    photoSectionViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.sections.photo.PhotoSectionViewModel_Factory.create(
        telemetryProvider);
    // The cast only narrows the value DeliveryTracker_Factory.create just returned. The same
    // factory object goes to the instructions section here and to the handoff view model through
    // trackerBoundFactory. It is not wrapped in DoubleCheck, so nothing in this class caches the
    // tracker.
    DeliveryTracker_Factory trackerFactory = (DeliveryTracker_Factory) (trackerBoundFactory = DeliveryTracker_Factory.create(
        deliveryManagerProvider));
    instructionsSectionViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.sections.instructions.InstructionsSectionViewModel_Factory.create(
        dashManagerProvider, accountManagerProvider, experimentsProvider, telemetryProvider, deliveryStateProvider,
        navigationHelperProvider, trackerFactory);
    dasherInstructionsViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.views.dasherinstructions.DasherInstructionsViewModel_Factory.create(
        telemetryProvider, experimentsProvider, uiSchedulerProvider);
    returnPayViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.views.returnpay.ReturnPayViewModel_Factory.create(
        telemetryProvider);
    cxUnavailableViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.views.cxunavailableview.CxUnavailableViewModel_Factory.create(
        deliveryManagerProvider, dashManagerProvider, telemetryProvider, experimentsProvider, ioSchedulerProvider,
        uiSchedulerProvider);
    droppingOffActionViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.views.droppingoffaction.DroppingOffActionViewModel_Factory.create(
        dashManagerProvider, deliveryManagerProvider, telemetryProvider, experimentsProvider, uiSchedulerProvider,
        dropOffTraceProvider, dropOffActionTraceProvider, dropOffCompletionTraceProvider);
    giftInstructionsViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.views.giftinstructions.GiftInstructionsViewModel_Factory.create(
        telemetryProvider, experimentsProvider, uiSchedulerProvider);
    alcoholInstructionsViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.views.alcoholInstructions.AlcoholInstructionsViewModel_Factory.create(
        telemetryProvider, experimentsProvider, uiSchedulerProvider);
    screenTraceProvider = com.brarilio.driverapp.analytics.performance.screens.ScreenTrace_Factory.create(
        performanceTrackerProvider);
    Provider dropOffTracker;
    // Cached. The local and dropOffTrackerProvider hold the same wrapper, and the local is what
    // the dropping-off view model receives.
    dropOffTrackerProvider = dropOffTracker = dagger.internal.DoubleCheck.provider(
        com.brarilio.driverapp.core.util.DropOffTracker_Factory.create());
    // Arguments are positional and captured now, so they must match the order the factory
    // declares. Every provider named here must already be assigned. The dropOffTracker local
    // passed here is the cached wrapper.
    droppingOffViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffViewModel_Factory.create(
        applicationProvider, dashManagerProvider, sessionManagerProvider, deliveryManagerProvider, dasherAnalytics,
        contactManagerProvider, customerActionsProvider, addressInstructionsViewModelProvider,
        dasherInstructionsViewModelProvider, returnPayViewModelProvider, orderItemsViewModelProvider,
        cxUnavailableViewModelProvider, droppingOffActionViewModelProvider, giftInstructionsViewModelProvider,
        alcoholInstructionsViewModelProvider, configRepositoryProvider, screenTraceProvider, featureFlagsProvider,
        dasherProfileProvider, telemetryProvider, dropOffHelperProvider, dropOffTracker, experimentsProvider,
        orderTrackerProvider);
    dropOffImagesViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.gallery.DropOffImagesViewModel_Factory.create(
        contextProvider, dashManagerProvider, uiSchedulerProvider);
    dropOffImageViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.gallery.DropOffImageViewModel_Factory.create(
        telemetryProvider);
    checkIdViewModelProvider = com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdViewModel_Factory.create(
        telemetryProvider);
    upcomingDashViewModelProvider = com.brarilio.driverapp.ui.schedule.upcoming.details.UpcomingDashViewModel_Factory.create(
        dasherProfileProvider, uiSchedulerProvider);
    handoffViewModelProvider = com.brarilio.driverapp.ui.onDash.droppingoff.sections.handoff.HandoffViewModel_Factory.create(
        dashManagerProvider, accountManagerProvider, telemetryProvider, deliveryStateProvider, orderStoreProvider,
        com.brarilio.driverapp.media.upload.UploadHelper_Factory.create(), experimentsProvider, dropOffTraceProvider,
        navigationHelperProvider, trackerBoundFactory);
    // The repository provider is assigned inside the argument list, so it is set by the time the
    // manager factory captures it. Neither of the two is wrapped in DoubleCheck.
    assistanceManagerProvider = AssistanceManager_Factory.create(assistanceRepositoryProvider =
        com.brarilio.driverapp.repositories.AssistanceRepository_Factory.create(networkClientProvider));
    // Cached, so every AssistanceViewModel built here reads one AssistanceState.
    Provider assistanceState = assistanceStateProvider = dagger.internal.DoubleCheck.provider(
        com.brarilio.driverapp.core.util.AssistanceState_Factory.create());
    assistanceViewModelProvider = com.brarilio.driverapp.ui.onDash.assistance.AssistanceViewModel_Factory.create(
        assistanceManagerProvider, dashManagerProvider, telemetryProvider, uiSchedulerProvider, navigatorProvider,
        assistanceState);
    checkIdResultViewModelProvider = com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdResultViewModel_Factory.create(
        telemetryProvider);
    // Cached so the picking, scan, substitutions, substitution search, picked item and payment
    // card view models all read one ShoppingStateHolder. Removing the DoubleCheck would stop this
    // class from handing them a single shared holder.
    shoppingStateHolderProvider = dagger.internal.DoubleCheck.provider(
        com.brarilio.driverapp.ui.onDash.shopping.common.store.ShoppingStateHolder_Factory.create(telemetryProvider));
    // This follows the tracker pattern. The cast value and itemMapperProvider are one factory,
    // handed to picking as the concrete type and to scan and substitutions as a Provider. There is
    // no DoubleCheck, so this class does not cache item mappers.
    com.brarilio.driverapp.ui.onDash.shopping.common.ItemMapper_Factory itemMapperFactory = (com.brarilio.driverapp.ui.onDash.shopping.common.ItemMapper_Factory) (itemMapperProvider = com.brarilio.driverapp.ui.onDash.shopping.common.ItemMapper_Factory.create(telemetryProvider,
        navigationHelperProvider));
    pickingViewModelProvider = com.brarilio.driverapp.ui.onDash.shopping.picking.PickingViewModel_Factory.create(
        shopDeliverManagerProvider, shoppingStateHolderProvider, dashManagerProvider, itemMapperFactory, telemetryProvider,
        ioSchedulerProvider, uiSchedulerProvider, shoppingHelperProvider);
    shoppingViewModelProvider = com.brarilio.driverapp.ui.onDash.shopping.common.ShoppingViewModel_Factory.create(
        shopDeliverManagerProvider);
    scanItemViewModelProvider = com.brarilio.driverapp.ui.onDash.shopping.scan.ScanItemViewModel_Factory.create(
        shopDeliverManagerProvider, telemetryProvider, shoppingStateHolderProvider, uiSchedulerProvider,
        shoppingHelperProvider, experimentsProvider, dashManagerProvider, dasherProfileProvider, itemMapperProvider);
    barcodeViewModelProvider = com.brarilio.driverapp.ui.onDash.shopping.barcode.BarcodeViewModel_Factory.create(
        dashManagerProvider, telemetryProvider, ioSchedulerProvider, shopDeliverManagerProvider);
    aisleViewModelProvider = com.brarilio.driverapp.ui.onDash.shopping.aisles.AisleViewModel_Factory.create(
        shopDeliverManagerProvider, ioSchedulerProvider, shoppingHelperProvider, imageCacheProvider);
    itemsOutOfStockViewModelProvider = com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.ItemsOutOfStockViewModel_Factory.create(
        shopDeliverManagerProvider, uiSchedulerProvider, shoppingHelperProvider, telemetryProvider);
    shoppingInstructionsViewModelProvider = com.brarilio.driverapp.ui.onDash.shopping.instructions.ShoppingInstructionsViewModel_Factory.create(
        shopDeliverManagerProvider, ioSchedulerProvider);
    substitutionsViewModelProvider = com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.SubstitutionsViewModel_Factory.create(
        shopDeliverManagerProvider, shoppingHelperProvider, telemetryProvider, ioSchedulerProvider, uiSchedulerProvider,
        shoppingStateHolderProvider, dashManagerProvider, itemMapperProvider);
    substitutionSearchViewModelProvider = com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.search.SubstitutionSearchViewModel_Factory.create(
        shopDeliverManagerProvider, shoppingHelperProvider, shoppingStateHolderProvider, ioSchedulerProvider,
        telemetryProvider);
    pickedItemViewModelProvider = com.brarilio.driverapp.ui.onDash.shopping.picking.PickedItemViewModel_Factory.create(
        shopDeliverManagerProvider, shoppingStateHolderProvider, shoppingHelperProvider, ioSchedulerProvider);
    receiptViewModelProvider = com.brarilio.driverapp.ui.onDash.shopping.receipt.ReceiptViewModel_Factory.create(
        shopDeliverManagerProvider, shoppingHelperProvider, uiSchedulerProvider, telemetryProvider);
    rewardsAndTaxesViewModelProvider = com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesViewModel_Factory.create(
        shopDeliverManagerProvider, telemetryProvider, uiSchedulerProvider);
    checkoutViewModelProvider = com.brarilio.driverapp.ui.onDash.shopping.checkout.CheckoutViewModel_Factory.create(
        shopDeliverManagerProvider, shoppingHelperProvider, telemetryProvider, uiSchedulerProvider);
    paymentCardViewModelProvider = com.brarilio.driverapp.ui.onDash.shopping.payment.PaymentCardViewModel_Factory.create(
        shopDeliverManagerProvider, shoppingHelperProvider, shoppingStateHolderProvider, uiSchedulerProvider);
    // SupportHelper_Factory.create() is called separately for each support view model, with no
    // caching.
    contactSupportViewModelProvider = com.brarilio.driverapp.ui.selfHelp.contact.ContactSupportViewModel_Factory.create(
        dashManagerProvider, telemetryProvider, com.brarilio.driverapp.core.util.SupportHelper_Factory.create(),
        uiSchedulerProvider);
    supportIssuesViewModelProvider = com.brarilio.driverapp.ui.selfHelp.issues.SupportIssuesViewModel_Factory.create(
        dasherProfileProvider, telemetryProvider, dashManagerProvider,
        com.brarilio.driverapp.core.util.SupportHelper_Factory.create(), uiSchedulerProvider);
    contactOptionsViewModelProvider = com.brarilio.driverapp.ui.selfHelp.contact.ContactOptionsViewModel_Factory.create(
        deliveryManagerProvider, configRepositoryProvider, contactManagerProvider, dashManagerProvider,
        uiSchedulerProvider, com.brarilio.driverapp.core.util.SupportHelper_Factory.create(), applicationProvider);
    // SupportLinks_Factory.create() is likewise called once per consumer, with no caching.
    articlesViewModelProvider = com.brarilio.driverapp.ui.selfHelp.articles.ArticlesViewModel_Factory.create(
        dasherProfileProvider, com.brarilio.driverapp.core.util.SupportLinks_Factory.create(), uiSchedulerProvider);
    articleViewModelProvider = com.brarilio.driverapp.ui.selfHelp.articles.ArticleViewModel_Factory.create(
        com.brarilio.driverapp.core.util.SupportLinks_Factory.create());
    faqViewModelProvider = com.brarilio.driverapp.ui.selfHelp.faq.FaqViewModel_Factory.create(dasherProfileProvider,
        com.brarilio.driverapp.core.util.SupportLinks_Factory.create(), uiSchedulerProvider);
    dasherDebitViewModelProvider = com.brarilio.driverapp.ui.earnings.dasherdebit.DasherDebitViewModel_Factory.create(
        dasherRepositoryProvider, earningsManagerProvider, accountManagerProvider, telemetryProvider, orderStoreProvider,
        com.brarilio.driverapp.media.upload.UploadHelper_Factory.create(), fileUriProvider, ioSchedulerProvider,
        uiSchedulerProvider);
    checkIdV2ViewModelProvider = com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.CheckIdV2ViewModel_Factory.create(
        telemetryProvider);
    // chatRepositoryProvider is assigned inside the argument list as it is passed.
    // chatManagerProvider must be set here, before the in-transit and chat holder factories below
    // capture it. It is not wrapped in DoubleCheck.
    this.chatManagerProvider = ChatManager_Factory.create(chatRepositoryProvider =
        com.brarilio.driverapp.repositories.ChatRepository_Factory.create(networkClientProvider, dasherDatabaseProvider,
            experimentsProvider));
    Provider routeStateHolder;
    // Cached; the in-transit view model receives this shared RouteStateHolder.
    routeStateHolderProvider = routeStateHolder = dagger.internal.DoubleCheck.provider(
        com.brarilio.driverapp.core.util.RouteStateHolder_Factory.create());
    inTransitViewModelProvider = com.brarilio.driverapp.ui.onDash.inTransit.main.InTransitViewModel_Factory.create(
        dashManagerProvider, this.chatManagerProvider, telemetryProvider, taskDispatcherProvider, deliveryManagerProvider,
        routeRepositoryProvider, configRepositoryProvider, sessionManagerProvider, contactManagerProvider,
        mapHelperProvider, orderTrackerProvider, experimentsProvider, navigationHelperProvider, ioSchedulerProvider,
        uiSchedulerProvider, featureFlagsProvider, routeManagerProvider, transitHelperProvider, routeStateHolder);
    inAppNavigationViewModelProvider = com.brarilio.driverapp.ui.inappnavigation.InAppNavigationViewModel_Factory.create(
        configRepositoryProvider);
    navigationBannerViewModelProvider = com.brarilio.driverapp.ui.inappnavigation.NavigationBannerViewModel_Factory.create(
        configRepositoryProvider);
    navigationSettingsViewModelProvider = com.brarilio.driverapp.ui.inappnavigation.NavigationSettingsViewModel_Factory.create(
        configRepositoryProvider);
    chatHolderViewModelProvider = com.brarilio.driverapp.ui.chat.holder.ChatHolderViewModel_Factory.create(
        this.chatManagerProvider, telemetryProvider, dashEventTrackerProvider);
    storeHeaderViewModelProvider = com.brarilio.driverapp.ui.onDash.goingtostore.views.header.StoreHeaderViewModel_Factory.create(
        telemetryProvider);
    // Cached, so every vehicle view model built here reads the same selection store.
    Provider selectedVehicleStore = selectedVehicleStoreProvider = dagger.internal.DoubleCheck.provider(
        com.brarilio.driverapp.ui.dashboardV2.vehicle.selection.SelectedVehicleStore_Factory.create(telemetryProvider));
    vehicleViewModelProvider = com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleViewModel_Factory.create(
        vehicleRepositoryProvider, telemetryProvider, dasherProfileProvider, selectedVehicleStore,
        VehicleHelper_Factory.create(), dasherSettingsManagerProvider, uiSchedulerProvider);
    curbsideViewModelProvider = com.brarilio.driverapp.ui.onDash.pickupv2.curbside.CurbsideViewModel_Factory.create(
        telemetryProvider, com.brarilio.driverapp.core.util.CurbsideHelper_Factory.create());
    // Cached; dashboard widget view models share one DashboardHelper.
    Provider dashboardHelper = dashboardHelperProvider = dagger.internal.DoubleCheck.provider(
        com.brarilio.driverapp.core.util.DashboardHelper_Factory.create());
    dashboardWidgetViewModelProvider = com.brarilio.driverapp.ui.dashboardV2.widgets.DashboardWidgetViewModel_Factory.create(
        telemetryProvider, dashboardHelper);
    // Cached, but the instance is reached only through notesApiProvider. The notesApi() method
    // builds its own instead.
    notesApiProvider = dagger.internal.DoubleCheck.provider(NotesApi_Factory.create(retrofitProvider, analyticsProvider3));
    // Cached, so all callers of analyticsDispatcherProvider get one dispatcher.
    analyticsDispatcherProvider = dagger.internal.DoubleCheck.provider(
        AnalyticsDispatcher_Factory.create(dasherAnalytics, taskDispatcherProvider));
    // The three state holders below are each cached independently. They are distinct objects, not
    // one holder under three names.
    sharedStateHolderProvider = dagger.internal.DoubleCheck.provider(
        com.brarilio.driverapp.core.util.SharedStateHolder_Factory.create());
    appStateHolderProvider = dagger.internal.DoubleCheck.provider(
        com.brarilio.driverapp.core.util.AppStateHolder_Factory.create());
    dashStateHolderProvider = dagger.internal.DoubleCheck.provider(
        com.brarilio.driverapp.core.util.DashStateHolder_Factory.create());
  }

  /**
   * Returns the same fragment it was given, with members set, so injection and use can happen in
   * one expression.
   */
  private com.brarilio.driverapp.ui.ratings.RatingsDetailsFragment injectRatingsDetailsFragment(
      com.brarilio.driverapp.ui.ratings.RatingsDetailsFragment fragment) {
    // Each injected fragment gets its own new ErrorAlertTelemetry, bound before the view model
    // factory is injected. No telemetry instance is shared between fragments.
    com.brarilio.driverapp.ui.BaseFragmentInjector.bindSessionStore(fragment,
        new com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry());
    com.brarilio.driverapp.ui.ratings.RatingsDetailsFragment_MembersInjector.injectViewModelFactory(fragment,
        ratingsDetailsViewModelFactory());
    return fragment;
  }

  private com.brarilio.driverapp.ui.dashboardV2.widgets.DashboardWidgetView injectDashboardWidgetView(
      com.brarilio.driverapp.ui.dashboardV2.widgets.DashboardWidgetView view) {
    com.brarilio.driverapp.ui.dashboardV2.widgets.DashboardWidgetView_MembersInjector.injectViewModelFactory(view,
        dashboardWidgetViewModelFactory());
    return view;
  }

  /**
   * Three factories are injected, each built by its own method call. The session store is bound
   * first, as in the other fragments.
   */
  private com.brarilio.driverapp.ui.onDash.pickupv2.PickupV2Fragment injectPickupV2Fragment(
      com.brarilio.driverapp.ui.onDash.pickupv2.PickupV2Fragment fragment) {
    com.brarilio.driverapp.ui.BaseFragmentInjector.bindSessionStore(fragment,
        new com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry());
    com.brarilio.driverapp.ui.onDash.pickupv2.PickupV2Fragment_MembersInjector.injectViewModelFactory(fragment,
        pickupV2ViewModelFactory());
    com.brarilio.driverapp.ui.onDash.pickupv2.PickupV2Fragment_MembersInjector.injectNavigationViewModelFactory(fragment,
        pickupV2NavigationViewModelFactory());
    com.brarilio.driverapp.ui.onDash.pickupv2.PickupV2Fragment_MembersInjector.injectHeaderViewModelFactory(fragment,
        pickupV2HeaderViewModelFactory());
    return fragment;
  }

  private com.brarilio.driverapp.ui.selfHelp.issues.IssueDetailsFragment injectIssueDetailsFragment(
      com.brarilio.driverapp.ui.selfHelp.issues.IssueDetailsFragment fragment) {
    com.brarilio.driverapp.ui.selfHelp.issues.IssueDetailsFragment_MembersInjector.injectViewModelFactory(fragment,
        issueDetailsViewModelFactory());
    return fragment;
  }

  /**
   * Every call constructs a new view model, manager and NotesApi; nothing along this chain is
   * cached.
   */
  private com.brarilio.driverapp.ui.onDash.dropOff.notes.DropOffNotesViewModel dropOffNotesViewModel() {
    return new com.brarilio.driverapp.ui.onDash.dropOff.notes.DropOffNotesViewModel(dropOffNotesManager());
  }

  /**
   * Each call returns a new ViewModelFactory around a new DoubleCheck.lazy. The lazy calls
   * handoffViewModelProvider.get() on first use and reuses that result afterwards. So the view
   * model is not built until asked for, and it is not shared with a factory returned by a later
   * call.
   */
  private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.droppingoff.sections.handoff.HandoffViewModel> handoffViewModelFactory() {
    return com.brarilio.driverapp.ui.common.ViewModelFactory_Factory.create(
        dagger.internal.DoubleCheck.lazy(handoffViewModelProvider));
  }

  /**
   * Same shape as handoffViewModelFactory: a fresh lazy per call, and the view model is built on
   * first use.
   */
  private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.shopping.common.ShoppingViewModel> shoppingViewModelFactory() {
    return com.brarilio.driverapp.ui.common.ViewModelFactory_Factory.create(
        dagger.internal.DoubleCheck.lazy(shoppingViewModelProvider));
  }

  /**
   * The activity and AcceptDeclineFragment each call acceptDeclineViewModelFactory() separately.
   */
  private AcceptDeclineActivity injectAcceptDeclineActivity2(AcceptDeclineActivity activity) {
    com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineActivity_MembersInjector.injectViewModelFactory(activity,
        acceptDeclineViewModelFactory());
    return activity;
  }

  private com.brarilio.driverapp.ui.ratings.RatingsSummaryFragment injectRatingsSummaryFragment(
      com.brarilio.driverapp.ui.ratings.RatingsSummaryFragment fragment) {
    com.brarilio.driverapp.ui.BaseFragmentInjector.bindSessionStore(fragment,
        new com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry());
    com.brarilio.driverapp.ui.ratings.RatingsSummaryFragment_MembersInjector.injectViewModelFactory(fragment,
        provideRatingsSummaryViewModel());
    return fragment;
  }

  private com.brarilio.driverapp.ui.floatingwidget.FloatingWidgetView injectFloatingWidgetView(
      com.brarilio.driverapp.ui.floatingwidget.FloatingWidgetView view) {
    com.brarilio.driverapp.ui.floatingwidget.FloatingWidgetView_MembersInjector.injectViewModelFactory(view,
        floatingWidgetViewModelFactory());
    return view;
  }

  private com.brarilio.driverapp.ui.onDash.pickup.PickupFragment injectPickupFragment(
      com.brarilio.driverapp.ui.onDash.pickup.PickupFragment fragment) {
    com.brarilio.driverapp.ui.BaseFragmentInjector.bindSessionStore(fragment,
        new com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry());
    com.brarilio.driverapp.ui.onDash.pickup.PickupFragment_MembersInjector.injectViewModelFactory(fragment,
        pickupViewModelFactory());
    com.brarilio.driverapp.ui.onDash.pickup.PickupFragment_MembersInjector.injectHeaderViewModelFactory(fragment,
        pickupHeaderViewModelFactory());
    return fragment;
  }

  /**
   * Each get() runs at injection time, so the fragment holds instances, not providers. All four
   * must be resolvable when this runs. Later changes to what the providers return do not reach an
   * already injected fragment.
   */
  private com.brarilio.driverapp.ui.selfHelp.issues.IssuesFragment injectIssuesFragment(
      com.brarilio.driverapp.ui.selfHelp.issues.IssuesFragment fragment) {
    com.brarilio.driverapp.ui.selfHelp.issues.IssuesFragment_MembersInjector.injectAccountManager(fragment,
        accountManagerProvider.get());
    com.brarilio.driverapp.ui.selfHelp.issues.IssuesFragment_MembersInjector.injectExperiments(fragment,
        experimentsProvider.get());
    com.brarilio.driverapp.ui.selfHelp.issues.IssuesFragment_MembersInjector.injectSessionManager(fragment,
        sessionManagerProvider.get());
    com.brarilio.driverapp.ui.selfHelp.issues.IssuesFragment_MembersInjector.injectDashManager(fragment,
        dashManagerProvider.get());
    return fragment;
  }

  /**
   * Built around notesApi(), not notesApiProvider, so this manager never receives the cached
   * NotesApi.
   */
  private DropOffNotesManager dropOffNotesManager() {
    return new DropOffNotesManager(notesApi());
  }

  /**
   * Same shape: one lazy per returned factory.
   */
  private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.schedule.createdash.CreateDashViewModel> createDashViewModelFactory() {
    return com.brarilio.driverapp.ui.common.ViewModelFactory_Factory.create(
        dagger.internal.DoubleCheck.lazy(createDashViewModelProvider));
  }

  /**
   * Same shape: one lazy per returned factory.
   */
  private com.brarilio.driverapp.ui.common.ViewModelFactory<com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.search.SubstitutionSearchViewModel> substitutionSearchViewModelFactory() {
    return com.brarilio.driverapp.ui.common.ViewModelFactory_Factory.create(
        dagger.internal.DoubleCheck.lazy(substitutionSearchViewModelProvider));
  }

  private com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineFragment injectAcceptDeclineFragment(
      com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineFragment fragment) {
    com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineFragment_MembersInjector.injectViewModelFactory(fragment,
        acceptDeclineViewModelFactory());
    return fragment;
  }

  /**
   * The instructions section factory comes from instructionsSectionViewModelFactory(). That
   * factory's view model is built by InstructionsSectionViewModel_Factory, which received the
   * shared tracker factory.
   */
  private com.brarilio.driverapp.ui.onDash.droppingoff.sections.instructions.InstructionsSectionView injectInstructionsSectionView(
      com.brarilio.driverapp.ui.onDash.droppingoff.sections.instructions.InstructionsSectionView view) {
    com.brarilio.driverapp.ui.onDash.droppingoff.sections.instructions.InstructionsSectionView_MembersInjector.injectViewModelFactory(
        view, instructionsSectionViewModelFactory());
    return view;
  }

  /**
   * Resolved eagerly, as in injectIssuesFragment. The service keeps the four instances obtained at
   * injection time.
   */
  private FloatingWidgetService injectFloatingWidgetService(FloatingWidgetService service) {
    com.brarilio.driverapp.services.FloatingWidgetService_MembersInjector.injectWidgetController(service,
        widgetControllerProvider.get());
    com.brarilio.driverapp.services.FloatingWidgetService_MembersInjector.injectDashManager(service,
        dashManagerProvider.get());
    com.brarilio.driverapp.services.FloatingWidgetService_MembersInjector.injectSessionManager(service,
        sessionManagerProvider.get());
    com.brarilio.driverapp.services.FloatingWidgetService_MembersInjector.injectExperiments(service,
        experimentsProvider.get());
    return service;
  }

  private com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupActionView injectPickupActionView(
      com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupActionView view) {
    com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupActionView_MembersInjector.injectViewModelFactory(view,
        pickupActionViewModelFactory());
    return view;
  }

  /**
   * Only the dasher profile is injected here. It is read once through get() at injection time.
   */
  private com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineFragment injectRedCardDeclineFragment(
      com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineFragment fragment) {
    com.brarilio.driverapp.ui.BaseFragmentInjector.bindSessionStore(fragment,
        new com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry());
    com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineFragment_MembersInjector.injectDasherProfile(fragment,
        dasherProfileProvider.get());
    return fragment;
  }

  /**
   * Builds a NotesApi directly from retrofitProvider and analyticsProvider3 on every call. Each
   * result is a separate object from the one notesApiProvider caches.
   */
  private NotesApi notesApi() {
    return new NotesApi(retrofitProvider.get(), analyticsProvider3.get());
  }
}
