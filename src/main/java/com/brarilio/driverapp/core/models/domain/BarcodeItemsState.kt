package com.brarilio.driverapp.core.models.domain

/**
 * Encapsulates the scanning state of a list of barcode items.
 */
data class BarcodeItemsState(
    val barcodeItems: List<BarcodeItem>,
    val scanningState: ScanningState,
) {

  /**
   * value holds the lowercase string for each state, separate from the constant's name.
   */
  enum class ScanningState(val value: String) {
    NOT_STARTED("not_started"),
    STARTED_SCANNING("started_scanning"),
    FINISHED_SCANNING("finished_scanning"),
    ERROR("error")
  }

  /*
   * Number of items that are neither overage nor unscanned/unknown.
   */
  val scannedCount: Int
    get() = nonOverageCount - unscannedCount

  /*
   * Number of barcode items whose scan status is unknown or unscanned.
   */
  val unscannedCount: Int
    get() {
      if (barcodeItems.isEmpty()) {
        return 0
      }

      return barcodeItems.count {
        // UNKNOWN counts as unscanned, so scannedCount leaves it out too.
        it.scanStatus == BarcodeItem.ScanStatus.UNKNOWN ||
          it.scanStatus == BarcodeItem.ScanStatus.UNSCANNED
      }
    }

  /*
   * Number of barcode items that are not overage.
   */
  val nonOverageCount: Int
    get() {
      // Example: 5 items with one OVERAGE, one UNKNOWN and one UNSCANNED give 4 here, 2 unscanned
      // and 2 scanned.
      return barcodeItems.count { it.scanStatus != BarcodeItem.ScanStatus.OVERAGE }
    }
}
