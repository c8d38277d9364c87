/*
 * One class plays several interface roles, and the integer kind picks what create and get return.
 * get reads one typed flag value after touching that flag group's holder. create builds either a
 * task dispatcher or a resource cleaner with its own drain thread. The other methods behave the
 * same for every kind: profile-install results are logged, module selection tries a primary loader
 * and then a fallback loader, and the subtitle and class-resolver roles accept nothing. The
 * companion keeps one shared instance per flag kind, plus static helpers for file locking, hex
 * output, use-case classification and proto map merging.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.GestureDetector
import android.view.ViewConfiguration
import androidx.media3.common.Format
import io.sentry.android.core.SentryLogcatAdapter
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigInteger
import java.nio.channels.FileLock
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.delay

class FlagValueProvider(val kind: Int) : FlagSupplier, SubtitleFactory, ComponentCreator, ProfileInstallCallback,
    ClassResolver, ModuleSelector {

    /**
     * Each secondary constructor fixes kind to a constant that get and create do not list, so
     * those instances fall to their default branches.
     */
    constructor(resolver: ModuleHolder) : this(14)

    constructor(ci: TaskHolder, ip: ip3) : this(5) {
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    constructor(context: Context, delegate: TouchSlopHolder) : this(12) {
        ViewConfiguration.get(context).scaledTouchSlop
        GestureDetector(context, TouchImageGestureListener(this, 2))
    }

    override fun resolve(type: Class<*>): TypeInfo {
        throw IllegalStateException("This should never be called.")
    }

    override fun supports(type: Class<*>): Boolean {
        return false
    }

    /**
     * Kind 15 returns a new dispatcher. Every other kind builds a new cleaner, so each such call
     * starts its own drain thread.
     */
    override fun create(resolver: DependencyResolver): Any {
        when (kind) {
            15 -> return TaskDispatcher2()
            else -> {
                // Registers the cleaner itself and drains its reference queue on a daemon thread
                val cleaner = ResourceCleaner()
                val cleanupAction = ReferenceHolder(4)
                val queue = cleaner.queue
                val references = cleaner.references
                // The cleaner is added to its own reference set, together with the queue, the set
                // and a cleanup action, before the drain task starts on that same queue and set.
                references.add(CleanupReference(cleaner, queue, references, cleanupAction))
                val drainTask = AnimationStartTask(22, queue, references)
                val thread = Thread(drainTask, "MlKitCleaner")
                thread.isDaemon = true
                thread.start()
                return cleaner
            }
        }
    }

    /**
     * When the last parameter is reified, each argument is keyed by the type of the parameter at
     * the same index. zip stops at the shorter list, so parameter types A and B with the list [x]
     * give {A=x}. Otherwise the parameters and arguments are passed on as parallel arrays.
     */
    fun createSubstitution(
        owner: ErrorTypeName,
        list: List<TypeArgument>
    ): TypeSubstitution {
        val parameters = owner.parameters
        val lastParameter = parameters.lastOrNull()
        if (lastParameter != null && lastParameter.isReified) {
            val parameterTypes = owner.parameters.map { it.getType() }
            val typeArgumentsMap = parameterTypes.zip(list).toMap()
            return ParameterizedTypeArg(typeArgumentsMap, 1)
        } else {
            return IndexedBranchSet(parameters.toTypedArray(), list.toTypedArray(), false)
        }
    }

    /**
     * Codes without a name, such as 9, log an empty message.
     */
    override fun onResult(code: Int, data: Any?) {
        val diagnosticCode = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Missing-profile, I/O and parse results go to the error log with data as the cause, and
        // all other codes are debug lines.
        if (code == 7
            || code == 8
            || code == 6) {
            SentryLogcatAdapter.e("ProfileInstaller", diagnosticCode, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", diagnosticCode)
        }

    }

    override fun cueReplacementBehavior(b: Format): Int = 1

    override fun supportsFormat(b: Format): Boolean = false

    /**
     * Declared Nothing, so every call throws; supportsFormat already reports that no format is
     * handled.
     */
    override fun createParser(b: Format): Nothing {
        error("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * A non-zero primary version selects 1 and skips the fallback load. Otherwise a non-zero
     * fallback version selects -1, and when both are zero, selection keeps its LoadResult default.
     * For example, primary 0 and fallback 3 give selection -1.
     */
    override fun select(
        context: Context, apkPath: String,
        ipC: FlagLoader
    ): LoadResult {
        val result = LoadResult()
        result.primaryVersion = ipC.loadPrimary(context, apkPath, true)
        if (result.primaryVersion != 0) {
            result.selection = 1
            return result
        }

        result.fallbackVersion = ipC.loadFallback(context, apkPath)
        if (result.fallbackVersion != 0) {
            result.selection = -1
        }
        return result
    }

    /**
     * Each branch first calls get on its group's supplier, then reads and casts the flag. The int
     * kinds are stored as Long and narrowed with toInt, so values outside Int range wrap. Kind 26
     * and any kind not listed read the feature boolean.
     */
    override fun get(): Any {
        return when (kind) {
            16 -> {
                FlagsHolder.supplier.get()
                FlagRegistry.firstStringFlag.read() as String
            }

            17 -> {
                FlagsHolder.supplier.get()
                FlagRegistry.secondStringFlag.read() as String
            }

            18 -> {
                FlagsHolder.supplier.get()
                (FlagRegistry.firstIntFlag.read() as Long).toInt()
            }

            19 -> {
                FlagsHolder.supplier.get()
                FlagRegistry.firstLongFlag.read() as Long
            }

            20 -> {
                FlagsHolder.supplier.get()
                FlagRegistry.secondLongFlag.read() as Long
            }

            21 -> {
                DoubleFlagsHolder.supplier.get()
                DoubleFlagRegistry.doubleFlag.read() as Double
            }

            23 -> {
                FlagsHolder.supplier.get()
                (FlagRegistry.secondIntFlag.read() as Long).toInt()
            }

            24 -> {
                BooleanFlagsHolder.supplier.delegate.instance as BooleanFlagRegistry
                BooleanFlagRegistry.booleanFlag.read() as Boolean
            }

            else -> {
                FeatureFlagsHolder.supplier.delegate.instance as FeatureFlagRegistry
                FeatureFlagRegistry.booleanFlag.read() as Boolean
            }
        }
    }

    companion object {

        @JvmField
        val firstStringValue = FlagValueProvider(16)
        @JvmField
        val secondStringValue = FlagValueProvider(17)
        @JvmField
        val firstIntValue = FlagValueProvider(18)
        @JvmField
        val firstLongValue = FlagValueProvider(19)
        @JvmField
        val secondLongValue = FlagValueProvider(20)

        @JvmField
        val doubleValue = FlagValueProvider(21)

        @JvmField
        val secondIntValue = FlagValueProvider(23)
        @JvmField
        val booleanValue = FlagValueProvider(24)

        @JvmField
        val featureBooleanValue = FlagValueProvider(26)

        @JvmStatic
        suspend fun lockWithRetry(a: FileOutputStream): FileLock {
            // The waits run 10, 20, 40 ms and so on up to 40960 ms, about 81.9 seconds in all. The
            // next value, 81920, ends the loop.
            var currentSleepTime: Long = 10
            val maxSleepTime: Long = 60000
            // Retries with a doubling delay while the lock attempt reports a deadlock
            while (currentSleepTime <= maxSleepTime) {
                try {
                    val lock = a.channel.lock(0, Long.MAX_VALUE, false)
                    return lock
                } catch (ex: IOException) {
                    val message = ex.message
                    if (message != null && message.contains("Resource deadlock would occur", false)) {
                        delay(currentSleepTime)
                        currentSleepTime *= 2
                    } else {
                        throw ex
                    }
                }
            }
            // After the retries, one last attempt is made without catching, so any IOException
            // from it reaches the caller.
            return a.channel.lock(0, Long.MAX_VALUE, false)
        }


        @JvmStatic
        fun toHex(bs: ByteArray): String {

            // The width is two hex digits per byte, and BigInteger(1, bs) reads the bytes as
            // unsigned, so leading zero bytes keep their digits. The bytes 00 0F give the pattern
            // %04X and the text 000F.
            val format = "%0" + (bs.size shl 1) + "X"
            return String.format(format, BigInteger(1, bs))
        }

        @JvmStatic
        fun useCaseType(useCase: Placeholder): MediaKind {
            // Preview, image capture and analysis are matched by type first. Video capture is then
            // decided by UseCaseChecks ahead of the stream-sharing check, and anything else is
            // UNDEFINED.
            return when (useCase) {
                is PreviewUseCase -> MediaKind.PREVIEW
                is ImageCaptureUseCase -> MediaKind.IMAGE_CAPTURE
                is ImageAnalysisUseCase -> MediaKind.IMAGE_ANALYSIS
                else -> when {
                    UseCaseChecks.isVideoCapture(useCase) -> MediaKind.VIDEO_CAPTURE
                    useCase is StreamSharingUseCase -> MediaKind.STREAM_SHARING
                    else -> MediaKind.UNDEFINED
                }
            }
        }

        @JvmStatic
        fun mergeMaps(target: Any, source: Any): ProtoMap {
            // An empty source returns the target itself. Otherwise a target that is not mutable is
            // swapped for its mutableCopy before the entries are put.
            var result = target as ProtoMap
            val other = source as ProtoMap
            if (!other.isEmpty()) {
                if (!result.isMutable) {
                    result = result.mutableCopy()
                }
                result.ensureMutable()
                if (!other.isEmpty()) {
                    result.putAll(other)
                }
            }
            return result
        }
    }
}
