/*
 * Creates a NetworkClientImpl around an ApiClient that it fetches from a dependency container. The
 * lookup runs at most twice. The first run uses the holder's own store, where any Throwable is
 * captured as a Failure. Only when that run fails does a second run use the container returned by
 * ServiceResolver6.resolveScope, where errors are not caught. In both containers an existing
 * ApiClient instance is preferred; otherwise the factory registered for the ApiClient KClass is
 * invoked and its product is appended to that container's instances.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class ServiceResolver4 extends Lambda implements Function0<NetworkClientImpl> {
    public final DiContainerHolder $this_bind;

    public ServiceResolver4(DiContainerHolder diContainerHolder) {
        super(0);
        this.$this_bind = diContainerHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final NetworkClientImpl invoke() {
        Object resolved;
        DiContainerHolder diContainerHolder = this.$this_bind;
        KClass requestedClass = Reflection.getOrCreateKotlinClass(ApiClient.class);
        // The log entry is written on each invoke, before either container is consulted.
        CommonUtils.logError$default("Запрошена зависимость с добавлением в контейнер - ", requestedClass, "DI CONTAINER", null, 12);
        try {
            ResultCompanion resultCompanion = ResultValue.Companion;
            ServiceContainer store = DiContainerHolder.getStore(diContainerHolder);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            while (true) {
                if (iterator.hasNext()) {
                    resolved = iterator.next();
                    if (resolved instanceof ApiClient) {
                        break;
                    }
                } else {
                    resolved = null;
                    break;
                }
            }
            if (resolved == null) {
                // Factories are looked up by KClass, so only an entry keyed exactly by the
                // ApiClient class is used.
                Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ApiClient.class));
                resolved = factory != null ? factory.invoke() : null;
                if (resolved == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ApiClient.class).getQualifiedName()));
                }
                ServiceContainer.getInstances(store).add(resolved);
            }
            // If the factory returned something that is not an ApiClient, that value has already
            // been added to the list above but is nulled here, which makes the next check throw.
            if (!(resolved instanceof ApiClient)) {
                resolved = null;
            }
            ApiClient apiClient = (ApiClient) resolved;
            if (apiClient == null) {
                throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ApiClient.class).getQualifiedName()));
            }
            resolved = apiClient;
        } catch (Throwable error) {
            ResultCompanion resultCompanion2 = ResultValue.Companion;
            resolved = new Failure(error);
        }
        // Lookup in the own store failed: retry in the resolved scope container
        if (ResultValue.exceptionOrNull(resolved) != null) {
            // The scope container is resolved from the same holder, passed as both arguments, and
            // the first attempt's exception is discarded at this point.
            ServiceContainer resolveScope = ServiceResolver6.resolveScope(diContainerHolder, diContainerHolder);
            Iterator scopeIterator = ServiceContainer.getInstances(resolveScope).iterator();
            while (true) {
                if (scopeIterator.hasNext()) {
                    resolved = scopeIterator.next();
                    if (resolved instanceof ApiClient) {
                        break;
                    }
                } else {
                    resolved = null;
                    break;
                }
            }
            if (resolved == null) {
                Function0 scopeFactory = (Function0) ServiceContainer.getFactories(resolveScope).get(Reflection.getOrCreateKotlinClass(ApiClient.class));
                resolved = scopeFactory != null ? scopeFactory.invoke() : null;
                if (resolved == null) {
                    // A failure here escapes invoke as a ResolutionException named via
                    // ClassNameHelper, so building the NetworkClientImpl fails for the caller.
                    throw new ResolutionException(ClassNameHelper.getClassName(ApiClient.class));
                }
                ServiceContainer.getInstances(resolveScope).add(resolved);
            }
            if (!(resolved instanceof ApiClient)) {
                resolved = null;
            }
            ApiClient apiClient2 = (ApiClient) resolved;
            if (apiClient2 == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(ApiClient.class));
            }
            resolved = apiClient2;
        } else {
            // This branch is reached only when the first attempt recorded no exception, so the
            // ApiClient it found is kept.
            ResultKt.throwOnFailure(resolved);
        }
        return new NetworkClientImpl((ApiClient) resolved);
    }
}
