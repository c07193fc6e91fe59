/*
 * Encrypts and decrypts UTF-8 text with AES in ECB mode with PKCS5 padding. The key comes in as a
 * Base64 string, and ciphertext goes out and comes back as Base64. generateKey returns a 128-bit
 * key in that same Base64 form, so its output can be passed straight to encrypt and decrypt, and
 * decrypt reverses encrypt only when both get the same key string. Each Base64 step uses
 * java.util.Base64 on API 26 and above, where that class exists, and Base64Util below it.
 */
package com.cynemex.ai24.util;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密 解密
 */

public class AesUtil {

    /**
     * 解密
     */
    public static String decrypt(String encryptedData, String aesKey) throws Exception {
        // The decoded key length picks the AES variant (16, 24 or 32 bytes); any other length
        // makes cipher.init throw.
        byte[] keyBytes;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            keyBytes = Base64.getDecoder().decode(aesKey);
        } else {
            keyBytes = Base64Util.decode(aesKey);
        }
        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        byte[] decryptedBytes;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // doFinal removes the PKCS5 padding, so a wrong key or altered ciphertext usually
            // fails here with a BadPaddingException that goes to the caller.
            decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedData));
        } else {
            decryptedBytes = cipher.doFinal(Base64Util.decode(encryptedData));
        }
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    /**
     * 加密
     */
    public static String encrypt(String originalData, String aesKey) throws Exception {
        byte[] keyBytes;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            keyBytes = Base64.getDecoder().decode(aesKey);
        } else {
            keyBytes = Base64Util.decode(aesKey);
        }
        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        // With PKCS5 padding the ciphertext is the input rounded up to the next multiple of 16
        // bytes: 5 bytes become 16, and 16 bytes become 32.
        byte[] encryptedBytes = cipher.doFinal(originalData.getBytes(StandardCharsets.UTF_8));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Base64.getEncoder().encodeToString(encryptedBytes);
        } else {
            return Base64Util.encode(encryptedBytes);
        }
    }

    /**
     * 获取密钥
     */
    public static String generateKey() throws Exception {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        // 128 bits gives a 16-byte key, whose Base64 form is 24 characters.
        keyGenerator.init(128);
        SecretKey secretKey = keyGenerator.generateKey();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Base64.getEncoder().encodeToString(secretKey.getEncoded());
        } else {
            return Base64Util.encode(secretKey.getEncoded());
        }
    }
}
