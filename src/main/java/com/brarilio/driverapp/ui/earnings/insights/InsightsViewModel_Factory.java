/*
 * Builds an EarningsInsightsViewModel on demand: get() takes an OrderRepository from the held
 * provider and passes it to newInstance, which calls the constructor directly. The static create
 * and newInstance let callers build either the factory or the view model without an instance.
 */
package com.brarilio.driverapp.ui.earnings.insights;

import com.brarilio.driverapp.delivery.OrderRepository;
import javax.inject.Provider;

public final class InsightsViewModel_Factory implements Provider<EarningsInsightsViewModel> {
    private final Provider<OrderRepository> orderRepositoryProvider;

    public InsightsViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static InsightsViewModel_Factory create(Provider<OrderRepository> orderRepositoryProvider) {
        return new InsightsViewModel_Factory(orderRepositoryProvider);
    }

    public static EarningsInsightsViewModel newInstance(OrderRepository orderRepository) {
        return new EarningsInsightsViewModel(orderRepository);
    }

    @Override
    public EarningsInsightsViewModel get() {
        // Asks the provider on every call, so each get() returns a newly constructed view model.
        return newInstance(orderRepositoryProvider.get());
    }
}
