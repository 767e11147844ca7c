package unnamed;

/** The options an encoder (FileHandler) is given; it holds none of its own. */
public class EncoderOptions {
}
