/*
 * Checks that a token-endpoint response came from a pinned server. It takes the first peer
 * certificate of the OkHttp handshake and sorts it by subject alternative name into one of three
 * host groups. The check passes only if the certificate's signature verifies under one of that
 * group's embedded RSA public keys. A missing handshake, an unknown host name, a certificate
 * parsing error or no verifying key each end in a SERVER_TRUST_ERROR broadcast and an
 * SDKServerException.
 */
package com.quavinia.android.internal.sncfid;

import android.content.Context;
import android.util.Base64;

import com.quavinia.android.internal.sncfid.helper.LogHelper;
import com.quavinia.android.internal.sncfid.helper.SDKServerException;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.Handshake;
import okhttp3.Response;

/**
 * Verifies the server certificate of a response against pinned public keys.
 */
class ServerCertVerifier {

    /**
     * Only static members; the class is never instantiated.
     */
    private ServerCertVerifier() {}

    /**
     * Each entry is decoded by decodePublicKey as a Base64 X.509 encoded RSA public key; a
     * certificate in a group passes if any single entry of that group verifies it.
     */
    private static String[] wildcardKeys = {
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxr7+RCME1O8vO4aqNViB0eGa1rHUJ0Uo/NEeRoW6VCMRfeBmP9SjV2Z4+WvrdHwquDel6HCugrVO1IH+W+Lq5yIW+PnXujr2iFbcxPKgpOV1BmByK/v1lO4sgyjekZqzgzqwnwj63diejCTm32ZbyH6jYk0/OoUj7OhxjwoArIltfthy5d3BlI5f5HPmwcYMh1hPN9rRqYgmdrTuEY32rbKnvHPEzRxuGuaNclZEoJj3kvnXeZsD5mhfpFx8PVC0g8zlrA3hPk8U8rTkfb9xpMOXczjWUnzIpLXq6bJUVtTruFc6QFJaXkYno3swLQg9hR6a8DKo8hCig5viKPadywIDAQAB",
            "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEA1/w53Xtt7pzqVMYkOERemaROzjJDf1GvlUnIF5YKDTqdJLvWzrEXexm8pxXQxteVcJgzZlftw1NsnzWCzu4OwoWn68oTKaIrISIjZIiY60QI2dKD5FVHien/HP9SULTIVSKwfvlxmwnxPWmQYx+ISi5HQQzs7S4WChuhF9Q/nzZNNbLQXvKdIDph8YqcqPQ4XBkmYYdWQuzVV69aOGPdHV+w9qcfTk/mah48WelB2PUWh+hLFQdnRztUH6xSKZugeb+4c1jUs6yTvuqJK5ULn/Kt2DfYQR8/+bElhPiv/lSIPtVqHJLN5kfNnY6JtCbYB+B8w3eXnuUIzf9Y9AGEwA9LWPOQT7syNqMzZ/Rply2KZbgdqyuPwBCd8B0epl6FuG1doCV980TMJ2k0rnzigJNVHs1RH2JkXHzeu5Oqmj4Zws/+JJiqEziDt/Ljmw2FT4hL5xrTfNvFOXdNOWSh9e6cjkHHETfR4ZJCkNnn6JQlwQ4C5UquVihwVsHcoXjmHBxvM9ZDUNw7aMUBqk61DN5L4xnJnNPZix4nyFAcq7xitdlbApo1/KXyQWQdQEMgKjA0Shm8HBEJCnyyCovphFnLS4MkbGacLZ7QFUpKNwi+ar8JFYfvKJOT15abvfGuyD2IjIP+TAkScvIiTy1HlXyn+FzUfYCMOtkfXY+xnjkCAwEAAQ==",
    };

    private static String[] idpKeys = {
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAn9hQrgCbErU4GYUr4KyXfpciFqjvCrtJ5Yrx/3qfvCw8ok4ZaRccSecJ8045yAdTHjbk9VYY/+MICSlexSosEkZkV08mIbF41RTDcsqRoBBNG+l5Tf7aQyZ5rOMViyWCR1/EmHb9+ki9+tSjHm0l/TiifarojeUGxkBKgOWXTuNbdENctYywnKyB0q60qx7qIyZDQFB2ZsUeailAHTvkf+OBcRNM6Y7CTOFOV/p7crmIqpNUdBwTM+Hf9/hbBn/w+Agqs8Vufy6q+07xIZ+NvOkkF9GrDlEUnkgVzdqz5Ep1c1dCyX7nuBGwvIhDXw09ok62hycxR2vZnD78DxH+zQIDAQAB"
    };

