// Stand-in for Google Play services tap-and-pay's push-tokenize request (not served): holds what
// the app's builder sets, so the request can travel in an intent extra; no wallet reads it here.
package com.google.android.gms.tapandpay.issuer;

import android.os.Parcel;
import android.os.Parcelable;

public final class PushTokenizeRequest implements Parcelable {
    private byte[] opaquePaymentCard;
    private int network;
    private int tokenServiceProvider;
    private UserAddress userAddress;
    private String displayName;
    private String lastDigits;

    public static final class Builder {
        private final PushTokenizeRequest request = new PushTokenizeRequest();

        public Builder setOpaquePaymentCard(byte[] opaquePaymentCard) {
            request.opaquePaymentCard = opaquePaymentCard;
            return this;
        }

        public Builder setNetwork(int network) {
            request.network = network;
            return this;
        }

        public Builder setTokenServiceProvider(int tokenServiceProvider) {
            request.tokenServiceProvider = tokenServiceProvider;
            return this;
        }

        public Builder setUserAddress(UserAddress userAddress) {
            request.userAddress = userAddress;
            return this;
        }

        public Builder setDisplayName(String displayName) {
            request.displayName = displayName;
            return this;
        }

        public Builder setLastDigits(String lastDigits) {
            request.lastDigits = lastDigits;
            return this;
        }

        public PushTokenizeRequest build() {
            return request;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(opaquePaymentCard);
        dest.writeInt(network);
        dest.writeInt(tokenServiceProvider);
        dest.writeParcelable(userAddress, flags);
        dest.writeString(displayName);
        dest.writeString(lastDigits);
    }

    public static final Creator<PushTokenizeRequest> CREATOR = new Creator<PushTokenizeRequest>() {
        @Override
        public PushTokenizeRequest createFromParcel(Parcel in) {
            PushTokenizeRequest request = new PushTokenizeRequest();
            request.opaquePaymentCard = in.createByteArray();
            request.network = in.readInt();
            request.tokenServiceProvider = in.readInt();
            request.userAddress = in.readParcelable(UserAddress.class.getClassLoader());
            request.displayName = in.readString();
            request.lastDigits = in.readString();
            return request;
        }

        @Override
        public PushTokenizeRequest[] newArray(int size) {
            return new PushTokenizeRequest[size];
        }
    };
}
