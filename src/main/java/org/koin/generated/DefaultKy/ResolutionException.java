package org.koin.generated.DefaultKy;

/**
 * Thrown when a dependency is requested that has no registered factory, or whose factory gave null.
 */
public final class ResolutionException extends RuntimeException {
    public ResolutionException(String message) {
        super(message);
    }
}
