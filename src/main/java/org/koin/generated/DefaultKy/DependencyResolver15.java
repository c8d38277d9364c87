/*
 * Builds an AuthResultReporter by resolving three dependencies in turn (EventSender,
 * ActionHandler2, AuthStateHolder) from the DiContainerHolder captured at construction. Each
 * lookup first scans the container's instance list for the first object of the wanted type. If
 * none is cached, it calls the provider registered in the container's factory map under that
 * type's ClassRef and caches the result. A failure in the primary container is captured as a
 * Result failure and retried against the container that FallbackContainers.get returns, where a
 * failure propagates. Any throwable escaping the whole sequence is rethrown unchecked through
 * sneakyThrow.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.ClassRef;
import unnamed.ClassRefFactory;
import unnamed.ClassRefs;
import unnamed.DiLog;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

/**
 * Zero-argument Kotlin function object, with arity 0 passed to Lambda. Each invoke call runs all
 * three lookups again and returns a new AuthResultReporter.
 */
public final class DependencyResolver15 extends Lambda implements Function0 {
    /**
     * Shared by all three lookups: it supplies the primary container and is also the argument used
     * to obtain the fallback container.
     */
    public final DiContainerHolder $container;

    public DependencyResolver15(DiContainerHolder diContainerHolder) {
        super(0);
        this.$container = diContainerHolder;
    }

