package com.garritec.util;

import android.content.Context;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

/**
 * Shared constants and thin wrappers over the Android keystore. The actual work happens in
 * KeystoreUtils23AndAbove.
 */
public class KeystoreUtils {
    /**
     * Charset name used when converting between text and bytes for encryption.
     */
    protected static final String CARSET = "UTF-8";
    protected static final String ALGORITHM = "RSA";
    protected static final String KEYSTORE = "AndroidKeyStore";
    protected static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";


    public static KeyStore getKeyStore() throws KeyStoreException, IOException, CertificateException, NoSuchAlgorithmException {
        KeyStore ks = KeyStore.getInstance(KEYSTORE);
        // An AndroidKeyStore must be loaded with null before use. Without this call, every
        // operation throws.
        ks.load(null);
        return ks;
    }

    /**
     * Method to create the new keys
     */
    public static void createNewKeys(Context context) throws Exception {
        KeystoreUtils23AndAbove.createNewKeysM(context);
    }

    /**
     * Delete the key from the keystore
     *
     * @param Key alias of the entry to delete
     */
    public static void deleteKey(String Key) throws Exception {
        // If the alias does not exist, deleteEntry is a no-op.
        KeyStore ks = getKeyStore();
        ks.deleteEntry(Key);
    }

    /**
     * Method to encrypt the string based on the keys available
     */
    public static String encryptString(String initialText) throws Exception {
        return KeystoreUtils23AndAbove.encryptStringM(initialText);
    }

    /**
     * Method to decrypt the string based on the keys available
     */
    public static String decryptString(String cipherText) throws Exception {
        return KeystoreUtils23AndAbove.decryptStringM(cipherText);
    }

}
