// Stand-in for the customer-service SDK's key-store helper (its encryption package is not served):
// signs data with an HMAC key, and encrypts with an AES key, kept per alias in the Android key store.
package com.salesforce.android.encryption;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import javax.crypto.KeyGenerator;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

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

    private static SecretKey aesKey(String alias) throws GeneralSecurityException {
        KeyStore keyStore = keyStore();
        if (keyStore.containsAlias(alias)) {
            return (SecretKey) keyStore.getKey(alias, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        generator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }

    /** AES-GCM under the alias's key. */
    public EncryptedPayload encrypt(String alias, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, aesKey(alias));
        return new EncryptedPayload(cipher.getIV(), cipher.doFinal(data));
    }

    /** @return the plain bytes, or null when the bytes were not encrypted under this alias's key */
    public byte[] decrypt(String alias, byte[] payload) {
        try {
            EncryptedPayload encrypted = EncryptedPayload.fromByteArray(payload);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, aesKey(alias), new GCMParameterSpec(128, encrypted.getIv()));
            return cipher.doFinal(encrypted.getCipherText());
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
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
