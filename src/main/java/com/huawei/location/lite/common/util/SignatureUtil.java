/*
 * Produces signed authorization headers for location server requests and app signing fingerprints.
 * A static credential is shared by every signing method. signWithCredentialCache restores it from
 * preferences, or calls refreshCredential to apply for a new one and save it. signRequest then
 * HMAC-SHA256-signs the method, path, query, payload, access key and timestamp with it.
 * getAppSignature hex-encodes digests of a package's signing certificates through
 * getSignatureDigest.
 */
package com.huawei.location.lite.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.huawei.location.lite.common.grs.LocationNlpGrsHelper;
import com.huawei.location.lite.common.log.LogConsole;
import com.huawei.secure.android.common.util.SafeString;
import com.huawei.wisesecurity.ucs.common.exception.UcsCryptoException;
import com.huawei.wisesecurity.ucs.common.exception.UcsException;
import com.huawei.wisesecurity.ucs.credential.CredentialClient;
import com.huawei.wisesecurity.ucs.credential.crypto.signer.CredentialSignAlg;
import com.huawei.wisesecurity.ucs.credential.crypto.signer.CredentialSigner;
import com.huawei.wisesecurity.ucs.credential.entity.Credential;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 *
 * 获取签名指纹及请求签名工具类
 *
 */

public abstract class SignatureUtil {
    private static final String TAG = "SignatureUtil";

    /**
     * Null until it is restored from preferences or applied for, and replaced on each refresh;
     * signRequest reads it directly.
     */
    public static Credential credential;

    public static String signRequest(SignMessageReq signMessageReq)
            throws UcsCryptoException, UcsException {
        // Returns an empty string rather than throwing when there is no usable credential,
        // including one with under an hour left, so callers must check for an empty result.
        if (credential == null || isCredentialExpired(credential.getExpireTime())) {
            LogConsole.error(TAG, "credential is not ready");
            return "";
        }

        URL url;
        try {
            // A malformed URL also gives an empty string; url.getQuery() yields null when the URL
            // has no query part.
            url = new URL(signMessageReq.getUrl());
        } catch (MalformedURLException e) {
            LogConsole.error(TAG, "MalformedURLException");
            return "";
        }

        long timestamp = System.currentTimeMillis();
        String timestampStr = Long.toString(timestamp);

        String query = new CanonicalQueryString(url.getQuery()).toString();

        // Example string to sign: "POST&/v1/loc&a=1&{}&ak=K&timestamp=1700000000000". The header
        // below must reuse this same timestampStr.
        String signParamString = String.format(Locale.ENGLISH,
                "%s&%s&%s&%s&ak=%s&timestamp=%s", signMessageReq.getMethod(), url.getPath(),
                query, signMessageReq.getPayload(), credential.getAccessKey(), timestampStr);

        CredentialSigner signer = new CredentialSigner.Builder()
                .withCredential(credential)
                .withAlg(CredentialSignAlg.HMAC_SHA256)
                .build();

        // The signature is the Base64 of an HMAC-SHA256 over signParamString, keyed by the
        // credential; the access key appears both inside the signed string and in the returned
        // header.
        String signature = signer.getSignHandler().from(signParamString).signBase64();
        LogConsole.info(TAG, "sign successful");
        return String.format(Locale.ENGLISH,
                "EXT-AUTH-CLOUDSOA-HMAC-SHA256 appid=%s,timestamp=%s,signature=%s,ak=%s",
                "hmslocation", timestampStr, signature, credential.getAccessKey());
    }

