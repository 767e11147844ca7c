package unnamed;

/** A source of one value; CountedValue adds a count and a timestamp. */
public interface ValueSource {
}
