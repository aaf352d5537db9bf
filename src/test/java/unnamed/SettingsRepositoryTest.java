/*
 * Tests the settings repository over the app's preferences store. Values outlive the store and are
 * read back by a new one on the same file, unset keys read as defaults, gold percent is clamped to
 * 0..100 on write and on read, and difficulty weights are rescaled to sum to 100 when read. run
 * and Store are also used by the prefetcher test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsRepositoryTest {
    /** A suspend call made from Java: the continuation is its last argument. */
    interface Call {
        Object call(Continuation c);
    }

    static Object run(Call call) throws Exception {
        // Runs the call inside runBlocking and hands it that coroutine's continuation, so a Kotlin
        // suspend function can be called from Java and its result returned.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.call(c));
    }

    /** The app's preferences store with its own scope; close() ends it so a new one may open the file. */
    static final class Store {
        final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
        final DataStore<Preferences> data = TransactionKt.progressStore(RuntimeEnvironment.getApplication(), scope);

        void close() throws Exception {
            // Cancels the scope's job and joins it, so the store has fully stopped before another
            // store opens the file.
            Job job = JobKt.getJob(scope.getCoroutineContext());
            job.cancel(null);
            run(c -> job.join(c));
        }

        Preferences read() throws Exception {
            // Takes the first value of the data flow as the current snapshot of the preferences.
            return (Preferences) run(c -> FlowKt.first(data.getData(), c));
        }

        void put(String name, int value) throws Exception {
            // Writes a raw int under the given key, without going through the repository, so
            // out-of-range values can be stored.
            run(c -> PreferencesKt.edit(data, (prefs, c2) -> {
                ((MutablePreferences) prefs).set(PreferencesKeys.intKey(name), value);
                return Unit.INSTANCE;
            }, c));
        }
    }

    @Test
    public void settingsAreKeptAndReadByANewRepositoryOnTheSameFile() throws Exception {
        Store store = new Store();
        SettingsRepository settings = new SettingsRepository(store.data);
        run(c -> settings.setGoldPercent(45, c));
        run(c -> settings.setDropHelper(false, c));
        run(c -> settings.setWeights(new DifficultyWeights(1, 1, 1, 1), c));
        // weights are stored as given
        assertEquals(Integer.valueOf(1), store.read().get(PreferencesKeys.intKey("weight_medium")));
        store.close();

        // A fresh Store on the same file must see what the first one wrote.
        SettingsRepository again = new SettingsRepository(new Store().data);
        assertEquals(45, run(c -> again.getGoldPercent(c)));
        assertEquals(false, run(c -> again.isDropHelperEnabled(c)));
        // The weights were stored as 1, 1, 1, 1 but read back rescaled to a sum of 100, so each is
        // 25.
        assertEquals(new DifficultyWeights(25, 25, 25, 25), run(c -> again.getWeights(c)));
    }

    @Test
    public void defaultsWhenUnsetAndClampingOnWriteAndRead() throws Exception {
        Store store = new Store();
        SettingsRepository settings = new SettingsRepository(store.data);
        assertEquals(30, run(c -> settings.getGoldPercent(c)));
        assertEquals(true, run(c -> settings.isDropHelperEnabled(c)));
        assertEquals(new DifficultyWeights(20, 50, 20, 10), run(c -> settings.getWeights(c)));

        run(c -> settings.setGoldPercent(-5, c));
        assertEquals(Integer.valueOf(0), store.read().get(PreferencesKeys.intKey("gold_percent")));
        run(c -> settings.setGoldPercent(150, c));
        assertEquals(Integer.valueOf(100), store.read().get(PreferencesKeys.intKey("gold_percent")));
        // Raw values outside 0..100 are clamped when read: 250 reads as 100 and -7 as 0.
        store.put("gold_percent", 250);
        assertEquals(100, run(c -> settings.getGoldPercent(c)));
        store.put("gold_percent", -7);
        assertEquals(0, run(c -> settings.getGoldPercent(c)));

        // normalized to 100 when read; an all-zero mix reads as the defaults
        run(c -> settings.setWeights(new DifficultyWeights(1, 1, 1, 0), c));
        // 1, 1, 1, 0 shares 100 three ways, 33 each with 1 left over, and that 1 goes to the
        // second weight.
        assertEquals(new DifficultyWeights(33, 34, 33, 0), run(c -> settings.getWeights(c)));
        run(c -> settings.setWeights(new DifficultyWeights(0, 0, 0, 0), c));
        assertEquals(new DifficultyWeights(20, 50, 20, 10), run(c -> settings.getWeights(c)));
    }
}
