package unnamed;

public enum Difficulty {
    Easy,
    Medium,
    Hard,
    ExtraHard
}
