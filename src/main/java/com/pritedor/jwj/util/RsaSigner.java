package com.pritedor.jwj.util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {

    /**
     * sign the data with private key using sha1 with rsa algorithm or sha256 with rsa algorithm
     *
     * @param data     text data
     * @param priKey   private key
     * @param isSHA256 true for sha256 with rsa and false for sha1 with rsa
     * @return base64_encode(sha(data)^d mod n)
     */
    public static String sign(String data, String priKey, boolean isSHA256) {
        // Any failure, such as a null argument or a key that is not Base64 PKCS#8, is printed and
        // makes sign return null, so callers must check for null.
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64Codec.decode(priKey));
            // Parsing the key needs a provider registered as "BC". Without one, getInstance throws
            // and the result is null.
            KeyFactory keyFactory = KeyFactory.getInstance("RSA", "BC");
            PrivateKey privateKey = keyFactory.generatePrivate(priPKCS8);
            Signature signature = Signature.getInstance(algorithmName(isSHA256));
            signature.initSign(privateKey);
            signature.update(data.getBytes("UTF-8"));
            return Base64Codec.encode(signature.sign());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String algorithmName(boolean isSHA256) {
        return isSHA256 ? "SHA256WithRSA" : "SHA1WithRSA";
    }
}
