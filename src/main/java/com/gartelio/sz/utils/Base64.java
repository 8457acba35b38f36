/*
 * Thin wrapper over java.util.Base64's basic encoder and decoder; decode throws
 * IllegalArgumentException for text outside that alphabet.
 */
package com.gartelio.sz.utils;

/**
 * Base64 for EncryptUtils' cipher text.
 */
public class Base64 {

    public static byte[] encode(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }

    public static byte[] decode(String data) {
        return java.util.Base64.getDecoder().decode(data);
    }
}
