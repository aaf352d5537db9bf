package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a generated declaration that is not part of the class's own API.
 */
@Retention(RetentionPolicy.CLASS)
public @interface HiddenDeclaration {
}
