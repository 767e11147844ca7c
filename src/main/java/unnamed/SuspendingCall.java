package unnamed;

/** A suspend call ResumeContinuation resumes: invoke(receiver, flags, value, continuation). */
public interface SuspendingCall {
    Object invoke(Object receiver, int flags, long value, Object continuation);
}
