package unnamed;

/** Progress callback of the template export: (done, total). */
public interface BiCallback {
    Object call(Object first, Object second);
}
