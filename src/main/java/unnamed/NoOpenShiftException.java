/*
 * Checked exception whose fixed message says no work shift is open.
 */
package unnamed;

public final class NoOpenShiftException extends Exception {

    public NoOpenShiftException() {
        super("No hay un turno de trabajo abierto");
    }
}
