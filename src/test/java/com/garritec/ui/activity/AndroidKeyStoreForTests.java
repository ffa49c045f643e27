/*
 * Registers a security provider named "AndroidKeyStore" so that code asking the JCA for that key
 * store, and for AES keys from it, works under Robolectric. The provider keeps one map from alias
 * to secret key and hands that same map to its key store and to its key generator. As a result, a
 * key generated for a spec's alias can then be read from the key store under that alias. install
 * must run before the code under test looks the provider up, and each call drops the previous
 * provider along with all of its keys; nothing is written to disk.
 */
package com.garritec.ui.activity;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The device's "AndroidKeyStore" (which Robolectric does not have) for the tests: an in-memory key store and an AES
 * key generator that keeps the key under the alias of its KeyGenParameterSpec. Ciphers come from the JVM's providers.
 */
final class AndroidKeyStoreForTests extends Provider {

    /**
     * Shared by every Store and Generator this provider instance creates, and kept only as long as
     * the instance is.
     */
    private final Map<String, SecretKey> keys = new HashMap<>();

    private AndroidKeyStoreForTests() {
        super("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests");
        // The default Service.newInstance builds the named class reflectively with no arguments;
        // these overrides construct it with the shared map instead.
        putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Store(keys);
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", Generator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Generator(keys);
            }
        });
    }

    /** Puts a fresh, empty key store in place (before the activities are built). */
    static void install() {
        // Security.addProvider does nothing when a provider of that name is already installed, so
        // the old one is removed first; the new instance starts with an empty map.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new AndroidKeyStoreForTests());
    }

    static final class Store extends KeyStoreSpi {
        private final Map<String, SecretKey> keys;

        Store(Map<String, SecretKey> keys) {
            this.keys = keys;
        }

        /**
         * The password is ignored and only secret keys are held. There are no certificates, so
         * every certificate method answers null or false.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return keys.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        /**
         * No creation time is recorded, so any stored alias reports the moment of the call.
         */
        @Override public Date engineGetCreationDate(String alias) { return keys.containsKey(alias) ? new Date() : null; }
        /**
         * Only secret keys can be stored; any other kind of key fails the cast.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { keys.put(alias, (SecretKey) key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { keys.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(keys.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return keys.containsKey(alias); }
        @Override public int engineSize() { return keys.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return keys.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Storing and loading do nothing, so KeyStore.load(null) succeeds and the shared map is
         * the only state.
         */
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    static final class Generator extends KeyGeneratorSpi {
        private final Map<String, SecretKey> keys;
        private String alias;

        Generator(Map<String, SecretKey> keys) {
            this.keys = keys;
        }

        @Override
        protected void engineInit(SecureRandom random) {
            // Only the spec-based init is supported, because the alias the key is stored under
            // comes from the spec.
            throw new UnsupportedOperationException("needs a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // The spec's alias decides where the next generated key is kept; a parameter of any
            // other type fails the cast.
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("needs a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // 32 random bytes make a 256-bit AES key, whatever size the spec asks for. Generating
            // again for the same alias replaces the earlier key in the map.
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            keys.put(alias, key);
            return key;
        }
    }
}
