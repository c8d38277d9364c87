/*
 * A provider that keeps both default certificate resources of TrustedRootCertsProvider.
 */
package ru.tinkoff.core.components.security.ssltrusted.certs

public class TargetStandRootCertsProvider : TrustedRootCertsProvider
