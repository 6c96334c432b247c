/*
 * Fills the FormStrings maps from Android resources once, when constructed, so the deposit forms
 * can look up labels by key. Each form key maps to one string resource. The province list is the
 * only entry that goes into the array map. The three terms-of-service entries are built by
 * inserting two HTML links into one shared template. Each set of links is made from URL formats
 * filled with a country code.
 */
package com.brarilio.driverapp.ui.directDeposit.form;

import android.content.Context;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.FormatUtils;
import com.brarilio.driverapp.analytics.UrlUtils;

public class ContextFormStrings extends FormStrings {

    public ContextFormStrings(Context context) {
        loadStrings(context);
    }

    /**
     * Keys stored here must match those the deposit forms pass to localize, or their lookups
     * return null.
     */
    private void loadStrings(Context context) {
        strings.put("SECTION_PERSONAL_INFO", context.getString(R.string.add_account_personal_information));
        strings.put("SECTION_HOME_ADDRESS", context.getString(R.string.add_account_home_address));
        strings.put("SECTION_BANK_DETAILS", context.getString(R.string.add_account_bank_details));

        strings.put("FIELD_FIRST_NAME", context.getString(R.string.add_account_first_name));
        strings.put("FIELD_LAST_NAME", context.getString(R.string.add_account_last_name));
        strings.put("FIELD_DOB", context.getString(R.string.add_account_date_of_birth));
        strings.put("FIELD_TAX_ID", context.getString(R.string.add_account_tax_id));
        strings.put("FIELD_SSN", context.getString(R.string.add_account_ssn));

        strings.put("FIELD_ADDRESS_1", context.getString(R.string.add_account_address_line_1));
        strings.put("FIELD_ADDRESS_STREET", context.getString(R.string.add_account_address_street));
        strings.put("FIELD_ADDRESS_CITY", context.getString(R.string.add_account_city));
        strings.put("FIELD_ADDRESS_STATE", context.getString(R.string.add_account_state));
        strings.put("FIELD_ADDRESS_TERRITORY", context.getString(R.string.add_account_territory));
        strings.put("FIELD_ADDRESS_PROVINCE", context.getString(R.string.add_account_province));
        strings.put("FIELD_ADDRESS_POST_CODE", context.getString(R.string.add_account_postal_code));
        // Stored in stringArrays, not strings, so it must be read with getStringArray.
        stringArrays.put("FIELD_ADDRESS_PROVINCE_LIST", context.getResources().getStringArray(R.array.add_account_ca_provinces_list));

        strings.put("FIELD_ROUTING_NUMBER", context.getString(R.string.add_account_routing_number));
        // Holds the format that CanadaDepositForm fills with the branch and institution numbers.
        strings.put("FIELD_ROUTING_NUMBER_VALUE_FORMAT", context.getString(R.string.separator_dash_format_strings));
        strings.put("FIELD_ACCOUNT_NUMBER", context.getString(R.string.add_account_account_number));
        strings.put("FIELD_BRANCH_NUMBER", context.getString(R.string.add_account_branch_number));
        strings.put("FIELD_INSTITUTION_NUMBER", context.getString(R.string.add_account_institution_number));
        strings.put("FIELD_BSB_NUMBER", context.getString(R.string.add_account_bsb_number));

        strings.put("FIELD_WHERE_TO_FIND", context.getString(R.string.add_account_bank_details_help));

        // Link texts shared by all three agreements. Only the URLs differ by country.
        String TOS = context.getString(R.string.add_account_tos_terms_of_service);
        String CONNECT = context.getString(R.string.add_account_tos_connect_account_agreement);

        // The template receives the terms-of-service link as its first argument and the
        // connected-account link as its second. Each link pairs a URL built from a country-coded
        // format with its visible text.
        String stringCA = context.getString(R.string.add_account_tos_agreement_string,
                FormatUtils.formatHtmlLink(UrlUtils.buildUrl(context.getString(R.string.url_stripe_terms_of_service_format, "ca")), TOS),
                FormatUtils.formatHtmlLink(UrlUtils.buildUrl(context.getString(R.string.url_stripe_connect_account_format, "ca")), CONNECT));
        // Read by CanadaDepositForm, which parses it with Html.fromHtml.
        strings.put("FIELD_TOS_AGREEMENT_CA", stringCA);

        String stringUS = context.getString(R.string.add_account_tos_agreement_string,
                FormatUtils.formatHtmlLink(UrlUtils.buildUrl(context.getString(R.string.url_stripe_terms_of_service_format, "us")), TOS),
                FormatUtils.formatHtmlLink(UrlUtils.buildUrl(context.getString(R.string.url_stripe_connect_account_format, "us")), CONNECT));
        // Read by UsDepositForm.
        strings.put("FIELD_TOS_AGREEMENT_US", stringUS);

        String stringAU = context.getString(R.string.add_account_tos_agreement_string,
                FormatUtils.formatHtmlLink(UrlUtils.buildUrl(context.getString(R.string.url_stripe_terms_of_service_format, "au")), TOS),
                FormatUtils.formatHtmlLink(UrlUtils.buildUrl(context.getString(R.string.url_stripe_connect_account_format, "au")), CONNECT));
        // Read by AustraliaDepositForm.
        strings.put("FIELD_TOS_AGREEMENT_AU", stringAU);

    }
}
