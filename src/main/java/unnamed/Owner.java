package unnamed;

/** The key a RingNode holds its items for. */
public interface Owner {
}
