// Stand-in for androidx.window's metrics calculator from API 34, which reads the same bounds as API 30's.
package unnamed;

public final class Tier34 extends Tier30 {
    public static final Tier34 INSTANCE = new Tier34();
}
