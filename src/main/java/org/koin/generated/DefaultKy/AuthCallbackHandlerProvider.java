/*
 * Builds an AuthCallbackHandler by resolving its two dependencies, AuthStateHolder first and then
 * AuthResultReporter, from the container held by the captured DiContainerHolder. Each dependency
 * goes through the same two-stage lookup. The first stage uses the holder's own store: it reuses
 * an existing instance of the type, or it has the registered factory create one, which the store
 * then keeps. If that stage throws, the lookup is repeated on the store returned by
 * ServiceResolver6.resolveScope. An error in that second stage leaves invoke unchanged, so the
 * reporter is never resolved when the state holder cannot be.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class AuthCallbackHandlerProvider extends Lambda implements Function0 {

    /**
     * Container whose store is searched first; it is also passed, as both arguments, to
     * resolveScope for the fallback lookup.
     */
    public final DiContainerHolder scope;

    public AuthCallbackHandlerProvider(DiContainerHolder scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final AuthCallbackHandler invoke() {
        try {
            DiContainerHolder holder = this.scope;
            KClass eventHandlerClass = Reflection.getOrCreateKotlinClass(AuthStateHolder.class);
            // Null value used by the reporter's fallback type check when the candidate has the
            // wrong type.
            Object absent = null;
            // Each dependency request is logged under the DI CONTAINER tag before its lookup
            // starts.
            CommonUtils.log("Запрошена зависимость с добавлением в контейнер - ",
                    eventHandlerClass, "DI CONTAINER", null, 12);
            Object eventHandlerResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                DependencyStore store = DiContainerHolder.getStore(holder);
                // A linear scan returns the first stored instance that is an AuthStateHolder; null
                // entries and other types are skipped, and candidate stays null when nothing
                // matches.
                Iterator iterator = DependencyStore.getInstances(store).iterator();
                Object candidate;
                // look for an already created instance first
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof AuthStateHolder));
                if (candidate == null) {
                    // create it from the registered factory and keep it in the store
                    LinkedHashMap factories = DependencyStore.getFactories(store);
                    // Factories are keyed by KClass; a missing factory and a factory that returns
                    // null both end in the same ResolutionException.
                    Function0 creator = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthStateHolder.class));
                    if (creator == null || (candidate = creator.invoke()) == null) {
                        throw new ResolutionException(DependencyStore.notFoundMessage(
                                Reflection.getOrCreateKotlinClass(AuthStateHolder.class).getQualifiedName()));
                    }
                    // Caching the new instance lets later lookups on this store find it in the
                    // scan instead of calling the factory again.
                    DependencyStore.getInstances(store).add(candidate);
                }
                // A factory registered under this class may return an object of another type; the
                // check turns that into null so it is reported as not found rather than failing on
                // the cast, though the object has already been added to the store.
                eventHandlerResult = (AuthStateHolder) (!(candidate instanceof AuthStateHolder) ? null : candidate);
                if (eventHandlerResult == null) {
                    throw new ResolutionException(DependencyStore.notFoundMessage(
                            Reflection.getOrCreateKotlinClass(AuthStateHolder.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                // Any throwable from the first stage, including ResolutionException and errors
                // thrown by a factory, is wrapped in a Failure instead of propagating, so the
                // fallback can run.
                eventHandlerResult = new Failure(e);
            }
            // An exception here means the holder's own store could not supply the instance; the
            // fallback repeats the scan-then-factory steps on the scope's store, and nothing
            // catches its errors, so a ResolutionException there ends invoke.
            if (ResultValue.exceptionOrNull(eventHandlerResult) != null) {
                // fall back to the store resolved through the scope
                DependencyStore store = ServiceResolver6.resolveScope(holder, holder);
                Iterator iterator = DependencyStore.getInstances(store).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof AuthStateHolder));
                if (candidate == null) {
                    Function0 creator = (Function0) DependencyStore.getFactories(store)
                            .get(Reflection.getOrCreateKotlinClass(AuthStateHolder.class));
                    if (creator == null || (candidate = creator.invoke()) == null) {
                        // In the fallback the message is built from the Java class through
                        // DependencyErrors, not from the Kotlin qualified name as in the first
                        // stage.
                        throw new ResolutionException(DependencyErrors.notFoundMessage(AuthStateHolder.class));
                    }
                    DependencyStore.getInstances(store).add(candidate);
                }
                eventHandlerResult = (AuthStateHolder) (!(candidate instanceof AuthStateHolder) ? null : candidate);
                if (eventHandlerResult == null) {
                    throw new ResolutionException(DependencyErrors.notFoundMessage(AuthStateHolder.class));
                }
            } else {
                // On success throwOnFailure does nothing, and the result holds the resolved
                // instance.
                ResultKt.throwOnFailure(eventHandlerResult);
            }
            AuthStateHolder eventHandler = (AuthStateHolder) eventHandlerResult;
            // The reporter follows the identical two-stage path with the same holder; only the
            // target type changes.
            DiContainerHolder secondHolder = this.scope;
            CommonUtils.log("Запрошена зависимость с добавлением в контейнер - ",
                    Reflection.getOrCreateKotlinClass(AuthResultReporter.class), "DI CONTAINER", null, 12);
            Object reporterResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                DependencyStore store = DiContainerHolder.getStore(secondHolder);
                Iterator iterator = DependencyStore.getInstances(store).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof AuthResultReporter));
                if (candidate == null) {
                    LinkedHashMap factories = DependencyStore.getFactories(store);
                    Function0 creator = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthResultReporter.class));
                    if (creator == null || (candidate = creator.invoke()) == null) {
                        throw new ResolutionException(DependencyStore.notFoundMessage(
                                Reflection.getOrCreateKotlinClass(AuthResultReporter.class).getQualifiedName()));
                    }
                    DependencyStore.getInstances(store).add(candidate);
                }
                reporterResult = (AuthResultReporter) (!(candidate instanceof AuthResultReporter) ? null : candidate);
                if (reporterResult == null) {
                    throw new ResolutionException(DependencyStore.notFoundMessage(
                            Reflection.getOrCreateKotlinClass(AuthResultReporter.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                reporterResult = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(reporterResult) != null) {
                DependencyStore store = ServiceResolver6.resolveScope(secondHolder, secondHolder);
                Iterator iterator = DependencyStore.getInstances(store).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof AuthResultReporter));
                if (candidate == null) {
                    Function0 creator = (Function0) DependencyStore.getFactories(store)
                            .get(Reflection.getOrCreateKotlinClass(AuthResultReporter.class));
                    if (creator == null || (candidate = creator.invoke()) == null) {
                        throw new ResolutionException(DependencyErrors.notFoundMessage(AuthResultReporter.class));
                    }
                    DependencyStore.getInstances(store).add(candidate);
                }
                // A wrong-typed candidate becomes the shared null value, with the same effect as
                // the other type checks.
                reporterResult = (AuthResultReporter) (candidate instanceof AuthResultReporter ? candidate : absent);
                if (reporterResult == null) {
                    throw new ResolutionException(DependencyErrors.notFoundMessage(AuthResultReporter.class));
                }
            } else {
                ResultKt.throwOnFailure(reporterResult);
            }
            AuthResultReporter resultReporter = (AuthResultReporter) reporterResult;
            // Once both instances are cached, later invocations find them in the scan and do not
            // call the factories again.
            return new AuthCallbackHandler(eventHandler, resultReporter);
        } catch (Throwable throwable) {
            // Whatever was thrown is rethrown as is, checked or not, because Function0.invoke
            // declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T makes the compiler treat the throw as unchecked; the method
        // never returns, and its RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
