/*
 * Lazily builds a FileBackedStore from two dependencies, a Wrapper and then a PdfPageRenderer,
 * both resolved through the owner's DI holder. Each dependency is resolved in two steps. First the
 * holder's own store is searched: its instance list is scanned for an object of the type, and if
 * none is there, a factory registered under the type's KClass is called and its result is cached
 * in that list. Any Throwable from this first step is captured as a Result Failure. The same
 * lookup is then repeated against the scope returned by ServiceResolver6.resolveScope. Errors from
 * that second step are not captured, and they leave invoke unchecked through sneakyThrow.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.ReflectionFactory;
import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class DependencyResolver14 extends Lambda implements Function0 {
    public final DiContainerHolder owner;

    public DependencyResolver14(DiContainerHolder owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final FileBackedStore invoke() {
        try {
            DiContainerHolder holder = this.owner;
            KClass wrapperClass = Reflection.getOrCreateKotlinClass(Wrapper.class);
            // Logs a message naming the requested class under the "DI CONTAINER" tag before the
            // lookup starts.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", wrapperClass, "DI CONTAINER", null, 12);
            Object wrapperResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer store = DiContainerHolder.getStore(holder);
                Iterator iterator = ServiceContainer.getInstances(store).iterator();
                Object candidate;
                // Stops at the first instance of Wrapper in the list. candidate ends as null only
                // when the list has no Wrapper.
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof Wrapper));

                if (candidate == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(store);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(Wrapper.class));
                    // Fails when no factory is registered for the class or when the factory
                    // returns null. The ResolutionException thrown here is caught below and turned
                    // into a Failure.
                    if (factory == null || (candidate = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Wrapper.class).getQualifiedName()));
                    }
                    // The created instance is added to the store's instance list, so later lookups
                    // in the same store return it instead of calling the factory again.
                    ServiceContainer.getInstances(store).add(candidate);
                }

                // Checks the type again because a factory result is not guaranteed to be a
                // Wrapper.
                wrapperResult = (Wrapper) (!(candidate instanceof Wrapper) ? null : candidate);
                if (wrapperResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Wrapper.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                wrapperResult = new Failure(e);
            }

            // Falls back to the resolved scope when the holder's own store can't provide the dependency
            if (ResultValue.exceptionOrNull(wrapperResult) != null) {
                // The scope lookup follows the same scan, create and cache steps. Its
                // ResolutionException uses ClassNameHelper.getClassName for the message and is
                // thrown straight out of invoke.
                ServiceContainer scope = ServiceResolver6.resolveScope(holder, holder);
                Iterator iterator = ServiceContainer.getInstances(scope).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof Wrapper));

                if (candidate == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(scope).get(Reflection.getOrCreateKotlinClass(Wrapper.class));
                    if (factory == null || (candidate = factory.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(Wrapper.class));
                    }
                    ServiceContainer.getInstances(scope).add(candidate);
                }

                wrapperResult = (Wrapper) (!(candidate instanceof Wrapper) ? null : candidate);
                if (wrapperResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(Wrapper.class));
                }
            } else {
                ResultKt.throwOnFailure(wrapperResult);
            }

            // At this point wrapperResult holds a Wrapper, taken either from the holder's store or
            // from the fallback scope.
            Wrapper wrapper = (Wrapper) wrapperResult;
            DiContainerHolder rendererHolder = this.owner;
            // Repeats the same two-step resolution for PdfPageRenderer. It starts only after the
            // Wrapper has been resolved.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    Reflection.getOrCreateKotlinClass(PdfPageRenderer.class), "DI CONTAINER", null, 12);
            Object rendererResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer store = DiContainerHolder.getStore(rendererHolder);
                Iterator iterator = ServiceContainer.getInstances(store).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof PdfPageRenderer));

                if (candidate == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(store);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(PdfPageRenderer.class));
                    if (factory == null || (candidate = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(PdfPageRenderer.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(store).add(candidate);
                }

                rendererResult = (PdfPageRenderer) (!(candidate instanceof PdfPageRenderer) ? null : candidate);
                if (rendererResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(PdfPageRenderer.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                rendererResult = new Failure(e);
            }

            // When the holder's store could not provide a renderer, the resolved scope is
            // searched, or its factory used, in the same way as for Wrapper.
            if (ResultValue.exceptionOrNull(rendererResult) != null) {
                ServiceContainer scope = ServiceResolver6.resolveScope(rendererHolder, rendererHolder);
                Iterator iterator = ServiceContainer.getInstances(scope).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof PdfPageRenderer));

                if (candidate == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(scope).get(Reflection.getOrCreateKotlinClass(PdfPageRenderer.class));
                    if (factory == null || (candidate = factory.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(PdfPageRenderer.class));
                    }
                    ServiceContainer.getInstances(scope).add(candidate);
                }

                rendererResult = (PdfPageRenderer) (candidate instanceof PdfPageRenderer ? candidate : null);
                if (rendererResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(PdfPageRenderer.class));
                }
            } else {
                ResultKt.throwOnFailure(rendererResult);
            }

            PdfPageRenderer renderer = (PdfPageRenderer) rendererResult;
            // Both dependencies are now resolved, and they are combined into the returned store.
            return new FileBackedStore(wrapper, renderer);
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged, so callers see the ResolutionException or
            // the factory's own exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
