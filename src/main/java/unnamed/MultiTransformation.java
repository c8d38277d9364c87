/*
 * Chains several image transformations into one: transform feeds each result into the next in list
 * order and recycles intermediate resources, while the disk cache key, equality and hash all
 * follow the same ordered list, so reordering gives a different transformation.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

public final class MultiTransformation implements Transformation {
    public final List<Transformation> transformations;

    public MultiTransformation(Transformation... transformations) {
        // An empty argument list always ends construction with an exception, so transformations is
        // never empty.
        if (transformations.length == 0) {
            TaskDispatcher2.throwIllegalArgumentMessage("MultiTransformation must contain at least one Transformation");
            throw null;
        }
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        Resource current = resource;
        for (Transformation transformation : this.transformations) {
            // Each step receives the previous step's output; the first receives the caller's
            // resource.
            Resource transformed = transformation.transform(context, current, outWidth, outHeight);
            // Recycle intermediate results that are neither the input nor the new result
            if (current != null && !current.equals(resource) && !current.equals(transformed)) {
                current.recycle();
            }
            current = transformed;
        }
        return current;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        for (Transformation transformation : this.transformations) {
            // Every transformation writes into the digest in list order, so the key depends on
            // both the members and their order.
            transformation.updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MultiTransformation) {
            return this.transformations.equals(((MultiTransformation) obj).transformations);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.transformations.hashCode();
    }
}
