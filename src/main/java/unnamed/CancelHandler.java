/*
 * Callback that resumes its owner with null when invoked; the cause must be a Throwable or null,
 * and every kind other than 0 first clears a field of the owner through ResumeTarget.updater.
 */
package unnamed;

import kotlin.Unit;

public final class CancelHandler extends ResumableBase implements ObjectFunction {
    public final int kind;
    public final ResumeTarget owner;
    public final Disposable handle;

    public CancelHandler(ResumeTarget owner, Disposable handle, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.handle = handle;
    }

    @Override
    public final Object invoke(Object cause) {
        switch (this.kind) {
            case 0: {
                Throwable throwable = (Throwable) cause;
                this.owner.resume(null);
                return Unit.INSTANCE;
            }
            default: {
                Throwable throwable = (Throwable) cause;
                // Cleared before resuming, so the field is already null by the time the owner
                // resumes.
                ResumeTarget.updater.set(this.owner, null);
                this.owner.resume(null);
                return Unit.INSTANCE;
            }
        }
    }
}
