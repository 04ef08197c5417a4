package com.dorrevik.cooler.net.http;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA for handing the AES key to the server. The padding is named, since a bare "RSA" means no
 * padding on Android.
 */
public class RSAUtils {

    /**
     * @param publicKey the Base64 text of an X.509 public key; a malformed key throws, which the
     *                  caller treats as "no encrypted key".
     */
    public static byte[] encryptByPublicKey(byte[] data, String publicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }
}
