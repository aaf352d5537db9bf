// Stand-in for the scope whose cancellation is reported to a waiting update (OpDispatcher 20).
package unnamed;

public final class ScopeHolder {
    public final JobChannel job = new JobChannel();
}
