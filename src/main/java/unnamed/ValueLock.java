package unnamed;

import java.util.concurrent.Semaphore;

/** A semaphore with the given permits. */
public class ValueLock extends Semaphore {
    public ValueLock(int permits) {
        super(permits);
    }
}
