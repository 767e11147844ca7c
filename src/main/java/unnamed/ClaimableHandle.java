package unnamed;

/** A handle a released continuation disposes. */
public interface ClaimableHandle {
    void dispose();
}
