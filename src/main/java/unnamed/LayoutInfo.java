package unnamed;

/** What ExtendedLayoutParams adds to an item's layout params. */
public class LayoutInfo {
}
