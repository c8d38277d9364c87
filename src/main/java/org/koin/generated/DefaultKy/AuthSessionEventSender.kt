/*
 * Reports an auth event through the dispatcher's reporter, built from config values, the package
 * name, the data source's session id and the stored token.
 */
package org.koin.generated.DefaultKy

public suspend fun AuthSessionEventSender(owner: DependencyBundle) {
    // When no token is loaded, nothing is reported.
    val token = owner.repository.loadToken() ?: return
    val dispatcher = owner.dispatcher
    val sessionId = owner.dataSource.sessionId
    dispatcher.reporter.reportAuthResult(
        AuthEvent(
            "SID",
            "app",
            "AUTH",
            dispatcher.config.timestamp,
            AppInfo.getPackageName(),
            "android_1.8.17",
            dispatcher.config.getAuthModel(),
            sessionId,
            token
        )
    )
}
