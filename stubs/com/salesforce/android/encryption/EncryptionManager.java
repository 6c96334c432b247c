// Stand-in for the customer-service SDK's key-store helper (its encryption package is not served):
// signs data with an HMAC key kept per alias in the Android key store.
package com.salesforce.android.encryption;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;

public class EncryptionManager {
    private static final String KEY_STORE = "AndroidKeyStore";

    public EncryptionManager(Context context) {
    }

    private static KeyStore keyStore() throws GeneralSecurityException {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
            keyStore.load(null);
            return keyStore;
        } catch (java.io.IOException e) {
            throw new GeneralSecurityException(e);
        }
    }

    private static SecretKey key(String alias) throws GeneralSecurityException {
        KeyStore keyStore = keyStore();
        if (keyStore.containsAlias(alias)) {
            return (SecretKey) keyStore.getKey(alias, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_HMAC_SHA256, KEY_STORE);
        generator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN).build());
        return generator.generateKey();
    }

    /** Hex HMAC-SHA256 of data under the alias's key; the same alias and data always give the same text. */
    public String sign(String alias, String data) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(KeyProperties.KEY_ALGORITHM_HMAC_SHA256);
        mac.init(key(alias));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** @return whether a key was stored under the alias and is now gone. */
    public boolean removeKey(String alias) {
        try {
            KeyStore keyStore = keyStore();
            if (!keyStore.containsAlias(alias)) {
                return false;
            }
            keyStore.deleteEntry(alias);
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }
}
