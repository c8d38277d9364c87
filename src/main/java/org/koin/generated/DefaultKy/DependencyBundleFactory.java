/*
 * Builds an ElkScreenManager by fetching nineteen dependencies, one after another, from a
 * DiContainerHolder and passing them to its constructor. Each fetch scans the instance list of the
 * holder's store for the first object of the wanted type. When none is stored, it calls the
 * factory registered under that type's class reference and appends the result to the list. If that
 * first fetch throws, the error becomes a Kotlin Result failure and the same search is repeated
 * against the container returned by ServiceResolver6.resolveScope. A failure of that repeat ends
 * invoke, and the outer catch rethrows the original Throwable unchanged.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import unnamed.ClassRef;
import unnamed.ClassRefs;
import unnamed.CommonUtils;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

/**
 * Zero-argument Kotlin function object: any code that accepts a Function0 can call invoke() to get
 * an ElkScreenManager built from this object's scope.
 */
public final class DependencyBundleFactory extends Lambda implements Function0 {
	/**
	 * Holder whose store is searched first for every dependency; it is also passed as both
	 * arguments of each ServiceResolver6.resolveScope fallback call. It is set once in the
	 * constructor and read once per dependency.
	 */
	public final DiContainerHolder scope;

	public DependencyBundleFactory(final DiContainerHolder scope) {
		// Arity 0 tells the Kotlin Lambda base class that invoke takes no arguments, matching the
		// Function0 interface implemented here.
		super(0);
		this.scope = scope;
	}