    private static String[] etuKeys = {
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArT182xcVY28Cno6tu2oRc6C3KjW2VTG4BU5ioItOSQIMre5kEslAO+UNFj+ub83vsDqZkPZxYYUillOxnxuJAHZSYgcKUcDjxIjy1oEhnGr/qelzMhb937fFNxrG+/LSMj5VCWTShZ8L3rpgfYsZb8ho4FUsESoTUrm30Tkmk+xp4Yl7y72f6MACPY/AR9G1ddBGdNuXAoAwaMZtDO591mKl2Rg7ayanQYSYOsoRjhmzDRUI5J4r9G2Y1AbwlFC7rKFh4jlNiN9ZInhHqjGHAZteMk02fzovvctOHkB/mX9O73KARXCqUnGVWsY5zIBr2FiQTwPdf22tl+bRrf23wwIDAQAB",
    };

    static void verifyServerCertificate(final Context context, Response response) throws com.quavinia.android.internal.sncfid.helper.SDKServerException {

        // A response without a TLS handshake, such as plain HTTP, leaves verified false and is
        // rejected below.
        Handshake handshake = response.handshake();
        boolean verified = false;

        if (handshake != null) {
            try {
                List<Certificate> certs = handshake.peerCertificates();
                // OkHttp lists the server's own certificate first, so only that certificate is
                // checked.
                X509Certificate cert = (X509Certificate) certs.get(0);

                List<String> wildcardDNs = Arrays.asList("*.corp.example", "corp.example");
                List<String> idpDNs = Arrays.asList("idp-dev.corp.example", "idp-rec.corp.example", "idp-int.corp.example", "idp.corp.example");
                List<String> etuDNs = Collections.singletonList("idp-etu.corp.example");

                boolean wildcard = false;
                boolean idp = false;
                boolean etu = false;

                // Each entry is a two-element list of name type and value, and index 1 holds the
                // name. A wildcard-group match stops the scan, while the other groups keep
                // scanning, so a later wildcard name can still set its flag.
                for (List<?> dns : cert.getSubjectAlternativeNames()) {
                    String dn = dns.get(1).toString();

                    if (wildcardDNs.contains(dn)) {
                        wildcard = true;
                        break;
                    } else if (idpDNs.contains(dn)) {
                        idp = true;
                    } else if (etuDNs.contains(dn)) {
                        etu = true;
                    }
                }

                // Group priority is idp, then wildcard, then etu: a certificate naming both
                // idp.corp.example and *.corp.example sets both flags but is checked against
                // idpKeys only.
                if(idp) {
                    verified = verifyAgainstKeys(cert, idpKeys);
                } else if(wildcard) {
                    verified = verifyAgainstKeys(cert, wildcardKeys);
                } else if(etu) {
                    verified = verifyAgainstKeys(cert, etuKeys);
                } else {
                    Core.sendMessage(context, "com.quavinia.android.notif.SERVER_TRUST_ERROR");
                    throw new SDKServerException(SDKServerException.SERVER_TRUST_ERROR);
                }

            } catch(CertificateException ce) {
                // After a parsing error verified stays false, so the check below still rejects the
                // response.
                LogHelper.e(ce.getMessage(), ce);
            }
        }

        if(!verified) {
            Core.sendMessage(context, "com.quavinia.android.notif.SERVER_TRUST_ERROR");
            throw new SDKServerException(SDKServerException.SERVER_TRUST_ERROR);
        }
    }

    /**
     * Tries the keys in order and returns true on the first one whose verify succeeds; each
     * failure is logged and the next key is tried, and the method returns false when none
     * verifies.
     */
    private static boolean verifyAgainstKeys(X509Certificate _cert, String[] _keys) {
        for (String key : _keys) {
            try {
                _cert.verify(decodePublicKey(key));
                return true;
            } catch (CertificateException | InvalidKeyException | NoSuchAlgorithmException |
                    NoSuchProviderException | SignatureException gse) {
                LogHelper.e(gse.getMessage(), gse);
            }
        }
        return false;
    }

    /**
     * Base64 decodes the string, wraps the bytes in an X509EncodedKeySpec and builds an RSA key;
     * any exception is logged and yields null.
     */
    private static PublicKey decodePublicKey(String _key) {
        PublicKey pubKey = null;
        try {
            byte[] encKey = Base64.decode(_key.getBytes(), Base64.DEFAULT);
            X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(encKey);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            pubKey = keyFactory.generatePublic(pubKeySpec);
        } catch(Exception e) {
            LogHelper.e(e.getMessage(), e);
            pubKey = null;
        }

        return pubKey;
    }
}
