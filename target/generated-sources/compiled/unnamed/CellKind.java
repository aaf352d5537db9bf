package unnamed;

/**
 * What a board or piece cell holds; the order is fixed by the ordinals that the generator and the
 * renderer read.
 */
public enum CellKind {
    EMPTY,
    WOOD,
    GEM,
    ICE_GEM,
    STONE,
    BOMB,
    TOUGH,
    SLIDER,
    ROLLER,
    LINKED
}
