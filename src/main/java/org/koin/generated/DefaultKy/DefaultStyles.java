/*
 * Holds one shared content lambda, built once at class initialization from the SkeletonContent
 * singleton with a fixed key.
 */
package org.koin.generated.DefaultKy;

import unnamed.ComposableContent;
import unnamed.ContentLambda;

public abstract class DefaultStyles {
    public static final ContentLambda defaultStyle;

    static {
        SkeletonContent skeletonContent = SkeletonContent.INSTANCE;
        defaultStyle = new ComposableContent(skeletonContent, -605396343, false);
    }

}
