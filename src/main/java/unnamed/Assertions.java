/*
 * Throws the exceptions that checks elsewhere rely on: IllegalArgumentException with one message,
 * several joined parts or none, NoSuchElementException for an empty collection, and Kotlin's
 * NoWhenBranchMatchedException. As a BinaryFunction it also turns a size and a layout direction
 * into an offset.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

/**
 * Throws for a failed requirement, as the game classes' checks expect.
 */
public final class Assertions implements BinaryFunction {
    public final byte variant;

    private Assertions() {
        this((byte) 0);
    }

    /** Variant 1 is Alignment.Start as spacedBy aligns with it: (size, layout direction) to an offset. */
    public Assertions(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object size, Object layoutDirection) {
        // Gives the whole size under right-to-left layout and 0 otherwise: a size of 120 yields
        // 120 for RTL and 0 for LTR, whatever the variant.
        return layoutDirection == LayoutSource.RTL ? (Integer) size : 0;
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unreachable() {
        // Delegates to noBranchMatched, so it throws NoWhenBranchMatchedException and never
        // returns.
        noBranchMatched();
    }

    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failParts3(String first, String second, String third) {
        // The parts are joined with no separator, so "a", "b", "c" gives the message "abc".
        throw new IllegalArgumentException(first + second + third);
    }

    public static void failParts5(String first, String second, String third, String fourth, String fifth) {
        throw new IllegalArgumentException(first + second + third + fourth + fifth);
    }

    public static void failNoMessage() {
        throw new IllegalArgumentException();
    }

    public static void noSuchElement() {
        throw new NoSuchElementException("Collection is empty.");
    }
}
