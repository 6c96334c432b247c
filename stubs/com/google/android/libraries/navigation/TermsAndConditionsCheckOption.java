// Stand-in for the navigation SDK's TermsAndConditionsCheckOption (the terms dialog's check option).
package com.google.android.libraries.navigation;

public enum TermsAndConditionsCheckOption {
  SKIPPED
}
