// Stand-in for a Compose State held in a field: reads go to the state it refers to.
package unnamed;

public final class StateRef implements Holder {
    public final Holder state;

    public StateRef(Holder state) {
        this.state = state;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }
}
