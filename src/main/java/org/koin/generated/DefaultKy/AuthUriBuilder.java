/*
 * Builds an authorization URI from a caller's base URI by swapping in the scheme, authority and
 * path of the configured endpoint, then appending fixed response_type, auth_type and authApp
 * values plus channel and personalization from the app scope.
 */
package org.koin.generated.DefaultKy;

import android.net.Uri;

import sid.sdk.global.models.TypeAuthModel;

public final class AuthUriBuilder implements AuthUriSource {
    public final StateFlowObserver endpointProvider;
    public final AppScopeHolder params;
    public final AuthStateHolder settings;

    public AuthUriBuilder(AppScopeHolder params, AuthStateHolder settings, StateFlowObserver endpointProvider) {
        this.params = params;
        this.settings = settings;
        this.endpointProvider = endpointProvider;
    }

    /**
     * The base URI's own query and fragment are kept; only scheme, authority and path come from
     * the endpoint, and the new parameters are appended after any existing ones.
     */
    public final Uri buildAuthUri(Uri baseUri) {
        Uri.Builder endpointBuilder = Uri.parse(this.endpointProvider.getStateHolder().endpoint).buildUpon();
        Uri parsedEndpoint = endpointBuilder.build();
        // params must be a StandsStorage at runtime or these casts throw ClassCastException;
        // personalization is the string form of partnerIdSaved.
        Uri baseParsed = baseUri.buildUpon().scheme(parsedEndpoint.getScheme()).encodedAuthority(parsedEndpoint.getAuthority()).encodedPath(parsedEndpoint.getPath()).appendQueryParameter("response_type", "code").appendQueryParameter("auth_type", TypeAuthModel.APP_2_WEB.getType()).appendQueryParameter("authApp", "626d39755a513d3d").appendQueryParameter("channel", ((StandsStorage) this.params).partnerIdCache).appendQueryParameter("personalization", String.valueOf(((StandsStorage) this.params).partnerIdSaved)).build();
        return baseParsed;
    }
}
