/*
 * Checks RSAUtil.initEncrypt against a freshly generated 1024-bit RSA key pair. The Base64 text it
 * returns must decrypt to the UTF-8 password with the private key under RSA/ECB/PKCS1Padding. A
 * Base64 string that is not an encoded public key must raise IllegalArgumentException instead.
 */
package com.norbenix.firemen.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RSAUtilTest {

    @Test
    public void passwordDecryptsWithTheMatchingPrivateKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        // getEncoded gives the X.509 form of the public key, and NO_WRAP keeps its Base64 text on
        // a single line.
        String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);

        String sent = RSAUtil.initEncrypt("pass word 1", publicKey);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        assertEquals("pass word 1", new String(cipher.doFinal(Base64.decode(sent, Base64.DEFAULT)), StandardCharsets.UTF_8));
        assertThrows(IllegalArgumentException.class, () -> RSAUtil.initEncrypt("x", "bm90IGEga2V5"));
    }
}
