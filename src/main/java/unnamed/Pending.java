package unnamed;

/** A locale list requested or stored for the app (AppDelegate holds one of each). */
public class Pending {
}
