// Stand-in for Compose's runtime Composer (androidx.compose.runtime.ComposerImpl), small:
// remembered slots are kept by position in a tree of groups; a group whose key differs from the
// one stored at its position replaces it. Remember callbacks and side-effect operations run
// after each composition. A restart scope that read a changed state is composed again on its
// own at its position, from the block its endRestartGroup was given. Nodes are Android views
// (see UiNode), kept under their parents in the order the composition emits them.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GroupComposer {
    public boolean inserting;
    public long compoundKeyHash;
    public long compositeKeyHash;
    public final ChangeListWriter changeListWriter = new ChangeListWriter();
    public final ChangeListWriter changes = changeListWriter;

    final ViewGroup host;
    final LocalMap locals = new LocalMap();
    private final Group top = new Group(0);
    private Group group = top;
    private int index;
    private boolean pendingInsert;
    private final ArrayList<Object[]> frames = new ArrayList<>();
    private final ArrayList<UiNode> nodes = new ArrayList<>();
    private final ArrayList<RestartScope> scopes = new ArrayList<>();
    private final ArrayList<RememberObserver> remembering = new ArrayList<>();
    private final ArrayList<RememberObserver> forgetting = new ArrayList<>();
    private BinaryFunction content;
    private boolean scheduled;

    static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        UiNode node;
        RestartScope scope;

        Group(int key) {
            this.key = key;
        }
    }

    public GroupComposer(ViewGroup host) {
        this.host = host;
        locals.provide(NodeKeys.MEASURE_POLICY, new MeasureConfig(host.getResources().getDisplayMetrics().density));
    }

    // Composes content (called with this composer and changed flags) into the host view.
    public void setContent(BinaryFunction content) {
        this.content = content instanceof GroupLambda ? content : new GroupLambda(0, true, content);
        for (Object slot : top.slots) {
            forget(slot);
        }
        top.slots.clear();
        recompose();
    }

    void scheduleRecompose() {
        if (!scheduled) {
            scheduled = true;
            // Recomposition is posted once to the main looper here, not run on the next frame as
            // Compose's Recomposer does.
            new Handler(Looper.getMainLooper()).post(this::recompose);
        }
    }

    // Composes the content the first time, afterwards only the scopes whose state changed.
    public void recompose() {
        scheduled = false;
        group = top;
        index = 0;
        inserting = false;
        Runnable reader = MutableValue.reader;
        if (top.slots.isEmpty()) {
            content.invoke(this, 0);
        } else {
            skipToGroupEnd();
        }
        MutableValue.reader = reader;
        syncChildren(host, null, top);
        for (RememberObserver observer : forgetting) {
            observer.onForgotten();
        }
        forgetting.clear();
        for (int i = 0; i < remembering.size(); i++) {
            remembering.get(i).onRemembered();
        }
        remembering.clear();
        changeListWriter.changeList.operations.execute(null, null, null, null);
    }

    private Group enter(int key) {
        Group found = null;
        if (!inserting && index < group.slots.size()) {
            Object slot = group.slots.get(index);
            if (slot instanceof Group && ((Group) slot).key == key) {
                found = (Group) slot;
            } else if (slot instanceof Group) {
                forget(group.slots.remove(index));
            }
        }
        frames.add(new Object[]{group, index + 1, inserting, compoundKeyHash});
        if (found == null) {
            found = new Group(key);
            group.slots.add(index, found);
            inserting = true;
        }
        group = found;
        index = 0;
        pendingInsert = false;
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
        compositeKeyHash = compoundKeyHash;
        return found;
    }

    // Slots after the position reached were not composed this time and leave the group.
    private void exit() {
        while (group.slots.size() > index) {
            forget(group.slots.remove(group.slots.size() - 1));
        }
        Object[] frame = frames.remove(frames.size() - 1);
        group = (Group) frame[0];
        index = (Integer) frame[1];
        inserting = (Boolean) frame[2];
        compoundKeyHash = (Long) frame[3];
        compositeKeyHash = compoundKeyHash;
        pendingInsert = false;
    }

    private void forget(Object slot) {
        if (slot instanceof Group) {
            for (Object inner : ((Group) slot).slots) {
                forget(inner);
            }
        } else if (slot instanceof RememberObserver) {
            forgetting.add((RememberObserver) slot);
        }
    }

    public Object rememberedValue() {
        if (!inserting && index < group.slots.size() && !(group.slots.get(index) instanceof Group)) {
            pendingInsert = false;
            return group.slots.get(index++);
        }
        pendingInsert = true;
        return Slots.EMPTY;
    }

    public void updateRememberedValue(Object value) {
        if (pendingInsert || inserting) {
            group.slots.add(index++, value);
            pendingInsert = false;
        } else {
            Object old = group.slots.set(index - 1, value);
            if (old != value) {
                forget(old);
            }
        }
        if (value instanceof RememberObserver) {
            remembering.add((RememberObserver) value);
        }
    }

    public boolean changed(Object value) {
        Object stored = rememberedValue();
        if (stored == Slots.EMPTY || !Objects.equals(stored, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changedInstance(Object value) {
        Object stored = rememberedValue();
        if (stored != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public void startReplaceGroup(int key) {
        enter(key);
    }

    public void startRestartGroup(int key) {
        Group restart = enter(key);
        if (restart.scope == null) {
            restart.scope = new RestartScope(this);
        }
        scopes.add(restart.scope);
        MutableValue.reader = restart.scope;
    }

    /**
     * Always returns the scope, unlike Compose, which gives null when the scope read no state.
     */
    public ScopeUpdate endRestartGroup() {
        RestartScope scope = scopes.remove(scopes.size() - 1);
        scope.invalid = false;
        exit();
        MutableValue.reader = scopes.isEmpty() ? null : scopes.get(scopes.size() - 1);
        return scope;
    }

    // A group whose inputs are unchanged is skipped unless it is new or its scope was invalidated.
    public boolean shouldRecompose(int force, boolean changed) {
        return changed || inserting || !scopes.isEmpty() && scopes.get(scopes.size() - 1).invalid;
    }

    // Skips the rest of the current group, composing again the invalidated scopes inside it.
    public void skipToGroupEnd() {
        for (int i = index; i < group.slots.size(); i++) {
            Object slot = group.slots.get(i);
            if (!(slot instanceof Group) || !hasInvalid((Group) slot)) {
                continue;
            }
            Group inner = (Group) slot;
            if (inner.scope != null && inner.scope.invalid && inner.scope.restart() != null) {
                index = i;
                inner.scope.restart().invoke(this, 1);
            } else {
                index = i;
                enter(inner.key);
                if (inner.node != null) {
                    nodes.add(inner.node);
                }
                skipToGroupEnd();
                endGroup(inner.node != null);
            }
        }
        index = group.slots.size();
    }

    private static boolean hasInvalid(Group g) {
        if (g.scope != null && g.scope.invalid) {
            return true;
        }
        for (Object slot : g.slots) {
            if (slot instanceof Group && hasInvalid((Group) slot)) {
                return true;
            }
        }
        return false;
    }

    public void endGroup(boolean node) {
        if (node) {
            nodes.remove(nodes.size() - 1);
        }
        exit();
    }

    public void beginNode() {
        enter(125);
    }

    public void createNode() {
        UiNode node = (UiNode) NodeBase.FACTORY.invoke();
        node.parent = currentNode();
        node.owner = host;
        group.node = node;
        nodes.add(node);
    }

    public void useNode() {
        nodes.add(group.node);
    }

    // The node whose group is open innermost, or null at the top.
    public UiNode currentNode() {
        return nodes.isEmpty() ? null : nodes.get(nodes.size() - 1);
    }

    // Emits a leaf node holding the view the factory makes on first composition; each kind of
    // widget has its own group key, so a position never reuses another kind's view.
    public UiNode leaf(int key, kotlin.jvm.functions.Function1<android.content.Context, View> factory) {
        enter(key);
        if (inserting) {
            createNode();
            currentNode().setView(factory.invoke(host.getContext()));
        } else {
            useNode();
        }
        return currentNode();
    }

    public LocalContext currentContext() {
        return locals;
    }

    public Object consume(LocalKey key) {
        return locals.get(key);
    }

    // Puts each node's views under its own view in composition order; top nodes go to parent.
    private static void syncChildren(ViewGroup parent, UiNode owner, Group g) {
        ArrayList<UiNode> children = new ArrayList<>();
        collect(g, children);
        List<View> views = new ArrayList<>();
        for (UiNode child : children) {
            views.add(child.view);
        }
        boolean same = parent.getChildCount() == views.size();
        for (int i = 0; same && i < views.size(); i++) {
            same = parent.getChildAt(i) == views.get(i);
        }
        if (!same) {
            parent.removeAllViews();
            for (View view : views) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                parent.addView(view);
            }
        }
        for (int i = 0; i < children.size(); i++) {
            children.get(i).view.setLayoutParams(children.get(i).layoutParams(parent, owner, i));
        }
    }

    private static void collect(Group g, List<UiNode> out) {
        for (Object slot : g.slots) {
            if (!(slot instanceof Group)) {
                continue;
            }
            Group inner = (Group) slot;
            if (inner.node == null) {
                collect(inner, out);
            } else if (inner.node.view != null) {
                out.add(inner.node);
                if (inner.node.content != null) {
                    syncChildren(inner.node.content, inner.node, inner);
                }
            }
        }
    }
}
