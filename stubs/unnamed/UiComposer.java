// Stand-in for Compose's Composer under the names ComposeUtils calls it by; see GroupComposer.
package unnamed;

import android.view.ViewGroup;

public class UiComposer extends GroupComposer {
    public UiComposer(ViewGroup host) {
        super(host);
    }

    public void beginRestartGroup(int key) {
        startRestartGroup(key);
    }

    @Override
    public RestartScope endRestartGroup() {
        return (RestartScope) super.endRestartGroup();
    }

    public boolean shouldExecute(int force, boolean changed) {
        return shouldRecompose(force, changed);
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public void startReusableNode() {
        beginNode();
    }

    public void end(boolean node) {
        endGroup(node);
    }

    public LocalMap currentLocalMap() {
        return locals;
    }
}
