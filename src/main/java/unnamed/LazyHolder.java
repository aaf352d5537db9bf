/*
 * Wraps an Initializer for the given key in a lazy value, one per holder.
 */
package unnamed;

public final class LazyHolder implements LazyContainer {
   public final LazyValue value;

   public LazyHolder(int key) {
      this.value = Support.lazyOf(new Initializer(key));
   }
}
