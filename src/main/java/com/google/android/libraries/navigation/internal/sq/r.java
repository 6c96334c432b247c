package com.google.android.libraries.navigation.internal.sq;

public abstract class r implements o_2 {
}
