/*
 * Checks certificate chains against three trust managers and accepts a chain as soon as one of
 * them accepts it. The first manager comes from trustManagerFor(null), the second from the
 * certificates in rootCertResIds, and the third from ministryRootCertRes. Each check copies the
 * shared order under the instance lock and tries the first manager. On CertificateException it
 * falls through a retry helper to the second manager, then the third. A manager that passes on
 * retry moves to the front, so the next check starts with it. When all three reject, the third
 * manager's exception reaches the caller.
 */
package ru.tinkoff.core.components.security.ssltrusted.certs.enrich

import android.annotation.SuppressLint
import android.content.Context
import java.net.Socket
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLEngine
import javax.net.ssl.X509ExtendedTrustManager
import ru.tinkoff.core.components.security.ssltrusted.certs.TrustedRootCertsProvider

/**
 * The six check overloads follow one pattern and differ only in whether they pass a Socket, an
 * SSLEngine or neither to the managers.
 */
@SuppressLint("CustomX509TrustManager")
class MediatorTrustManager24(
    private val context: Context,
    private val trustedRootCertsProvider: TrustedRootCertsProvider
) : X509ExtendedTrustManager() {

    /**
     * Each manager is built on its first access and then kept. An exception raised while building
     * one is thrown from that access, not from the constructor.
     */
    private val systemTrustManager by lazy { loadSystemManager() }
    private val tinkoffTrustManager by lazy { loadTinkoffManager() }
    private val ministryTrustManager by lazy { loadMinistryManager() }

    // the manager that last succeeded is moved to the front
    @get:Synchronized
    private val trustManagers by lazy {
        mutableListOf(
            systemTrustManager,
            tinkoffTrustManager,
            ministryTrustManager
        )
    }

    /**
     * The cast throws ClassCastException if TrustManagerUtils returns a manager that is not an
     * X509ExtendedTrustManager; the same holds for both loaders below.
     */
    private fun loadSystemManager(): X509ExtendedTrustManager {
        return TrustManagerUtils.trustManagerFor(null) as X509ExtendedTrustManager
    }

    /**
     * Reads one certificate per resource id, in list order, and puts them all into a single
     * combined key store behind one manager.
     */
    private fun loadTinkoffManager(): X509ExtendedTrustManager {
        val clientServerCAs = mutableListOf<X509Certificate>()
        trustedRootCertsProvider.rootCertResIds.forEach { rootCaCertRes ->
            val inputStream = context.resources.openRawResource(rootCaCertRes)
            clientServerCAs.add(TrustManagerUtils.readCertificate(inputStream))
        }

        return TrustManagerUtils.trustManagerFor(
            TrustManagerUtils.createCombinedKeyStore(clientServerCAs)
        ) as X509ExtendedTrustManager
    }

    /**
     * Builds a manager over a key store of its own that holds the single certificate at
     * ministryRootCertRes.
     */
    private fun loadMinistryManager(): X509ExtendedTrustManager {
        val inputStream = context.resources.openRawResource(
            trustedRootCertsProvider.ministryRootCertRes
        )
        return TrustManagerUtils.trustManagerFor(
            TrustManagerUtils.createKeyStore(
                TrustManagerUtils.readCertificate(inputStream)
            )
        ) as X509ExtendedTrustManager
    }

    /**
     * Callers pass an element of a copy taken earlier, and other threads may have reordered the
     * live list since then. Removing by equality before inserting at index 0 still leaves one
     * entry per manager, with this one first.
     */
    @Synchronized
    private fun promoteTrustManager(successfulTrustManager: X509ExtendedTrustManager) {
        trustManagers.remove(successfulTrustManager)
        trustManagers.add(0, successfulTrustManager)
    }

    /**
     * The copy is taken under the lock so that the indices used here and in the retry stay fixed
     * while other threads promote managers. If the first manager succeeds, the order is unchanged.
     * Only CertificateException leads to the retry; other exception types reach the caller
     * directly.
     */
    override fun checkClientTrusted(
        chain: Array<out X509Certificate>?,
        authType: String?,
        socket: Socket?
    ) {
        val copyOfTrustManagers = synchronized(this) { trustManagers.toList() }

        try {
            copyOfTrustManagers[0].checkClientTrusted(chain, authType, socket)
        } catch (e: CertificateException) {
            retryClientTrustedWithSocket(
                chain = chain,
                authType = authType,
                socket = socket,
                copyOfTrustManagers = copyOfTrustManagers
            )
        }
    }

    /**
     * Worked order: with [A, B, C] and a chain only C accepts, A and B throw, C passes, and the
     * order becomes [C, A, B]. A later chain only A accepts then fails on C, passes on A at index
     * 1, and gives [A, C, B].
     */
    override fun checkServerTrusted(
        chain: Array<out X509Certificate>?,
        authType: String?,
        socket: Socket?
    ) {
        val copyOfTrustManagers = synchronized(this) { trustManagers.toList() }

        try {
            copyOfTrustManagers[0].checkServerTrusted(chain, authType, socket)
        } catch (e: CertificateException) {
            retryServerTrustedWithSocket(
                chain = chain,
                authType = authType,
                socket = socket,
                copyOfTrustManagers = copyOfTrustManagers
            )
        }
    }

    /**
     * Concatenates the issuers of all three managers in fixed order, not the promoted order.
     * Calling it forces all three to load, and an issuer held by two managers appears twice.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return systemTrustManager.acceptedIssuers +
            tinkoffTrustManager.acceptedIssuers +
            ministryTrustManager.acceptedIssuers
    }

    /**
     * Same flow as the Socket overload, with the SSLEngine passed through to each manager.
     */
    override fun checkClientTrusted(
        chain: Array<out X509Certificate>?,
        authType: String?,
        engine: SSLEngine?
    ) {
        val copyOfTrustManagers = synchronized(this) { trustManagers.toList() }

        try {
            copyOfTrustManagers[0].checkClientTrusted(chain, authType, engine)
        } catch (e: CertificateException) {
            retryClientTrustedWithEngine(
                chain = chain,
                authType = authType,
                engine = engine,
                copyOfTrustManagers = copyOfTrustManagers
            )
        }
    }

    override fun checkServerTrusted(
        chain: Array<out X509Certificate>?,
        authType: String?,
        engine: SSLEngine?
    ) {
        val copyOfTrustManagers = synchronized(this) { trustManagers.toList() }

        try {
            copyOfTrustManagers[0].checkServerTrusted(chain, authType, engine)
        } catch (e: CertificateException) {
            retryServerTrustedWithEngine(
                chain = chain,
                authType = authType,
                engine = engine,
                copyOfTrustManagers = copyOfTrustManagers
            )
        }
    }

    /**
     * Same flow with no Socket or SSLEngine, so the managers run their plain two-argument checks.
     */
    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        val copyOfTrustManagers = synchronized(this) { trustManagers.toList() }

        try {
            copyOfTrustManagers[0].checkClientTrusted(chain, authType)
        } catch (e: CertificateException) {
            retryClientTrusted(
                chain = chain,
                authType = authType,
                copyOfTrustManagers = copyOfTrustManagers
            )
        }
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        val copyOfTrustManagers = synchronized(this) { trustManagers.toList() }

        try {
            copyOfTrustManagers[0].checkServerTrusted(chain, authType)
        } catch (e: CertificateException) {
            retryServerTrusted(
                chain = chain,
                authType = authType,
                copyOfTrustManagers = copyOfTrustManagers
            )
        }
    }

    /**
     * Tries index 1, and tries index 2 only if index 1 throws CertificateException. The manager
     * that passes is promoted. A CertificateException from index 2 is not caught, so it becomes
     * the result of the whole check. Promotion runs only after a check returns, so a rejected
     * chain never changes the order.
     */
    private fun retryServerTrusted(
        chain: Array<out X509Certificate>?,
        authType: String?,
        copyOfTrustManagers: List<X509ExtendedTrustManager>
    ) {
        try {
            copyOfTrustManagers[1].checkServerTrusted(chain, authType)
            promoteTrustManager(copyOfTrustManagers[1])
        } catch (e: CertificateException) {
            copyOfTrustManagers[2].checkServerTrusted(chain, authType)
            promoteTrustManager(copyOfTrustManagers[2])
        }
    }

    /**
     * Client-chain counterpart of retryServerTrusted, with the same fallback and promotion rules.
     */
    private fun retryClientTrusted(
        chain: Array<out X509Certificate>?,
        authType: String?,
        copyOfTrustManagers: List<X509ExtendedTrustManager>
    ) {
        try {
            copyOfTrustManagers[1].checkClientTrusted(chain, authType)
            promoteTrustManager(copyOfTrustManagers[1])
        } catch (e: CertificateException) {
            copyOfTrustManagers[2].checkClientTrusted(chain, authType)
            promoteTrustManager(copyOfTrustManagers[2])
        }
    }

    /**
     * Same two-step fallback, with the SSLEngine passed to each manager.
     */
    private fun retryServerTrustedWithEngine(
        chain: Array<out X509Certificate>?,
        authType: String?,
        engine: SSLEngine?,
        copyOfTrustManagers: List<X509ExtendedTrustManager>
    ) {
        try {
            copyOfTrustManagers[1].checkServerTrusted(chain, authType, engine)
            promoteTrustManager(copyOfTrustManagers[1])
        } catch (e: CertificateException) {
            copyOfTrustManagers[2].checkServerTrusted(chain, authType, engine)
            promoteTrustManager(copyOfTrustManagers[2])
        }
    }

    /**
     * Same two-step fallback, with the Socket passed to each manager.
     */
    private fun retryServerTrustedWithSocket(
        chain: Array<out X509Certificate>?,
        authType: String?,
        socket: Socket?,
        copyOfTrustManagers: List<X509ExtendedTrustManager>
    ) {
        try {
            copyOfTrustManagers[1].checkServerTrusted(chain, authType, socket)
            promoteTrustManager(copyOfTrustManagers[1])
        } catch (e: CertificateException) {
            copyOfTrustManagers[2].checkServerTrusted(chain, authType, socket)
            promoteTrustManager(copyOfTrustManagers[2])
        }
    }

    /**
     * Client-chain version of the engine retry; index 2's CertificateException ends the check.
     */
    private fun retryClientTrustedWithEngine(
        chain: Array<out X509Certificate>?,
        authType: String?,
        engine: SSLEngine?,
        copyOfTrustManagers: List<X509ExtendedTrustManager>
    ) {
        try {
            copyOfTrustManagers[1].checkClientTrusted(chain, authType, engine)
            promoteTrustManager(copyOfTrustManagers[1])
        } catch (e: CertificateException) {
            copyOfTrustManagers[2].checkClientTrusted(chain, authType, engine)
            promoteTrustManager(copyOfTrustManagers[2])
        }
    }

    /**
     * Client-chain version of the socket retry; the manager that passes is promoted.
     */
    private fun retryClientTrustedWithSocket(
        chain: Array<out X509Certificate>?,
        authType: String?,
        socket: Socket?,
        copyOfTrustManagers: List<X509ExtendedTrustManager>
    ) {
        try {
            copyOfTrustManagers[1].checkClientTrusted(chain, authType, socket)
            promoteTrustManager(copyOfTrustManagers[1])
        } catch (e: CertificateException) {
            copyOfTrustManagers[2].checkClientTrusted(chain, authType, socket)
            promoteTrustManager(copyOfTrustManagers[2])
        }
    }
}
