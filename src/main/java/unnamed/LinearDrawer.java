package unnamed;

/** Draws a linear progress indicator: what BaseDrawer.draw works out for the track. */
public abstract class LinearDrawer extends BaseDrawer {
    public float trackLength;
    public boolean fullyRounded;
    public float scaledThickness;
    public float scaledCornerRadius;
    public float hideFraction;
}
