/*
 * Defines the Canadian direct-deposit form. Its bank section asks for branch, institution and
 * account numbers. Its personal section adds a tax identifier and picks the province from a list
 * of localized names. As in the other country forms, the base class indexes items by title when
 * the load methods run. The getters and getFormData read those items back, so they need both
 * sections loaded and filled first. getRoutingNumber joins the branch and institution numbers into
 * one value through a localized format.
 */
package com.brarilio.driverapp.ui.directDeposit.form;

import android.text.Html;
import android.text.Spanned;

import com.brarilio.driverapp.core.models.network.response.PaymentAccountResponse;
import com.brarilio.driverapp.ui.directDeposit.form.field.ChoiceItem;
import com.brarilio.driverapp.ui.directDeposit.form.field.DateItem;
import com.brarilio.driverapp.ui.directDeposit.form.field.HintTextItem;
import com.brarilio.driverapp.ui.directDeposit.form.field.ItemSection;
import com.brarilio.driverapp.ui.directDeposit.form.field.TextItem;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CanadaDepositForm extends DepositForm {

    /**
     * Lazily created single instance. Later getInstance calls return it unchanged, even when given
     * a different FormStrings.
     */
    private static CanadaDepositForm instance;
    private FormStrings strings;

    private CanadaDepositForm(FormStrings strings) {
        this.strings = strings;
    }

    public static CanadaDepositForm getInstance(FormStrings strings) {
        if (instance == null) {
            instance = new CanadaDepositForm(strings);
        }
        return instance;
    }

    private String localize(String key) {
        return strings.getString(key);
    }

    /**
     * The existing account is not read here, so every bank field starts with no value, even when
     * an account already exists.
     */
    @Override
    protected List<ItemSection> buildBankSections(PaymentAccountResponse existingPaymentAccount) {
        return Arrays.asList(
                new ItemSection(localize("SECTION_BANK_DETAILS"),
                        Arrays.asList(
                                new HintTextItem("branch_number", localize("FIELD_BRANCH_NUMBER"), null),
                                new HintTextItem("institution_number", localize("FIELD_INSTITUTION_NUMBER"), null),
                                new HintTextItem("account_number", localize("FIELD_ACCOUNT_NUMBER"), null)
                        ),
                        localize("FIELD_WHERE_TO_FIND")
                )
        );
    }

    @Override
    protected List<ItemSection> buildPersonalSections() {
        // Unlike the free-text state fields of the other forms, state here is a ChoiceItem. Its
        // options come from FIELD_ADDRESS_PROVINCE_LIST, which must be loaded into the
        // FormStrings.
        return Arrays.asList(
                new ItemSection(localize("SECTION_PERSONAL_INFO"),
                        Arrays.asList(
                                new TextItem("first_name", localize("FIELD_FIRST_NAME"), null),
                                new TextItem("last_name", localize("FIELD_LAST_NAME"), null),
                                new DateItem("date_of_birth", localize("FIELD_DOB"), null),
                                new HintTextItem("personal_identification_number", localize("FIELD_TAX_ID"), null)
                        )
                ),
                new ItemSection(localize("SECTION_HOME_ADDRESS"),
                        Arrays.asList(
                                new TextItem("line1", localize("FIELD_ADDRESS_1"), null),
                                new TextItem("city", localize("FIELD_ADDRESS_CITY"), null),
                                new ChoiceItem("state", localize("FIELD_ADDRESS_PROVINCE"), null,
                                        Arrays.asList(strings.getStringArray("FIELD_ADDRESS_PROVINCE_LIST"))),
                                new TextItem("postal_code", localize("FIELD_ADDRESS_POST_CODE"), null)
                        )
                )
        );
    }

    /**
     * Fills the format's two placeholders with the branch number first and the institution number
     * second. A missing key gives a null format and a NullPointerException from String.format.
     */
    public String getRoutingNumber() {
        return String.format(localize("FIELD_ROUTING_NUMBER_VALUE_FORMAT"), getBankField("branch_number").toString(), getBankField("institution_number").toString());
    }

    /**
     * Throws a NullPointerException if the bank sections were not loaded, since the lookup then
     * returns null.
     */
    public String getAccountNumber() {
        return getBankField("account_number").toString();
    }


    /**
     * Uses the Canadian variant of the agreement text, which carries its own HTML links.
     */
    public Spanned getTosAgreement() {
        return Html.fromHtml(localize("FIELD_TOS_AGREEMENT_CA"));
    }

    /**
     * Payload shape matches the US form: top-level names, a nested date map and a nested address
     * map.
     */
    public Map<String, Object> getFormData() {
        Map<String, Object> data = new HashMap<>();
        data.put("first_name", getPersonalField("first_name").toString());
        data.put("last_name", getPersonalField("last_name").toString());
        Map<String, Integer> dob = new HashMap<>();
        // Requires the DateItem to hold a date, since its date is handed straight to Calendar.
        DateItem dobDate = (DateItem) getPersonalField("date_of_birth");
        Calendar cal = Calendar.getInstance();
        cal.setTime(dobDate.date);
        dob.put("day", cal.get(Calendar.DATE));
        // Shifts the zero-based Calendar month up by one, so a January birth date becomes 1.
        dob.put("month", cal.get(Calendar.MONTH) + 1);
        dob.put("year", cal.get(Calendar.YEAR));
        data.put("date_of_birth", dob);
        // The tax identifier is sent under personal_identification_number, the same key the US
        // form uses for its SSN field.
        data.put("personal_identification_number", getPersonalField("personal_identification_number").toString());
        Map<String, String> address = new HashMap<>();
        address.put("line1", getPersonalField("line1").toString());
        address.put("city", getPersonalField("city").toString());
        // The selected province is read through the ChoiceItem's toString.
        address.put("state", getPersonalField("state").toString());
        address.put("postal_code", getPersonalField("postal_code").toString());
        data.put("address", address);
        return data;
    }
}
