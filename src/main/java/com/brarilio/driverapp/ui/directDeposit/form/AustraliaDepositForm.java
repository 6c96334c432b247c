/*
 * Defines the Australian direct-deposit form. It has a bank section for BSB and account number,
 * and a personal section with name, birth date and home address, all labelled through a shared
 * FormStrings lookup. The base class indexes the built items by title, so the getters and
 * getFormData only work after loadBankSections and loadPersonalSections have run. getFormData then
 * turns the filled items into nested maps keyed by names such as first_name, date_of_birth and
 * address.
 */
package com.brarilio.driverapp.ui.directDeposit.form;

import android.text.Html;
import android.text.Spanned;

import com.brarilio.driverapp.core.models.network.response.PaymentAccountResponse;
import com.brarilio.driverapp.ui.directDeposit.form.field.DateItem;
import com.brarilio.driverapp.ui.directDeposit.form.field.HintTextItem;
import com.brarilio.driverapp.ui.directDeposit.form.field.ItemSection;
import com.brarilio.driverapp.ui.directDeposit.form.field.TextItem;
import com.brarilio.driverapp.util.StripeAccountUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AustraliaDepositForm extends DepositForm {

    /**
     * One form per process: getInstance builds it on the first call, and every later call returns
     * that same object and ignores the strings argument.
     */
    private static AustraliaDepositForm instance;
    private FormStrings strings;

    private AustraliaDepositForm(FormStrings strings) {
        this.strings = strings;
    }

    public static AustraliaDepositForm getInstance(FormStrings strings) {
        if (instance == null) {
            instance = new AustraliaDepositForm(strings);
        }
        return instance;
    }

    /**
     * Returns null when the key was never put into the FormStrings, and that null then becomes the
     * label or help text.
     */
    private String localize(String key) {
        return strings.getString(key);
    }

    @Override
    public List<ItemSection> buildBankSections(PaymentAccountResponse paymentAccount) {
        // With an existing account, BSB comes from its identifier and the account field from
        // getAccountLastFour. With no account, both fields start as null.
        String bsb = paymentAccount == null ? null : StripeAccountUtils.getAccountIdentifier(paymentAccount);
        String accountNumber = paymentAccount == null ? null : StripeAccountUtils.getAccountLastFour(paymentAccount);
        // Each bank section carries the FIELD_WHERE_TO_FIND text as its third argument, next to
        // the title and items.
        return Arrays.asList(
                new ItemSection(localize("SECTION_BANK_DETAILS"),
                        Arrays.asList(
                                new HintTextItem("bsb", localize("FIELD_BSB_NUMBER"), bsb),
                                new HintTextItem("account_number", localize("FIELD_ACCOUNT_NUMBER"), accountNumber)
                        ),
                        localize("FIELD_WHERE_TO_FIND")
                )
        );
    }

    /**
     * The state label joins two localized words with a slash, so it reads like "State / Territory"
     * when those are the loaded strings.
     */
    @Override
    public List<ItemSection> buildPersonalSections() {
        return Arrays.asList(
                new ItemSection(localize("SECTION_PERSONAL_INFO"),
                        Arrays.asList(
                            new TextItem("first_name", localize("FIELD_FIRST_NAME"), null),
                            new TextItem("last_name", localize("FIELD_LAST_NAME"), null),
                            new DateItem("date_of_birth", localize("FIELD_DOB"), null)
                        )
                ),
                new ItemSection(localize("SECTION_HOME_ADDRESS"),
                        Arrays.asList(
                            new TextItem("line1", localize("FIELD_ADDRESS_STREET"), null),
                            new TextItem("city", localize("FIELD_ADDRESS_CITY"), null),
                            new TextItem("state", String.format("%s / %s", localize("FIELD_ADDRESS_STATE"), localize("FIELD_ADDRESS_TERRITORY")), null),
                            new TextItem("postal_code", localize("FIELD_ADDRESS_POST_CODE"), null)
                        )
                )
        );
    }

    /**
     * Reads the current text of the item titled bsb. It throws a NullPointerException if
     * loadBankSections has not stored that item.
     */
    public String getRoutingNumber() {
        return getBankField("bsb").toString();
    }

    public String getAccountNumber() {
        return getBankField("account_number").toString();
    }

    /**
     * Parses the Australian agreement text as HTML, so the links built into it by the strings
     * source become URL spans.
     */
    public Spanned getTosAgreement() {
        return Html.fromHtml(localize("FIELD_TOS_AGREEMENT_AU"));
    }

    /**
     * Builds the payload from personal items only. Each lookup needs loadPersonalSections to have
     * run, and each text item is read through toString.
     */
    public Map<String, Object> getFormData() {
        Map<String, Object> data = new HashMap<>();
        data.put("first_name", getPersonalField("first_name").toString());
        data.put("last_name", getPersonalField("last_name").toString());
        Map<String, Integer> dob = new HashMap<>();
        // The cast holds because buildPersonalSections creates date_of_birth as a DateItem. Its
        // date must be set before this runs.
        DateItem dobDate = (DateItem) getPersonalField("date_of_birth");
        Calendar cal = Calendar.getInstance();
        cal.setTime(dobDate.date);
        dob.put("day", cal.get(Calendar.DATE));
        // Calendar months count from zero, so a March birth date reads 2 and is stored as 3. Day
        // and year need no shift.
        dob.put("month", cal.get(Calendar.MONTH) + 1);
        dob.put("year", cal.get(Calendar.YEAR));
        data.put("date_of_birth", dob);
        // Address parts go in a nested map under address rather than at the top level.
        Map<String, String> address = new HashMap<>();
        address.put("line1", getPersonalField("line1").toString());
        address.put("city", getPersonalField("city").toString());
        address.put("state", getPersonalField("state").toString());
        address.put("postal_code", getPersonalField("postal_code").toString());
        data.put("address", address);
        return data;
    }

}
