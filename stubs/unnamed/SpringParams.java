// Stand-in for the scroll scope a spring step consumes in (Updater kind 3).
package unnamed;

public final class SpringParams {
}
