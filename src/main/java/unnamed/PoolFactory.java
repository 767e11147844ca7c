package unnamed;

/** Makes a pooled object: a SHA-256 digest. */
public interface PoolFactory {
    Object createSha256Digest();
}
