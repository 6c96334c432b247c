// Stand-in for the navigation SDK's TermsAndConditionsUIParams: the terms dialog's colours (the
// stand-in's plain dialog keeps the platform's colours).
package com.google.android.libraries.navigation;

public final class TermsAndConditionsUIParams {
  private TermsAndConditionsUIParams() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public Builder setBackgroundColor(int color) {
      return this;
    }

    public Builder setTitleColor(int color) {
      return this;
    }

    public Builder setMainTextColor(int color) {
      return this;
    }

    public Builder setAcceptButtonTextColor(int color) {
      return this;
    }

    public Builder setCancelButtonTextColor(int color) {
      return this;
    }

    public TermsAndConditionsUIParams build() {
      return new TermsAndConditionsUIParams();
    }
  }
}
