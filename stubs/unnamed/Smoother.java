// Stand-in for Compose's ScrollScope: applies a scroll delta and returns what it consumed.
package unnamed;

public interface Smoother {
    float apply(float delta);
}
