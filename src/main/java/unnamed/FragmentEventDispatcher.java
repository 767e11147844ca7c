package unnamed;

/** What the host's configuration, memory and window-mode events are passed to. */
public abstract class FragmentEventDispatcher {
    public abstract boolean isAttached();

    public abstract void dispatchConfigurationChanged(boolean recursive);

    public abstract void dispatchLowMemory(boolean recursive);

    public abstract void dispatchMultiWindowModeChanged(boolean isInMultiWindowMode, boolean recursive);

    public abstract void dispatchPictureInPictureModeChanged(boolean isInPictureInPictureMode, boolean recursive);
}
