/*
 * Encrypts and decrypts strings with an AES key held in the Android Keystore under one fixed
 * alias, using CBC mode with PKCS7 padding. createNewKeysM must have run before either string
 * method, since both fetch the key by that alias. Encryption returns the Base64 ciphertext and
 * Base64 IV joined by "#####", and decryption expects exactly that layout. The keystore name and
 * UTF-8 charset come from the inherited KeystoreUtils constants.
 */
package com.garritec.util;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.AlgorithmParameters;
import java.security.KeyStore;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class KeystoreUtils23AndAbove extends KeystoreUtils {
    private static final String ALIAS_NEW = "UWorld-Keystore-Alias-New";

    public static void createNewKeysM(Context context) throws Exception {
        KeyStore keyStore = getKeyStore();
        // A key is created only when the alias is absent, so repeated calls keep the existing key
        // and earlier ciphertext stays decryptable.
        if(!keyStore.containsAlias(ALIAS_NEW)) {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE);

        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(ALIAS_NEW,
                KeyProperties.PURPOSE_ENCRYPT |
                        KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setUserAuthenticationRequired(false)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);

        keyGenerator.init(builder.build());
        keyGenerator.generateKey();
    }}

    public static String encryptStringM(final String initialText) throws Exception {
        KeyStore keyStore = getKeyStore();
        SecretKey secret = (SecretKey) keyStore.getKey(ALIAS_NEW, null);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS7Padding");
        // No IV is passed, so the cipher generates a fresh random one. It is read back from the
        // parameters because decryption needs it.
        c.init(Cipher.ENCRYPT_MODE, secret);
        AlgorithmParameters params = c.getParameters();
        IvParameterSpec ivParameterSpec = params.getParameterSpec(IvParameterSpec.class);
        ByteArrayOutputStream outStreamEnc = new ByteArrayOutputStream();
        CipherOutputStream outEnc = new CipherOutputStream(outStreamEnc, c);
        outEnc.write(initialText.getBytes(CARSET));
        outEnc.close();
        String b64 = Base64.encodeToString(outStreamEnc.toByteArray(), Base64.DEFAULT);
        String b64IV = Base64.encodeToString(ivParameterSpec.getIV(), Base64.DEFAULT);
        // Trimming removes the trailing newline that Base64.DEFAULT adds, so the "#####" separator
        // sits directly between the two parts.
        return b64.trim() + "#####" + b64IV.trim();

    }

    public static String decryptStringM(String cipherText) throws Exception {
        KeyStore keyStore = getKeyStore();
        SecretKey key = (SecretKey) keyStore.getKey(ALIAS_NEW, null);
        String b64, b64IV;
        String[] parts = cipherText.split("#####");
        // Input without the separator decrypts to an empty string, and any parts after the second
        // are ignored.
        if (parts.length > 1) {
            b64 = parts[0];
            b64IV = parts[1];

            IvParameterSpec ivParameterSpec = new IvParameterSpec(Base64.decode(b64IV, Base64.DEFAULT));
            Cipher c = Cipher.getInstance("AES/CBC/PKCS7Padding");
            c.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);
            CipherInputStream cipherInputStream = new CipherInputStream(new ByteArrayInputStream(Base64.decode(b64, Base64.DEFAULT)), c);
            ArrayList<Byte> values = new ArrayList<>();
            int nextByte;
            // The stream decrypts as it is read and strips the padding at the end. Bytes are
            // collected one at a time, then copied into an array for UTF-8 decoding.
            while ((nextByte = cipherInputStream.read()) != -1) {
                values.add((byte) nextByte);
            }

            byte[] bytes = new byte[values.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = values.get(i);
            }

            return new String(bytes, 0, bytes.length, CARSET);
        } else {
            return "";
        }

    }
}
