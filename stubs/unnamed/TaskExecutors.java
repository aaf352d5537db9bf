// Stand-in for androidx.arch's ArchTaskExecutor IO executor.
package unnamed;

public final class TaskExecutors {
    public static final IoExecutor IO = new IoExecutor();

    private TaskExecutors() {
    }
}
