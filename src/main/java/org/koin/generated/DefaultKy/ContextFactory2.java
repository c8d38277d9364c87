/*
 * Builds a ConfigStorage around an Android Context found by a two-stage container lookup. invoke
 * logs the request and searches the owner's store. The first cached instance that is a Context
 * wins; otherwise the factory registered under the Context KClass runs, and its result is cached
 * in that store. Any failure there is held as a kotlin.Result.Failure instead of propagating, and
 * the same search then runs in the container returned by ServiceResolver6.resolveScope. Errors
 * from that second search leave invoke unchanged.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.ResultKt;
import unnamed.ResultValue;

// Resolves a Context dependency from the scoped holder and wraps it in a ConfigStorage
public final class ContextFactory2 extends Lambda implements Function0 {
    /**
     * Scope holder given at construction; its store is searched first, and it is passed as both
     * arguments when choosing the fallback container.
     */
    public final DiContainerHolder owner;

    public ContextFactory2(DiContainerHolder owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ConfigStorage invoke() {
        try {
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(Context.class), "DI CONTAINER", null, 12);
            Object resolved;
            // Catching Throwable means a ResolutionException, or anything the factory throws, ends
            // only this first lookup; the cause is kept in a Failure rather than leaving invoke.
            try {
                ServiceContainer store = DiContainerHolder.getStore(this.owner);
                Object context = null;
                Iterator iterator = ServiceContainer.getInstances(store).iterator();
                while (iterator.hasNext()) {
                    Object it = iterator.next();
                    if (it instanceof Context) {
                        context = it;
                        break;
                    }
                }
                if (context == null) {
                    Function0 requireFactory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(Context.class));
                    // A missing factory and a factory that returns null are treated the same. A
                    // produced value is added to the instance list, so the next call finds it in
                    // the scan instead of running the factory again.
                    if (requireFactory == null || (context = requireFactory.invoke()) == null) {
                        String message = ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName());
                        throw new ResolutionException(message);
                    }
                    ServiceContainer.getInstances(store).add(context);
                }
                // Only a factory-made value can fail this check, because scanned values have
                // already passed instanceof Context.
                resolved = context instanceof Context ? context : null;
                if (resolved == null) {
                    String message2 = ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName());
                    throw new ResolutionException(message2);
                }
            } catch (Throwable failure) {
                resolved = new Failure(failure);
            }
            // When the lookup failed, resolve from the scope given by ServiceResolver6 instead
            if (ResultValue.exceptionOrNull(resolved) != null) {
                ServiceContainer fallback = ServiceResolver6.resolveScope(this.owner, this.owner);
                Object selected = null;
                Iterator fallbackIter = ServiceContainer.getInstances(fallback).iterator();
                while (fallbackIter.hasNext()) {
                    Object maybe = fallbackIter.next();
                    if (maybe instanceof Context) {
                        selected = maybe;
                        break;
                    }
                }
                if (selected == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(fallback).get(Reflection.getOrCreateKotlinClass(Context.class));
                    if (factory == null || (selected = factory.invoke()) == null) {
                        // Unlike the first lookup, a failure here throws at once with a message
                        // from ClassNameHelper and is not turned into a Failure.
                        throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
                    }
                    ServiceContainer.getInstances(fallback).add(selected);
                }
                resolved = selected instanceof Context ? selected : null;
                if (resolved == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
                }
            } else {
                // throwOnFailure throws only if resolved is a Failure; otherwise resolved is the
                // Context from the owner's store.
                ResultKt.throwOnFailure(resolved);
            }
            Context context = (Context) resolved;
            // A new ConfigStorage is created on every invoke, while the Context itself stays
            // cached in whichever container supplied it.
            return new ConfigStorage(context);
        } catch (Throwable undeclared) {
            // Every Throwable is rethrown as is through sneakyThrow, so checked exceptions leave
            // invoke without being declared or wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
