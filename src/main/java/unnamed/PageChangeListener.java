package unnamed;

/**
 * Receives page selection, scroll progress and scroll state changes.
 */
public interface PageChangeListener {
    void onPageSelected(int i);

    void onPageScrolled(int i, float f);

    void onPageScrollStateChanged(int i);
}
