package unnamed;

/** A model given as a URL (Glide's GlideUrl). */
public class RemoteUrl {
}
