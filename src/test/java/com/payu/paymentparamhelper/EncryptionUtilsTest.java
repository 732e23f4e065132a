/*
 * Round-trips OTP and MPIN encryption. It makes a fresh 2048-bit RSA key pair and encrypts with
 * the Base64 public key, then unwraps the AES key with the private key and decrypts both values
 * with AES-GCM to compare them with the inputs. Robolectric supplies android.util.Base64 on the
 * JVM.
 */
package com.payu.paymentparamhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class EncryptionUtilsTest {

    @Test
    public void otpAndMpinDecryptWithTheUnwrappedAesKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keyPair = generator.generateKeyPair();
        String publicKey = Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.NO_WRAP);

        SetMPinEncryptedInfo info = EncryptionUtils.encrypt("654321", "1234", publicKey);

        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
        // The RSA-decrypted bytes are themselves a Base64 string of the raw AES key, so the next
        // line decodes them a second time.
        String aesKeyBase64 = new String(rsa.doFinal(Base64.decode(info.getEncryptedAesKey(), Base64.NO_WRAP)),
                StandardCharsets.UTF_8);
        SecretKey aesKey = new SecretKeySpec(Base64.decode(aesKeyBase64, Base64.NO_WRAP), "AES");
        assertEquals("654321", decrypt(aesKey, info.getOtp()));
        assertEquals("1234", decrypt(aesKey, info.getmPin()));

        // A null OTP gives a null encrypted OTP instead of an exception.
        assertNull(EncryptionUtils.encrypt(null, "1234", publicKey).getOtp());
    }

    private static String decrypt(SecretKey key, String ivAndCipherText) throws Exception {
        byte[] bytes = Base64.decode(ivAndCipherText, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Each value is read as a 12-byte IV followed by ciphertext with a 128-bit tag. For the
        // 6-character OTP that is 12 + 6 + 16 = 34 bytes, so doFinal starts at offset 12 and reads
        // 22 bytes.
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, Arrays.copyOf(bytes, 12)));
        return new String(cipher.doFinal(bytes, 12, bytes.length - 12), StandardCharsets.UTF_8);
    }
}
