// Stand-in for kotlinx-serialization-json's JsonEncodingException: a failure inside the encoder.
package unnamed;

import kotlinx.serialization.SerializationException;

public final class EncodingException extends SerializationException {
    public EncodingException(String message, String path, Throwable cause, int defaults) {
        super(message, cause);
    }
}
