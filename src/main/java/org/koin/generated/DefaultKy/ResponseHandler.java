/*
 * Turns the outcome of a token request into stored tokens and auth events. handleAuthResponse
 * saves a new AppTokenModel and sends AuthSucceeded when the response carries an access token, a
 * refresh token and a token type; otherwise it sends AuthFailed and re-saves the previous model
 * stamped with the current time. handleHttpError picks its reaction from the status code. The
 * static getters expose three of the collaborators.
 */
package org.koin.generated.DefaultKy;

import java.util.Date;

import sid.sdk.global.models.TypeAuthModel;

public final class ResponseHandler {
    public final AuthDataSource sink;
    public final TokenStorage eventSink;
    public final AuthEventSender requestHandler;
    public final SessionStore sessionStore;

    /**
     * Each collaborator is checked for null through getClass, so a missing one fails at
     * construction.
     */
    public ResponseHandler(AuthDataSource authDataSource, TokenStorage tokenStorage, AuthEventSender authEventSender, SessionStore store) {
        authDataSource.getClass();
        tokenStorage.getClass();
        authEventSender.getClass();
        store.getClass();
        this.sink = authDataSource;
        this.eventSink = tokenStorage;
        this.requestHandler = authEventSender;
        this.sessionStore = store;
    }

    public static final AuthDataSource getSink(ResponseHandler responseHandler) {
        return responseHandler.sink;
    }

    public static final void handleAuthResponse(ResponseHandler responseHandler, LoadSuccess loadSuccess, AppTokenModel appTokenModel) {
        responseHandler.getClass();
        long eventTime = new Date().getTime();
        // loadSuccess.value must be an AppTokenResponse, or the cast throws ClassCastException.
        AppTokenData data = ((AppTokenResponse) loadSuccess.value).getData();
        if (data != null) {
            AppTokenModel newTokenModel = null;
            // The auth type is carried over from the previous model, or is null when there is
            // none.
            TypeAuthModel typeAuth = appTokenModel != null ? appTokenModel.getTypeAuth() : null;
            Object companion = AppTokenModel.Companion;
            String accessToken = data.getAccessToken();
            if (accessToken != null) {
                String refreshToken = data.getRefreshToken();
                if (refreshToken != null) {
                    String tokenType = data.getTokenType();
                    if (tokenType != null) {
                        // All three strings must be non-null; a single null one leads to the
                        // failure path below, the same as null data.
                        newTokenModel = new AppTokenModel(accessToken, refreshToken, tokenType, eventTime, typeAuth);
                    }
                }
            }
            // eventSink and requestHandler must be the Impl classes, since they are cast to them
            // before use.
            if (newTokenModel != null) {
                ((TokenStorageImpl) responseHandler.eventSink).save(newTokenModel);
                ((AuthEventSenderImpl) responseHandler.requestHandler).launchEvent(AuthSucceeded.INSTANCE);
                return;
            }
        }
        ((AuthEventSenderImpl) responseHandler.requestHandler).launchEvent(AuthFailed.INSTANCE);
        long eventTime2 = new Date().getTime();
        // With no previous model, failure sends only the event and stores nothing.
        if (appTokenModel != null) {
            AppTokenModel appTokenModelWithCreateTime = AppTokenModel.withCreateTime(appTokenModel, eventTime2);
            ((TokenStorageImpl) responseHandler.eventSink).save(appTokenModelWithCreateTime);
        }
    }

    public static final TokenStorage getEventSink(ResponseHandler responseHandler) {
        return responseHandler.eventSink;
    }

    public static final AuthEventSender getRequestHandler(ResponseHandler responseHandler) {
        return responseHandler.requestHandler;
    }

    public static final void handleHttpError(ResponseHandler responseHandler, ResultCode resultCode, AppTokenModel appTokenModel) {
        responseHandler.getClass();
        int code = resultCode.status;
        // Example: 401 clears stored tokens and sends AuthRejected; 404 only sends AuthFailed; 500
        // sends AuthFailed and also re-saves the previous model with a new create time.
        if (code == 400 || code == 401 || code == 403) {
            ((TokenStorageImpl) responseHandler.eventSink).clear();
            ((AuthEventSenderImpl) responseHandler.requestHandler).launchEvent(AuthRejected.INSTANCE);
            return;
        }
        if (code != 500) {
            ((AuthEventSenderImpl) responseHandler.requestHandler).launchEvent(AuthFailed.INSTANCE);
            return;
        }
        ((AuthEventSenderImpl) responseHandler.requestHandler).launchEvent(AuthFailed.INSTANCE);
        long eventTime = new Date().getTime();
        if (appTokenModel != null) {
            AppTokenModel appTokenModelWithCreateTime = AppTokenModel.withCreateTime(appTokenModel, eventTime);
            ((TokenStorageImpl) responseHandler.eventSink).save(appTokenModelWithCreateTime);
        }
    }
}
