/*
 * Turns a LinkInformation into a LinkModel and passes it to a callback supplied by the caller.
 * dispatchLink reads the openIn defaults from the settings state holder to get a fallback
 * LaunchType, then prefers the link's own openIn when it is present.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function1;

import sid.sdk.global.models.LinkInformation;

public final class LinkInformationHandler {
  public final CacheStore links;
  public final ColorScheme colors;
  public final AppScopeHolder analytics;
  public final StateFlowObserver settings;
  public final ActionHandler2 logger;

  public LinkInformationHandler(CacheStore cacheStore, ColorScheme colorScheme, AppScopeHolder appScopeHolder, StateFlowObserver stateFlowObserver, ActionHandler2 actionHandler2) {
    this.links = cacheStore;
    this.colors = colorScheme;
    this.analytics = appScopeHolder;
    this.settings = stateFlowObserver;
    this.logger = actionHandler2;
  }

  public final void dispatchLink(LinkInformation information, Function1 handler) {
    Defaults openIn = this.settings.getStateHolder().openIn;
    LaunchType defaultLaunchType;
    // When no defaults are configured, DefaultLaunchType.INSTANCE is the fallback. Otherwise the
    // SSO openIn value is resolved through LaunchTypeResolver.
    if (openIn == null) {
      defaultLaunchType = DefaultLaunchType.INSTANCE;
    } else {
      defaultLaunchType = LaunchTypeResolver.resolve(openIn.getSsoOpenIn());
    }

    // The link's own launch type wins over the configured default.
    String linkOpenIn = information.openIn;
    // The handler is called synchronously, exactly once per dispatchLink. The url, title and
    // description are copied straight from information.
    handler.invoke(new LinkModel(information.url, information.title, information.description,
        linkOpenIn != null ? LaunchTypeResolver.resolve(linkOpenIn) : defaultLaunchType, 16));
  }
}
