package unnamed;

/** Another name of {@link Checks}. */
public final class ResultChecks extends Checks {
}