    /**
     * 获取App签名指纹
     *
     * @param context Context
     * @param packageName Package Name
     * @return String
     */
    public static String getAppSignature(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Signature[] signatures;
        try {
            signatures = packageManager.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            LogConsole.error(TAG, "NameNotFoundException!");
            return null;
        }
        // Digests are computed for every signature but only the first is returned; a
        // NoSuchAlgorithmException on any of them gives null instead of a partial result.
        if (signatures != null && signatures.length != 0) {
            List<String> digestList = new ArrayList<>(signatures.length);
            try {
                for (Signature signature : signatures) {
                    String digest = getSignatureDigest(signature, "SHA256");
                    digestList.add(digest);
                }
            } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
                LogConsole.error(TAG, "NoSuchAlgorithmException!");
                return null;
            }
            return digestList.get(0);
        } else {
            LogConsole.error(TAG, "signatures is empty!");
            return null;
        }
    }

    public static String getSignatureDigest(Signature signature, String algorithm)
            throws NoSuchAlgorithmException {
        byte[] signatureBytes = signature.toByteArray();
        MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
        byte[] array = messageDigest.digest(signatureBytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : array) {
            // & binds tighter than |, so each byte becomes 0x100 to 0x1FF and always prints as
            // three hex digits; dropping the first keeps a zero-padded pair, e.g. byte 0x0A gives
            // 0x10A, "10a", then "0A".
            int i = 0xFF & b | 0x100;
            String str = Integer.toHexString(i);
            String substring = SafeString.substring(str, 1, 3);
            sb.append(substring.toUpperCase(Locale.ROOT));
        }
        return sb.toString();
    }

    /**
     * The Long is unboxed, so a null expire time throws NullPointerException. Example: an expiry
     * 30 minutes ahead leaves 1,800,000 ms, below 3,600,000, so the result is true.
     */
    public static boolean isCredentialExpired(Long credentialExpireTime) {
        // treated as expired when less than one hour remains
        long expireTime = 1000 * 60 * 60;
        return System.currentTimeMillis() > credentialExpireTime ||
                credentialExpireTime - System.currentTimeMillis() < expireTime;
    }

    /**
     * signWithCredentialCache 获取签名
     *
     * @param context Context
     * @param signMessageReq SignMessageReq
     * @return String
     */
    public static String signWithCredentialCache(Context context, SignMessageReq signMessageReq)
            throws UcsCryptoException, UcsException {
        LogConsole.debug(TAG, "begin to sign");
        PreferencesHelper spUtil = new PreferencesHelper("location_credential");
        // On the first call in a process the static credential is null, so the string cached in
        // preferences is tried before any network request.
        if (credential == null) {
            LogConsole.info(TAG, "first invoke");
            String credentialCache = spUtil.getString("credentialCache");
            if (TextUtils.isEmpty(credentialCache)) {
                LogConsole.info(TAG, "credentialCache is empty");
            } else {
                credential = Credential.fromString(context, credentialCache);
                boolean isExpired = isCredentialExpired(credential.getExpireTime());
                if (!isExpired) {
                    return signRequest(signMessageReq);
                } else {
                    LogConsole.info(TAG, "update credential");
                }
            }
        } else {
            boolean isExpired = isCredentialExpired(credential.getExpireTime());
            if (!isExpired) {
                return signRequest(signMessageReq);
            } else {
                LogConsole.info(TAG, "update credential");
            }
        }
        // 鉴权客户端对象实例化
        refreshCredential(context, spUtil, signMessageReq);
        // Reached when no cache existed or the credential held is within an hour of expiry; this
        // call checks the refreshed credential again and returns an empty string if it too is near
        // expiry.
        return signRequest(signMessageReq);
    }

    /**
     * Synchronized on the class, so two refreshes cannot apply for a credential at once. The
     * result replaces the static credential and is saved under credentialCache, the key
     * signWithCredentialCache reads when the static field is null.
     */
    public static synchronized void refreshCredential(Context context,
                                                      PreferencesHelper spUtil,
                                                      SignMessageReq signMessageReq)
            throws UcsException {
        String country = LocationNlpGrsHelper.getServiceCountryCode();
        // Uses one network retry and a timeout of 10,000; the service country comes from
        // LocationNlpGrsHelper and the app id from the request.
        CredentialClient credClient = new CredentialClient.Builder()
                .context(context)
                .serCountry(country)
                .networkRetryTime(1)
                .networkTimeOut(1000 * 10)
                .appId(signMessageReq.getAppId())
                .build();
        String packageName = "com.huawei.hms.location";
        credential = credClient.applyCredential(packageName);
        spUtil.saveString("credentialCache", credential.toString());
    }
}
