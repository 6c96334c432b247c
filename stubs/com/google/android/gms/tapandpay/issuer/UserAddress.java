// Stand-in for Google Play services tap-and-pay's user address (not served): the address fields
// the app's builder sets, carried inside a push-tokenize request.
package com.google.android.gms.tapandpay.issuer;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserAddress implements Parcelable {
    private final String[] fields = new String[8];

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final UserAddress address = new UserAddress();

        public Builder setAddress1(String value) { address.fields[0] = value; return this; }

        public Builder setAddress2(String value) { address.fields[1] = value; return this; }

        public Builder setCountryCode(String value) { address.fields[2] = value; return this; }

        public Builder setLocality(String value) { address.fields[3] = value; return this; }

        public Builder setAdministrativeArea(String value) { address.fields[4] = value; return this; }

        public Builder setName(String value) { address.fields[5] = value; return this; }

        public Builder setPhoneNumber(String value) { address.fields[6] = value; return this; }

        public Builder setPostalCode(String value) { address.fields[7] = value; return this; }

        public UserAddress build() {
            return address;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(fields);
    }

    public static final Creator<UserAddress> CREATOR = new Creator<UserAddress>() {
        @Override
        public UserAddress createFromParcel(Parcel in) {
            UserAddress address = new UserAddress();
            in.readStringArray(address.fields);
            return address;
        }

        @Override
        public UserAddress[] newArray(int size) {
            return new UserAddress[size];
        }
    };
}
