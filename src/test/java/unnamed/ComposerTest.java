/*
 * Tests the composition runtime directly: slots remembered by position and reset inside a replaced
 * group, recomposition limited to scopes that read a changed state, and the order in which
 * remember callbacks and side effects run after a composition. compose sets a body into a
 * throwaway host, remember imitates remembering a value through the composer's slot calls, and
 * recompose changes a state and idles the main looper so pending recompositions run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import kotlin.jvm.functions.Function0;

@RunWith(RobolectricTestRunner.class)
public class ComposerTest {
    static void compose(Consumer<GroupComposer> body) {
        new ComposeContext(new FrameLayout(RuntimeEnvironment.getApplication())).setContent(ComposeUiTest.content(body));
    }

    static Object remember(GroupComposer c, Object value) {
        // On first composition the slot holds the EMPTY marker, so the new value is stored;
        // afterwards the stored object comes back and the passed value is dropped.
        Object slot = c.rememberedValue();
        if (slot == Slots.EMPTY) {
            slot = value;
            c.updateRememberedValue(slot);
        }
        return slot;
    }

    static void recompose(MutableValue state, Object value) {
        state.setValue(value);
        // The fresh layout itself is incidental; idling the main looper inside layout is what runs
        // the recomposition of the earlier composition.
        ComposeUiTest.layout(new FrameLayout(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void slotsAreRememberedByPositionAndAReplacedGroupStartsAfresh() {
        MutableValue tick = new MutableValue(0);
        MutableValue key = new MutableValue(1);
        ArrayList<Object> seen = new ArrayList<>();
        compose(c -> {
            // Reading tick makes the whole body a reader, so setting tick reruns it with the same
            // slot positions.
            tick.getValue();
            seen.add(remember(c, new Object()));
            // The replace group is keyed by the key value: the same key keeps the slots inside it,
            // a new key discards them.
            c.startReplaceGroup((Integer) key.getValue());
            seen.add(remember(c, new Object()));
            c.endGroup(false);
        });
        recompose(tick, 1);
        // Seen entries 0 and 1 come from the first composition, 2 and 3 from the tick change, 4
        // and 5 from the key change.
        assertSame(seen.get(0), seen.get(2));
        assertSame(seen.get(1), seen.get(3));
        recompose(key, 2);
        assertSame(seen.get(0), seen.get(4));
        assertNotSame(seen.get(1), seen.get(5));
    }

    @Test
    public void aStateChangeRecomposesOnlyTheScopesThatReadIt() {
        MutableValue a = new MutableValue(0);
        MutableValue b = new MutableValue(0);
        int[] runs = new int[3];
        // Each body counts its own runs and reads only one state, so each becomes a separate scope
        // that recomposes on its own.
        GroupLambda readsA = new GroupLambda(10, true, ComposeUiTest.content(c -> runs[0] += a.getValue() != null ? 1 : 0));
        GroupLambda readsB = new GroupLambda(20, true, ComposeUiTest.content(c -> runs[1] += b.getValue() != null ? 1 : 0));
        compose(c -> {
            runs[2]++;
            readsA.invoke(c, 0);
            readsB.invoke(c, 0);
        });
        recompose(a, 1);
        // Changing a reruns only the body that read a: counts go from 1, 1, 1 to 2, 1, 1.
        assertEquals("[2, 1, 1]", Arrays.toString(runs));
        recompose(b, 1);
        // Setting b to the value it already holds triggers no further run, so readsB's count stays
        // at 2.
        recompose(b, 1);
        assertEquals("[2, 2, 1]", Arrays.toString(runs));
    }

    @Test
    public void rememberCallbacksAndSideEffectsRunAfterTheCompositionInOrder() {
        MutableValue key = new MutableValue(1);
        ArrayList<String> log = new ArrayList<>();
        compose(c -> {
            log.add("compose");
            c.startReplaceGroup((Integer) key.getValue());
            // onRemembered must run after the whole body has composed, not at the remember call,
            // as the expected log shows.
            remember(c, new RememberObserver() {
                @Override
                public void onRemembered() {
                    log.add("remembered " + key.getValue());
                }

                @Override
                public void onForgotten() {
                    log.add("forgotten");
                }
            });
            c.endGroup(false);
            for (String effect : new String[]{"effect 1", "effect 2"}) {
                // Pushes two SIDE_EFFECT operations straight into the change list with a Function0
                // as their first object argument; they run after the remember callbacks, in push
                // order.
                OperationStack operations = c.changeListWriter.changeList.operations;
                operations.push(OperationType.SIDE_EFFECT);
                OperationArgs.setObject(operations, 0, (Function0) () -> log.add(effect));
            }
            log.add("composed");
        });
        assertEquals(Arrays.asList("compose", "composed", "remembered 1", "effect 1", "effect 2"), log);
        log.clear();
        recompose(key, 2);
        // With the new key the old group's observer is forgotten before the new one is remembered,
        // and both effects run again since the body pushed them again.
        assertEquals(Arrays.asList("compose", "composed", "forgotten", "remembered 2", "effect 1", "effect 2"), log);
    }
}
