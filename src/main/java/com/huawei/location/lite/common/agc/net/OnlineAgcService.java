/*
 * Fetches an access token over HTTP and caches it. getOnlineAgcInfo sends the request through
 * doHttp, and only when the response reports success does it copy the token and expiry time into a
 * new AGCInfo and hand that to the AGCManager singleton's cache. doHttp serializes the request
 * with Gson, resolves the host through the GRS helper and posts to the token path with a fresh
 * request id in the headers. It turns each failure into a log line plus a default-constructed
 * AGCResponse rather than an exception.
 */
package com.huawei.location.lite.common.agc.net;

import android.text.TextUtils;

import com.huawei.location.lite.common.agc.AGCInfo;
import com.huawei.location.lite.common.agc.AGCManager;
import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.grs.LocationNlpGrsHelper;
import com.huawei.location.lite.common.grs.LocationNlpGrsServiceEnum;
import com.huawei.location.lite.common.http.HttpClientEx;
import com.huawei.location.lite.common.http.exception.OnErrorException;
import com.huawei.location.lite.common.http.exception.OnFailureException;
import com.huawei.location.lite.common.http.request.BaseRequest;
import com.huawei.location.lite.common.http.request.HeadBuilder;
import com.huawei.location.lite.common.http.request.RequestJsonBody;
import com.huawei.location.lite.common.log.LogConsole;
import com.huawei.location.lite.common.util.GsonUtil;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * online service that requests agcInfo over HTTP and caches it
 *
 */
public class OnlineAgcService {

    private static final String TAG = "OnlineAgcService";

    public AGCInfo getOnlineAgcInfo(AGCRequest request) {
        LogConsole.info(TAG, "getOnlineAgcInfo");
        // Stays null unless the call succeeds, so callers must handle a null result, and in that
        // case nothing is cached.
        AGCInfo info = null;
        AGCResponse response = doHttp(request);

        // A failed call comes back as the default AGCResponse from doHttp, and this success check
        // alone decides whether anything is built or cached.
        if (response.isSuccess()) {
            LogConsole.info(TAG, "getOnlineAgcInfo success,save to cache");
            info = new AGCInfo();
            info.setAccessToken(response.getAccessToken());
            info.setExpireTime(response.getExpireTime());
            AGCManager.getInstance().cacheAgcInfo(info);
        }

        return info;
    }

    /**
     * Returns a response in every case. Exceptions are logged and absorbed here, so
     * getOnlineAgcInfo only has to inspect the result.
     */
    private AGCResponse doHttp(AGCRequest request) {
        AGCResponse response = new AGCResponse();
        // The request goes from object to Gson string to org.json JSONObject because the body
        // builder takes a JSONObject. If parsing fails, the default response is returned before
        // any network work.
        String string = GsonUtil.getInstance().toJson(request);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(string);
        } catch (JSONException e) {
            LogConsole.error(TAG, "doHttp, transfer to JSONException failed");
            return response;
        }
        try {
            RequestJsonBody requestJsonBody = new RequestJsonBody.Builder().build(jsonObject);
            // A new random UUID per call, passed to HeadBuilder as the request id.
            String requestId = UUID.randomUUID().toString();
            String grsHostAddress = LocationNlpGrsHelper.getGrsHostAddress(
                LocationNlpGrsHelper.getGrsParams(), LocationNlpGrsServiceEnum.LOCATION);
            // TextUtils.isEmpty is true for both null and "", so a missing host returns the
            // default response without building a request.
            if(TextUtils.isEmpty(grsHostAddress)){
                LogConsole.error(TAG,"grsHostAddress is null");
                return response;
            }

            HeadBuilder headBuilder =
                new HeadBuilder(requestId).setPackageName(ContextUtil.getContext().getPackageName());
            BaseRequest baseRequest = new BaseRequest.Builder(
                    "/location/v1/getToken")
                .setHost(grsHostAddress)
                .setHeads(headBuilder)
                .setBody(requestJsonBody)
                .build();

            HttpClientEx httpClientEx = new HttpClientEx(false);
            // Reassigned only if execute returns normally. If it throws, the default response
            // created above is what gets returned.
            response = httpClientEx.newCall(baseRequest).execute(AGCResponse.class);

            LogConsole.info(TAG, "doHttp, response code is " + response.getApiCode());
        } catch (OnFailureException e) {
            LogConsole.error(TAG,
                "doHttp, OnFailureException: code is " + e.getErrorCode() + ", msg is " + e.getMessage());
        } catch (OnErrorException e) {
            LogConsole.error(TAG,
                "doHttp, OnErrorException: code is " + e.getErrorCode() + ", msg is " + e.getErrorMessage());
        } catch (Exception e) {
            LogConsole.error(TAG, "unknown exception");
        }

        return response;
    }
}
