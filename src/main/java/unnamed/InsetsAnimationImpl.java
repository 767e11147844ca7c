package unnamed;

/** What an insets animation is made of, by API level. */
public abstract class InsetsAnimationImpl {
}
