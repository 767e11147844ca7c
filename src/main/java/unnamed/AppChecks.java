package unnamed;

/** Another name of {@link Checks}. */
public final class AppChecks extends Checks {
}
