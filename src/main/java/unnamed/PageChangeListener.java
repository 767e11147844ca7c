/*
 * Callbacks for page selection, page scrolling with a fractional offset, and changes of scroll
 * state.
 */
package unnamed;

public interface PageChangeListener {
    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset);

    void onPageScrollStateChanged(int state);
}
