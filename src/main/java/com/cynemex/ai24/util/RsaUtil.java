/*
 * Encrypts text with an RSA public key and returns Base64 ciphertext. The key is either the
 * built-in one or a Base64-encoded X.509 key the caller passes. Only encryption is offered here.
 */
package com.cynemex.ai24.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA加密
 */

public class RsaUtil {


    /**
     * 加密
     * @return 密文
     */
    public static String encrypt(String plainText) throws Exception {

        // Base64 of an X.509 public key structure, the form X509EncodedKeySpec parses below.
        String publicKey =  "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA2jz2rqQXyO0jloAWDpom7xsVhDfHCiGtyDofrqwSGnfXqH80sY8FUJ8LhzDkWhXkZdmjuZ9PuYEs3TaJV0JA8yQ6pHh8o6bAP2RmnwBZySGXBSx6MJ/o36wvKdkW9AQ7At3q7cXRe1tVVyOftZnIS+tvYrBSP+1QkpZKVSsLdpVHXpSqiLp2vdrJBjYq8U+ifZDflxJF9hO1QSy1sNq8L96xwa7CB9mngr2wuQF96BFSjPOuoSJlRJ/CbLjbmRUUTCwIkOOfhmfqU6lox0f/t+2vBwfvaKM+EG9shimix1ivVexH9YSk6sChdb+roPf8DQfPUebG7BSzPdQLlW/yVQIDAQAB";

        return encryptWithKey(plainText, publicKey);
    }

    /**
     * 加密
     * @param publicKeyStr 公钥
     */
    public static String encryptWithKey(String plainText, String publicKeyStr) throws Exception {
        byte[] decodedKey = Base64.decode(publicKeyStr, Base64.DEFAULT);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));

        // PKCS1 padding uses 11 bytes, so a key of k bytes takes at most k - 11 bytes of UTF-8
        // input (245 for a 256-byte key); longer text makes doFinal throw.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding"); // 标准的 PKCS1Padding
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        byte[] encryptedBytes = cipher.doFinal(plainText.getBytes("UTF-8"));
        // Base64.DEFAULT inserts line breaks and a trailing newline, which the receiver must
        // accept.
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
    }



}
