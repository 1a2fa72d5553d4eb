package com.ixvoro.android.crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Authenticated encryption of small values kept on the device (the saved account, session and
 * password): AES-256/CBC with a random IV, then HMAC-SHA256 over IV and cipher text
 * (encrypt-then-MAC). Both keys are derived from the pass phrase given, so the same phrase must be
 * used to read a value back. The stored form is Base64 of IV (16 bytes), cipher text and MAC
 * (32 bytes).
 */
public class AesHmacCipher {

    private static final int IV_LENGTH = 16;
    private static final int MAC_LENGTH = 32;
    private static final SecureRandom RANDOM = new SecureRandom();

    private AesHmacCipher() {
    }

    public static String encrypt(String passphrase, String plainText) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(deriveKey(passphrase, "enc"), "AES"), new IvParameterSpec(iv));
        byte[] cipherText = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));

        byte[] out = new byte[IV_LENGTH + cipherText.length + MAC_LENGTH];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(cipherText, 0, out, IV_LENGTH, cipherText.length);
        byte[] mac = mac(passphrase, out, IV_LENGTH + cipherText.length);
        System.arraycopy(mac, 0, out, IV_LENGTH + cipherText.length, MAC_LENGTH);
        return Base64.getEncoder().encodeToString(out);
    }

    /**
     * Reverses encrypt. Throws GeneralSecurityException when the value was altered or was written
     * with another pass phrase, and IllegalArgumentException when it is no Base64.
     */
    public static String decrypt(String passphrase, String encrypted) throws GeneralSecurityException {
        byte[] in = Base64.getDecoder().decode(encrypted);
        if (in.length < IV_LENGTH + 16 + MAC_LENGTH) {
            throw new GeneralSecurityException("cipher text too short");
        }
        int macOffset = in.length - MAC_LENGTH;
        byte[] expected = mac(passphrase, in, macOffset);
        if (!MessageDigest.isEqual(expected, Arrays.copyOfRange(in, macOffset, in.length))) {
            throw new GeneralSecurityException("MAC check failed");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(deriveKey(passphrase, "enc"), "AES"),
                new IvParameterSpec(in, 0, IV_LENGTH));
        byte[] plain = cipher.doFinal(in, IV_LENGTH, macOffset - IV_LENGTH);
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static byte[] mac(String passphrase, byte[] data, int length) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(deriveKey(passphrase, "mac"), "HmacSHA256"));
        mac.update(data, 0, length);
        return mac.doFinal();
    }

    /**
     * A 32-byte key for one purpose: HMAC-SHA256 keyed with the SHA-256 of the pass phrase over
     * the purpose's name, so the cipher and MAC keys differ.
     */
    private static byte[] deriveKey(String passphrase, String purpose) throws GeneralSecurityException {
        byte[] master = MessageDigest.getInstance("SHA-256").digest(passphrase.getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(master, "HmacSHA256"));
        return mac.doFinal(purpose.getBytes(StandardCharsets.UTF_8));
    }
}
