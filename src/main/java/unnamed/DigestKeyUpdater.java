package unnamed;

import java.security.MessageDigest;

/** Adds a value to a cache key's digest. */
public interface DigestKeyUpdater {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}
