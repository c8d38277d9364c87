/*
 * Immutable pair of a URL string and its LinkInformation; the constructor throws
 * NullPointerException if either is null.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.global.models.LinkInformation;

public final class LinkData {

    public final String url;
    public final LinkInformation information;

    public LinkData(String url, LinkInformation information) {
        url.getClass();
        information.getClass();
        this.url = url;
        this.information = information;
    }
}
