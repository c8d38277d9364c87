/*
 * Supplies a ConfigFetcher built around a Wrapper taken from a dependency container. The first
 * attempt uses the owner's current container: the first held instance that is a Wrapper wins;
 * otherwise the factory registered for Wrapper builds one, which is then added to the held
 * instances. Any failure in that attempt is captured as a Kotlin Result failure rather than
 * thrown. On failure, a fresh container is created through ContainerFactory from the owner and the
 * same lookup runs there, this time with errors reaching the caller. Every throwable leaves invoke
 * unchanged through sneakyThrow.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.ReflectionFactory;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class ContainerResolver4 extends Lambda implements Function0 {

	public final DiContainerHolder owner;

	public ContainerResolver4(DiContainerHolder owner) {
		super(0);
		this.owner = owner;
	}

	/**
	 * Resolves the wrapper from the owner's container; if that fails, retries with a newly created container.
	 */
	@Override
	public final ConfigFetcher invoke() {
		try {
			DiContainerHolder owner = this.owner;
			KClass clazz = kotlin.jvm.internal.ReflectionFactory.factory.toKClass(Wrapper.class);
			Object none = null;
			// Logs the request together with the Wrapper class under the DI CONTAINER tag before
			// any lookup is tried.
			CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", clazz, "DI CONTAINER", null, 12);
			Object resolved;
			try {
				ResultCompanion companion = ResultValue.Companion;
				DiContainer container = DiContainerHolder.getContainer(owner);
				Iterator iterator = DiContainer.getInstances(container).iterator();
				Object instance;
				// Linear scan that stops at the first Wrapper, or leaves instance null once the
				// list is exhausted. When several Wrappers are held, list order decides which one
				// is used.
				do {
					if (!iterator.hasNext()) {
						instance = null;
						break;
					}
					instance = iterator.next();
				} while (!(instance instanceof Wrapper));
				// If no instance is held, one is built from the registered factory and stored, so
				// later lookups reuse it. A missing factory or a null result throws
				// ResolutionException.
				if (instance == null) {
					LinkedHashMap factories = DiContainer.getFactories(container);
					ReflectionFactory factory = kotlin.jvm.internal.ReflectionFactory.factory;
					Function0 function = (Function0) factories.get(factory.toKClass(Wrapper.class));
					if (function == null || (instance = function.invoke()) == null) {
						throw new ResolutionException(DiContainer.notFoundMessage(factory.toKClass(Wrapper.class).getQualifiedName()));
					}
					DiContainer.getInstances(container).add(instance);
				}
				// Re-checks the type, because a factory may return an object that is not a
				// Wrapper; such an object is reported as not found.
				resolved = (Wrapper) (!(instance instanceof Wrapper) ? null : instance);
				if (resolved == null) {
					throw new ResolutionException(DiContainer.notFoundMessage(kotlin.jvm.internal.ReflectionFactory.factory.toKClass(Wrapper.class).getQualifiedName()));
				}
			} catch (Throwable e) {
				ResultCompanion companion = ResultValue.Companion;
				resolved = new Failure(e);
			}
			if (ResultValue.exceptionOrNull(resolved) != null) {
				// The retry uses a newly created container and is not wrapped in a Result, so a
				// missing or unusable Wrapper here ends invoke with ResolutionException.
				DiContainer container = ContainerFactory.createContainer(owner, owner);
				Iterator iterator = DiContainer.getInstances(container).iterator();
				Object instance;
				do {
					if (!iterator.hasNext()) {
						instance = null;
						break;
					}
					instance = iterator.next();
				} while (!(instance instanceof Wrapper));
				if (instance == null) {
					Function0 function = (Function0) DiContainer.getFactories(container).get(kotlin.jvm.internal.ReflectionFactory.factory.toKClass(Wrapper.class));
					if (function == null || (instance = function.invoke()) == null) {
						throw new ResolutionException(DependencyErrors.notFoundMessage(Wrapper.class));
					}
					DiContainer.getInstances(container).add(instance);
				}
				resolved = (Wrapper) (instance instanceof Wrapper ? instance : none);
				if (resolved == null) {
					throw new ResolutionException(DependencyErrors.notFoundMessage(Wrapper.class));
				}
			} else {
				// On this branch the Result holds a value, so nothing is thrown and resolved is
				// already the Wrapper from the first container.
				ResultKt.throwOnFailure(resolved);
			}
			Wrapper wrapper = (Wrapper) resolved;
			return new ConfigFetcher(wrapper);
		} catch (Throwable thrown) {
			// Rethrows the original throwable without wrapping, checked exceptions included.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Works through erasure: the cast to T is unchecked, so any Throwable is thrown as is. The
	 * RuntimeException return type only lets callers write throw sneakyThrow(...).
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
