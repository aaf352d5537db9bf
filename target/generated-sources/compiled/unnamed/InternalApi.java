package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a declaration that is public only for generated code.
 */
@Retention(RetentionPolicy.CLASS)
public @interface InternalApi {
}
