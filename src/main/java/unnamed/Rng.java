package unnamed;

import kotlin.random.Random;
import kotlin.random.RandomKt;

/**
 * The seeded random that generation draws from: kotlin.random.Random seeded, under the names its
 * callers use.
 */
public final class Rng extends Random {
    private final Random seeded;

    public Rng(long seed) {
        this.seeded = RandomKt.Random(seed);
    }

    @Override
    public int nextBits(int bitCount) {
        return seeded.nextBits(bitCount);
    }

    /**
     * until is exclusive, and from must be below until or Kotlin's Random throws.
     */
    public int nextIntBetween(int from, int until) {
        return nextInt(from, until);
    }

    public int nextIntBelow(int until) {
        return nextInt(until);
    }
}