	// Each dependency is looked up among the stored instances, created by its factory when missing,
	// and resolved once more through the resolved scope when the first lookup fails.
	@Override
	public final ElkScreenManager invoke() {
		// Wraps the whole build: a Throwable escaping any fallback lookup, factory call or cast
		// reaches the catch at the end and is rethrown unchanged. The inner catch blocks only
		// guard each primary lookup, so a fallback has no further fallback behind it.
		try {
			// Dependencies are resolved strictly in constructor order, and each must succeed
			// before the next is requested. A failure at the fifth (StorageHolder) means the sixth
			// is never logged, while anything the first four lookups appended to their containers
			// stays there.
			final DiContainerHolder scope = this.scope;
			// This reference only goes to the log call; the lookups below call kClassOf again to
			// get the factory-map key instead of reusing this local.
			ClassRef eventPosterClass = ClassRefs.kClassOf(ElkEventPoster.class);
			// Logged before any lookup, so one message appears for every requested dependency,
			// whether it is already stored, newly created or missing. A call that completes
			// therefore logs nineteen messages.
			CommonUtils.logError(
					"Запрошена зависимость с добавлением в контейнер - ",
					eventPosterClass,
					"DI CONTAINER",
					null,
					12
			);
			// Holds either the resolved instance or, after a caught failure, the Kotlin Result
			// failure built by createFailure; it is declared Object because both kinds pass
			// through it.
			Object eventPosterResult;
			// Primary attempt against the holder's own store. Anything thrown inside, whether a
			// ResolutionException or an exception from a factory, is caught below and turned into
			// a failure value instead of ending invoke.
			try {
				ResultCompanion companion = ResultValue.Companion;
				// getStore is static and takes the holder; the ServiceContainer it returns
				// supplies both the instance list scanned next and the factory map used on a miss.
				ServiceContainer store = DiContainerHolder.getStore(scope);
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				// Linear scan for the first element that is an ElkEventPoster. instanceof also
				// accepts subclasses and is false for null, so null entries are skipped. Example:
				// for instances [null, X, P] with only P matching, found becomes null, then X,
				// then P, and the loop stops at P. For an empty list it exits at once with found =
				// null.
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ElkEventPoster));
				// After the loop, found is either null or a match, because instanceof never
				// accepts null; null therefore means no stored ElkEventPoster, and the registered
				// factory is tried.
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ElkEventPoster.class));
					// One exception covers two cases: no factory registered under this class
					// reference, or a factory that returns null. Short-circuit || means invoke()
					// runs only when a factory exists.
					if (factory == null || (found = factory.invoke()) == null) {
						// describeMissing receives the class reference's name and supplies the
						// exception message for the primary attempt.
						throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ElkEventPoster.class).getName()));
					}
					// Appending the created object lets every later scan of this store find it, so
					// this factory is not called again while the object stays in the list.
					ServiceContainer.getInstances(store).add(found);
				}
				// A stored match always passes this check; only a factory result of some other
				// type becomes null here and is rejected just below.
				eventPosterResult = (ElkEventPoster) (!(found instanceof ElkEventPoster) ? null : found);
				if (eventPosterResult == null) {
					throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ElkEventPoster.class).getName()));
				}
				ResultCompanion successCompanion = ResultValue.Companion;
			} catch (Throwable e) {
				// Any Throwable from the block above, including a factory's own exception, is
				// wrapped as a Kotlin Result failure so that the check below can choose the
				// fallback.
				ResultCompanion failureCompanion = ResultValue.Companion;
				eventPosterResult = ResultKt.createFailure(e);
			}
			// When exceptionOrNull reports an exception, the primary attempt failed and the
			// container from resolveScope is searched; otherwise the variable holds the instance
			// and the else branch runs.
			if (ResultValue.exceptionOrNull(eventPosterResult) != null) {
				// Same scan, factory call and append as above, but against the container
				// resolveScope returns for this holder, and with no catch: a failure here goes to
				// the outer catch and ends invoke. An object created here is appended to this
				// container's list, not to the one getStore returned, unless both are the same
				// container.
				ServiceContainer store = ServiceResolver6.resolveScope(scope, scope);
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ElkEventPoster));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ElkEventPoster.class));
					if (factory == null || (found = factory.invoke()) == null) {
						// In the fallback, the message is built by ClassNameHelper.getClassName
						// from the Java class rather than by describeMissing.
						throw new ResolutionException(ClassNameHelper.getClassName(ElkEventPoster.class));
					}
					ServiceContainer.getInstances(store).add(found);
				}
				eventPosterResult = (ElkEventPoster) (!(found instanceof ElkEventPoster) ? null : found);
				if (eventPosterResult == null) {
					throw new ResolutionException(ClassNameHelper.getClassName(ElkEventPoster.class));
				}
			} else {
				// Reached only when no exception was reported; throwOnFailure throws for a Kotlin
				// Result failure and does nothing for the plain instance held here.
				ResultKt.throwOnFailure(eventPosterResult);
			}
			// Both branches leave an ElkEventPoster in the variable, so this cast does not fail;
			// the value becomes the first constructor argument.
			ElkEventPoster eventPoster = (ElkEventPoster) eventPosterResult;

			// Second of the nineteen lookups. The field is re-read for each block, so all blocks
			// search the same holder and the same fallback container.
			DiContainerHolder widgetUpdaterScope = this.scope;
			CommonUtils.logError(
					"Запрошена зависимость с добавлением в контейнер - ",
					ClassRefs.kClassOf(ElkWidgetUpdater.class),
					"DI CONTAINER",
					null,
					12
			);
			Object widgetUpdaterResult;
			try {
				ResultCompanion companion = ResultValue.Companion;
				ServiceContainer store = DiContainerHolder.getStore(widgetUpdaterScope);
				// The scan returns the first match in iteration order. If the list holds two
				// ElkWidgetUpdater objects, or one and a subclass instance, whichever comes first
				// is used and the other is never returned here.
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ElkWidgetUpdater));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ElkWidgetUpdater.class));
					// Example: with an empty instance list and a factory returning W, the
					// condition is false, W is appended and the list grows from 0 to 1 entry; a
					// later invoke then finds W in the scan and skips the factory. With no
					// factory, get yields null and ResolutionException is thrown, then caught
					// below.
					if (factory == null || (found = factory.invoke()) == null) {
						throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ElkWidgetUpdater.class).getName()));
					}
					ServiceContainer.getInstances(store).add(found);
				}
				widgetUpdaterResult = (ElkWidgetUpdater) (!(found instanceof ElkWidgetUpdater) ? null : found);
				if (widgetUpdaterResult == null) {
					throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ElkWidgetUpdater.class).getName()));
				}
				ResultCompanion successCompanion = ResultValue.Companion;
			} catch (Throwable e) {
				ResultCompanion failureCompanion = ResultValue.Companion;
				// The first attempt's exception lives only in this failure object. It is dropped
				// when the fallback succeeds, and replaced by the fallback's own exception when
				// that fails too, so callers never see it.
				widgetUpdaterResult = ResultKt.createFailure(e);
			}
			if (ResultValue.exceptionOrNull(widgetUpdaterResult) != null) {
				// The fallback also runs when a factory in the holder's store threw, not only when
				// none was registered. A throwing ElkWidgetUpdater factory can therefore be
				// followed by a second factory call from the other container.
				ServiceContainer store = ServiceResolver6.resolveScope(widgetUpdaterScope, widgetUpdaterScope);
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ElkWidgetUpdater));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ElkWidgetUpdater.class));
					if (factory == null || (found = factory.invoke()) == null) {
						throw new ResolutionException(ClassNameHelper.getClassName(ElkWidgetUpdater.class));
					}
					ServiceContainer.getInstances(store).add(found);
				}
				widgetUpdaterResult = (ElkWidgetUpdater) (!(found instanceof ElkWidgetUpdater) ? null : found);
				if (widgetUpdaterResult == null) {
					throw new ResolutionException(ClassNameHelper.getClassName(ElkWidgetUpdater.class));
				}
			} else {
				ResultKt.throwOnFailure(widgetUpdaterResult);
			}
			// Second constructor argument; the cast relies on the type check made in whichever
			// branch ran.
			ElkWidgetUpdater widgetUpdater = (ElkWidgetUpdater) widgetUpdaterResult;

			DiContainerHolder dataSyncerScope = this.scope;
			// Every request logs the same fixed text with the "DI CONTAINER" tag; only the class
			// reference differs, here ElkDataSyncer.
			CommonUtils.logError(
					"Запрошена зависимость с добавлением в контейнер - ",
					ClassRefs.kClassOf(ElkDataSyncer.class),
					"DI CONTAINER",
					null,
					12
			);
			Object dataSyncerResult;
			try {
				ResultCompanion companion = ResultValue.Companion;
				// Each block has its own store, iterator and found locals scoped to its try or if
				// block, so nothing from the previous dependency's lookup leaks into this one.
				ServiceContainer store = DiContainerHolder.getStore(dataSyncerScope);
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ElkDataSyncer));
				if (found == null) {
					// The factory map is keyed by the exact class reference, so only a factory
					// registered for ElkDataSyncer itself is used here, even though the scan above
					// also accepts a stored subclass instance.
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ElkDataSyncer.class));
					if (factory == null || (found = factory.invoke()) == null) {
						throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ElkDataSyncer.class).getName()));
					}
					ServiceContainer.getInstances(store).add(found);
				}
				// If the factory returned a non-null object of another type, the variable becomes
				// null and the next line throws, which the catch treats like a missing
				// registration.
				dataSyncerResult = (ElkDataSyncer) (!(found instanceof ElkDataSyncer) ? null : found);
				if (dataSyncerResult == null) {
					throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ElkDataSyncer.class).getName()));
				}
				ResultCompanion successCompanion = ResultValue.Companion;
			} catch (Throwable e) {
				ResultCompanion failureCompanion = ResultValue.Companion;
				dataSyncerResult = ResultKt.createFailure(e);
			}
			// As for every dependency, the choice depends only on the failure value left by the
			// catch, not on which step failed, so a missing factory and a crashing factory take
			// the same path.
			if (ResultValue.exceptionOrNull(dataSyncerResult) != null) {
				// The fallback container is asked for again for this dependency rather than reused
				// from an earlier block.
				ServiceContainer store = ServiceResolver6.resolveScope(dataSyncerScope, dataSyncerScope);
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ElkDataSyncer));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ElkDataSyncer.class));
					if (factory == null || (found = factory.invoke()) == null) {
						throw new ResolutionException(ClassNameHelper.getClassName(ElkDataSyncer.class));
					}
					ServiceContainer.getInstances(store).add(found);
				}
				dataSyncerResult = (ElkDataSyncer) (!(found instanceof ElkDataSyncer) ? null : found);
				if (dataSyncerResult == null) {
					throw new ResolutionException(ClassNameHelper.getClassName(ElkDataSyncer.class));
				}
			} else {
				ResultKt.throwOnFailure(dataSyncerResult);
			}
			// Third constructor argument.
			ElkDataSyncer dataSyncer = (ElkDataSyncer) dataSyncerResult;

			// Fourth lookup, for PairHolder2.
			DiContainerHolder pairHolderScope = this.scope;
			CommonUtils.logError(
					"Запрошена зависимость с добавлением в контейнер - ",
					ClassRefs.kClassOf(PairHolder2.class),
					"DI CONTAINER",
					null,
					12
			);
			Object pairHolderResult;
			try {
				ResultCompanion companion = ResultValue.Companion;
				ServiceContainer store = DiContainerHolder.getStore(pairHolderScope);
				// Example with a store holding [A, B, H] where only H is a PairHolder2: three
				// elements are tested and H is returned without touching the factory map. With [A,
				// B], both are tested, the iterator runs out and found becomes null.
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof PairHolder2));
				if (found == null) {
					// Reached only on a miss. A stored PairHolder2 always takes priority over the
					// registered factory, so replacing the factory has no effect once an instance
					// sits in the list.
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(PairHolder2.class));
					if (factory == null || (found = factory.invoke()) == null) {
						throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(PairHolder2.class).getName()));
					}
					ServiceContainer.getInstances(store).add(found);
				}
				pairHolderResult = (PairHolder2) (!(found instanceof PairHolder2) ? null : found);
				if (pairHolderResult == null) {
					throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(PairHolder2.class).getName()));
				}
				ResultCompanion successCompanion = ResultValue.Companion;
			} catch (Throwable e) {
				ResultCompanion failureCompanion = ResultValue.Companion;
				// Catching Throwable means an Error raised by a PairHolder2 factory, not only an
				// Exception, also sends this lookup to the fallback container.
				pairHolderResult = ResultKt.createFailure(e);
			}
			if (ResultValue.exceptionOrNull(pairHolderResult) != null) {
				// The fallback container's instance list is iterated from its start, independent
				// of the primary scan that just failed.
				ServiceContainer store = ServiceResolver6.resolveScope(pairHolderScope, pairHolderScope);
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof PairHolder2));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(PairHolder2.class));
					if (factory == null || (found = factory.invoke()) == null) {
						// Thrown outside any inner catch, so it leaves through the outer catch;
						// the remaining fifteen dependencies are never requested.
						throw new ResolutionException(ClassNameHelper.getClassName(PairHolder2.class));
					}
					ServiceContainer.getInstances(store).add(found);
				}
				pairHolderResult = (PairHolder2) (!(found instanceof PairHolder2) ? null : found);
				if (pairHolderResult == null) {
					throw new ResolutionException(ClassNameHelper.getClassName(PairHolder2.class));
				}
			} else {
				ResultKt.throwOnFailure(pairHolderResult);
			}
			// Fourth constructor argument.
			PairHolder2 pairHolder = (PairHolder2) pairHolderResult;

			// Fifth lookup. If it fails in both containers, invoke ends here and the fourteen
			// later dependencies are never requested or logged.
			DiContainerHolder storageHolderScope = this.scope;
			CommonUtils.logError(
					"Запрошена зависимость с добавлением в контейнер - ",
					ClassRefs.kClassOf(StorageHolder.class),
					"DI CONTAINER",
					null,
					12
			);
			Object storageHolderResult;
			try {
				ResultCompanion companion = ResultValue.Companion;
				// A failure inside getStore itself is also caught below, so even a holder whose
				// store cannot be obtained still gets the resolveScope fallback.
				ServiceContainer store = DiContainerHolder.getStore(storageHolderScope);
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof StorageHolder));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(StorageHolder.class));
					if (factory == null || (found = factory.invoke()) == null) {
						throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(StorageHolder.class).getName()));
					}
					// If this add throws, the catch below sends StorageHolder to the fallback even
					// though its factory already ran, so one call can run StorageHolder factories
					// in both containers.
					ServiceContainer.getInstances(store).add(found);
				}
				storageHolderResult = (StorageHolder) (!(found instanceof StorageHolder) ? null : found);
				if (storageHolderResult == null) {
					throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(StorageHolder.class).getName()));
				}
				ResultCompanion successCompanion = ResultValue.Companion;
			} catch (Throwable e) {
				ResultCompanion failureCompanion = ResultValue.Companion;
				storageHolderResult = ResultKt.createFailure(e);
			}
			// Reached for any failure of the primary block: missing factory, null factory result,
			// wrong result type, or an exception from getStore, the scan, the factory or the add.
			if (ResultValue.exceptionOrNull(storageHolderResult) != null) {
				ServiceContainer store = ServiceResolver6.resolveScope(storageHolderScope, storageHolderScope);
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof StorageHolder));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(StorageHolder.class));
					if (factory == null || (found = factory.invoke()) == null) {
						// Fallback messages name the class through ClassNameHelper, so a
						// ResolutionException reaching the caller carries that form of the name
						// for StorageHolder.
						throw new ResolutionException(ClassNameHelper.getClassName(StorageHolder.class));
					}
					ServiceContainer.getInstances(store).add(found);
				}
				storageHolderResult = (StorageHolder) (!(found instanceof StorageHolder) ? null : found);
				if (storageHolderResult == null) {
					throw new ResolutionException(ClassNameHelper.getClassName(StorageHolder.class));
				}
			} else {
				ResultKt.throwOnFailure(storageHolderResult);
			}
			// Fifth constructor argument.
			StorageHolder storageHolder = (StorageHolder) storageHolderResult;

			// Sixth lookup, for ContainerWrapper.
			DiContainerHolder containerWrapperScope = this.scope;
			CommonUtils.logError(
					"Запрошена зависимость с добавлением в контейнер - ",
					ClassRefs.kClassOf(ContainerWrapper.class),
					"DI CONTAINER",
					null,
					12
			);
			Object containerWrapperResult;
			try {
				ResultCompanion companion = ResultValue.Companion;
				ServiceContainer store = DiContainerHolder.getStore(containerWrapperScope);
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ContainerWrapper));
				if (found == null) {
					// The value under this key is cast to Function0; an entry of another kind
					// makes the cast throw, and the catch below handles that like any other
					// primary failure.
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ContainerWrapper.class));
					if (factory == null || (found = factory.invoke()) == null) {
						throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ContainerWrapper.class).getName()));
					}
					ServiceContainer.getInstances(store).add(found);
				}
				// On success the variable holds the instance itself, not a wrapper: the Result
				// form is only used for failures, which is why the cast after the branches works.
				containerWrapperResult = (ContainerWrapper) (!(found instanceof ContainerWrapper) ? null : found);
				if (containerWrapperResult == null) {
					throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ContainerWrapper.class).getName()));
				}
				ResultCompanion successCompanion = ResultValue.Companion;
			} catch (Throwable e) {
				ResultCompanion failureCompanion = ResultValue.Companion;
				containerWrapperResult = ResultKt.createFailure(e);
			}
			if (ResultValue.exceptionOrNull(containerWrapperResult) != null) {
				// When a ContainerWrapper is created here, it is stored only in this container. On
				// the next invoke the primary scan still misses it unless the holder's own store
				// gains one, and this fallback runs again.
				ServiceContainer store = ServiceResolver6.resolveScope(containerWrapperScope, containerWrapperScope);
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ContainerWrapper));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ContainerWrapper.class));
					if (factory == null || (found = factory.invoke()) == null) {
						throw new ResolutionException(ClassNameHelper.getClassName(ContainerWrapper.class));
					}
					ServiceContainer.getInstances(store).add(found);
				}
				containerWrapperResult = (ContainerWrapper) (!(found instanceof ContainerWrapper) ? null : found);
				if (containerWrapperResult == null) {
					throw new ResolutionException(ClassNameHelper.getClassName(ContainerWrapper.class));
				}
			} else {
				ResultKt.throwOnFailure(containerWrapperResult);
			}
			// Sixth constructor argument.
			ContainerWrapper containerWrapper = (ContainerWrapper) containerWrapperResult;

			// Seventh lookup, for EventSourceHolder.
			DiContainerHolder eventSourceHolderScope = this.scope;
			CommonUtils.logError(
					"Запрошена зависимость с добавлением в контейнер - ",
					ClassRefs.kClassOf(EventSourceHolder.class),
					"DI CONTAINER",
					null,
					12
			);
			Object eventSourceHolderResult;
			try {
				ResultCompanion companion = ResultValue.Companion;
				ServiceContainer store = DiContainerHolder.getStore(eventSourceHolderScope);
				// Cost: each scan walks the list until it finds a match. With 50 stored objects
				// and no match in either container, this dependency costs 100 instanceof tests;
				// nineteen such misses cost 1900.
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof EventSourceHolder));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(EventSourceHolder.class));
					// The factory is looked up only after a full scan has missed, so its cost is
					// paid on top of the complete pass over the list.
					if (factory == null || (found = factory.invoke()) == null) {
						throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(EventSourceHolder.class).getName()));
					}
					ServiceContainer.getInstances(store).add(found);
				}
				eventSourceHolderResult = (EventSourceHolder) (!(found instanceof EventSourceHolder) ? null : found);
				// Rejects a factory result that is not an EventSourceHolder; the
				// ResolutionException is caught below like a missing factory.
				if (eventSourceHolderResult == null) {
					throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(EventSourceHolder.class).getName()));
				}
				ResultCompanion successCompanion = ResultValue.Companion;
			} catch (Throwable e) {
				ResultCompanion failureCompanion = ResultValue.Companion;
				eventSourceHolderResult = ResultKt.createFailure(e);
			}
			if (ResultValue.exceptionOrNull(eventSourceHolderResult) != null) {
				// Fallback example: the primary store has no EventSourceHolder and no factory, and
				// this container holds E. ResolutionException is wrapped, exceptionOrNull is
				// non-null, the scan here finds E, and E is used without running any factory.
				ServiceContainer store = ServiceResolver6.resolveScope(eventSourceHolderScope, eventSourceHolderScope);
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof EventSourceHolder));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(EventSourceHolder.class));
					if (factory == null || (found = factory.invoke()) == null) {
						throw new ResolutionException(ClassNameHelper.getClassName(EventSourceHolder.class));
					}
					ServiceContainer.getInstances(store).add(found);
				}
				eventSourceHolderResult = (EventSourceHolder) (!(found instanceof EventSourceHolder) ? null : found);
				if (eventSourceHolderResult == null) {
					throw new ResolutionException(ClassNameHelper.getClassName(EventSourceHolder.class));
				}
			} else {
				// On the success path nothing is thrown, and the variable already holds the
				// EventSourceHolder found or created above.
				ResultKt.throwOnFailure(eventSourceHolderResult);
			}
			// Seventh constructor argument.
			EventSourceHolder eventSourceHolder = (EventSourceHolder) eventSourceHolderResult;

			// Eighth lookup, for ProviderHolder.
			DiContainerHolder providerHolderScope = this.scope;
			CommonUtils.logError(
					"Запрошена зависимость с добавлением в контейнер - ",
					ClassRefs.kClassOf(ProviderHolder.class),
					"DI CONTAINER",
					null,
					12
			);
			Object providerHolderResult;
			try {
				ResultCompanion companion = ResultValue.Companion;
				ServiceContainer store = DiContainerHolder.getStore(providerHolderScope);
				// The list is scanned through its iterator; a factory called during another lookup
				// may add to the same list, but that happens before this scan begins, so it is
				// visible here.
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ProviderHolder));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ProviderHolder.class));
					// A ProviderHolder factory that returns null is treated exactly like a missing
					// registration; nothing is appended in that case.
					if (factory == null || (found = factory.invoke()) == null) {
						throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ProviderHolder.class).getName()));
					}
					// Only objects created by a factory are appended; a match found by the scan is
					// already in the list and is not added twice.
					ServiceContainer.getInstances(store).add(found);
				}
				providerHolderResult = (ProviderHolder) (!(found instanceof ProviderHolder) ? null : found);
				if (providerHolderResult == null) {
					throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ProviderHolder.class).getName()));
				}
				ResultCompanion successCompanion = ResultValue.Companion;
			} catch (Throwable e) {
				ResultCompanion failureCompanion = ResultValue.Companion;
				providerHolderResult = ResultKt.createFailure(e);
			}
			if (ResultValue.exceptionOrNull(providerHolderResult) != null) {
				// Fallback for ProviderHolder; if the holder's store already produced a failure,
				// this is the last chance before invoke fails.
				ServiceContainer store = ServiceResolver6.resolveScope(providerHolderScope, providerHolderScope);
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ProviderHolder));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ProviderHolder.class));
					if (factory == null || (found = factory.invoke()) == null) {
						// Thrown when the fallback container has neither a ProviderHolder nor a
						// factory yielding one.
						throw new ResolutionException(ClassNameHelper.getClassName(ProviderHolder.class));
					}
					ServiceContainer.getInstances(store).add(found);
				}
				providerHolderResult = (ProviderHolder) (!(found instanceof ProviderHolder) ? null : found);
				if (providerHolderResult == null) {
					throw new ResolutionException(ClassNameHelper.getClassName(ProviderHolder.class));
				}
			} else {
				ResultKt.throwOnFailure(providerHolderResult);
			}
			// Eighth constructor argument.
			ProviderHolder providerHolder = (ProviderHolder) providerHolderResult;

			// Ninth lookup, for ModelHolder.
			DiContainerHolder modelHolderScope = this.scope;
			CommonUtils.logError(
					"Запрошена зависимость с добавлением в контейнер - ",
					ClassRefs.kClassOf(ModelHolder.class),
					"DI CONTAINER",
					null,
					12
			);
			Object modelHolderResult;
			try {
				ResultCompanion companion = ResultValue.Companion;
				// getStore is called again for this dependency instead of reusing an earlier
				// block's container; the result is held in a local scoped to this try.
				ServiceContainer store = DiContainerHolder.getStore(modelHolderScope);
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ModelHolder));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ModelHolder.class));
					// Example: a factory that returns an object of an unrelated type passes this
					// null check, is appended below, then fails the instanceof check two lines
					// later with a ResolutionException.
					if (factory == null || (found = factory.invoke()) == null) {
						throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ModelHolder.class).getName()));
					}
					ServiceContainer.getInstances(store).add(found);
				}
				// The ternary rejects both a null and a wrong type, but found cannot be null here:
				// either the scan matched or the factory result passed the null check above.
				modelHolderResult = (ModelHolder) (!(found instanceof ModelHolder) ? null : found);
				if (modelHolderResult == null) {
					throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ModelHolder.class).getName()));
				}
				ResultCompanion successCompanion = ResultValue.Companion;
			} catch (Throwable e) {
				ResultCompanion failureCompanion = ResultValue.Companion;
				modelHolderResult = ResultKt.createFailure(e);
			}
			if (ResultValue.exceptionOrNull(modelHolderResult) != null) {
				// The fallback for ModelHolder uses the same holder for both resolveScope
				// arguments, as every block does.
				ServiceContainer store = ServiceResolver6.resolveScope(modelHolderScope, modelHolderScope);
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ModelHolder));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ModelHolder.class));
					if (factory == null || (found = factory.invoke()) == null) {
						// Fallback failure for ModelHolder: the exception passes through the outer
						// catch unchanged, so a caller sees this ResolutionException rather than
						// the one from the primary attempt.
						throw new ResolutionException(ClassNameHelper.getClassName(ModelHolder.class));
					}
					ServiceContainer.getInstances(store).add(found);
				}
				modelHolderResult = (ModelHolder) (!(found instanceof ModelHolder) ? null : found);
				if (modelHolderResult == null) {
					throw new ResolutionException(ClassNameHelper.getClassName(ModelHolder.class));
				}
			} else {
				ResultKt.throwOnFailure(modelHolderResult);
			}
			// Ninth constructor argument.
			ModelHolder modelHolder = (ModelHolder) modelHolderResult;

			// Tenth lookup, for AuthSessionResult, resolved exactly like the others from an
			// instance list or a factory.
			DiContainerHolder authSessionResultScope = this.scope;
			CommonUtils.logError(
					"Запрошена зависимость с добавлением в контейнер - ",
					ClassRefs.kClassOf(AuthSessionResult.class),
					"DI CONTAINER",
					null,
					12
			);
			Object authSessionResultResult;
			try {
				ResultCompanion companion = ResultValue.Companion;
				ServiceContainer store = DiContainerHolder.getStore(authSessionResultScope);
				// Iteration starts fresh for each lookup, so an AuthSessionResult appended by an
				// earlier invoke is found here on later calls.
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof AuthSessionResult));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(AuthSessionResult.class));
					if (factory == null || (found = factory.invoke()) == null) {
						throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(AuthSessionResult.class).getName()));
					}
					// This method only adds to instance lists and never removes from them, so
					// repeated invoke calls build ElkScreenManager objects that share the same
					// AuthSessionResult as long as the container keeps it.
					ServiceContainer.getInstances(store).add(found);
				}
				authSessionResultResult = (AuthSessionResult) (!(found instanceof AuthSessionResult) ? null : found);
				if (authSessionResultResult == null) {
					throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(AuthSessionResult.class).getName()));
				}
				ResultCompanion successCompanion = ResultValue.Companion;
			} catch (Throwable e) {
				ResultCompanion failureCompanion = ResultValue.Companion;
				// The failure object replaces any partial value; nothing from the failed primary
				// attempt is reused by the fallback.
				authSessionResultResult = ResultKt.createFailure(e);
			}
			if (ResultValue.exceptionOrNull(authSessionResultResult) != null) {
				// Searched only after the holder's own store failed for AuthSessionResult.
				ServiceContainer store = ServiceResolver6.resolveScope(authSessionResultScope, authSessionResultScope);
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof AuthSessionResult));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(AuthSessionResult.class));
					if (factory == null || (found = factory.invoke()) == null) {
						// When both containers fail, the ElkScreenManager is never constructed,
						// and the ten dependencies resolved so far are not released by this
						// method.
						throw new ResolutionException(ClassNameHelper.getClassName(AuthSessionResult.class));
					}
					ServiceContainer.getInstances(store).add(found);
				}
				authSessionResultResult = (AuthSessionResult) (!(found instanceof AuthSessionResult) ? null : found);
				if (authSessionResultResult == null) {
					throw new ResolutionException(ClassNameHelper.getClassName(AuthSessionResult.class));
				}
			} else {
				ResultKt.throwOnFailure(authSessionResultResult);
			}
			// Tenth constructor argument.
			AuthSessionResult authSessionResult = (AuthSessionResult) authSessionResultResult;

			// Eleventh lookup, for ElkDataHandler.
			DiContainerHolder dataHandlerScope = this.scope;
			CommonUtils.logError(
					"Запрошена зависимость с добавлением в контейнер - ",
					ClassRefs.kClassOf(ElkDataHandler.class),
					"DI CONTAINER",
					null,
					12
			);
			Object dataHandlerResult;
			try {
				ResultCompanion companion = ResultValue.Companion;
				ServiceContainer store = DiContainerHolder.getStore(dataHandlerScope);
				// Example of the primary path: the list holds ElkDataHandler D at position 0, so
				// the first iteration matches, the factory map is never read, and D is used with
				// no append.
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ElkDataHandler));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ElkDataHandler.class));
					// Only the class reference key is used for the factory lookup; no qualifier or
					// name distinguishes between several ElkDataHandler registrations.
					if (factory == null || (found = factory.invoke()) == null) {
						throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ElkDataHandler.class).getName()));
					}
					// Appended to the holder's list, so the next scan for ElkDataHandler in this
					// store finds it at the end of the list, after any entries already present.
					ServiceContainer.getInstances(store).add(found);
				}
				dataHandlerResult = (ElkDataHandler) (!(found instanceof ElkDataHandler) ? null : found);
				if (dataHandlerResult == null) {
					throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ElkDataHandler.class).getName()));
				}
				ResultCompanion successCompanion = ResultValue.Companion;
			} catch (Throwable e) {
				ResultCompanion failureCompanion = ResultValue.Companion;
				dataHandlerResult = ResultKt.createFailure(e);
			}
			if (ResultValue.exceptionOrNull(dataHandlerResult) != null) {
				// Trace when both containers lack a factory: primary ResolutionException is
				// caught, exceptionOrNull is non-null, the fallback scan misses, get returns null,
				// and the ResolutionException thrown below ends invoke.
				ServiceContainer store = ServiceResolver6.resolveScope(dataHandlerScope, dataHandlerScope);
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ElkDataHandler));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ElkDataHandler.class));
					if (factory == null || (found = factory.invoke()) == null) {
						throw new ResolutionException(ClassNameHelper.getClassName(ElkDataHandler.class));
					}
					ServiceContainer.getInstances(store).add(found);
				}
				dataHandlerResult = (ElkDataHandler) (!(found instanceof ElkDataHandler) ? null : found);
				if (dataHandlerResult == null) {
					throw new ResolutionException(ClassNameHelper.getClassName(ElkDataHandler.class));
				}
			} else {
				// Passing here means the primary store supplied the ElkDataHandler directly.
				ResultKt.throwOnFailure(dataHandlerResult);
			}
			// Eleventh constructor argument.
			ElkDataHandler dataHandler = (ElkDataHandler) dataHandlerResult;

			// Twelfth lookup, for ElkScreenWalker.
			DiContainerHolder screenWalkerScope = this.scope;
			CommonUtils.logError(
					"Запрошена зависимость с добавлением в контейнер - ",
					ClassRefs.kClassOf(ElkScreenWalker.class),
					"DI CONTAINER",
					null,
					12
			);
			Object screenWalkerResult;
			try {
				ResultCompanion companion = ResultValue.Companion;
				ServiceContainer store = DiContainerHolder.getStore(screenWalkerScope);
				// Entries of other types are passed over one by one; the loop's only exits are a
				// match or an exhausted iterator.
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ElkScreenWalker));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ElkScreenWalker.class));
					// If this factory itself requests dependencies from the same store, it runs
					// before the ElkScreenWalker is appended, so a request for ElkScreenWalker
					// made inside it would not find it yet.
					if (factory == null || (found = factory.invoke()) == null) {
						throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ElkScreenWalker.class).getName()));
					}
					// After this append, the ElkScreenWalker is in the list before the remaining
					// seven lookups run.
					ServiceContainer.getInstances(store).add(found);
				}
				screenWalkerResult = (ElkScreenWalker) (!(found instanceof ElkScreenWalker) ? null : found);
				if (screenWalkerResult == null) {
					throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ElkScreenWalker.class).getName()));
				}
				ResultCompanion successCompanion = ResultValue.Companion;
			} catch (Throwable e) {
				ResultCompanion failureCompanion = ResultValue.Companion;
				// createFailure keeps the Throwable, but the code below only checks whether an
				// exception is present; its type and message are not examined.
				screenWalkerResult = ResultKt.createFailure(e);
			}
			if (ResultValue.exceptionOrNull(screenWalkerResult) != null) {
				// Fallback search for ElkScreenWalker.
				ServiceContainer store = ServiceResolver6.resolveScope(screenWalkerScope, screenWalkerScope);
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ElkScreenWalker));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ElkScreenWalker.class));
					if (factory == null || (found = factory.invoke()) == null) {
						// The fallback message for ElkScreenWalker comes from
						// ClassNameHelper.getClassName.
						throw new ResolutionException(ClassNameHelper.getClassName(ElkScreenWalker.class));
					}
					ServiceContainer.getInstances(store).add(found);
				}
				screenWalkerResult = (ElkScreenWalker) (!(found instanceof ElkScreenWalker) ? null : found);
				if (screenWalkerResult == null) {
					throw new ResolutionException(ClassNameHelper.getClassName(ElkScreenWalker.class));
				}
			} else {
				ResultKt.throwOnFailure(screenWalkerResult);
			}
			// Twelfth constructor argument.
			ElkScreenWalker screenWalker = (ElkScreenWalker) screenWalkerResult;

			// Thirteenth lookup, for ClientConfigHolder.
			DiContainerHolder clientConfigHolderScope = this.scope;
			CommonUtils.logError(
					"Запрошена зависимость с добавлением в контейнер - ",
					ClassRefs.kClassOf(ClientConfigHolder.class),
					"DI CONTAINER",
					null,
					12
			);
			Object clientConfigHolderResult;
			try {
				ResultCompanion companion = ResultValue.Companion;
				ServiceContainer store = DiContainerHolder.getStore(clientConfigHolderScope);
				// The same scan pattern as every block; a ClientConfigHolder subclass stored
				// earlier satisfies it too.
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ClientConfigHolder));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ClientConfigHolder.class));
					// Factory result checked for null before it is stored, so a null is never
					// appended to the list by this code.
					if (factory == null || (found = factory.invoke()) == null) {
						throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ClientConfigHolder.class).getName()));
					}
					// Created and stored in the holder's list; later invoke calls reuse this
					// ClientConfigHolder instead of creating another.
					ServiceContainer.getInstances(store).add(found);
				}
				clientConfigHolderResult = (ClientConfigHolder) (!(found instanceof ClientConfigHolder) ? null : found);
				if (clientConfigHolderResult == null) {
					throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ClientConfigHolder.class).getName()));
				}
				ResultCompanion successCompanion = ResultValue.Companion;
			} catch (Throwable e) {
				ResultCompanion failureCompanion = ResultValue.Companion;
				// Whatever the primary attempt threw for ClientConfigHolder is wrapped here and
				// not logged.
				clientConfigHolderResult = ResultKt.createFailure(e);
			}
			if (ResultValue.exceptionOrNull(clientConfigHolderResult) != null) {
				// Fallback for ClientConfigHolder, against the container resolveScope returns.
				ServiceContainer store = ServiceResolver6.resolveScope(clientConfigHolderScope, clientConfigHolderScope);
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ClientConfigHolder));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ClientConfigHolder.class));
					if (factory == null || (found = factory.invoke()) == null) {
						// A failure here propagates through the outer catch, so the caller
						// receives this exception directly.
						throw new ResolutionException(ClassNameHelper.getClassName(ClientConfigHolder.class));
					}
					ServiceContainer.getInstances(store).add(found);
				}
				clientConfigHolderResult = (ClientConfigHolder) (!(found instanceof ClientConfigHolder) ? null : found);
				if (clientConfigHolderResult == null) {
					throw new ResolutionException(ClassNameHelper.getClassName(ClientConfigHolder.class));
				}
			} else {
				ResultKt.throwOnFailure(clientConfigHolderResult);
			}
			// Thirteenth constructor argument.
			ClientConfigHolder clientConfigHolder = (ClientConfigHolder) clientConfigHolderResult;

			// Fourteenth lookup, for ServiceFourteen.
			DiContainerHolder serviceFourteenScope = this.scope;
			CommonUtils.logError(
					"Запрошена зависимость с добавлением в контейнер - ",
					ClassRefs.kClassOf(ServiceFourteen.class),
					"DI CONTAINER",
					null,
					12
			);
			Object serviceFourteenResult;
			try {
				ResultCompanion companion = ResultValue.Companion;
				ServiceContainer store = DiContainerHolder.getStore(serviceFourteenScope);
				// Scanned on every invoke: the result is not cached in a field of this object, so
				// the containers alone decide what is reused.
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ServiceFourteen));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ServiceFourteen.class));
					// Example: a registered factory returning S makes found = S, the condition is
					// false, and S is appended; if it returned null, the ResolutionException is
					// caught and the fallback runs.
					if (factory == null || (found = factory.invoke()) == null) {
						throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ServiceFourteen.class).getName()));
					}
					// Stored in the holder's list for later lookups.
					ServiceContainer.getInstances(store).add(found);
				}
				serviceFourteenResult = (ServiceFourteen) (!(found instanceof ServiceFourteen) ? null : found);
				if (serviceFourteenResult == null) {
					throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ServiceFourteen.class).getName()));
				}
				ResultCompanion successCompanion = ResultValue.Companion;
			} catch (Throwable e) {
				ResultCompanion failureCompanion = ResultValue.Companion;
				// From here on, the ServiceFourteen lookup depends on the fallback container
				// alone.
				serviceFourteenResult = ResultKt.createFailure(e);
			}
			if (ResultValue.exceptionOrNull(serviceFourteenResult) != null) {
				// Fallback for ServiceFourteen.
				ServiceContainer store = ServiceResolver6.resolveScope(serviceFourteenScope, serviceFourteenScope);
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ServiceFourteen));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ServiceFourteen.class));
					if (factory == null || (found = factory.invoke()) == null) {
						// Same failure case as the primary one, only with the ClassNameHelper
						// message.
						throw new ResolutionException(ClassNameHelper.getClassName(ServiceFourteen.class));
					}
					ServiceContainer.getInstances(store).add(found);
				}
				serviceFourteenResult = (ServiceFourteen) (!(found instanceof ServiceFourteen) ? null : found);
				if (serviceFourteenResult == null) {
					throw new ResolutionException(ClassNameHelper.getClassName(ServiceFourteen.class));
				}
			} else {
				ResultKt.throwOnFailure(serviceFourteenResult);
			}
			// Fourteenth constructor argument.
			ServiceFourteen serviceFourteen = (ServiceFourteen) serviceFourteenResult;

			// Fifteenth lookup, for ELKEventDispatcher.
			DiContainerHolder eventDispatcherScope = this.scope;
			CommonUtils.logError(
					"Запрошена зависимость с добавлением в контейнер - ",
					ClassRefs.kClassOf(ELKEventDispatcher.class),
					"DI CONTAINER",
					null,
					12
			);
			Object eventDispatcherResult;
			try {
				ResultCompanion companion = ResultValue.Companion;
				ServiceContainer store = DiContainerHolder.getStore(eventDispatcherScope);
				// The list is iterated once per attempt; up to two scans run for this dependency
				// in one call.
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ELKEventDispatcher));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ELKEventDispatcher.class));
					// The factory is called synchronously during this scan of invoke; any side
					// effect it has takes place before the remaining four lookups.
					if (factory == null || (found = factory.invoke()) == null) {
						throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ELKEventDispatcher.class).getName()));
					}
					// After this append, the next request for ELKEventDispatcher in this store
					// finds it without calling the factory.
					ServiceContainer.getInstances(store).add(found);
				}
				eventDispatcherResult = (ELKEventDispatcher) (!(found instanceof ELKEventDispatcher) ? null : found);
				if (eventDispatcherResult == null) {
					throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ELKEventDispatcher.class).getName()));
				}
				ResultCompanion successCompanion = ResultValue.Companion;
			} catch (Throwable e) {
				ResultCompanion failureCompanion = ResultValue.Companion;
				// Wrapped failure for ELKEventDispatcher, consulted just below.
				eventDispatcherResult = ResultKt.createFailure(e);
			}
			if (ResultValue.exceptionOrNull(eventDispatcherResult) != null) {
				// Fallback for ELKEventDispatcher; the created instance, if any, is stored in this
				// container.
				ServiceContainer store = ServiceResolver6.resolveScope(eventDispatcherScope, eventDispatcherScope);
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ELKEventDispatcher));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ELKEventDispatcher.class));
					if (factory == null || (found = factory.invoke()) == null) {
						// Reached when the fallback container has no usable factory for
						// ELKEventDispatcher.
						throw new ResolutionException(ClassNameHelper.getClassName(ELKEventDispatcher.class));
					}
					ServiceContainer.getInstances(store).add(found);
				}
				eventDispatcherResult = (ELKEventDispatcher) (!(found instanceof ELKEventDispatcher) ? null : found);
				if (eventDispatcherResult == null) {
					throw new ResolutionException(ClassNameHelper.getClassName(ELKEventDispatcher.class));
				}
			} else {
				ResultKt.throwOnFailure(eventDispatcherResult);
			}
			// Fifteenth constructor argument.
			ELKEventDispatcher eventDispatcher = (ELKEventDispatcher) eventDispatcherResult;

			// Sixteenth lookup, for ServiceHolder4.
			DiContainerHolder serviceHolderScope = this.scope;
			CommonUtils.logError(
					"Запрошена зависимость с добавлением в контейнер - ",
					ClassRefs.kClassOf(ServiceHolder4.class),
					"DI CONTAINER",
					null,
					12
			);
			Object serviceHolderResult;
			try {
				ResultCompanion companion = ResultValue.Companion;
				ServiceContainer store = DiContainerHolder.getStore(serviceHolderScope);
				// The type test is the only matching rule: no key or name is compared, so any
				// ServiceHolder4 in the list qualifies.
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ServiceHolder4));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ServiceHolder4.class));
					// A null from the factory and a missing factory both end in this throw.
					if (factory == null || (found = factory.invoke()) == null) {
						throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ServiceHolder4.class).getName()));
					}
					// Added so that later lookups for ServiceHolder4 in this store return this
					// object.
					ServiceContainer.getInstances(store).add(found);
				}
				serviceHolderResult = (ServiceHolder4) (!(found instanceof ServiceHolder4) ? null : found);
				if (serviceHolderResult == null) {
					throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ServiceHolder4.class).getName()));
				}
				ResultCompanion successCompanion = ResultValue.Companion;
			} catch (Throwable e) {
				ResultCompanion failureCompanion = ResultValue.Companion;
				// The failure is kept only to choose the branch below; it is discarded if the
				// fallback succeeds.
				serviceHolderResult = ResultKt.createFailure(e);
			}
			if (ResultValue.exceptionOrNull(serviceHolderResult) != null) {
				// Fallback for ServiceHolder4.
				ServiceContainer store = ServiceResolver6.resolveScope(serviceHolderScope, serviceHolderScope);
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ServiceHolder4));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ServiceHolder4.class));
					if (factory == null || (found = factory.invoke()) == null) {
						// ServiceHolder4 missing in both containers ends invoke here.
						throw new ResolutionException(ClassNameHelper.getClassName(ServiceHolder4.class));
					}
					ServiceContainer.getInstances(store).add(found);
				}
				serviceHolderResult = (ServiceHolder4) (!(found instanceof ServiceHolder4) ? null : found);
				if (serviceHolderResult == null) {
					throw new ResolutionException(ClassNameHelper.getClassName(ServiceHolder4.class));
				}
			} else {
				ResultKt.throwOnFailure(serviceHolderResult);
			}
			// Sixteenth constructor argument.
			ServiceHolder4 serviceHolder = (ServiceHolder4) serviceHolderResult;

			// Seventeenth lookup, for ResolvedDependencies.
			DiContainerHolder resolvedDependenciesScope = this.scope;
			CommonUtils.logError(
					"Запрошена зависимость с добавлением в контейнер - ",
					ClassRefs.kClassOf(ResolvedDependencies.class),
					"DI CONTAINER",
					null,
					12
			);
			Object resolvedDependenciesResult;
			try {
				ResultCompanion companion = ResultValue.Companion;
				ServiceContainer store = DiContainerHolder.getStore(resolvedDependenciesScope);
				// Example: a list holding only an ElkEventPoster added earlier in this call is
				// scanned, the poster fails the ResolvedDependencies test, and found ends as null.
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ResolvedDependencies));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ResolvedDependencies.class));
					// On a miss, the ResolvedDependencies factory must exist and return non-null
					// for the primary attempt to succeed.
					if (factory == null || (found = factory.invoke()) == null) {
						throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ResolvedDependencies.class).getName()));
					}
					// Stored in the holder's list.
					ServiceContainer.getInstances(store).add(found);
				}
				resolvedDependenciesResult = (ResolvedDependencies) (!(found instanceof ResolvedDependencies) ? null : found);
				if (resolvedDependenciesResult == null) {
					throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ResolvedDependencies.class).getName()));
				}
				ResultCompanion successCompanion = ResultValue.Companion;
			} catch (Throwable e) {
				ResultCompanion failureCompanion = ResultValue.Companion;
				// Wrapped failure for ResolvedDependencies.
				resolvedDependenciesResult = ResultKt.createFailure(e);
			}
			if (ResultValue.exceptionOrNull(resolvedDependenciesResult) != null) {
				// Fallback for ResolvedDependencies.
				ServiceContainer store = ServiceResolver6.resolveScope(resolvedDependenciesScope, resolvedDependenciesScope);
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ResolvedDependencies));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ResolvedDependencies.class));
					if (factory == null || (found = factory.invoke()) == null) {
						// The fallback throws with the ClassNameHelper message when no factory is
						// registered here either.
						throw new ResolutionException(ClassNameHelper.getClassName(ResolvedDependencies.class));
					}
					ServiceContainer.getInstances(store).add(found);
				}
				resolvedDependenciesResult = (ResolvedDependencies) (!(found instanceof ResolvedDependencies) ? null : found);
				if (resolvedDependenciesResult == null) {
					throw new ResolutionException(ClassNameHelper.getClassName(ResolvedDependencies.class));
				}
			} else {
				ResultKt.throwOnFailure(resolvedDependenciesResult);
			}
			// Seventeenth constructor argument.
			ResolvedDependencies resolvedDependencies = (ResolvedDependencies) resolvedDependenciesResult;

			// Eighteenth lookup, for ServicePair2.
			DiContainerHolder servicePairScope = this.scope;
			CommonUtils.logError(
					"Запрошена зависимость с добавлением в контейнер - ",
					ClassRefs.kClassOf(ServicePair2.class),
					"DI CONTAINER",
					null,
					12
			);
			Object servicePairResult;
			try {
				ResultCompanion companion = ResultValue.Companion;
				ServiceContainer store = DiContainerHolder.getStore(servicePairScope);
				// Same first-match scan; the order of the instance list decides which stored
				// ServicePair2 is used.
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ServicePair2));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ServicePair2.class));
					// Missing or null-returning factory for ServicePair2 ends the primary attempt.
					if (factory == null || (found = factory.invoke()) == null) {
						throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ServicePair2.class).getName()));
					}
					// Appended to the holder's list.
					ServiceContainer.getInstances(store).add(found);
				}
				servicePairResult = (ServicePair2) (!(found instanceof ServicePair2) ? null : found);
				if (servicePairResult == null) {
					throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ServicePair2.class).getName()));
				}
				ResultCompanion successCompanion = ResultValue.Companion;
			} catch (Throwable e) {
				ResultCompanion failureCompanion = ResultValue.Companion;
				// Wrapped failure for ServicePair2.
				servicePairResult = ResultKt.createFailure(e);
			}
			if (ResultValue.exceptionOrNull(servicePairResult) != null) {
				// Fallback for ServicePair2.
				ServiceContainer store = ServiceResolver6.resolveScope(servicePairScope, servicePairScope);
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ServicePair2));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ServicePair2.class));
					if (factory == null || (found = factory.invoke()) == null) {
						// Both containers failed for ServicePair2; only ScopeHolder2 was still
						// left to resolve.
						throw new ResolutionException(ClassNameHelper.getClassName(ServicePair2.class));
					}
					ServiceContainer.getInstances(store).add(found);
				}
				servicePairResult = (ServicePair2) (!(found instanceof ServicePair2) ? null : found);
				if (servicePairResult == null) {
					throw new ResolutionException(ClassNameHelper.getClassName(ServicePair2.class));
				}
			} else {
				ResultKt.throwOnFailure(servicePairResult);
			}
			// Eighteenth constructor argument.
			ServicePair2 servicePair = (ServicePair2) servicePairResult;

			// Last of the nineteen lookups, for ScopeHolder2; once it succeeds, every constructor
			// argument is available.
			DiContainerHolder scopeHolderScope = this.scope;
			CommonUtils.logError(
					"Запрошена зависимость с добавлением в контейнер - ",
					ClassRefs.kClassOf(ScopeHolder2.class),
					"DI CONTAINER",
					null,
					12
			);
			Object scopeHolderResult;
			try {
				ResultCompanion companion = ResultValue.Companion;
				ServiceContainer store = DiContainerHolder.getStore(scopeHolderScope);
				// Scan of the holder's list, which by now may contain instances appended by the
				// eighteen earlier lookups.
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ScopeHolder2));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ScopeHolder2.class));
					// Missing or null-returning ScopeHolder2 factory ends the primary attempt.
					if (factory == null || (found = factory.invoke()) == null) {
						throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ScopeHolder2.class).getName()));
					}
					// Appended to the holder's list.
					ServiceContainer.getInstances(store).add(found);
				}
				scopeHolderResult = (ScopeHolder2) (!(found instanceof ScopeHolder2) ? null : found);
				if (scopeHolderResult == null) {
					throw new ResolutionException(ServiceContainer.describeMissing(ClassRefs.kClassOf(ScopeHolder2.class).getName()));
				}
				ResultCompanion successCompanion = ResultValue.Companion;
			} catch (Throwable e) {
				ResultCompanion failureCompanion = ResultValue.Companion;
				// Wrapped failure for ScopeHolder2.
				scopeHolderResult = ResultKt.createFailure(e);
			}
			if (ResultValue.exceptionOrNull(scopeHolderResult) != null) {
				// Fallback for ScopeHolder2.
				ServiceContainer store = ServiceResolver6.resolveScope(scopeHolderScope, scopeHolderScope);
				Iterator iterator = ServiceContainer.getInstances(store).iterator();
				Object found;
				do {
					if (!iterator.hasNext()) {
						found = null;
						break;
					}
					found = iterator.next();
				} while (!(found instanceof ScopeHolder2));
				if (found == null) {
					Function0 factory = (Function0) ServiceContainer.getFactories(store).get(ClassRefs.kClassOf(ScopeHolder2.class));
					if (factory == null || (found = factory.invoke()) == null) {
						// A failure here is the last point where invoke can fail before
						// construction.
						throw new ResolutionException(ClassNameHelper.getClassName(ScopeHolder2.class));
					}
					ServiceContainer.getInstances(store).add(found);
				}
				scopeHolderResult = (ScopeHolder2) (!(found instanceof ScopeHolder2) ? null : found);
				if (scopeHolderResult == null) {
					throw new ResolutionException(ClassNameHelper.getClassName(ScopeHolder2.class));
				}
			} else {
				ResultKt.throwOnFailure(scopeHolderResult);
			}
			// Nineteenth and final constructor argument.
			ScopeHolder2 scopeHolder = (ScopeHolder2) scopeHolderResult;

			// A new ElkScreenManager is built on every call, while its nineteen arguments are
			// whatever the containers held or created. Argument order follows the constructor, not
			// the lookup order, since each value sits in its own named local.
			return new ElkScreenManager(eventPoster, widgetUpdater, dataSyncer, pairHolder, storageHolder, containerWrapper,
					eventSourceHolder, providerHolder, modelHolder, authSessionResult, dataHandler, screenWalker,
					clientConfigHolder, serviceFourteen, eventDispatcher, serviceHolder, resolvedDependencies, servicePair,
					scopeHolder);
		} catch (Throwable thrown) {
			// rethrow always throws, so this throw statement never completes. It lets the compiler
			// see that the catch block ends abruptly, so no return value is required after it.
			throw rethrow(thrown);
		}
	}

	/**
	 * The cast to T is unchecked and erased, so the original Throwable, checked or not, leaves
	 * invoke unwrapped, even though invoke declares no checked exceptions. The RuntimeException
	 * return type only lets callers write throw rethrow(e); the method never returns normally.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
