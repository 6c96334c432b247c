// Stand-in for the customer-service SDK's chat UI (not served): the type of what a view binder binds
// its view to; the SDK copy in the tree calls no member of it.
package com.salesforce.android.chat.ui.common.presenter;

public interface Presenter {
}
