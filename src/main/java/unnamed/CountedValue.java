/*
 * A ValueSource that also reports a count and a timestamp.
 */
package unnamed;

public interface CountedValue extends ValueSource {
   int count();

   long timestamp();
}
