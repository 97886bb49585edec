/*
 * Builds an identity string for the running app from its first signing certificate. The
 * certificate's encoded bytes are hashed with SHA-1, hex-encoded in uppercase, split into
 * colon-separated byte pairs, and joined to the package name with a semicolon. If the package is
 * not found or the certificate cannot be parsed, the fingerprint part is empty, leaving only a
 * leading semicolon before the package name.
 */
package com.baidu.mapsdkplatform.comapi.storage;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 *
 * 获取apk的签名信息。
 */
public class SignatureUtils {
    public static String getAppSignature(Context context) {
        String pkgName = context.getPackageName();
        return getCertFingerprint(context, pkgName) + ";" + pkgName;
    }

    static class HexEncoder {
        public static String toHex(byte[] bytes) {
            char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C',
                    'D', 'E', 'F'};
            final StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (int i = 0; i < bytes.length; i++) {
                // Each byte yields two characters, high nibble first: 0x3C appends '3' and then
                // 'C'.
                hex.append(DIGITS[((bytes[i] & 0xF0) >> 4) & 0x0F]);
                hex.append(DIGITS[(bytes[i] & 0x0F)]);
            }
            return hex.toString();
        }
    }

    static String getCertSha1Hex(X509Certificate cert) {
        try {
            return HexEncoder.toHex(sha1(cert.getEncoded()));
        } catch (CertificateEncodingException e) {
            return null;
        }
    }

    static byte[] sha1(byte[] data) {
        try {
            // The digest is computed in one call; if no SHA1 provider is available, this returns
            // null.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            return md.digest(data);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    private static String getCertFingerprint(Context context, String pkgName) {
        // Starts empty so that a caught exception yields an empty fingerprint instead of null.
        String certFp = "";
        String certEn = "";


        try {
            PackageManager pm = context.getPackageManager();
            // GET_SIGNATURES fills pkgInfo.signatures; only the first entry is used, so any
            // additional signers are ignored.
            PackageInfo pkgInfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            Signature[] tmpSignatures =
                    pkgInfo.signatures;

            CertificateFactory cFactory = CertificateFactory.getInstance("X.509");
            X509Certificate cert =
                    (X509Certificate) cFactory.generateCertificate(new ByteArrayInputStream
                            (tmpSignatures[0].toByteArray()));
            certFp =
                    getCertSha1Hex(cert);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        }

        // 每两个十六进制字符之间插入冒号
        for (int i = 0; i < certFp.length(); i++) {
            StringBuffer sb = new StringBuffer();
            sb.append(certFp.charAt(i));
            // An odd index followed by another character adds a colon after each pair: "ABCD"
            // builds A, B:, C, D, giving "AB:CD" with no trailing colon.
            if (i > 0 && (i % 2) == 1 && i < certFp.length() - 1) {
                sb.append(":");
            }
            certEn = certEn + sb.toString();
        }
        return certEn;
    }
}
