package unnamed;

/** A progress indicator's look: track thickness and corner radius, direction, show and hide behaviour. */
public class IndicatorSpec {
    public int thickness;
    public int cornerRadius;
    public boolean inverted;
    public int showBehavior;
    public int hideBehavior;

    /** The corner radius cannot exceed half the thickness. */
    public void validate() {
        if (cornerRadius > thickness / 2) {
            throw new IllegalArgumentException("The corner radius cannot exceed half the thickness.");
        }
    }
}
