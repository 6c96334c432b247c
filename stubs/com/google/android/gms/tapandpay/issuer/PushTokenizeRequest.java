// Stand-in for Google Play services tap-and-pay's push-tokenize request (not served): holds the card
// details the app sets; a device with no wallet never sends it anywhere.
package com.google.android.gms.tapandpay.issuer;

public class PushTokenizeRequest {
    private final Builder values;

    private PushTokenizeRequest(Builder values) {
        this.values = values;
    }

    public static class Builder {
        private byte[] opaquePaymentCard;
        private int network;
        private int tokenServiceProvider;
        private UserAddress userAddress;
        private String displayName;
        private String lastDigits;

        public Builder setOpaquePaymentCard(byte[] opaquePaymentCard) { this.opaquePaymentCard = opaquePaymentCard; return this; }
        public Builder setNetwork(int network) { this.network = network; return this; }
        public Builder setTokenServiceProvider(int tokenServiceProvider) { this.tokenServiceProvider = tokenServiceProvider; return this; }
        public Builder setUserAddress(UserAddress userAddress) { this.userAddress = userAddress; return this; }
        public Builder setDisplayName(String displayName) { this.displayName = displayName; return this; }
        public Builder setLastDigits(String lastDigits) { this.lastDigits = lastDigits; return this; }

        public PushTokenizeRequest build() {
            return new PushTokenizeRequest(this);
        }
    }
}
