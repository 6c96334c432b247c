// Stand-in for the customer-service SDK's chat UI (not served): the image settings a view binder is
// given; the SDK copy in the tree calls no member of it.
package com.salesforce.android.chat.ui.common.image;

public class ImageResolver {
}
