/*
 * Defines the US direct-deposit form. Its bank section asks for routing and account numbers, and
 * its personal section adds an SSN field to name, birth date and a free-text address. Labels come
 * from the shared FormStrings. The base class stores each built item by title when
 * loadBankSections and loadPersonalSections run. The getters and getFormData look items up by
 * those titles, so both load methods must run before they do. getFormData reshapes the entries
 * into nested maps for the date and address.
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

public class UsDepositForm extends DepositForm {

    /**
     * A single form per process. The FormStrings from the first getInstance call stays in use for
     * the life of the instance.
     */
    private static UsDepositForm instance;
    private FormStrings strings;

    private UsDepositForm(FormStrings strings) {
        this.strings = strings;
    }

    public static UsDepositForm getInstance(FormStrings strings) {
        if (instance == null) {
            instance = new UsDepositForm(strings);
        }
        return instance;
    }

    /**
     * Yields null for any key the FormStrings lacks, which would show as a blank or null label.
     */
    private String localize(String key) {
        return strings.getString(key);
    }

    @Override
    public List<ItemSection> buildBankSections(PaymentAccountResponse paymentAccount) {
        // When an account exists, the routing field starts from its identifier and the account
        // field from getAccountLastFour. With no account, both start as null.
        String routingNumber = paymentAccount == null ? null : StripeAccountUtils.getAccountIdentifier(paymentAccount);
        String accountNumber = paymentAccount == null ? null : StripeAccountUtils.getAccountLastFour(paymentAccount);

        // One bank section with two hinted fields, plus the shared where-to-find help text.
        return Arrays.asList(
                new ItemSection(localize("SECTION_BANK_DETAILS"),
                        Arrays.asList(
                                new HintTextItem("routing_number", localize("FIELD_ROUTING_NUMBER"), routingNumber),
                                new HintTextItem("account_number", localize("FIELD_ACCOUNT_NUMBER"), accountNumber)
                        ),
                        localize("FIELD_WHERE_TO_FIND")
                )
        );
    }

    @Override
    public List<ItemSection> buildPersonalSections() {
        // The SSN is a plain TextItem here, whereas Canada uses a HintTextItem for its tax
        // identifier.
        return Arrays.asList(
                new ItemSection(localize("SECTION_PERSONAL_INFO"),
                        Arrays.asList(
                                new TextItem("first_name", localize("FIELD_FIRST_NAME"), null),
                                new TextItem("last_name", localize("FIELD_LAST_NAME"), null),
                                new DateItem("date_of_birth", localize("FIELD_DOB"), null),
                                new TextItem("personal_identification_number", localize("FIELD_SSN"), null)
                        )
                ),
                new ItemSection(localize("SECTION_HOME_ADDRESS"),
                        Arrays.asList(
                                new TextItem("line1", localize("FIELD_ADDRESS_STREET"), null),
                                new TextItem("city", localize("FIELD_ADDRESS_CITY"), null),
                                new TextItem("state", localize("FIELD_ADDRESS_STATE"), null),
                                new TextItem("postal_code", localize("FIELD_ADDRESS_POST_CODE"), null)
                        )
                )
        );
    }

    /**
     * Reads the item titled routing_number. A NullPointerException follows if the bank sections
     * were never loaded.
     */
    public String getRoutingNumber() {
        return getBankField("routing_number").toString();
    }

    public String getAccountNumber() {
        return getBankField("account_number").toString();
    }

    /**
     * Parses the US agreement HTML so its two links become URL spans.
     */
    public Spanned getTosAgreement() {
        return Html.fromHtml(localize("FIELD_TOS_AGREEMENT_US"));
    }

    /**
     * Needs loadPersonalSections to have run and every field to hold a value, since each item is
     * read through toString.
     */
    public Map<String, Object> getFormData() {
        Map<String, Object> data = new HashMap<>();
        data.put("first_name", getPersonalField("first_name").toString());
        data.put("last_name", getPersonalField("last_name").toString());
        Map<String, Integer> dob = new HashMap<>();
        // The cast depends on date_of_birth being built as a DateItem, and its date must be
        // non-null for Calendar.
        DateItem dobDate = (DateItem) getPersonalField("date_of_birth");
        Calendar cal = Calendar.getInstance();
        cal.setTime(dobDate.date);
        dob.put("day", cal.get(Calendar.DATE));
        // Calendar.MONTH is zero-based, so December reads 11 and is sent as 12.
        dob.put("month", cal.get(Calendar.MONTH) + 1);
        dob.put("year", cal.get(Calendar.YEAR));
        data.put("date_of_birth", dob);
        // The SSN text goes out at the top level under personal_identification_number.
        data.put("personal_identification_number", getPersonalField("personal_identification_number").toString());
        // Street, city, state and postal code are grouped under one address key.
        Map<String, String> address = new HashMap<>();
        address.put("line1", getPersonalField("line1").toString());
        address.put("city", getPersonalField("city").toString());
        address.put("state", getPersonalField("state").toString());
        address.put("postal_code", getPersonalField("postal_code").toString());
        data.put("address", address);
        return data;
    }
}
