// Stand-in for a Compose callback without arguments: run() runs it.
package unnamed;

public interface Action {
    void run();
}
