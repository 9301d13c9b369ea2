package app.flutter.sms;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import common.CommonUtils;

public final class PackageHasher extends ContextWrapper {
    /**
     * Joins the package name and signature with one space, hashes the result with SHA-256 and
     * keeps the first 9 bytes, in Base64 with no padding and no line wrap. Nine bytes give 12
     * characters, of which the first 11 are returned. Returns null if SHA-256 is unavailable.
     */
    public static String hash(
            String packageName, String signature) {
        String appInfo = CommonUtils.concat(packageName, " ", signature);
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(
                    appInfo.getBytes(StandardCharsets.UTF_8));
            String hash = Base64.encodeToString(
                    Arrays.copyOfRange(messageDigest.digest(), 0, 9), Base64.NO_PADDING | Base64.NO_WRAP)
                    .substring(0, 11);
            Log.d("a", "pkg: " + packageName + " -- hash: " +
                    hash);
            return hash;
        } catch (NoSuchAlgorithmException e) {
            Log.e("a", "hash:NoSuchAlgorithm", e);
            return null;
        }
    }

    public PackageHasher(Context base) {
        super(base);
    }
}
