/*
 * Callbacks for page scrolling, scroll-state changes, page selection, and animation start and end.
 */
package pager;

public interface PageChangeListener {
    public abstract void onAnimationEnd();

    public abstract void onAnimationStart();

    public abstract void onPageScrolled(int position, float positionOffset);

    public abstract void onPageScrollStateChanged(int state);

    public abstract void onPageSelected(int position);
}
