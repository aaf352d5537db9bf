// Stand-in for kotlin's DefaultConstructorMarker.
package unnamed;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
