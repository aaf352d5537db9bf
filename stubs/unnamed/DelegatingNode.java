// Stand-in for Compose's DelegatingNode under the name the focus search uses; see Delegating.
package unnamed;

public class DelegatingNode extends Delegating {
}
