// Stand-in for Room's MigrationContainer; the app has no migrations.
package unnamed;

public final class Migrations {
    public Migrations(byte variant) {
    }
}
