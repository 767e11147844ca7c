/*
 * An interface that adds nothing to ValueSource2 except a distinct type.
 */
package unnamed;

public interface StateSource extends ValueSource2 {

}
