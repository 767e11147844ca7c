package unnamed;

import java.io.IOException;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public interface ByteReader {
    short readByte() throws IOException;

    int readFully(int length, byte[] buffer) throws IOException;

    int readUnsignedShort() throws IOException;

    long skipBytes(long count) throws IOException;
}
