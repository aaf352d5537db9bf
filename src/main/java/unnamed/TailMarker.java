/*
 * Node that records attachment in a flag, set by markAttached and cleared by markDetached, and
 * prints as <tail>.
 */
package unnamed;

public final class TailMarker extends NodeBase {
   public boolean attached;

   @Override
   public final void markAttached() {
      this.attached = true;
   }

   @Override
   public final void markDetached() {
      this.attached = false;
   }

   @Override
   public final String toString() {
      return "<tail>";
   }
}
