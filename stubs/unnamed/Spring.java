// Stand-in for Compose's scroll-by-spring target: consumes a step and returns what it took.
package unnamed;

public interface Spring {
    float consume(SpringParams params, float delta);
}
