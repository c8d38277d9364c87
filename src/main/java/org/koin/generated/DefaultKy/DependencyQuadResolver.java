/*
 * Builds a DependencyQuad by resolving four dependencies, one after another, from the
 * DiContainerHolder given at construction: EventSender, then ActionHandler2, then AuthStateHolder,
 * then AuthSession2. Each resolution logs the requested type and scans the holder's store for an
 * instance of that type. If none is found, it asks the store's factory map and appends what the
 * factory returns; any throwable becomes a Failure. A Failure triggers the same scan-then-factory
 * steps on the container from ServiceResolver6.resolveScope, where errors are not caught. The four
 * typed results go to the DependencyQuad constructor in resolution order.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.internal.Reflection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultCompanion;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import unnamed.ResultValue;
import unnamed.TypeFactory;
import kotlin.reflect.KClass;
import unnamed.TypeRegistry;

public final class DependencyQuadResolver extends Lambda implements Function0 {

    /**
     * Read again at the start of each of the four lookups and passed to both getStore and
     * resolveScope.
     */
    public final DiContainerHolder container;

    public DependencyQuadResolver(DiContainerHolder di) {
        super(0);
        this.container = di;
    }

    // Each dependency is looked up in the holder's own store first; on failure the resolved scope is tried.
    @Override
    public final DependencyQuad invoke() {
        // Reused for all four lookups. Each try either assigns it or its catch stores a
        // Failure, so the previous dependency's value is never read.
        Object result;
        DiContainerHolder diContainerHolder = this.container;
        KClass eventSenderType = Reflection.getOrCreateKotlinClass(EventSender.class);
        // Logging runs outside the try, so a throwable from logError is not turned into a Failure
        // and ends invoke at once.
        CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", eventSenderType, "DI CONTAINER", null, 12);
        try {
            ResultCompanion companion = ResultValue.Companion;
            ServiceContainer serviceContainer = DiContainerHolder.getStore(diContainerHolder);
            Iterator it = ServiceContainer.getInstances(serviceContainer).iterator();
            Object next;
            // The scan keeps the first EventSender in iteration order; if several are present, the
            // later ones are never reached.
            do {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
            } while (!(next instanceof EventSender));
            if (next == null) {
                LinkedHashMap factories = ServiceContainer.getFactories(serviceContainer);
                TypeFactory factory = TypeRegistry.factory;
                // Factories are keyed by KClass, so the lookup key must be built the same way as
                // at registration.
                Function0 resolveOrNull = (Function0) factories.get(Reflection.getOrCreateKotlinClass(EventSender.class));
                // Both a missing factory and a null result from it throw. The message is built by
                // describeMissing from the qualified name of EventSender.
                if (resolveOrNull == null || (next = resolveOrNull.invoke()) == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(EventSender.class).getQualifiedName()));
                }
                // Appended to the instances collection the scan reads, so a later EventSender scan
                // over it returns this object before any factory is asked.
                ServiceContainer.getInstances(serviceContainer).add(next);
            }
            // Example: a factory registered for EventSender that returns an object of another type
            // passes the null check and is appended, then gives null here and throws.
            result = (EventSender) (!(next instanceof EventSender) ? null : next);
            if (result == null) {
                throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(EventSender.class).getQualifiedName()));
            }
        } catch (Throwable th) {
            ResultCompanion companion2 = ResultValue.Companion;
            result = new Failure(th);
        }
        // Taken only when the store phase ended in a Failure, whether from a missing factory, a
        // value of the wrong type or a throwing factory.
        if (ResultValue.exceptionOrNull(result) != null) {
            // The holder is passed as both arguments.
            ServiceContainer resolveScope = ServiceResolver6.resolveScope(diContainerHolder, diContainerHolder);
            Iterator it2 = ServiceContainer.getInstances(resolveScope).iterator();
            Object next3;
            do {
                if (!it2.hasNext()) {
                    next3 = null;
                    break;
                }
                next3 = it2.next();
            } while (!(next3 instanceof EventSender));
            if (next3 == null) {
                Function0 resolveOrNull2 = (Function0) ServiceContainer.getFactories(resolveScope).get(Reflection.getOrCreateKotlinClass(EventSender.class));
                // This throw is outside any try. If EventSender is missing in both places, invoke
                // ends here and none of the three later lookups runs.
                if (resolveOrNull2 == null || (next3 = resolveOrNull2.invoke()) == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(EventSender.class));
                }
                ServiceContainer.getInstances(resolveScope).add(next3);
            }
            result = (EventSender) (!(next3 instanceof EventSender) ? null : next3);
            if (result == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(EventSender.class));
            }
        } else {
            // Runs only after a successful first phase, so throwOnFailure returns and result still
            // holds the EventSender.
            ResultKt.throwOnFailure(result);
        }
        // Copied to its own local before result is reused, because the constructor call at the end
        // needs all four values.
        EventSender eventSender3 = (EventSender) result;
        DiContainerHolder diContainerHolder2 = this.container;
        // The ActionHandler2 lookup starts only after EventSender resolved in one of its two
        // phases.
        CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(ActionHandler2.class), "DI CONTAINER", null, 12);
        try {
            ResultCompanion companion3 = ResultValue.Companion;
            ServiceContainer serviceContainer2 = DiContainerHolder.getStore(diContainerHolder2);
            Iterator it3 = ServiceContainer.getInstances(serviceContainer2).iterator();
            Object next5;
            do {
                if (!it3.hasNext()) {
                    next5 = null;
                    break;
                }
                next5 = it3.next();
            } while (!(next5 instanceof ActionHandler2));
            // Reached when iteration ended without an ActionHandler2. An EventSender appended
            // earlier is skipped by instanceof unless it is also an ActionHandler2.
            if (next5 == null) {
                LinkedHashMap factories2 = ServiceContainer.getFactories(serviceContainer2);
                Function0 resolveOrNull3 = (Function0) factories2.get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
                if (resolveOrNull3 == null || (next5 = resolveOrNull3.invoke()) == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
                }
                ServiceContainer.getInstances(serviceContainer2).add(next5);
            }
            // A null here covers a factory that produced some type other than ActionHandler2,
            // which sends the lookup to the resolved scope.
            result = (ActionHandler2) (!(next5 instanceof ActionHandler2) ? null : next5);
            if (result == null) {
                throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
            }
        } catch (Throwable th3) {
            ResultCompanion companion4 = ResultValue.Companion;
            result = new Failure(th3);
        }
        // Any Failure from the store phase for ActionHandler2, including one from a throwing
        // factory, switches to the resolved scope.
        if (ResultValue.exceptionOrNull(result) != null) {
            ServiceContainer resolveScope2 = ServiceResolver6.resolveScope(diContainerHolder2, diContainerHolder2);
            Iterator it4 = ServiceContainer.getInstances(resolveScope2).iterator();
            Object next7;
            do {
                if (!it4.hasNext()) {
                    next7 = null;
                    break;
                }
                next7 = it4.next();
            } while (!(next7 instanceof ActionHandler2));
            if (next7 == null) {
                Function0 resolveOrNull4 = (Function0) ServiceContainer.getFactories(resolveScope2).get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
                // Uncaught. The EventSender already resolved is not returned, but objects appended
                // to instances collections earlier stay there.
                if (resolveOrNull4 == null || (next7 = resolveOrNull4.invoke()) == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler2.class));
                }
                ServiceContainer.getInstances(resolveScope2).add(next7);
            }
            result = (ActionHandler2) (!(next7 instanceof ActionHandler2) ? null : next7);
            if (result == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler2.class));
            }
        } else {
            // Only a successful store phase gets here, so result keeps the ActionHandler2
            // unchanged.
            ResultKt.throwOnFailure(result);
        }
        // The second element of the quad, kept before result is overwritten.
        ActionHandler2 actionHandler23 = (ActionHandler2) result;
        DiContainerHolder diContainerHolder3 = this.container;
        // The third lookup repeats both phases for AuthStateHolder.
        CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AuthStateHolder.class), "DI CONTAINER", null, 12);
        try {
            ResultCompanion companion5 = ResultValue.Companion;
            ServiceContainer serviceContainer3 = DiContainerHolder.getStore(diContainerHolder3);
            Iterator it5 = ServiceContainer.getInstances(serviceContainer3).iterator();
            Object next9;
            do {
                if (!it5.hasNext()) {
                    next9 = null;
                    break;
                }
                next9 = it5.next();
            } while (!(next9 instanceof AuthStateHolder));
            if (next9 == null) {
                LinkedHashMap factories3 = ServiceContainer.getFactories(serviceContainer3);
                Function0 resolveOrNull5 = (Function0) factories3.get(Reflection.getOrCreateKotlinClass(AuthStateHolder.class));
                // The store phase builds its message with describeMissing from the qualified name,
                // while the fallback below uses ClassNameHelper.getClassName.
                if (resolveOrNull5 == null || (next9 = resolveOrNull5.invoke()) == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthStateHolder.class).getQualifiedName()));
                }
                ServiceContainer.getInstances(serviceContainer3).add(next9);
            }
            // An object of another type returned by the AuthStateHolder factory ends as null here
            // and triggers the fallback.
            result = (AuthStateHolder) (!(next9 instanceof AuthStateHolder) ? null : next9);
            if (result == null) {
                throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthStateHolder.class).getQualifiedName()));
            }
        } catch (Throwable th5) {
            ResultCompanion companion6 = ResultValue.Companion;
            result = new Failure(th5);
        }
        // Entered for any Failure recorded while resolving AuthStateHolder from the holder's own
        // store.
        if (ResultValue.exceptionOrNull(result) != null) {
            ServiceContainer resolveScope3 = ServiceResolver6.resolveScope(diContainerHolder3, diContainerHolder3);
            Iterator it6 = ServiceContainer.getInstances(resolveScope3).iterator();
            Object next11;
            do {
                if (!it6.hasNext()) {
                    next11 = null;
                    break;
                }
                next11 = it6.next();
            } while (!(next11 instanceof AuthStateHolder));
            if (next11 == null) {
                Function0 resolveOrNull6 = (Function0) ServiceContainer.getFactories(resolveScope3).get(Reflection.getOrCreateKotlinClass(AuthStateHolder.class));
                // Uncaught. The two dependencies already resolved are not returned, and
                // AuthSession2 is never looked up.
                if (resolveOrNull6 == null || (next11 = resolveOrNull6.invoke()) == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthStateHolder.class));
                }
                ServiceContainer.getInstances(resolveScope3).add(next11);
            }
            result = (AuthStateHolder) (!(next11 instanceof AuthStateHolder) ? null : next11);
            if (result == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(AuthStateHolder.class));
            }
        } else {
            // throwOnFailure passes the AuthStateHolder through, since no exception was found for
            // it.
            ResultKt.throwOnFailure(result);
        }
        // The third element of the quad.
        AuthStateHolder authStateHolder3 = (AuthStateHolder) result;
        DiContainerHolder diContainerHolder4 = this.container;
        // The last lookup, for AuthSession2. Its value stays in result and is cast only when the
        // quad is built.
        CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AuthSession2.class), "DI CONTAINER", null, 12);
        try {
            ResultCompanion companion7 = ResultValue.Companion;
            ServiceContainer serviceContainer4 = DiContainerHolder.getStore(diContainerHolder4);
            Iterator it7 = ServiceContainer.getInstances(serviceContainer4).iterator();
            Object next13;
            do {
                if (!it7.hasNext()) {
                    next13 = null;
                    break;
                }
                next13 = it7.next();
            } while (!(next13 instanceof AuthSession2));
            // No AuthSession2 was found by the scan, so the factory keyed by its KClass is asked.
            if (next13 == null) {
                LinkedHashMap factories4 = ServiceContainer.getFactories(serviceContainer4);
                Function0 resolveOrNull7 = (Function0) factories4.get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                if (resolveOrNull7 == null || (next13 = resolveOrNull7.invoke()) == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
                }
                ServiceContainer.getInstances(serviceContainer4).add(next13);
            }
            // A factory value of another type gives null and throws inside the try, so the
            // resolved scope is tried next.
            result = (AuthSession2) (!(next13 instanceof AuthSession2) ? null : next13);
            if (result == null) {
                throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
            }
        } catch (Throwable th7) {
            ResultCompanion companion8 = ResultValue.Companion;
            result = new Failure(th7);
        }
        // Fallback for AuthSession2, entered after any Failure from its store phase.
        if (ResultValue.exceptionOrNull(result) != null) {
            ServiceContainer resolveScope4 = ServiceResolver6.resolveScope(diContainerHolder4, diContainerHolder4);
            Iterator it8 = ServiceContainer.getInstances(resolveScope4).iterator();
            Object next15;
            do {
                if (!it8.hasNext()) {
                    next15 = null;
                    break;
                }
                next15 = it8.next();
            } while (!(next15 instanceof AuthSession2));
            if (next15 == null) {
                Function0 resolveOrNull8 = (Function0) ServiceContainer.getFactories(resolveScope4).get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                // If AuthSession2 is missing in both places, this exception ends invoke and no
                // DependencyQuad is built.
                if (resolveOrNull8 == null || (next15 = resolveOrNull8.invoke()) == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
                }
                ServiceContainer.getInstances(resolveScope4).add(next15);
            }
            result = (AuthSession2) (!(next15 instanceof AuthSession2) ? null : next15);
            if (result == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
            }
        } else {
            // Reached only when the store phase produced an AuthSession2, so nothing is thrown.
            ResultKt.throwOnFailure(result);
        }
        // Arguments follow resolution order. At this point result holds an AuthSession2 from one
        // of the two phases, so the cast succeeds.
        return new DependencyQuad(eventSender3, actionHandler23, authStateHolder3, (AuthSession2) result);
    }
}
