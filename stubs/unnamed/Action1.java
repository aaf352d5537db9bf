// Stand-in for Kotlin's one-argument function type under the name the UI code casts to (value
// setters, draw blocks); the same function as Step.
package unnamed;

public interface Action1 extends Step {
}
