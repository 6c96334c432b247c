// Stand-in for Google Play services tap-and-pay's user address (not served): holds the address the
// app sets on a push-tokenize request.
package com.google.android.gms.tapandpay.issuer;

public class UserAddress {
    private UserAddress() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String name, address1, address2, locality, administrativeArea, countryCode, postalCode, phoneNumber;

        public Builder setName(String name) { this.name = name; return this; }
        public Builder setAddress1(String address1) { this.address1 = address1; return this; }
        public Builder setAddress2(String address2) { this.address2 = address2; return this; }
        public Builder setLocality(String locality) { this.locality = locality; return this; }
        public Builder setAdministrativeArea(String administrativeArea) { this.administrativeArea = administrativeArea; return this; }
        public Builder setCountryCode(String countryCode) { this.countryCode = countryCode; return this; }
        public Builder setPostalCode(String postalCode) { this.postalCode = postalCode; return this; }
        public Builder setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; return this; }

        public UserAddress build() {
            return new UserAddress();
        }
    }
}
