// Stand-in for kotlin's NotImplementedError as Room catches it for a database with no open delegate.
package unnamed;

public final class MissingImplementation extends RuntimeException {
}
