/*
 * Serializes a ConfigPayload to JSON with the shared Gson instance and posts it, logging whether
 * the post succeeded. A serialization error or a null result is logged under the "PARSER" tag and
 * becomes an empty body, in which case nothing is sent. The RequestConfig name is the first
 * argument of postJson, and its store receives the outcome message.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.text.StringsKt;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import unnamed.ResultCompanion;
import unnamed.ResultValue;

public final class DataSender implements UploadAction {
    public final RequestConfig logger;
    public final ServerEndpoint client;

    public DataSender(RequestConfig logger, ServerEndpoint client) {
        this.logger = logger;
        this.client = client;
    }

    public final Unit sendPayload(ConfigPayload payload) {
        ConfigPayload data = payload;
        Object serialized;
        try {
            ResultCompanion companion = ResultValue.Companion;
            serialized = JsonSettings.INSTANCE.getGsonInstance().toJson(payload);
        } catch (Throwable th) {
            ResultCompanion companion = ResultValue.Companion;
            serialized = new Failure(th);
        }
        boolean z = serialized instanceof Failure;
        String str = (String) (z ? null : serialized);
        // Both a caught exception and a null JSON string count as failure; in the null case
        // exceptionOrNull yields no cause.
        if (z || str == null) {
            Throwable th2 = ResultValue.exceptionOrNull(serialized);
            StringBuilder sb = new StringBuilder("Gson couldn't serialize ");
            sb.append(ConfigPayload.class);
            sb.append(" - ");
            sb.append(data);
            sb.append(" \nCause: ");
            CommonUtils.logThrowable(sb, th2, "PARSER", false, 12);
        }
        if (str == null) {
            str = "";
        }
        // Blank output, including the empty string substituted above, ends the call without any
        // network request.
        if (StringsKt.isBlank(str)) {
            return Unit.INSTANCE;
        }
        ServerEndpoint endpoint = this.client;
        String name = this.logger.getName();
        // The endpoint must be a NetworkClientImpl; any other ServerEndpoint fails this cast with
        // ClassCastException.
        int statusCode = ((NetworkClientImpl) endpoint).postJson(name, str);
        // Success means status 200 through 206 inclusive. For example, 204 logs success, while 207
        // or any redirect logs failure.
        if (200 <= statusCode && statusCode < 207) {
            this.logger.getStore().log("Data sent successfully");
        } else {
            this.logger.getStore().log("Data not sent");
        }
        return Unit.INSTANCE;
    }
}
