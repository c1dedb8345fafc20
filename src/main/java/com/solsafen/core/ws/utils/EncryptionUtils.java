package com.solsafen.core.ws.utils;

import android.os.Build;

import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decryption util.
 * 
 */
public final class EncryptionUtils
{
    private static Cipher decryptCipher;

    /**
     * Creates a Cipher instance to decrypt data. The key is derived from a pass phrase.
     * 
     * @param rawPassPhrase Raw pass phrase in clear mode.
     * @return Cipher instance configured with the given pass phrase
     * @throws Exception
     */
    private static Cipher createEncryptionThrowingException(final char[] rawPassPhrase) throws Exception
    {
        final byte[] salt = { 0, 0, 0, 0, 0, 0, 0, 0 };
        final int iterationCount = 65536;
        final int keysize = 128;
        final SecretKeySpec secretKeySpec;
        final IvParameterSpec ips;
        final SecretKey key;
        final KeySpec spec;
        final Cipher c;

        spec = new PBEKeySpec(rawPassPhrase, salt, iterationCount, keysize);
        key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec);
        secretKeySpec = new SecretKeySpec(key.getEncoded(), "AES");

        // Get a Ciphers BlockSize and create ivBytes block same size as BlockSize filled with 0, 1, 2, ...
        final byte[] ivBytes = new byte[Cipher.getInstance("AES/CBC/PKCS5Padding").getBlockSize()];
        for (int i = 0; i < ivBytes.length; i++)
        {
            ivBytes[i] = (byte) i;
        }
        // Create IvParameterSpec from ivBytes
        ips = new IvParameterSpec(ivBytes);

        c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, secretKeySpec, ips);
        return c;
    }

    public static byte[] decodeBase64(String value) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? java.util.Base64.getDecoder().decode(value) : android.util.Base64.decode(value, android.util.Base64.DEFAULT);
    }

    /**
     * Decrypts the given value using the given secret key string.
     * 
     * @param secretKeyStr the secret key used during decryption.
     * @param value the text to decrypt.
     * @return the resulting decrypted text.
     * @throws Exception
     */
    public static final String decodeValue(final String secretKeyStr, final String value) throws Exception
    {
        if (decryptCipher == null)
        {
            final char[] password = (secretKeyStr).toCharArray();
            decryptCipher = createEncryptionThrowingException(password);
        }
        try
        {
            return new String(decryptCipher.doFinal(decodeBase64(value)), "UTF-8");
        }
        catch (final Exception e)
        {
            throw new RuntimeException("Decryption failed: " + e.getMessage(), e);
        }
    }
}
