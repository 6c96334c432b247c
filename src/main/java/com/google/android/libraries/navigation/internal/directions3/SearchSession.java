/*
 * Empty serializable type that SearchOptions holds as its session field.
 */
package com.google.android.libraries.navigation.internal.directions3;

import java.io.Serializable;

public class SearchSession implements Serializable {}
