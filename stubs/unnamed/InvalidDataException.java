// Stand-in for protobuf's InvalidProtocolBufferException.
package unnamed;

import java.io.IOException;

/**
 * Lacks protobuf's unfinished-message accessors.
 */
public final class InvalidDataException extends IOException {
    public InvalidDataException(String message) {
        super(message);
    }
}
