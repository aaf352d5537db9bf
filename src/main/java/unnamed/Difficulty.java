package unnamed;

public enum Difficulty {
    Easy,
    Medium,
    Hard,
    /**
     * The order matches DifficultyWeights' fields, since LevelWeightSetter indexes the weights by
     * ordinal.
     */
    ExtraHard;

    /** The name the settings rows show. */
    public final String label = name().equals("ExtraHard") ? "Extra hard" : name();
}
