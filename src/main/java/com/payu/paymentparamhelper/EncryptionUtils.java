/*
 * Encrypts an OTP and an MPIN with a hybrid scheme. Each encrypt call makes a fresh 256-bit AES
 * key, wraps that key with RSA under a public key, and seals each value with AES-GCM under its own
 * random 12-byte IV. The results are returned in a SetMPinEncryptedInfo, so a receiver needs the
 * RSA private key to unwrap the AES key and then reads the IV from the front of each sealed value.
 * Failures surface as exceptions, except that a null value encrypts to null.
 */
package com.payu.paymentparamhelper;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class EncryptionUtils {

    // Static method to generate a new AES key
    public static SecretKey generateKey() throws Exception {
        KeyGenerator keyGen = KeyGenerator.getInstance("AES");
        // 256 bits make a 32-byte key, whose Base64 text is 44 characters by the time
        // encryptDataUsingRsa wraps it.
        keyGen.init(256);
        return keyGen.generateKey();
    }

    // Static method to encrypt OTP and MPIN
    public static SetMPinEncryptedInfo encrypt(String otp, String mPin, String pubKeyValue) throws Exception {

        SecretKey newAesKey = generateKey();
        String encryptedAesKey = encryptDataUsingRsa(newAesKey, getPublicKey(pubKeyValue));

        // Each value gets its own IV because GCM must never reuse an IV with the same key, and
        // both values here share newAesKey.
        byte[] otpIv = generateIV();
        byte[] mPinIv = generateIV();

        // A null otp or mPin comes back as null from encryptAesGcm, so that field of the result
        // stays null.
        String finalOtp = encryptAesGcm(newAesKey,otp, otpIv);
        String finalMPin = encryptAesGcm(newAesKey,mPin, mPinIv);

        SetMPinEncryptedInfo info = new SetMPinEncryptedInfo();
        info.setmPin(finalMPin);
        info.setOtp(finalOtp);
        info.setEncryptedAesKey(encryptedAesKey);
        return info;
    }

    // Static method to encrypt only MPIN
    public static SetMPinEncryptedInfo encrypt(String mPin) throws Exception {

        SecretKey newAesKey = generateKey();

        // Follows the same flow as the two-value overload, but wraps the key under the public key
        // given at this call and leaves the otp field unset.
        String encryptedAesKey = encryptDataUsingRsa(newAesKey, getPublicKey("MIIBIjANBgkqhkiG9w0RGQQOOQLDMI3ZAVRWQcHXZSWHnBdNjma8maOAuSYZKdSHl7D7NN05I+lzYjw0HWu1DQdPOhp2ZvYPtBhq6TMInyQcNI1os4AhXD+Eld+kMRwblNLiTWq68sD9dB7P9vSTH8ilB6VgeWlDLE8q/q55UPKcF89JkCakLW6Uc3zY7P8CepazDUJ+u1rn5l7Mg6h1SGq/4+ORWfFVfzzM1nv3vVKL4RiL8743MlF/nb1ggDIwgEWkWQHRQdmH1UuC7/ZX15MgrePaK/5fOrkje0HeVWlNj2w2GJ33eApBGn6BqMRIiffKqKOycgsiXNPcKN/XBmsxvPmZ7IHQrU3WB5VJB4x5/DRN6wdpFuKRvG2PsULsdoWHNZQG"));

        byte[] mPinIv = generateIV();

        String finalMPin = encryptAesGcm(newAesKey,mPin, mPinIv);

        SetMPinEncryptedInfo info = new SetMPinEncryptedInfo();
        info.setmPin(finalMPin);

        info.setEncryptedAesKey(encryptedAesKey);
        return info;
    }

    // Method to encrypt data using AES-GCM algorithm
    public static String encryptAesGcm(SecretKey aesKey, String data, byte[] iv) {
        try {

            if (data == null) {
                return null;
            }

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // doFinal appends the 128-bit tag to the ciphertext, so the output is 16 bytes longer
            // than the UTF-8 input.
            GCMParameterSpec spec = new GCMParameterSpec(128, iv); // 128-bit auth tag length
            cipher.init(Cipher.ENCRYPT_MODE, aesKey, spec);
            byte[] encryptedData = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            // The layout is IV first, then ciphertext plus tag. For a 6-character ASCII OTP that
            // is 12 + 6 + 16 = 34 bytes, which Base64 without line breaks turns into 48
            // characters.
            ByteBuffer byteBuffer = ByteBuffer.allocate(iv.length + encryptedData.length);
            byteBuffer.put(iv);
            byteBuffer.put(encryptedData);
            byte[] encryptedIVAndText = byteBuffer.array();
            return Base64.encodeToString(encryptedIVAndText, Base64.NO_WRAP);
        } catch (Throwable e) {
            // Checked exceptions from the cipher pass through with their original type, even
            // though this method declares none.
            throw sneakyThrow(e);
        }
    }

    // Method to generate a random 12-byte IV
    public static byte[] generateIV() {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        return iv;
    }

    public static PublicKey getPublicKey(String publicKeyBase64) throws NoSuchAlgorithmException, InvalidKeySpecException {

        // Expects the Base64 of an X.509 SubjectPublicKeyInfo encoding of an RSA key; bytes that
        // are not one make generatePublic throw InvalidKeySpecException.
        byte[] publicKeyBytes = Base64.decode(publicKeyBase64, Base64.NO_WRAP);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }

    public static String encryptDataUsingRsa(SecretKey aesKeyToEncrypt, PublicKey publicKey) throws Exception {

        // RSA encrypts the 44-character Base64 text of the key bytes rather than the 32 raw bytes,
        // so the receiver must Base64-decode after decrypting.
        String aesKeyBase64 = Base64.encodeToString(aesKeyToEncrypt.getEncoded(), Base64.NO_WRAP);

        // Create a Cipher with PKCS1Padding padding scheme
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // PKCS#1 v1.5 padding limits the input to the modulus length minus 11 bytes, and the 44
        // bytes of key text must fit within that.
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        // Encrypt the Base64-encoded AES key
        byte[] encryptedAesKeyBytes = cipher.doFinal(aesKeyBase64.getBytes(StandardCharsets.UTF_8));

        // Return the encrypted key as Base64
        return Base64.encodeToString(encryptedAesKeyBytes, Base64.NO_WRAP);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased, so the original throwable is rethrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e); nothing is
        // ever returned.
        throw (T) throwable;
    }
}
