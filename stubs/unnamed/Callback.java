// Stand-in for the completion callback a scroll animation keeps (Updater kind 0).
package unnamed;

public interface Callback {
}
