/*
 * Extracts the issuing country, state, birth date and expiry date from a scanned license barcode.
 * It uses the scanner's decoded identificationInfo when present. Otherwise it scans the raw text
 * line by line for element prefixes. The address state and issuing country then decide which date
 * pattern is used to parse both dates.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.android.barcode.data.BarcodeData
import com.brarilio.driverapp.core.models.domain.IdentificationInfo
import com.brarilio.driverapp.delivery.errors.NullMessageException
import com.brarilio.driverapp.util.DateUtils
import java.util.Date

object LicenseBarcodeParser {

    /**
     * Pattern examples: state "FL" gives "yyyyMMdd" whatever the country. Country "USA" in any
     * other state gives "MMddyyyy". Any other country, or a null country, gives "yyyyMMdd".
     */
    private fun datePattern(addressState: String?, issuingCountry: String?): String =
        if (usesYearFirstFormat(addressState, issuingCountry)) "yyyyMMdd" else "MMddyyyy"

    private fun usesYearFirstFormat(addressState: String?, issuingCountry: String?): Boolean =
        addressState.equals("FL", ignoreCase = true) || !issuingCountry.equals("USA", ignoreCase = true)

    /**
     * Builds identification info from already parsed dates, with no country or state.
     */
    fun toDriverLicense(dateOfBirth: Date, expiryDate: Date) =
        IdentificationInfo(null, null, dateOfBirth, expiryDate)

    fun parseBarcode(barcode: BarcodeData): IdentificationInfo {
        var issuingCountry: String? = null
        var addressState: String? = null
        var birthDate: String? = null
        var expiryDate: String? = null

        val identificationInfo = barcode.identificationInfo
        if (identificationInfo != null) {
            issuingCountry = identificationInfo.issuingCountry
            addressState = identificationInfo.addressState
            birthDate = identificationInfo.birthDate
            expiryDate = identificationInfo.expiryDate
        } else {
            // Element IDs: DCG country, DAJ state, DBB birth date, DBA expiry date
            val rawBarcode = barcode.rawValue
                .split("\n")
            // Each line is tested against all four prefixes. A later line with the same prefix
            // overwrites an earlier value, and substring(3) keeps the rest of the line verbatim.
            for (s in rawBarcode) {
                if (s.startsWith("DCG"))
                    issuingCountry = s.substring(3)
                if (s.startsWith("DAJ"))
                    addressState = s.substring(3)
                if (s.startsWith("DBB"))
                    birthDate = s.substring(3)
                if (s.startsWith("DBA"))
                    expiryDate = s.substring(3)
            }
        }

        // Only the two dates are required. A missing country or state does not throw, but it still
        // changes the date pattern chosen below.
        if (birthDate == null || expiryDate == null) {
            throw NullMessageException("Barcode birth date or expiry date is null")
        }

        val datePattern = datePattern(addressState, issuingCountry)
        return IdentificationInfo(
            issuingCountry, addressState,
            DateUtils.parseDate(birthDate, datePattern),
            DateUtils.parseDate(expiryDate, datePattern)
        )
    }
}
