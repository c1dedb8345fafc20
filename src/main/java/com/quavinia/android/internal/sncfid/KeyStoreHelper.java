/*
 * Keeps one RSA key pair under the alias KeyAlias in the AndroidKeyStore and uses it to turn short
 * strings into Base64 ciphertext and back. The keystore and cipher are static and shared.
 * initKeyStore creates and loads them and must have run, through verifyKeys or generateKeys,
 * before encrypt or decrypt, since initCipher reads keyStore directly. From API 23 the cipher uses
 * OAEP with SHA-256 and a decrypt-only key; earlier versions use PKCS#1 padding and a key pair
 * with a self-signed certificate. verifyKeys round-trips a test string, and when the key no longer
 * works it deletes the key, clears local tokens and generates a new pair.
 */
package com.quavinia.android.internal.sncfid;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.quavinia.android.internal.sncfid.helper.LogHelper;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.security.auth.x500.X500Principal;

class KeyStoreHelper {

    /**
     * Null until initKeyStore runs; every other method uses it afterwards.
     */
    private static KeyStore keyStore;
    /**
     * One Cipher serves both directions and is re-initialised by initCipher before each call.
     * Cipher instances are not thread-safe, so encrypt and decrypt must not run concurrently.
     */
    private static Cipher cipher;

    private KeyStoreHelper() {
    }

    private static Cipher createCipher() throws NoSuchPaddingException, NoSuchAlgorithmException, NoSuchProviderException {
        Cipher cipher;
        // The transformation must match the key made for each API level. OAEP with SHA-256 goes
        // with the KeyGenParameterSpec key, and PKCS#1 with the AndroidOpenSSL provider goes with
        // the older key pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        } else {
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
        }

