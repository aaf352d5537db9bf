/*
 * Stand-in for androidx.activity's enableEdgeToEdge: the backend chosen for this process.
 */
package unnamed;

public final class EdgeToEdge {
    public static EdgeToEdgeBase impl;

    private EdgeToEdge() {
    }
}
