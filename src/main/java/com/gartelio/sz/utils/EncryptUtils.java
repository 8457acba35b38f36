/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, using one key string as
 * both the key material and the IV. Ciphertext travels as Base64 text through the package's Base64
 * helper. decryptDES reverses encryptDES when both are given the same key string.
 */
package com.gartelio.sz.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {
    /**
     * 使用DES加密
     * @param plainText 待加密的文本
     * @return base64的加密文本
     */
    public static String encryptDES(String plainText, String encryptKey) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // DESKeySpec reads the first 8 bytes of the UTF-8 key and throws InvalidKeyException if
        // there are fewer, so the key must be at least 8 bytes long.
        DESKeySpec desKeySpec = new DESKeySpec(encryptKey.getBytes("UTF-8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        // The IV is the raw key bytes, and DES-CBC needs an 8-byte IV, so a key string of any
        // other byte length makes init throw.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(encryptKey.getBytes()));

        byte[] encrypt_base_data = cipher.doFinal(plainText.getBytes("UTF-8"));
        return new String(Base64.encode(encrypt_base_data));
    }

    /**
     * 使用DES解密
     * @param cipherText base64的加密文本
     * @return 解密后的文本
     */
    public static String decryptDES(String cipherText, String encryptKey) throws Exception {
        // Builds the same IV as encryptDES from the key bytes, and takes the key straight from
        // those bytes instead of going through a key factory.
        IvParameterSpec zeroIv = new IvParameterSpec(encryptKey.getBytes());
        SecretKeySpec key = new SecretKeySpec(encryptKey.getBytes(), "DES");
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, zeroIv);

        String base_data = String.valueOf(cipherText.toCharArray());
        // doFinal throws BadPaddingException when the key differs from the one used to encrypt or
        // the data was altered.
        byte[] decryptedData = cipher.doFinal(Base64.decode(base_data));
        return new String(decryptedData);
    }
}