        return cipher;
    }

    private static KeyPairGenerator createKeyPairGenerator() throws NoSuchProviderException, NoSuchAlgorithmException {
        return KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
    }

    private static KeyStore createKeyStore() throws KeyStoreException {
        return KeyStore.getInstance("AndroidKeyStore");
    }


    private static void initKeyStore() throws KeyStoreException, NoSuchAlgorithmException, NoSuchPaddingException,
            IOException, CertificateException, NoSuchProviderException {

        if (keyStore == null) {
            keyStore = createKeyStore();
        }

        if (cipher == null) {
            cipher = createCipher();
        }

        // AndroidKeyStore must be loaded before any lookup; it takes no stream or password, hence
        // null.
        keyStore.load(null);
    }


    /**
     * Encrypts a string with the public key.
     *
     * @return Base64 encoded encrypted string
     */
    static String encrypt(String data) throws InvalidKeyException, CertificateException, UnrecoverableEntryException,
            NoSuchAlgorithmException, IOException, KeyStoreException, InvalidAlgorithmParameterException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, NoSuchProviderException {
        // Returns null instead of throwing when the alias has no certificate or public key. Input
        // must fit in one RSA block, or doFinal throws IllegalBlockSizeException.
        if (!initCipher(Cipher.ENCRYPT_MODE)) {
            return null;
        }
        byte[] encoded = cipher.doFinal(data.getBytes());
        return Base64.encodeToString(encoded, Base64.NO_WRAP);
    }

    /**
     * Initializes the cipher in the proper mode.
     *
     * @param opMode Either <code>DECRYPT_MODE</code> or <code>ENCRYPT_MODE</code>
     * @return false if the public key could not be found, true once the cipher is initialized
     */
    private static boolean initCipher(int opMode) throws InvalidKeyException, CertificateException,
            NoSuchAlgorithmException, IOException, KeyStoreException, InvalidKeySpecException, InvalidAlgorithmParameterException, UnrecoverableEntryException, NoSuchPaddingException, NoSuchProviderException {
        keyStore.load(null);

        // false is returned only on the API 23+ encrypt path; the other paths expect the entry to
        // exist.
        if (opMode == Cipher.ENCRYPT_MODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Certificate cert = keyStore.getCertificate("KeyAlias");
                if (cert == null) {
                    return false;
                }

                PublicKey publicKey = cert.getPublicKey();
                if (publicKey == null) {
                    return false;
                }

                // The key is decrypt-only, so the keystore refuses to encrypt with its own public
                // key object. Rebuilding the key from its X.509 encoding gives a plain public key
                // that an ordinary provider can use.
                PublicKey unrestrictedPublicKey =
                        KeyFactory.getInstance(publicKey.getAlgorithm()).generatePublic(new X509EncodedKeySpec(publicKey.getEncoded()));

                // MGF1 digest used by the OAEP padding
                AlgorithmParameterSpec mgf1Spec = MGF1ParameterSpec.SHA1;
                // these are the parameters matching the key specification for this secure key
                OAEPParameterSpec oaepSpec =
                        new OAEPParameterSpec("SHA-256", "MGF1", mgf1Spec, PSource.PSpecified.DEFAULT);

                // Explicit parameters fix the main digest at SHA-256 and MGF1 at SHA-1, so the
                // ciphertext does not depend on the encrypting provider's defaults.
                cipher.init(opMode, unrestrictedPublicKey, oaepSpec);
            } else {
                KeyStore.PrivateKeyEntry pkEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("KeyAlias", null);
                Key publicKey = pkEntry.getCertificate().getPublicKey();
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            }
        } else {
            PrivateKey publicKey;

            // Decryption uses the private key, taken from getKey on API 23+ and from the entry on
            // older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                publicKey = (PrivateKey) keyStore.getKey("KeyAlias", null);
            } else {
                KeyStore.PrivateKeyEntry pkEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("KeyAlias", null);
                publicKey = pkEntry.getPrivateKey();
            }
            cipher.init(opMode, publicKey);
        }
        return true;
    }


    /**
     * verifies encryption & decryption.
     * permet de regénerer la clé RSA si nécessaire
     *
     * @return true if the key had to be recreated
     */
    static boolean verifyKeys(Context context) throws KeyStoreException, CertificateException, NoSuchAlgorithmException,
            IOException, NoSuchProviderException, InvalidAlgorithmParameterException, NoSuchPaddingException {
        LogHelper.i("Vérification des clés");
        initKeyStore();
        LogHelper.i("Keystore initialisé");
        // With no key yet, nothing is generated and false is returned; creating the key is left to
        // generateKeys.
        if (keyStore.containsAlias("KeyAlias")) {
            /*
             * Si la clé de la KeyStore est devenue inutilisable (par ex. après une montée de version),
             * on la recrée afin de ne pas rendre l'app inutilisable
             */
            try {
                // Round-trips a test string; the decrypted value is discarded, and only whether a
                // step fails matters.
                String encrypted = KeyStoreHelper.encrypt("Test montée de version");
                if (encrypted == null) {
                    // impossible de chiffrer : on supprime la clé et on la recrée
                    keyStore.deleteEntry("KeyAlias");
                    // Local tokens are cleared with the key, since a new pair could not decrypt
                    // anything encrypted with the old one.
                    TokenHelper.clearLocalTokens(context);
                    generateKeys(context);
                    return true;
                }
                KeyStoreHelper.decrypt(encrypted);
            } catch (InvalidKeyException e) {
                LogHelper.i("Besoin de recréer la clé de chiffrement");
                keyStore.deleteEntry("KeyAlias");
                TokenHelper.clearLocalTokens(context);
                generateKeys(context);
                return true;
            } catch (Exception e) {
                LogHelper.e(e.getMessage(), e);
            }
        }
        return false;
    }

    /**
     * Decrypts a string with the private Key
     *
     * @param ciphered Base64 encoded string
     * @return decrypted
     */
    static String decrypt(String ciphered) throws InvalidKeyException, CertificateException, UnrecoverableEntryException,
            NoSuchAlgorithmException, IOException, KeyStoreException, InvalidAlgorithmParameterException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, NoSuchProviderException {
        if (!initCipher(Cipher.DECRYPT_MODE)) {
            return null;
        }
        // NO_WRAP matches encrypt. The bytes become a String with the platform default charset,
        // the same one encrypt's getBytes used.
        byte[] encoded = Base64.decode(ciphered, Base64.NO_WRAP);

        return new String(cipher.doFinal(encoded));
    }


    /**
     * Generates public private key pairs
     */
    static void generateKeys(final Context context) throws KeyStoreException, NoSuchProviderException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException, CertificateException, IOException, NoSuchPaddingException {
        KeyStoreHelper.initKeyStore();
        // Does nothing when the alias exists, so repeated calls keep the current pair.
        if (!KeyStoreHelper.keyStore.containsAlias("KeyAlias")) {
            LogHelper.i("Création des clés");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                KeyPairGenerator kpGenerator = KeyStoreHelper.createKeyPairGenerator();

                // Decrypt-only purpose with OAEP padding. SHA-256 must be among the digests
                // because the cipher uses OAEPWithSHA-256.
                kpGenerator.initialize(new KeyGenParameterSpec.Builder("KeyAlias",
                        KeyProperties.PURPOSE_DECRYPT)
                        .setDigests(KeyProperties.DIGEST_SHA256,
                                KeyProperties.DIGEST_SHA512)
                        .setEncryptionPaddings(
                                KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                        .build());

                KeyPair keyPair = kpGenerator.generateKeyPair();
                LogHelper.d("Public Key is: " + keyPair.getPublic().toString() + "\n");

            } else {
                // Generate a key pair for encryption
                Calendar end = Calendar.getInstance();
                // Gives the certificate a validity window running from now to 20 years later.
                end.add(Calendar.YEAR, 20);
                // The pre-API-23 generator needs a subject, a serial and validity dates to build
                // the self-signed certificate that carries the public key.
                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                        .setAlias("KeyAlias")
                        .setSubject(new X500Principal("CN=Sample Name, O=Android Authority"))
                        .setSerialNumber(BigInteger.ONE)
                        .setStartDate(Calendar.getInstance().getTime())
                        .setEndDate(end.getTime())
                        .build();
                KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance("RSA",
                        "AndroidKeyStore");
                kpGenerator.initialize(spec);
                KeyPair kp = kpGenerator.generateKeyPair();
                LogHelper.d("Public Key is: " + kp.getPublic().toString() + "\n");
            }
        }
    }
}
