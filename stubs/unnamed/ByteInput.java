// Stand-in for protobuf's CodedInputStream over an array: the byte limit ByteUtils sets (nothing
// is read through it, so a limit counts from the start).
package unnamed;

public final class ByteInput {
    private int currentLimit = Integer.MAX_VALUE;

    public ByteInput(byte[] buffer, int offset, int length, boolean immutable) {
    }

    /** Limits reading to byteLimit bytes; returns the limit it replaces. */
    public int setLimit(int byteLimit) throws InvalidDataException {
        if (byteLimit < 0) {
            throw new InvalidDataException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        if (byteLimit > currentLimit) {
            throw new InvalidDataException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        int oldLimit = currentLimit;
        currentLimit = byteLimit;
        return oldLimit;
    }
}
