/*
 * Empty serializable base type; the Placemark constructor takes one as its placement argument.
 */
package com.google.android.libraries.navigation.internal.places.result;

import java.io.Serializable;

public class SearchResultBase implements Serializable {}
