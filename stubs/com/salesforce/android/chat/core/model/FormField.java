// Stand-in for the customer-service SDK's chat core (not served): one pre-chat field that is sent to
// the agent when the chat starts.
package com.salesforce.android.chat.core.model;

public class FormField {
    private final String name;
    private final boolean required;
    private final String[] errorMessages;
    private Object value;

    public FormField(String name, Object value, boolean required, String... errorMessages) {
        this.name = name;
        this.value = value;
        this.required = required;
        this.errorMessages = errorMessages;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public boolean isRequired() {
        return required;
    }

    /** A required field without a value is not ready to be sent. */
    public boolean isSatisfied() {
        return !required || (value != null && !value.toString().trim().isEmpty());
    }

    public String[] getErrorMessages() {
        return errorMessages;
    }
}
