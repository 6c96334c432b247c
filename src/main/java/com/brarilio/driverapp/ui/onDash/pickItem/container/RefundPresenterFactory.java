/*
 * Builds ShopDeliverContactViewModel instances for injection from two providers, one for a
 * ResourceProvider and one for a DeliveryChatController. get resolves both and passes them to
 * newInstance, which calls the constructor; create is a static wrapper around the constructor.
 */
package com.brarilio.driverapp.ui.onDash.pickItem.container;

import com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatController;
import com.brarilio.driverapp.util.ResourceProvider;

import javax.inject.Provider;

public final class RefundPresenterFactory implements Provider<ShopDeliverContactViewModel> {

    /**
     * orderRepositoryProvider supplies the ResourceProvider and dashPresenterProvider the chat
     * controller; the generic types decide this.
     */
    private final Provider<ResourceProvider> orderRepositoryProvider;
    private final Provider<DeliveryChatController> dashPresenterProvider;

    public RefundPresenterFactory(Provider<ResourceProvider> orderRepositoryProvider, Provider<DeliveryChatController> dashPresenterProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.dashPresenterProvider = dashPresenterProvider;
    }

    public static RefundPresenterFactory create(Provider<ResourceProvider> orderRepositoryProvider, Provider<DeliveryChatController> dashPresenterProvider) {
        return new RefundPresenterFactory(orderRepositoryProvider, dashPresenterProvider);
    }

    public static ShopDeliverContactViewModel newInstance(ResourceProvider resourceProvider, DeliveryChatController deliveryChatController) {
        return new ShopDeliverContactViewModel(resourceProvider, deliveryChatController);
    }

    @Override
    public ShopDeliverContactViewModel get() {
        // A new view model per call; arguments go in constructor order, resources first, then the
        // chat controller.
        return newInstance(this.orderRepositoryProvider.get(), this.dashPresenterProvider.get());
    }
}
