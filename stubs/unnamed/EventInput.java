// Stand-in for an argument type of Compose's ChangeList.executeAndFlushAllPendingChanges
// (OperationList.execute), which this composer does not need.
package unnamed;

public interface EventInput {
}
