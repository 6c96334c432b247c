/*
 * An unchecked exception with no message or cause, built only through its default constructor.
 */
package com.salesforce.android.service.common.fetchsave.error;

public class FetchSaveRuntimeException extends RuntimeException {

}
