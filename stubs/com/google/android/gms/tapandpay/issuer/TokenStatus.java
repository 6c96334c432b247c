// Stand-in for Google Play services tap-and-pay's token status (not served).
package com.google.android.gms.tapandpay.issuer;

public class TokenStatus {
    private final int tokenState;

    public TokenStatus(String issuerTokenId, int tokenState, boolean isSelected) {
        this.tokenState = tokenState;
    }

    public int getTokenState() {
        return tokenState;
    }
}
