/*
 * Adapts a RandomHolder to the java.util.Random API, so code that needs a Random draws from the
 * holder instead. Every overridden generator method forwards to source, and setSeed accepts only
 * its first call.
 */
package unnamed;

import java.util.Random;

public final class DelegatingRandom extends Random {

    private static final DelegatingRandomCompanion companion = new DelegatingRandomCompanion(null);
    public final RandomHolder source;
    public boolean seeded;

    public DelegatingRandom(DefaultRandomImpl defaultRandomImpl) {
        this.source = defaultRandomImpl;
    }

    /**
     * Forwarding next as well means that any inherited Random method built on next also draws from
     * source.
     */
    @Override
    public final int next(int bits) {
        return this.source.nextBits(bits);
    }

    @Override
    public final boolean nextBoolean() {
        return this.source.nextBoolean();
    }

    @Override
    public final void nextBytes(byte[] array) {
        this.source.nextBytes(array);
    }

    @Override
    public final double nextDouble() {
        return this.source.nextDouble();
    }

    @Override
    public final float nextFloat() {
        return this.source.nextFloat();
    }

    @Override
    public final int nextInt() {
        return this.source.nextInt();
    }

    @Override
    public final int nextInt(int bound) {
        return this.source.nextInt(bound);
    }

    @Override
    public final long nextLong() {
        return this.source.nextLong();
    }

    // The first call comes from the Random constructor and is let through.
    @Override
    public final void setSeed(long seed) {
        // Random's constructor calls setSeed before source is assigned. That first call only flips
        // the flag and never touches source. Any later call goes to
        // ExceptionThrower.unsupportedOperation.
        if (seeded) {
            ExceptionThrower.unsupportedOperation("Setting seed is not supported.");
        } else {
            seeded = true;
        }
    }
}
