/*
 * Empty class that declares no members and carries only the mr.a annotation.
 */
package com.google.android.libraries.navigation.internal.po;

@com.google.android.libraries.navigation.internal.mr.a
public class a {
}
