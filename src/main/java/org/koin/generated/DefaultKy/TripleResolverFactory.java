/*
 * Builds an ElkEventPoster by resolving three dependencies through the holder's DI container:
 * first AppScopeHolder, then AuthService, then AuthSession2. Each resolution logs the request,
 * scans the store's cached instances for one of the wanted type, and otherwise calls the factory
 * registered under that Kotlin class and caches the object it returns. If anything in that first
 * attempt throws, the same search is repeated in the container returned by
 * ServiceResolver6.resolveScope, and any error there leaves invoke uncaught. Each step starts only
 * after the one before it has produced a value.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import unnamed.ClassLookup;
import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class TripleResolverFactory extends Lambda implements Function0 {

    public final DiContainerHolder holder;

    /**
     * Only the holder is kept, so nothing is resolved until invoke runs, and every call searches
     * the containers again.
     */
    public TripleResolverFactory(DiContainerHolder diContainerHolder) {
        super(0);
        this.holder = diContainerHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ElkEventPoster invoke() {
        Object result;
        Object scopeResult;
        DiContainerHolder diContainerHolder = this.holder;
        // Logs the request under the DI CONTAINER tag together with the class being looked up,
        // before any lookup is tried.
        CommonUtils.logToilMetrics("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ", ClassLookup.classReference.getKotlinClass(AppScopeHolder.class), "DI CONTAINER", null, 12);
        // Any Throwable in this block is caught and turned into a Failure, which selects the
        // fallback below. That includes a missing factory, a factory that returns null or the
        // wrong type, and an exception from the factory itself.
        try {
            ResultCompanion resultCompanion = ResultValue.Companion;
            ServiceContainer diContainerHolder2 = DiContainerHolder.getStore(diContainerHolder);
            // Linear scan of the cached instances: the first element that is an AppScopeHolder
            // wins, so if several are cached, the earliest one in iteration order is used.
            Iterator it = ServiceContainer.getInstances(diContainerHolder2).iterator();
            Object obj = null;
            while (true) {
                if (!it.hasNext()) {
                    // The reset is needed because obj still holds the last element visited;
                    // without it, a non-matching last element would skip the factory path.
                    obj = null;
                    break;
                } else {
                    obj = it.next();
                    if (obj instanceof AppScopeHolder) {
                        break;
                    }
                }
            }
            if (obj == null) {
                // Factories are keyed by Kotlin class. For example, with no AppScopeHolder cached
                // and no factory registered, function0 is null and a ResolutionException is
                // thrown, which the catch turns into a Failure.
                Function0 function0 = (Function0) ServiceContainer.getFactories(diContainerHolder2).get(ClassLookup.classReference.getKotlinClass(AppScopeHolder.class));
                if (function0 == null || (obj = function0.invoke()) == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(ClassLookup.classReference.getKotlinClass(AppScopeHolder.class).getQualifiedName()));
                }
                // Caches the factory's result so that the next scan of this store finds it.
                ServiceContainer.getInstances(diContainerHolder2).add(obj);
            }
            // A cached hit is already an AppScopeHolder, but a factory may return any object; a
            // wrong type is rejected with the same exception as a missing one.
            AppScopeHolder appScopeHolder = (AppScopeHolder) (obj instanceof AppScopeHolder ? obj : null);
            if (appScopeHolder == null) {
                throw new ResolutionException(ServiceContainer.describeMissing(ClassLookup.classReference.getKotlinClass(AppScopeHolder.class).getQualifiedName()));
            }
            scopeResult = appScopeHolder;
        } catch (Throwable th) {
            ResultCompanion resultCompanion2 = ResultValue.Companion;
            scopeResult = new Failure(th);
        }
        // When the direct lookup fails, retry in the container resolved for the holder's scope
        if (ResultValue.exceptionOrNull(scopeResult) != null) {
            // The fallback runs outside any try, so a ResolutionException thrown here propagates
            // to whoever called invoke.
            ServiceContainer diContainerHolder3 = ServiceResolver6.resolveScope(diContainerHolder, diContainerHolder);
            Iterator it2 = ServiceContainer.getInstances(diContainerHolder3).iterator();
            Object obj2 = null;
            while (true) {
                if (!it2.hasNext()) {
                    obj2 = null;
                    break;
                } else {
                    obj2 = it2.next();
                    if (obj2 instanceof AppScopeHolder) {
                        break;
                    }
                }
            }
            if (obj2 == null) {
                Function0 function02 = (Function0) ServiceContainer.getFactories(diContainerHolder3).get(ClassLookup.classReference.getKotlinClass(AppScopeHolder.class));
                if (function02 == null || (obj2 = function02.invoke()) == null) {
                    // In the fallback, the exception message is built with
                    // ClassNameHelper.getClassName instead of describeMissing.
                    throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                }
                ServiceContainer.getInstances(diContainerHolder3).add(obj2);
            }
            AppScopeHolder appScopeHolder2 = (AppScopeHolder) (obj2 instanceof AppScopeHolder ? obj2 : null);
            if (appScopeHolder2 == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
            }
            scopeResult = appScopeHolder2;
        } else {
            // This branch sees only a successful result, so throwOnFailure returns without
            // throwing and the value is used as is.
            ResultKt.throwOnFailure(scopeResult);
        }
        // At this point scopeResult is certainly an AppScopeHolder, because a failure was either
        // replaced by the fallback's instance or ended in a thrown exception.
        AppScopeHolder appScopeHolder3 = (AppScopeHolder) scopeResult;
        DiContainerHolder diContainerHolder4 = this.holder;
        // Second dependency: AuthService goes through the same store-then-scope steps, only after
        // AppScopeHolder has been resolved.
        CommonUtils.logToilMetrics("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ", ClassLookup.classReference.getKotlinClass(AuthService.class), "DI CONTAINER", null, 12);
        // result is shared by this lookup and the next one; each try assigns it before it is read,
        // so no value carries over.
        try {
            ResultCompanion resultCompanion3 = ResultValue.Companion;
            ServiceContainer diContainerHolder5 = DiContainerHolder.getStore(diContainerHolder4);
            Iterator it3 = ServiceContainer.getInstances(diContainerHolder5).iterator();
            Object obj4 = null;
            while (true) {
                if (!it3.hasNext()) {
                    obj4 = null;
                    break;
                } else {
                    obj4 = it3.next();
                    if (obj4 instanceof AuthService) {
                        break;
                    }
                }
            }
            if (obj4 == null) {
                Function0 function03 = (Function0) ServiceContainer.getFactories(diContainerHolder5).get(ClassLookup.classReference.getKotlinClass(AuthService.class));
                if (function03 == null || (obj4 = function03.invoke()) == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(ClassLookup.classReference.getKotlinClass(AuthService.class).getQualifiedName()));
                }
                ServiceContainer.getInstances(diContainerHolder5).add(obj4);
            }
            // The same type check as above protects against a factory that returns something other
            // than an AuthService.
            AuthService authService = (AuthService) (obj4 instanceof AuthService ? obj4 : null);
            if (authService == null) {
                throw new ResolutionException(ServiceContainer.describeMissing(ClassLookup.classReference.getKotlinClass(AuthService.class).getQualifiedName()));
            }
            result = authService;
        } catch (Throwable th2) {
            ResultCompanion resultCompanion4 = ResultValue.Companion;
            result = new Failure(th2);
        }
        // Example: the store has no AuthService and no factory for it, but the scope container has
        // one cached. The try throws, the catch stores a Failure, this test is true, and the scan
        // below returns the cached instance without calling a factory.
        if (ResultValue.exceptionOrNull(result) != null) {
            ServiceContainer diContainerHolder6 = ServiceResolver6.resolveScope(diContainerHolder4, diContainerHolder4);
            Iterator it4 = ServiceContainer.getInstances(diContainerHolder6).iterator();
            Object obj5 = null;
            while (true) {
                if (!it4.hasNext()) {
                    obj5 = null;
                    break;
                } else {
                    obj5 = it4.next();
                    if (obj5 instanceof AuthService) {
                        break;
                    }
                }
            }
            if (obj5 == null) {
                Function0 function04 = (Function0) ServiceContainer.getFactories(diContainerHolder6).get(ClassLookup.classReference.getKotlinClass(AuthService.class));
                if (function04 == null || (obj5 = function04.invoke()) == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthService.class));
                }
                ServiceContainer.getInstances(diContainerHolder6).add(obj5);
            }
            AuthService authService2 = (AuthService) (obj5 instanceof AuthService ? obj5 : null);
            if (authService2 == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(AuthService.class));
            }
            result = authService2;
        } else {
            ResultKt.throwOnFailure(result);
        }
        // The AuthService is copied out here because result is reused for the AuthSession2 lookup.
        AuthService authService3 = (AuthService) result;
        DiContainerHolder diContainerHolder7 = this.holder;
        // Third dependency: AuthSession2 is resolved last, with the same logging, store scan,
        // factory call and scope fallback.
        CommonUtils.logToilMetrics("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ", ClassLookup.classReference.getKotlinClass(AuthSession2.class), "DI CONTAINER", null, 12);
        try {
            ResultCompanion resultCompanion5 = ResultValue.Companion;
            ServiceContainer diContainerHolder8 = DiContainerHolder.getStore(diContainerHolder7);
            Iterator it5 = ServiceContainer.getInstances(diContainerHolder8).iterator();
            Object obj6 = null;
            while (true) {
                if (!it5.hasNext()) {
                    obj6 = null;
                    break;
                } else {
                    obj6 = it5.next();
                    if (obj6 instanceof AuthSession2) {
                        break;
                    }
                }
            }
            if (obj6 == null) {
                Function0 function05 = (Function0) ServiceContainer.getFactories(diContainerHolder8).get(ClassLookup.classReference.getKotlinClass(AuthSession2.class));
                if (function05 == null || (obj6 = function05.invoke()) == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(ClassLookup.classReference.getKotlinClass(AuthSession2.class).getQualifiedName()));
                }
                ServiceContainer.getInstances(diContainerHolder8).add(obj6);
            }
            AuthSession2 authSession2 = (AuthSession2) (obj6 instanceof AuthSession2 ? obj6 : null);
            if (authSession2 == null) {
                throw new ResolutionException(ServiceContainer.describeMissing(ClassLookup.classReference.getKotlinClass(AuthSession2.class).getQualifiedName()));
            }
            result = authSession2;
        } catch (Throwable th3) {
            ResultCompanion resultCompanion6 = ResultValue.Companion;
            result = new Failure(th3);
        }
        // When this fallback finds neither a cached AuthSession2 nor a factory that returns one,
        // invoke ends with a ResolutionException and no ElkEventPoster is built.
        if (ResultValue.exceptionOrNull(result) != null) {
            ServiceContainer diContainerHolder9 = ServiceResolver6.resolveScope(diContainerHolder7, diContainerHolder7);
            Iterator it6 = ServiceContainer.getInstances(diContainerHolder9).iterator();
            Object obj7 = null;
            while (true) {
                if (!it6.hasNext()) {
                    obj7 = null;
                    break;
                }
                obj7 = it6.next();
                if (obj7 instanceof AuthSession2) {
                    break;
                }
            }
            if (obj7 == null) {
                Function0 function06 = (Function0) ServiceContainer.getFactories(diContainerHolder9).get(ClassLookup.classReference.getKotlinClass(AuthSession2.class));
                if (function06 == null || (obj7 = function06.invoke()) == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
                }
                ServiceContainer.getInstances(diContainerHolder9).add(obj7);
            }
            AuthSession2 authSession22 = (AuthSession2) (obj7 instanceof AuthSession2 ? obj7 : null);
            if (authSession22 == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
            }
            result = authSession22;
        } else {
            ResultKt.throwOnFailure(result);
        }
        // The constructor takes the dependencies in a different order from the one they were
        // resolved in: AuthService, then AppScopeHolder, then AuthSession2.
        return new ElkEventPoster(authService3, appScopeHolder3, (AuthSession2) result);
    }
}
