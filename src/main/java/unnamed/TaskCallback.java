/*
 * Interface that extends Callback2 and declares no members of its own.
 */
package unnamed;

public interface TaskCallback extends Callback2 {
}
