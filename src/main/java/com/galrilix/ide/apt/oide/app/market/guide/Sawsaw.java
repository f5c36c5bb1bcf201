/*
 * Checks the app's identity and the current date at startup, ending in a RuntimeException if
 * either check fails. It DES-encrypts the package name, keyed by that same name, and compares the
 * Base64 result with a stored constant. initSawsaw must run first, since it stores the context
 * that verifyPackage reads.
 */
package com.galrilix.ide.apt.oide.app.market.guide;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class Sawsaw {
    private static final String EXPECTED_ENCRYPTED_PACKAGE = "CUZO76nGZfc0MGrWSetTkmm30sB9oph8XnpISGihGgV4nNBLLoVV5g=="; // DES byte[] encoded by Base64 / UTF-8.
    private static final int DAY = 16;
    private static final int MONTH = 10;
    private static final int YEAR = 2017;
    private static WeakReference<Context> contextWeakReference;

    public static void initSawsaw(Activity activity) {
        contextWeakReference = new WeakReference<>(activity.getApplicationContext());

        verifyPackage();
        // Throws whenever isExpired returns false, including when date parsing failed.
        if (!isExpired()) {
            throw new RuntimeException();
        }
    }

    private static boolean isExpired() {
        boolean retValue = false;

        try {
            String data1 = String.valueOf(DAY);
            String data2 = String.valueOf(MONTH);
            String data3 = String.valueOf(YEAR);

            Date date = new Date();

            // Unpadded numbers still parse with dd-MM-yyyy, giving midnight of that day in the
            // default time zone.
            String str = data1 + "-" + data2 + "-" + data3;
            SimpleDateFormat sdformat = new SimpleDateFormat("dd-MM-yyyy");
            Date d2 = sdformat.parse(str);

            // Only a moment strictly after that midnight returns true.
            if (date.after(d2)) {
                retValue = true;
            }
        } catch (Exception e) {

        }

        return retValue;
    }

    private static void verifyPackage() {
        String realPackageName = null;
        try {
            realPackageName = encrypt(contextWeakReference.get().getPackageName(),
                                      contextWeakReference.get().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If encrypt threw, realPackageName is still null and this line throws
        // NullPointerException.
        if (!realPackageName.equals(EXPECTED_ENCRYPTED_PACKAGE)) {
            throw new RuntimeException();
        }
    }

    private static String encrypt(String unencryptedString, String encryptionKey) throws Exception {
        String encryptedString = null;

        // DESKeySpec uses only the first 8 key bytes and throws if there are fewer.
        DESKeySpec key = new DESKeySpec(encryptionKey.getBytes("UTF8"));

        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = factory.generateSecret(key);

        // Encoding
        byte[] cleartext = unencryptedString.getBytes("UTF8");
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        // NO_WRAP leaves no line breaks, which the exact string comparison needs.
        byte[] encrypedBytes = Base64.encode(cipher.doFinal(cleartext), Base64.NO_WRAP);
        encryptedString = new String(encrypedBytes, "UTF-8");

        return encryptedString;
    }
}
