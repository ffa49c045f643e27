/*
 * Prepares the cipher used for fingerprint sign-in. It makes sure an AES key that requires user
 * authentication exists in the Android Keystore, initialises a shared Cipher with it, and hands
 * the cipher to the handler to start authentication. If the cipher cannot be initialised, it fills
 * the given popup view with an error message instead. Each call runs generateKey and then
 * initCipherFingerprint in that order, and the static cipher field carries the second step's
 * result into initializeFingerprint.
 */
package com.garritec.util;

import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.ui.filter.FingerprintHandler;
import com.garritec.ui.fragment.SettingFragmentKotlin;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class KeystoreUtilsFingerprint {
    public static final String KEY_NAME_FINGERPRINT = "MyKeyFingerprint";
    /**
     * Each call to initCipherFingerprint replaces this field, and initializeFingerprint reads it
     * straight afterwards, so simultaneous calls would share one instance.
     */
    private static Cipher cipher;

    /**
     * Method to initialise the fingerprint
     */
    public static void initializeFingerprint(final FingerprintManager fingerprintManager,
                                             final PopupWindow mPopupWindow, final View customView,
                                             final FingerprintHandler helper, final SharedPreferences mSharedPreference,
                                             final SettingFragmentKotlin settingsFragment) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {
        try {
            // A failed key generation is only printed and the flow continues.
            // initCipherFingerprint then cannot find or use the key and returns false.
            generateKey();
        } catch (FingerprintException e) {
            e.printStackTrace();
        }
        if (initCipherFingerprint()) {
            helper.startAuth(fingerprintManager, new FingerprintManager.CryptoObject(cipher), mPopupWindow, customView);
        } else {
            final TextView headingTv2 = customView.findViewById(R.id.headingTv2);
            final TextView tvMessage = customView.findViewById(R.id.textPopUp);
            final Button btnCancel = customView.findViewById(R.id.cancelbtn);
            // The message depends on the caller. With a settings fragment, the text asks the user
            // to restart or unlock the phone. Without one, it reports a fingerprint change,
            // relabels the cancel button "Ok" and tags it with a marker string.
            if (settingsFragment != null) {
                tvMessage.setText("Unable to detect fingerprint");
                headingTv2.setText("Please restart/unlock the phone and try again.");
            } else {
                tvMessage.setText("Fingerprint change detected");
                headingTv2.setText("Fingerprint has been added/deleted from the device since the previous login, hence the fingerprint sign in has been disabled. Please login to enable fingerprint sign in from the settings.");
                btnCancel.setText("Ok");
                btnCancel.setTag("CANCEL_ON_FP_CHANGE");
            }
        }

    }

    /**
     * Generates the fingerprint key if it does not exist yet
     *
     * @throws FingerprintException if the key could not be generated
     */
    private static void generateKey() throws FingerprintException {

        try {
            KeyStore keyStore = KeystoreUtils.getKeyStore();

            // The key is created only once for this alias. setUserAuthenticationRequired(true)
            // means the keystore allows the key's use only after the user authenticates, and the
            // cipher is authorised through the CryptoObject passed to startAuth.
            if (!keyStore.containsAlias(KEY_NAME_FINGERPRINT)) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                        KEY_NAME_FINGERPRINT, KeyProperties.PURPOSE_ENCRYPT |
                        KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(
                                KeyProperties.ENCRYPTION_PADDING_PKCS7);

                keyGenerator.init(builder.build());
                keyGenerator.generateKey();
            }

        } catch (KeyStoreException
                | NoSuchAlgorithmException
                | NoSuchProviderException
                | InvalidAlgorithmParameterException
                | CertificateException
                | IOException exc) {
            exc.printStackTrace();
            throw new FingerprintException(exc);
        }
    }

    /**
     * @return true if the cipher was initialised with the fingerprint key
     */
    private static boolean initCipherFingerprint() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, RuntimeException {

        KeyStore keyStore = KeystoreUtils.getKeyStore();
        try {
            // If getInstance fails, the error is only logged and cipher keeps its earlier value,
            // which may be null. A null cipher then throws a NullPointerException at init, which
            // the RuntimeException catch below turns into false.
            cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException |
                NoSuchPaddingException e) {
            Log.e("ERROR", e.toString());
        } catch (RuntimeException e) {
            Log.e("ERROR", e.toString());
        }

        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME_FINGERPRINT,
                    null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (KeyStoreException
                | UnrecoverableKeyException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            Log.e("ERROR", e.toString());
        } catch (RuntimeException e) {
            Log.e("ERROR", e.toString());
        }
        return false;
    }

    /**
     * Wraps the keystore errors from generateKey in one checked type, which initializeFingerprint
     * catches and prints.
     */
    private static class FingerprintException extends Exception {
        public FingerprintException(Exception e) {
            super(e);
        }

    }
}
