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
        // Each call returns a new lock. Callers who need shared locking must keep and reuse one
        // result.
        return new ReentrantReadWriteLock();
    }
}
