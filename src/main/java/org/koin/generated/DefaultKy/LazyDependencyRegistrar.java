/*
 * Registers 109 values in the shared DiContainerHolder container through one static method, each
 * value keyed by the Kotlin class object that Reflection.getOrCreateKotlinClass returns for a
 * given Java class. Every entry runs the same three steps in source order: it obtains the value,
 * calls ErrorLogHelper.logAndCollect with a message naming the key, then calls put with that key
 * and value on whatever the log call returned. Of the values, 103 are new objects built with the
 * container, and six are read from static instance or INSTANCE fields. The method has no branches,
 * loops or local state beyond its locals, so after a call the set of registered keys depends only
 * on how far the sequence got.
 */
package org.koin.generated.DefaultKy;

import android.content.res.Resources;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import unnamed.ol7;

/**
 * Holds only the static registerDependencies() entry point. Being abstract, it cannot be created with new, so
 * callers use LazyDependencyRegistrar.registerDependencies() directly.
 */
public abstract class LazyDependencyRegistrar {
  // Registers every factory lazily in the container under its class key, logging each addition.
  public static final void registerDependencies() {
    DiContainerHolder scopeContainer = DiContainerHolder.INSTANCE;
    // Every container-bound value built below gets this container, the shared DiContainerHolder.INSTANCE.
    // Every log call is also handed this container, and each put goes to whatever that log call
    // returns. A second call to registerDependencies() builds fresh container-bound values but reuses the same
    // shared static instances.
    DiContainerHolder container = DiContainerHolder.INSTANCE;
    // Entry 1 of 109, keyed by the Android Resources class object. Every value is created on the
    // line before its log call, so if this constructor throws, no log line is written and nothing
    // is registered at all.
    final ResourcesResolver resourcesResolver = new ResourcesResolver(container);
    // Entries up to the SettingsKey log message build their keys through this field. From the
    // SettingsKey put onward, keys are built with Reflection.getOrCreateKotlinClass(...) instead. A new entry should use the
    // same expression for its message and its put.
    // Every entry has the same shape. The value is created first. Then logAndCollect gets the tag
    // "DI CONTAINER", a message built from the key and the fixed prefix (Russian for "dependency
    // added lazily - "), null, 12 and the container. Only after that call returns is put called
    // with the key. The tag, null and 12 are identical in all 109 entries, so a new entry should
    // copy them unchanged.
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Resources.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(Resources.class),
        resourcesResolver
    );
    // Entry 2, keyed by ol7 from the imported unnamed package. This constructor runs while only
    // the Resources entry is in place. A constructor here that looked up any later key in the
    // container at build time would not find it yet.
    final LibraryServiceResolver libraryServiceResolver = new LibraryServiceResolver(container);
    // The message is the fixed prefix concatenated with the KClass for ol7. Concatenation calls
    // toString on that class object, so the logged text comes from the key and never from the
    // value being stored.
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ol7.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ol7.class),
        libraryServiceResolver
    );
    // This value is a shared static instance and is not given the container, unlike most entries.
    // It is the same object on every call to registerDependencies(). The other five entries of this kind are
    // under AppScopeHolder, FactoryKey, DependencyTypeOne, SavedArguments and PdfPageRenderer.
    final ApiConfigHolder apiConfigHolder = ApiConfigHolder.instance;
    // Entry 3, keyed by ApiConfigKey. There is no null check on the static field read above, so
    // put receives whatever that field holds at this moment. On the first access to
    // ApiConfigHolder, reading the field can run that class's static initializer, and an error
    // thrown there would stop the method here.
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ApiConfigKey.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ApiConfigKey.class),
        apiConfigHolder
    );
    // Entry 4, ResolveServicePair, keyed by AppTokenHolder and built with the shared container
    // like the two constructed values before it.
    final ResolveServicePair resolveServicePair = new ResolveServicePair(container);
    // Java evaluates the receiver logAndCollect(...) in full before it evaluates put's arguments.
    // So the log line is written before the second getOrCreateKotlinClass call and before put
    // runs. A logged entry therefore shows that put was attempted, not that it succeeded.
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(AppTokenHolder.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(AppTokenHolder.class),
        resolveServicePair
    );
    // An exception from any constructor or log call in this list stops registerDependencies() at that point.
    // Keys already put stay in place. Every entry below the failing one is never registered, so
    // the order of entries decides which keys exist after a partial failure.
    final ContainerLookup containerLookup = new ContainerLookup(container);
    // Entry 5, keyed by AppTokenService. The ContainerLookup stored here is the one created just
    // above. If its constructor had thrown, the last log line would name AppTokenHolder, one entry
    // earlier than the failing one.
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(AppTokenService.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(AppTokenService.class),
        containerLookup
    );
    // Entry 6, ContextResolver for ContextHolder. If anything before this point throws, entries 1
    // to 5 stay registered and entries 6 to 109 do not.
    final ContextResolver contextResolver = new ContextResolver(container);
    // The key class appears twice, once in this message and once in the put argument, and each is
    // a separate getOrCreateKotlinClass call. Changing the class in only one of the two makes the
    // log name one class while the value is stored under another.
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ContextHolder.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ContextHolder.class),
        contextResolver
    );
    // Entry 7, CacheResolver under CacheStore, built with the same container object that every
    // other constructed value receives.
    final CacheResolver cacheResolver = new CacheResolver(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(CacheStore.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(CacheStore.class),
        cacheResolver
    );
    // Entry 8, ContextFactory for SessionListener. Only the constructor call here decides which
    // object ends up under the key.
    final ContextFactory contextFactory = new ContextFactory(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(SessionListener.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(SessionListener.class),
        contextFactory
    );
    // Entry 9, ServiceResolver3 keyed by SessionStateKey.
    final ServiceResolver3 serviceResolver3 = new ServiceResolver3(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(SessionStateKey.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(SessionStateKey.class),
        serviceResolver3
    );
    // Entry 10, ProfileResolver keyed by ProfileHolder. At this point a complete run has made ten
    // log calls, one per entry, always just before that entry's put.
    final ProfileResolver profileResolver = new ProfileResolver(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ProfileHolder.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ProfileHolder.class),
        profileResolver
    );
    // Entry 11, ResolveProviderAction keyed by LoginStateHolder. It is the first of the
    // login-related keys. LoginRedirectState and LoginStateKey follow as entries 23 and 24.
    final ResolveProviderAction resolveProviderAction = new ResolveProviderAction(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(LoginStateHolder.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(LoginStateHolder.class),
        resolveProviderAction
    );
    // AppTokenManagerFactory is stored under AppTokenManager. Three token-related keys
    // (AppTokenHolder, AppTokenService, AppTokenManager) are registered with three different
    // values.
    final AppTokenManagerFactory scopeInstanceFactory = new AppTokenManagerFactory(container);
    // Entry 12, keyed by AppTokenManager. Its value is the AppTokenManagerFactory created above,
    // held in the local scopeInstanceFactory, which is the object actually stored.
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(AppTokenManager.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(AppTokenManager.class),
        scopeInstanceFactory
    );
    // ScopeKey and ScopeKey5 are separate classes and separate keys. Each is registered once, with a
    // different value.
    final ScopeFactoryResolver scopeFactoryResolver = new ScopeFactoryResolver(container);
    // Entry 13, keyed by ScopeKey and holding the ScopeFactoryResolver created above. ScopeKey5 is
    // registered much later, as entry 102.
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ScopeKey.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ScopeKey.class),
        scopeFactoryResolver
    );
    // Entry 14, ThreeDependencyResolver under AuthUriSource.
    final ThreeDependencyResolver threeDependencyResolver = new ThreeDependencyResolver(container);
    // A failure inside this log call leaves entries 1 to 13 registered. Because the put is chained
    // onto the call's result, entry 14 is then never stored.
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(AuthUriSource.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(AuthUriSource.class),
        threeDependencyResolver
    );
    // Entry 15, ViewModelBundleFactory keyed by ScopeOwner.
    final ViewModelBundleFactory viewModelBundleFactory = new ViewModelBundleFactory(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ScopeOwner.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ScopeOwner.class),
        viewModelBundleFactory
    );
    // Entry 16, ModelResolver keyed by ModelKey. ModelKey2 is a separate key, registered as entry
    // 81.
    final ModelResolver modelResolver = new ModelResolver(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ModelKey.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ModelKey.class),
        modelResolver
    );
    // DependencyResolver15 is stored under AuthResultReporter, the class it builds. DependencyTypeOne,
    // registered later, is a distinct key and receives a shared static instance instead.
    final DependencyResolver15 dependencyResolver15 = new DependencyResolver15(container);
    // Entry 17, keyed by AuthResultReporter, storing the DependencyResolver15 created above.
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(AuthResultReporter.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(AuthResultReporter.class),
        dependencyResolver15
    );
    // Entry 18, SessionResolver under SessionKey. SessionKey2 is a separate key, registered as
    // entry 69 with a ScopeResolver.
    final SessionResolver sessionResolver = new SessionResolver(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(SessionKey.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(SessionKey.class),
        sessionResolver
    );
    // Entry 19, AuthResolver keyed by AuthTokenKey.
    final AuthResolver authResolver = new AuthResolver(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(AuthTokenKey.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(AuthTokenKey.class),
        authResolver
    );
    // Entry 20, ScopedDependencyProvider2 keyed by ConfigRamStore. ScopedDependencyProvider is a
    // separate value, stored under EndpointSource as entry 38.
    final ScopedDependencyProvider2 scopedDependencyProvider2 = new ScopedDependencyProvider2(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ConfigRamStore.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ConfigRamStore.class),
        scopedDependencyProvider2
    );
    // Entry 21, DependencyBundleFactory3 under StateFlowObserver.
    final DependencyBundleFactory3 dependencyBundleFactory3 = new DependencyBundleFactory3(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(StateFlowObserver.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(StateFlowObserver.class),
        dependencyBundleFactory3
    );
    // Entry 22, keyed by ScreenHolder. The stored object is the ScreenHolderFactory built here;
    // the local's name stateResolver has no effect on what is registered.
    final ScreenHolderFactory stateResolver = new ScreenHolderFactory(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ScreenHolder.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ScreenHolder.class),
        stateResolver
    );
    // Entry 23, ScreenResolver keyed by LoginRedirectState.
    final ScreenResolver screenResolver = new ScreenResolver(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(LoginRedirectState.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(LoginRedirectState.class),
        screenResolver
    );
    // Entry 24, LoginDepsFactory keyed by LoginStateKey.
    final LoginDepsFactory loginDepsFactory = new LoginDepsFactory(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(LoginStateKey.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(LoginStateKey.class),
        loginDepsFactory
    );
    // Entry 25, DependencyBundleFactory under ElkScreenManager. It is the first of several
    // Elk-prefixed keys, entries 25 to 28, each with its own constructed value.
    final DependencyBundleFactory dependencyBundleFactory = new DependencyBundleFactory(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ElkScreenManager.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ElkScreenManager.class),
        dependencyBundleFactory
    );
    // Entry 26, TripleResolverFactory for ElkEventPoster. TripleResolver is a different value,
    // stored under AuthService as entry 64.
    final TripleResolverFactory tripleResolverFactory = new TripleResolverFactory(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ElkEventPoster.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ElkEventPoster.class),
        tripleResolverFactory
    );
    // Entry 27, ContainerDependencies keyed by ElkWidgetUpdater.
    final ContainerDependencies containerDependencies = new ContainerDependencies(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ElkWidgetUpdater.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ElkWidgetUpdater.class),
        containerDependencies
    );
    // Entry 28, keyed by ElkDataSyncer. What is stored is the DependencyFactory created here,
    // although the local is named elkResolver.
    final DependencyFactory elkResolver = new DependencyFactory(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ElkDataSyncer.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ElkDataSyncer.class),
        elkResolver
    );
    // Entry 29, SingleDependencyFactory keyed by ContainerWrapper.
    final SingleDependencyFactory singleDependencyFactory = new SingleDependencyFactory(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ContainerWrapper.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ContainerWrapper.class),
        singleDependencyFactory
    );
    // Entry 30, keyed by ClientConfigHolder. ResponseHandler is used here as a value. The same
    // class is used again as a key in entry 61, with a different value, DependencyResolver7, so
    // the two uses do not touch each other.
    final ResponseHandler responseHandler = new ResponseHandler(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ClientConfigHolder.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ClientConfigHolder.class),
        responseHandler
    );
    // Entry 31, ProviderResolver under EventSourceHolder.
    final ProviderResolver providerResolver = new ProviderResolver(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(EventSourceHolder.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(EventSourceHolder.class),
        providerResolver
    );
    // Entry 32, DependencyResolver keyed by ProviderHolder. ProviderHolder2 is not a key anywhere;
    // it is built as the value of entry 82.
    final DependencyResolver dependencyResolver = new DependencyResolver(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ProviderHolder.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ProviderHolder.class),
        dependencyResolver
    );
    // Entry 33, DependencyQuadResolver keyed by DependencyQuad. DependencyQuadProvider is a
    // separate value, for entry 98.
    final DependencyQuadResolver dependencyQuadResolver = new DependencyQuadResolver(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(DependencyQuad.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(DependencyQuad.class),
        dependencyQuadResolver
    );
    // Entry 34, DependencyResolver11 keyed by ContainerKey.
    final DependencyResolver11 dependencyResolver11 = new DependencyResolver11(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ContainerKey.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ContainerKey.class),
        dependencyResolver11
    );
    // LoginModelProvider is stored under EventSender, the class it builds.
    // LoginStateHolder, LoginStateKey and LoginRedirectState each have their own entry.
    final LoginModelProvider loginModelProvider = new LoginModelProvider(container);
    // Entry 35, keyed by EventSender. Its LoginModelProvider comes from the unnumbered line above.
    // If that constructor throws, the last log line names ContainerKey.
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(EventSender.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(EventSender.class),
        loginModelProvider
    );
    // Entry 36, DependencyBundleFactory2 keyed by NetworkManager.
    final DependencyBundleFactory2 dependencyBundleFactory2 = new DependencyBundleFactory2(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(NetworkManager.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(NetworkManager.class),
        dependencyBundleFactory2
    );
    // Entry 37, ResolveDependencyLambda2 keyed by StatePair.
    final ResolveDependencyLambda2 resolveDependencyLambda2 = new ResolveDependencyLambda2(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(StatePair.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(StatePair.class),
        resolveDependencyLambda2
    );
    // Entry 38, ScopedDependencyProvider keyed by EndpointSource.
    final ScopedDependencyProvider scopedDependencyProvider = new ScopedDependencyProvider(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(EndpointSource.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(EndpointSource.class),
        scopedDependencyProvider
    );
    // Entry 39, ServiceResolver4 keyed by ServerEndpoint. EndpointSource and ServerEndpoint are
    // two separate keys with two different values.
    final ServiceResolver4 serviceResolver4 = new ServiceResolver4(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ServerEndpoint.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ServerEndpoint.class),
        serviceResolver4
    );
    // Entry 40, ScopedStateResolver keyed by ScopedStateKey.
    final ScopedStateResolver scopedStateResolver = new ScopedStateResolver(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ScopedStateKey.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ScopedStateKey.class),
        scopedStateResolver
    );
    // Entry 41, keyed by AppScopeHolder. It is the second static-field value after entry 3. Like
    // that one, it is passed to put unchecked, and no container is handed to it here.
    final SessionStateFactory sessionStateFactory = SessionStateFactory.instance;
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(AppScopeHolder.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(AppScopeHolder.class),
        sessionStateFactory
    );
    // Entry 42, DependencyResolver12 keyed by Wrapper. WrapperSource and WrapperHolder are
    // separate keys, as entries 52 and 90.
    final DependencyResolver12 dependencyResolver12 = new DependencyResolver12(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Wrapper.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(Wrapper.class),
        dependencyResolver12
    );
    // Entry 43, FactoryKey, takes the object held in NewInstanceFactory's static INSTANCE field.
    // Its first access can run that class's static initializer, so an error from that initializer
    // surfaces at this line.
    final NewInstanceFactory newInstanceFactory = NewInstanceFactory.INSTANCE;
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(FactoryKey.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(FactoryKey.class),
        newInstanceFactory
    );
    // Entry 44, DependencyTypeOne, also takes a static INSTANCE value. This makes three
    // static-field entries, 41, 43 and 44, within four consecutive positions.
    final InstanceFactory instanceFactory = InstanceFactory.INSTANCE;
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(DependencyTypeOne.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(DependencyTypeOne.class),
        instanceFactory
    );
    // Entry 45, ResolveViewStateLambda keyed by BuilderPair.
    final ResolveViewStateLambda resolveViewStateLambda = new ResolveViewStateLambda(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(BuilderPair.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(BuilderPair.class),
        resolveViewStateLambda
    );
    // Entry 46, PairResolver keyed by ComponentHolder. PairResolver2 is a different value, for
    // ConfigPair, as entry 106.
    final PairResolver pairResolver = new PairResolver(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ComponentHolder.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ComponentHolder.class),
        pairResolver
    );
    // Entry 47, keyed by ContainerDependency. Its value, ResourcesProvider, is a different class
    // from the ResourcesResolver stored under the Resources key in entry 1.
    final ResourcesProvider resourcesProvider = new ResourcesProvider(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ContainerDependency.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ContainerDependency.class),
        resourcesProvider
    );
    // Entry 48, ResolveSharedDependency keyed by ActionHandler2.
    final ResolveSharedDependency resolveSharedDependency = new ResolveSharedDependency(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ActionHandler2.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ActionHandler2.class),
        resolveSharedDependency
    );
    // Entry 49, DependencyLookup keyed by ViewModelHolder. DependencyLookup2 is stored separately,
    // under ModelHolder as entry 70.
    final DependencyLookup dependencyLookup = new DependencyLookup(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ViewModelHolder.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ViewModelHolder.class),
        dependencyLookup
    );
    // Entry 50, AppTokenResolver under ApiHolder. ApiHolderKey is a distinct key, registered as
    // entry 89.
    final AppTokenResolver appTokenResolver = new AppTokenResolver(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ApiHolder.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ApiHolder.class),
        appTokenResolver
    );
    // Entry 51, ContainerResolver6 keyed by AuthSession2.
    final ContainerResolver6 containerResolver6 = new ContainerResolver6(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(AuthSession2.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(AuthSession2.class),
        containerResolver6
    );
    // Entry 52, DependencyResolverAlt keyed by WrapperSource.
    final DependencyResolverAlt dependencyResolverAlt = new DependencyResolverAlt(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(WrapperSource.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(WrapperSource.class),
        dependencyResolverAlt
    );
    // The message for SettingsKey is built through the factory field, while its put builds the key
    // with Reflection.a. The SettingsKey class is passed to both.
    final SettingsResolver settingsResolver = new SettingsResolver(container);
    // Entry 53, SettingsKey, stores the SettingsResolver from the unnumbered line above. Its
    // message and its put both name SettingsKey.class through the same getOrCreateKotlinClass
    // call, like every other entry.
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(SettingsKey.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(SettingsKey.class),
        settingsResolver
    );
    // Every remaining entry builds its key with Reflection.getOrCreateKotlinClass(...) for both the message and the put. The
    // message and the put each compute the key separately, so both must name the same class.
    final DependenciesProvider dependenciesProvider = new DependenciesProvider(container);
    // Entry 54, StateDispatcher, storing the DependenciesProvider created above. A failure here
    // leaves exactly 53 keys registered.
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(StateDispatcher.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(StateDispatcher.class),
        dependenciesProvider
    );
    // Entry 55, DependencyResolver9 keyed by LinkInformationHandler.
    final DependencyResolver9 dependencyResolver9 = new DependencyResolver9(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(LinkInformationHandler.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(LinkInformationHandler.class),
        dependencyResolver9
    );
    // Entry 56, ResolveTripleLambda keyed by ScreenDependencies.
    final ResolveTripleLambda resolveTripleLambda = new ResolveTripleLambda(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ScreenDependencies.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ScreenDependencies.class),
        resolveTripleLambda
    );
    // Entry 57, DependencyPairFactory keyed by PairHolder. PairHolder2 and PairHolder3 are
    // separate keys with their own values, as entries 71 and 93.
    final DependencyPairFactory dependencyPairFactory = new DependencyPairFactory(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(PairHolder.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(PairHolder.class),
        dependencyPairFactory
    );
    // Entry 58, ResolveAndCreateLambda keyed by ModelPair.
    final ResolveAndCreateLambda resolveAndCreateLambda = new ResolveAndCreateLambda(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ModelPair.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ModelPair.class),
        resolveAndCreateLambda
    );
    // Entry 59, ValueHolder2 keyed by BindingHolder. ValueHolder2 is only a value here; the
    // ValueHolder key comes later, in entry 82.
    final ValueHolder2 valueHolder2 = new ValueHolder2(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(BindingHolder.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(BindingHolder.class),
        valueHolder2
    );
    // Entry 60, DependencyResolver4 keyed by ServiceHolder2.
    final DependencyResolver4 dependencyResolver4 = new DependencyResolver4(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ServiceHolder2.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ServiceHolder2.class),
        dependencyResolver4
    );
    // Entry 61, keyed by ResponseHandler, the class also built as the value of entry 30. The key
    // is the class object, so storing it here needs no ResponseHandler instance.
    final DependencyResolver7 dependencyResolver7 = new DependencyResolver7(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ResponseHandler.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ResponseHandler.class),
        dependencyResolver7
    );
    // Entry 62, ContainerResolver4 keyed by ConfigLoader.
    final ContainerResolver4 containerResolver4 = new ContainerResolver4(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ConfigLoader.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ConfigLoader.class),
        containerResolver4
    );
    // Entry 63, ScopeBinder keyed by BinderKey.
    final ScopeBinder scopeBinder = new ScopeBinder(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(BinderKey.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(BinderKey.class),
        scopeBinder
    );
    // Entry 64, TripleResolver keyed by AuthService.
    final TripleResolver tripleResolver = new TripleResolver(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(AuthService.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(AuthService.class),
        tripleResolver
    );
    // Entry 65, ContainerResolver7 keyed by ElkDataHandler.
    final ContainerResolver7 containerResolver7 = new ContainerResolver7(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ElkDataHandler.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ElkDataHandler.class),
        containerResolver7
    );
    // Entry 66, ResolverProvider keyed by ServiceFourteen.
    final ResolverProvider resolverProvider = new ResolverProvider(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ServiceFourteen.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ServiceFourteen.class),
        resolverProvider
    );
    // Entry 67, ElkVisitor keyed by StorageHolder. StorageAccessor and StorageBackend are separate
    // keys, as entries 97 and 107.
    final ElkVisitor elkVisitor = new ElkVisitor(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(StorageHolder.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(StorageHolder.class),
        elkVisitor
    );
    // Entry 68, ServiceResolver5 keyed by ElkScreenWalker.
    final ServiceResolver5 serviceResolver5 = new ServiceResolver5(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ElkScreenWalker.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ElkScreenWalker.class),
        serviceResolver5
    );
    // Entry 69, ScopeResolver keyed by SessionKey2. ScopeResolver2 is a different value, stored
    // under ScopeKey5.
    final ScopeResolver scopeResolver = new ScopeResolver(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(SessionKey2.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(SessionKey2.class),
        scopeResolver
    );
    // Entry 70, DependencyLookup2 keyed by ModelHolder.
    final DependencyLookup2 dependencyLookup2 = new DependencyLookup2(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ModelHolder.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ModelHolder.class),
        dependencyLookup2
    );
    // Entry 71, PairDependencyFactory keyed by PairHolder2. AltPairDependencyFactory is a separate
    // value, stored under PairHolder3.
    final PairDependencyFactory pairDependencyFactory = new PairDependencyFactory(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(PairHolder2.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(PairHolder2.class),
        pairDependencyFactory
    );
    // Entry 72, DependencyResolver13 keyed by OwnerHolder.
    final DependencyResolver13 dependencyResolver13 = new DependencyResolver13(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(OwnerHolder.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(OwnerHolder.class),
        dependencyResolver13
    );
    // Entry 73, DependencyResolver5 keyed by ElkVisibilityController.
    final DependencyResolver5 dependencyResolver5 = new DependencyResolver5(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ElkVisibilityController.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ElkVisibilityController.class),
        dependencyResolver5
    );
    // Entry 74, LazyDependencyResolver keyed by ScopeBundleKey.
    final LazyDependencyResolver lazyDependencyResolver = new LazyDependencyResolver(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ScopeBundleKey.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ScopeBundleKey.class),
        lazyDependencyResolver
    );
    // Entry 75, DependencyResolver6 keyed by LoadingSsoViewModel.
    final DependencyResolver6 dependencyResolver6 = new DependencyResolver6(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(LoadingSsoViewModel.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(LoadingSsoViewModel.class),
        dependencyResolver6
    );
    // Entry 76, ResolveDependenciesLambda keyed by FlowStateHolder.
    final ResolveDependenciesLambda resolveDependenciesLambda = new ResolveDependenciesLambda(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(FlowStateHolder.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(FlowStateHolder.class),
        resolveDependenciesLambda
    );
    // Shared static instance serving SavedArguments. It is not given the container and is
    // identical across calls to registerDependencies().
    final EmptyStateFactory emptyStateFactory = EmptyStateFactory.instance;
    // Entry 77, keyed by SavedArguments, with the static EmptyStateFactory value read above.
    // Because that value was obtained before this log call, an initializer error in
    // EmptyStateFactory stops the method without logging SavedArguments.
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(SavedArguments.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(SavedArguments.class),
        emptyStateFactory
    );
    // ScreenRenderer is stored under ViewHolder. DependencyQuadProvider, further down, is a value stored
    // under ELKEventDispatcher, not a key.
    final ScreenRenderer screenRenderer = new ScreenRenderer(container);
    // Entry 78, keyed by ViewHolder, holding the ScreenRenderer created on the unnumbered line
    // above.
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ViewHolder.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ViewHolder.class),
        screenRenderer
    );
    // Entry 79, DependencyResolverX keyed by ServiceHolder3.
    final DependencyResolverX dependencyResolverX = new DependencyResolverX(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ServiceHolder3.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ServiceHolder3.class),
        dependencyResolverX
    );
    // Entry 80, SingleViewModelFactory keyed by ControllerWrapper.
    final SingleViewModelFactory singleViewModelFactory = new SingleViewModelFactory(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ControllerWrapper.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ControllerWrapper.class),
        singleViewModelFactory
    );
    // Entry 81, ResolveDependencyAction keyed by ModelKey2.
    final ResolveDependencyAction resolveDependencyAction = new ResolveDependencyAction(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ModelKey2.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ModelKey2.class),
        resolveDependencyAction
    );
    // Entry 82, keyed by ValueHolder. ProviderHolder2 is constructed with the container and used
    // only as a value; ProviderHolder is the separate key of entry 32.
    final ProviderHolder2 providerHolder2 = new ProviderHolder2(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ValueHolder.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ValueHolder.class),
        providerHolder2
    );
    // Entry 83, DependencyPairResolver2 keyed by ConfigHolder3.
    final DependencyPairResolver2 dependencyPairResolver2 = new DependencyPairResolver2(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ConfigHolder3.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ConfigHolder3.class),
        dependencyPairResolver2
    );
    // Entry 84, ScopedResolver keyed by StateHolder.
    final ScopedResolver scopedResolver = new ScopedResolver(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(StateHolder.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(StateHolder.class),
        scopedResolver
    );
    // Entry 85, StoreProvider keyed by StoreKey.
    final StoreProvider storeProvider = new StoreProvider(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(StoreKey.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(StoreKey.class),
        storeProvider
    );
    // Entry 86, ScopeHolder3 keyed by StoreOwner. ScopeHolder3 is a value here, while ScopeHolder
    // is the key of entry 91.
    final ScopeHolder3 scopeHolder3 = new ScopeHolder3(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(StoreOwner.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(StoreOwner.class),
        scopeHolder3
    );
    // Entry 87, ResolvedInstanceProvider keyed by ServiceHolder5.
    final ResolvedInstanceProvider resolvedInstanceProvider = new ResolvedInstanceProvider(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ServiceHolder5.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ServiceHolder5.class),
        resolvedInstanceProvider
    );
    // Entry 88, SingleResolver keyed by ServiceKey2.
    final SingleResolver singleResolver = new SingleResolver(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ServiceKey2.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ServiceKey2.class),
        singleResolver
    );
    // Entry 89, DependencyResolverY keyed by ApiHolderKey.
    final DependencyResolverY dependencyResolverY = new DependencyResolverY(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ApiHolderKey.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ApiHolderKey.class),
        dependencyResolverY
    );
    // Entry 90, keyed by WrapperHolder. The stored object is a ContainerResolver; the local's name
    // configResolver2 does not change that.
    final ContainerResolver configResolver2 = new ContainerResolver(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(WrapperHolder.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(WrapperHolder.class),
        configResolver2
    );
    // Entry 91, ContainerResolver2 keyed by ScopeHolder.
    final ContainerResolver2 containerResolver2 = new ContainerResolver2(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ScopeHolder.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ScopeHolder.class),
        containerResolver2
    );
    // Entry 92, ComponentResolver keyed by ConfigKey.
    final ComponentResolver componentResolver = new ComponentResolver(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ConfigKey.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ConfigKey.class),
        componentResolver
    );
    // Entry 93, AltPairDependencyFactory keyed by PairHolder3.
    final AltPairDependencyFactory altPairDependencyFactory = new AltPairDependencyFactory(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(PairHolder3.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(PairHolder3.class),
        altPairDependencyFactory
    );
    // Entry 94, ContainerResolver5 keyed by DependencyBundle.
    final ContainerResolver5 containerResolver5 = new ContainerResolver5(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(DependencyBundle.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(DependencyBundle.class),
        containerResolver5
    );
    // ResolverKey2 and ResolverKey4 are two distinct keys with two different values.
    // ResolverHolder, ResolverHolder3, ResolverHolder4 and ResolverHolder5 are values, not keys.
    final ResolverHolder resolverHolder = new ResolverHolder(container);
    // Entry 95, keyed by ResolverKey2, holding the ResolverHolder created above. ResolverKey4, the
    // last key, is registered as entry 109.
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ResolverKey2.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ResolverKey2.class),
        resolverHolder
    );
    // Entry 96, keyed by SidLoginDeps. The stored value is the CompositeProviderLambda built here,
    // held in the local named resolverFactory.
    final CompositeProviderLambda resolverFactory = new CompositeProviderLambda(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(SidLoginDeps.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(SidLoginDeps.class),
        resolverFactory
    );
    // Entry 97, SessionHolder keyed by StorageAccessor. SessionHolder is used only as a value,
    // while SessionKey and SessionKey2 are keys elsewhere.
    final SessionHolder sessionHolder = new SessionHolder(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(StorageAccessor.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(StorageAccessor.class),
        sessionHolder
    );
    // Entry 98, keyed by ELKEventDispatcher. Its value is a DependencyQuadProvider, stored through
    // the local named viewHolder2.
    final DependencyQuadProvider viewHolder2 = new DependencyQuadProvider(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ELKEventDispatcher.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ELKEventDispatcher.class),
        viewHolder2
    );
    // Entry 99, ResolveDependencyProvider keyed by ServiceHolder4.
    final ResolveDependencyProvider resolveDependencyProvider = new ResolveDependencyProvider(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ServiceHolder4.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ServiceHolder4.class),
        resolveDependencyProvider
    );
    // Entry 100, ResolvedDependencyFactory keyed by ResolvedDependencies. On a complete run, 100
    // log calls and 100 puts have been made by the end of this entry.
    final ResolvedDependencyFactory resolvedDependencyFactory = new ResolvedDependencyFactory(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ResolvedDependencies.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ResolvedDependencies.class),
        resolvedDependencyFactory
    );
    // Entry 101, ResolvedPairFactory keyed by ServicePair2.
    final ResolvedPairFactory resolvedPairFactory = new ResolvedPairFactory(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ServicePair2.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ServicePair2.class),
        resolvedPairFactory
    );
    // Entry 102, ScopeResolver2 keyed by ScopeKey5.
    final ScopeResolver2 scopeResolver2 = new ScopeResolver2(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ScopeKey5.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ScopeKey5.class),
        scopeResolver2
    );
    // Entry 103, CompositeDependencyProvider keyed by CollectingViewModel.
    final CompositeDependencyProvider compositeDependencyProvider = new CompositeDependencyProvider(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(CollectingViewModel.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(CollectingViewModel.class),
        compositeDependencyProvider
    );
    // Entry 104, ResolverHolder3 keyed by ContextOwner.
    final ResolverHolder3 resolverHolder3 = new ResolverHolder3(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ContextOwner.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ContextOwner.class),
        resolverHolder3
    );
    // Entry 105, ResolverHolder4 keyed by ValueContainer.
    final ResolverHolder4 resolverHolder4 = new ResolverHolder4(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ValueContainer.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ValueContainer.class),
        resolverHolder4
    );
    // Entry 106, PairResolver2 keyed by ConfigPair.
    final PairResolver2 pairResolver2 = new PairResolver2(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ConfigPair.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ConfigPair.class),
        pairResolver2
    );
    // Entry 107, DependencyResolver14 keyed by StorageBackend. It is the last constructed value
    // before the final static-field entry.
    final DependencyResolver14 dependencyResolver14 = new DependencyResolver14(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(StorageBackend.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(StorageBackend.class),
        dependencyResolver14
    );
    // Entry 108, keyed by PdfPageRenderer, is the sixth and last value taken from a static field;
    // the other 103 values are all built with the container.
    final ScopeProvider scopeProvider = ScopeProvider.instance;
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(PdfPageRenderer.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(PdfPageRenderer.class),
        scopeProvider
    );
    // Entry 109 and the last, ResolverHolder5 keyed by ResolverKey4. After its put returns, the
    // method ends, with no further step. A new entry added after it would become entry 110 and
    // would be attempted only if all 109 entries before it completed.
    final ResolverHolder5 resolverHolder5 = new ResolverHolder5(container);
    ErrorLogHelper.logAndCollect(
        "DI CONTAINER",
        "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(ResolverKey4.class),
        null,
        12,
        container
    ).put(
        Reflection.getOrCreateKotlinClass(ResolverKey4.class),
        resolverHolder5
    );
  }
}
