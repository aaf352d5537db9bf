/*
 * Contract for a job that can be started, awaited, cancelled with a cause, given children, queried
 * for activity, and handed completion handlers in two forms.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface TaskHandle extends ContextElement {
   Object await(Resumable continuation);

   void cancel(CancellationException cause);

   ChildHandle attachChild(ChildTask child);

   CancellationException getCancellationException();

   Registration invokeOnCompletion(Step handler);

   Registration invokeOnCompletion(boolean onCancel, boolean immediately, CompletionCallback handler);

   boolean isActive();

   boolean start();
}
