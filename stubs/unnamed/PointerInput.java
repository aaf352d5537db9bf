// Stand-in for Compose's pointerInput modifier: the view's touch events go to a PointerNode,
// whose handler runs as GestureCoroutine on the main thread while the view is attached.
package unnamed;

import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import kotlin.coroutines.EmptyCoroutineContext;

public final class PointerInput implements UiModifier {
    public final PointerInputEventHandler handler;
    private View attached;

    public PointerInput(PointerInputEventHandler handler) {
        this.handler = handler;
    }

    // Runs the handler for the view it is first applied to, until that view is detached.
    void attach(View view) {
        if (attached == view) {
            return;
        }
        attached = view;
        PointerNode node = new PointerNode(handler);
        Job job = BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> GestureCoroutineKt.GestureCoroutine((byte) 1, node, continuation));
        int[] origin = new int[2];
        view.setOnTouchListener((v, event) -> {
            v.getLocationInWindow(origin);
            // Positions here are in window coordinates; Compose gives pointer positions local to
            // the node.
            node.send(new PointerEvent(event.getActionMasked(), origin[0] + event.getX(), origin[1] + event.getY()));
            return true;
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                job.cancel(null);
            }
        });
    }
}
