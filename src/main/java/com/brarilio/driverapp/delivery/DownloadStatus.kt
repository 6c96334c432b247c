/*
 * Lists the stages of a download, each paired with a lowercase string value.
 */
package com.brarilio.driverapp.delivery

enum class DownloadStatus(val value: String) {
    UNDEFINED("undefined"),
    NOT_NEEDED("not_needed"),
    INITIATED("initiated"),
    DOWNLOADING("downloading"),
    FAILED("failed"),
    READY_FOR_INSTALLATION("ready_for_installation")
}
