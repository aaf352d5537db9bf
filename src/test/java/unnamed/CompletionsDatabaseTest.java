/*
 * Checks that completions inserted through one database built by DatabaseBuilderTask are read
 * back, in insertion order, from a second database built again. SettingsRepositoryTest.run drives
 * each suspending DAO call to its result before the next step.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.valratro.dailyblocks.data.AppDatabase;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompletionsDatabaseTest {
    static AppDatabase build() {
        return (AppDatabase) new DatabaseBuilderTask(RuntimeEnvironment.getApplication(), (byte) 9).get();
    }

    @Test
    public void completionsInsertedAreReadBackAfterTheDatabaseIsBuiltAgain() throws Exception {
        CompletionDao dao = build().completionDao();
        // Each insert is awaited before the next begins; seed times 1000 gives the stored values
        // 5000, 7000 and 9000 that the read-back list must match.
        for (long seed : new long[] {5, 7, 9}) {
            SettingsRepositoryTest.run(c -> dao.insert(new Completion(seed, seed * 1000), c));
        }
        CompletionDao again = build().completionDao();
        assertEquals(Arrays.asList(new Completion(5, 5000), new Completion(7, 7000), new Completion(9, 9000)),
                SettingsRepositoryTest.run(c -> again.getAll(c)));
    }
}
