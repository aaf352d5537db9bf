// Stand-in for the handle argument of an empty three-argument callback (TripleFunction 3).
package unnamed;

public final class Handle {
}
