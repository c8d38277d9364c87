/*
 * Builds an image loader. The constructor registers built-in fetchers, keyers, mappers and a
 * converter, freezes them into an immutable registry, and registers a memory listener with the
 * context. execute rebuilds the request with the loader's defaults and, for requestType 0, waits
 * for the lifecycle to start. It then runs the interceptor chain on the request's dispatcher and
 * delivers success or error to the target, through a transition when possible. onError serves both
 * the error-result path and the exception path.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

class RealImageLoader(
    context: Context,
    val options: ImageOptions,
    val memoryCacheLazy: Lazy<MemoryCache?>,
    val bitmapPoolLazy: Lazy<BitmapCache?>,
    recorder: EventRecorder,
    componentRegistry: ComponentRegistry,
    defaults: Defaults
) : ImageLoader {
    val engine: ImageEngine
    val registry: ComponentRegistry
    /**
     * The registry's mappers followed by a FilterMapper built from this loader and the engine; the
     * registry itself does not hold that FilterMapper.
     */
    val mappers: List<Any?>

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + CoroutineErrorHandler(this))
        val memoryListener = ComponentMemoryListener(this, context, defaults.callbacksOption)
        // The engine gets the same listener object that is registered with the context at the end
        // of init.
        engine = ImageEngine(this, memoryListener)
        val builder = RegistryBuilder(componentRegistry)
        builder.addFetcher(BuiltInFetcher(2), HttpUrl::class.java)
        builder.addFetcher(BuiltInFetcher(5), String::class.java)
        // Uri is registered several times below, once for each fetcher or mapper passed for it.
        builder.addFetcher(BuiltInFetcher(1), Uri::class.java)
        builder.addFetcher(BuiltInFetcher(4), Uri::class.java)
        builder.addFetcher(BuiltInFetcher(3), Int::class.javaObjectType)
        builder.addFetcher(BuiltInFetcher(0), ByteArray::class.java)
        // Keyers are appended directly to the builder's list as pairs of a factory and the input
        // class it handles.
        builder.keyers.add(Pair(BitmapDecoderFactory(), Uri::class.java))
        builder.keyers.add(Pair(FileCacheKeyFactory(defaults.fileKeyOption), File::class.java))
        builder.addMapper(UriMapper(recorder, bitmapPoolLazy, defaults.uriMapperOption), Uri::class.java)
        builder.addMapper(BuiltInMapper(5), File::class.java)
        builder.addMapper(BuiltInMapper(0), Uri::class.java)
        builder.addMapper(BuiltInMapper(3), Uri::class.java)
        builder.addMapper(BuiltInMapper(6), Uri::class.java)
        builder.addMapper(BuiltInMapper(4), Drawable::class.java)
        builder.addMapper(BuiltInMapper(1), Bitmap::class.java)
        builder.addMapper(BuiltInMapper(2), ByteBuffer::class.java)
        builder.converters.add(ImageConverter(defaults.converterLimit, defaults.converterMode))
        // The same immutable mapper list goes into the registry and starts the mappers property.
        val mapperList = toImmutableList(builder.mappers)
        registry = ComponentRegistry(
            mapperList,
            toImmutableList(builder.fetchers),
            toImmutableList(builder.keyers),
            toImmutableList(builder.loaders),
            toImmutableList(builder.converters)
        )
        mappers = mapperList + FilterMapper(this, engine)
        AtomicBoolean(false)
        // Registering last means the listener is added only after engine, registry and mappers are
        // assigned.
        context.registerComponentCallbacks(memoryListener)
    }

    /** Runs the request on its interceptor dispatcher and hands the result to the request's target. */
    suspend fun execute(initialRequest: ImageLoadRequest, requestType: Int): ImageLoadResult {
        val job = coroutineContext.job
        val lifecycle = initialRequest.lifecycle
        // Ties the caller's job to the request lifecycle; the delegate observes it only for the
        // duration of this call.
        val delegate = RequestDelegate(lifecycle, job)
        val builder = ImageLoadRequest.newBuilder(initialRequest)
        // The rebuilt request carries the loader's options as defaults and resolvedMode 0; the
        // code below reads it, while the observed lifecycle comes from initialRequest.
        builder.defaults = options
        builder.resolvedMode = 0
        val request = builder.build()
        val eventListener = EventListener.NONE
        try {
            // Null data fails fast; the catch below turns the exception into an error result for
            // the target.
            if (request.data === RequestData.NULL) {
                throw NullRequestDataException("The request's data is null.")
            }
            lifecycle.addObserver(delegate)
            // Only requestType 0 suspends until the lifecycle is started; other types proceed at
            // once.
            if (requestType == 0) {
                awaitStarted(request.lifecycle)
            }
            // initialises the lazily created memory cache
            memoryCacheLazy.value
            request.target?.onStart(null)
            // The size is resolved in the caller's context, before switching to the interceptor
            // dispatcher, and passed into the chain.
            val size = request.sizeResolver.size()
            val result = withContext(
                request.interceptorDispatcher,
                ExecuteChainBlock(request, this, size, eventListener, null)
            ) as ImageLoadResult
            when (result) {
                is SuccessResult -> {
                    val target = request.target
                    val resultRequest = result.request
                    if (target is TransitionTarget) {
                        val transition = resultRequest.transitionFactory.create(target, result)
                        // A real transition is run on the target; with a NoneTransition the image
                        // is set on the target directly.
                        if (transition !is NoneTransition) {
                            transition.transition()
                        } else {
                            target.onSuccess(result.drawable)
                        }
                    } else {
                        target?.onSuccess(result.drawable)
                    }
                }
                is ErrorResult -> onError(result, request.target, eventListener)
            }
            return result
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine ends as cancelled; every other throwable
            // becomes an ErrorResult delivered to the target and returned.
            if (e is CancellationException) {
                throw e
            }
            val result = ImageEngine.errorResult(request, e)
            onError(result, request.target, eventListener)
            return result
        } finally {
            // Runs on success, error and cancellation alike, so the delegate never stays attached
            // to the lifecycle after the call ends.
            delegate.lifecycle.removeObserver(delegate)
        }
    }

    companion object {
        @JvmStatic
        fun onError(result: ErrorResult, target: ImageTarget?, eventListener: EventListener) {
            val request = result.request
            if (target is TransitionTarget) {
                val transition = request.transitionFactory.create(target, result)
                if (transition !is NoneTransition) {
                    transition.transition()
                } else {
                    target.onError(result.drawable)
                }
            } else {
                target?.onError(result.drawable)
            }
        }
    }
}
