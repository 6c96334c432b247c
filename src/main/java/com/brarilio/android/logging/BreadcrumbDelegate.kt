/*
 * Receives breadcrumb, error and log messages; BreadcrumbComposite forwards each call.
 */
package com.brarilio.android.logging

interface BreadcrumbDelegate {

    fun leaveBreadcrumb(message: String)

    fun error(message: String)

    fun log(message: String)
}
