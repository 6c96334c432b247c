/*
 * Empty package-private class that StubImageView's static block instantiates on class load.
 */
package com.google.android.libraries.navigation.internal.imageview;

final class Initializer {
}
