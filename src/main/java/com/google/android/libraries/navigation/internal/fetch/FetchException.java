/*
 * Checked exception with no fields, declared by DataFetcher.fetch.
 */
package com.google.android.libraries.navigation.internal.fetch;

public final class FetchException extends Exception {
}
