// Stand-in for Kotlin's (Float) -> Boolean stop condition of a spring step (Updater kind 3).
package unnamed;

public interface FloatPredicate {
    Boolean invoke(float value);
}
