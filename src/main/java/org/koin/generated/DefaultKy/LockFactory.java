/*
 * Stateless shared factory in which each invoke returns a new ReentrantReadWriteLock, so callers
 * never share a lock through INSTANCE.
 */
package org.koin.generated.DefaultKy;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LockFactory extends Lambda implements Function0 {

    public static final LockFactory INSTANCE = new LockFactory();

    public LockFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ReentrantReadWriteLock();
    }
}
