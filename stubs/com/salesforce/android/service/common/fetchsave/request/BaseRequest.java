// Stand-in for the customer-service SDK's fetch-and-save request base (not served): whether a request
// is answered from the offline store instead of the server.
package com.salesforce.android.service.common.fetchsave.request;

public abstract class BaseRequest {
    private final boolean offline;

    protected BaseRequest(BaseBuilder<?> builder) {
        offline = builder.offline;
    }

    public boolean isOffline() {
        return offline;
    }

    public abstract static class BaseBuilder<T extends BaseBuilder<T>> {
        boolean offline;

        protected abstract BaseBuilder asBuilder();

        public BaseBuilder setOffline(boolean offline) {
            this.offline = offline;
            return asBuilder();
        }
    }
}
