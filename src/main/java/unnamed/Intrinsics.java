package unnamed;

/** The null checks of Checks under another name. */
public class Intrinsics extends Checks {
}
