/*
 * Each provider holds the qualified class name of its factory.
 */
package com.brarilio.android.navigation.common.model

enum class NavigationProvider(
    val className: String
) {
    GOOGLE("com.brarilio.android.navigation.google.GoogleNavigationProviderFactory")
}