    // Each dependency is looked up in the holder's container first, then in the fallback container.
    @Override
    public final AuthResultReporter invoke() {
        try {
            DiContainerHolder holder = this.$container;
            ClassRef eventSenderRef = ClassRefs.factory.classRef(EventSender.class);
            // Logs the requested ClassRef under the "DI CONTAINER" tag before any lookup is
            // attempted.
            DiLog.debug("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
                    eventSenderRef, "DI CONTAINER", null, 12);
            Object eventSenderResult;
            // Everything thrown inside this try is turned into a Failure value instead of
            // escaping. A missing or wrongly typed dependency in the primary container therefore
            // leads to the fallback branch below rather than aborting.
            try {
                ResultCompanion companion = ResultValue.Companion;
                DiContainer container = DiContainerHolder.container(holder);
                Iterator iterator = DiContainer.instances(container).iterator();
                Object candidate;
                // Linear scan that stops at the first element assignable to EventSender and leaves
                // candidate null when the list runs out. For example, with instances [A,
                // EventSenderImpl, B] it stops at the second element.
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof EventSender));
                // Cache miss: fetch the provider registered under EventSender's ClassRef. A
                // missing provider and a provider that returns null both end in
                // ResolutionException with the container's missing-dependency message.
                if (candidate == null) {
                    LinkedHashMap factories = DiContainer.factories(container);
                    ClassRefFactory factory = ClassRefs.factory;
                    Function0 provider = (Function0) factories.get(factory.classRef(EventSender.class));
                    if (provider == null || (candidate = provider.invoke()) == null) {
                        throw new ResolutionException(DiContainer.missingMessage(factory.classRef(EventSender.class).displayName()));
                    }
                    // Stores the new object so the next request for this type is answered by the
                    // scan above, without calling the provider again.
                    DiContainer.instances(container).add(candidate);
                }
                // Keeps the value only if it really is an EventSender, so a provider registered
                // under this key that returns another type is reported as missing.
                eventSenderResult = (EventSender) (!(candidate instanceof EventSender) ? null : candidate);
                if (eventSenderResult == null) {
                    throw new ResolutionException(DiContainer.missingMessage(ClassRefs.factory.classRef(EventSender.class).displayName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                // Wrapping the exception as a Failure is what makes exceptionOrNull below report a
                // non-null error.
                eventSenderResult = new Failure(e);
            }
            // Fallback path: the same scan, provider call and caching run against the fallback
            // container. Here failures are thrown, not captured, and the message comes from
            // MissingDependencyMessages.of.
            if (ResultValue.exceptionOrNull(eventSenderResult) != null) {
                DiContainer fallback = FallbackContainers.get(holder, holder);
                Iterator iterator = DiContainer.instances(fallback).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof EventSender));
                if (candidate == null) {
                    Function0 provider = (Function0) DiContainer.factories(fallback).get(ClassRefs.factory.classRef(EventSender.class));
                    if (provider == null || (candidate = provider.invoke()) == null) {
                        throw new ResolutionException(MissingDependencyMessages.of(EventSender.class));
                    }
                    // Caches into the fallback container; the primary container's instance list is
                    // left unchanged.
                    DiContainer.instances(fallback).add(candidate);
                }
                eventSenderResult = (EventSender) (!(candidate instanceof EventSender) ? null : candidate);
                if (eventSenderResult == null) {
                    throw new ResolutionException(MissingDependencyMessages.of(EventSender.class));
                }
            } else {
                // On success this returns normally and the captured value is the resolved
                // EventSender.
                ResultKt.throwOnFailure(eventSenderResult);
            }
            EventSender eventSender = (EventSender) eventSenderResult;

            // Second lookup, for ActionHandler2, follows the same primary-then-fallback sequence
            // and re-reads this.$container.
            DiContainerHolder actionHolder = this.$container;
            DiLog.debug("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
                    ClassRefs.factory.classRef(ActionHandler2.class), "DI CONTAINER", null, 12);
            Object actionHandlerResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                DiContainer container = DiContainerHolder.container(actionHolder);
                Iterator iterator = DiContainer.instances(container).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof ActionHandler2));
                if (candidate == null) {
                    LinkedHashMap factories = DiContainer.factories(container);
                    ClassRefFactory factory = ClassRefs.factory;
                    Function0 provider = (Function0) factories.get(factory.classRef(ActionHandler2.class));
                    if (provider == null || (candidate = provider.invoke()) == null) {
                        throw new ResolutionException(DiContainer.missingMessage(factory.classRef(ActionHandler2.class).displayName()));
                    }
                    DiContainer.instances(container).add(candidate);
                }
                actionHandlerResult = (ActionHandler2) (!(candidate instanceof ActionHandler2) ? null : candidate);
                if (actionHandlerResult == null) {
                    throw new ResolutionException(DiContainer.missingMessage(ClassRefs.factory.classRef(ActionHandler2.class).displayName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                actionHandlerResult = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(actionHandlerResult) != null) {
                DiContainer fallback = FallbackContainers.get(actionHolder, actionHolder);
                Iterator iterator = DiContainer.instances(fallback).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof ActionHandler2));
                if (candidate == null) {
                    Function0 provider = (Function0) DiContainer.factories(fallback).get(ClassRefs.factory.classRef(ActionHandler2.class));
                    if (provider == null || (candidate = provider.invoke()) == null) {
                        throw new ResolutionException(MissingDependencyMessages.of(ActionHandler2.class));
                    }
                    DiContainer.instances(fallback).add(candidate);
                }
                actionHandlerResult = (ActionHandler2) (!(candidate instanceof ActionHandler2) ? null : candidate);
                if (actionHandlerResult == null) {
                    throw new ResolutionException(MissingDependencyMessages.of(ActionHandler2.class));
                }
            } else {
                ResultKt.throwOnFailure(actionHandlerResult);
            }
            ActionHandler2 actionHandler = (ActionHandler2) actionHandlerResult;

            // Third lookup, for AuthStateHolder, with the same sequence.
            DiContainerHolder authHolder = this.$container;
            DiLog.debug("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
                    ClassRefs.factory.classRef(AuthStateHolder.class), "DI CONTAINER", null, 12);
            Object authStateResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                DiContainer container = DiContainerHolder.container(authHolder);
                Iterator iterator = DiContainer.instances(container).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof AuthStateHolder));
                if (candidate == null) {
                    LinkedHashMap factories = DiContainer.factories(container);
                    ClassRefFactory factory = ClassRefs.factory;
                    Function0 provider = (Function0) factories.get(factory.classRef(AuthStateHolder.class));
                    if (provider == null || (candidate = provider.invoke()) == null) {
                        throw new ResolutionException(DiContainer.missingMessage(factory.classRef(AuthStateHolder.class).displayName()));
                    }
                    DiContainer.instances(container).add(candidate);
                }
                authStateResult = (AuthStateHolder) (!(candidate instanceof AuthStateHolder) ? null : candidate);
                if (authStateResult == null) {
                    throw new ResolutionException(DiContainer.missingMessage(ClassRefs.factory.classRef(AuthStateHolder.class).displayName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                authStateResult = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(authStateResult) != null) {
                DiContainer fallback = FallbackContainers.get(authHolder, authHolder);
                Iterator iterator = DiContainer.instances(fallback).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof AuthStateHolder));
                if (candidate == null) {
                    Function0 provider = (Function0) DiContainer.factories(fallback).get(ClassRefs.factory.classRef(AuthStateHolder.class));
                    if (provider == null || (candidate = provider.invoke()) == null) {
                        throw new ResolutionException(MissingDependencyMessages.of(AuthStateHolder.class));
                    }
                    DiContainer.instances(fallback).add(candidate);
                }
                authStateResult = (AuthStateHolder) (candidate instanceof AuthStateHolder ? candidate : null);
                if (authStateResult == null) {
                    throw new ResolutionException(MissingDependencyMessages.of(AuthStateHolder.class));
                }
            } else {
                ResultKt.throwOnFailure(authStateResult);
            }
            AuthStateHolder authState = (AuthStateHolder) authStateResult;
            // Arguments go in the order sender, action handler, auth state. If any lookup fails no
            // reporter is built, but instances cached by earlier lookups in this call stay cached.
            return new AuthResultReporter(eventSender, actionHandler, authState);
        } catch (Throwable thrown) {
            // The original ResolutionException or provider exception reaches the caller unwrapped,
            // even though invoke declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original object is thrown as-is. The RuntimeException
        // return type exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
