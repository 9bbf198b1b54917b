// Stand-in for the support library's ViewPager.OnPageChangeListener (obfuscated cz):
// a(position, offset, offsetPixels) onPageScrolled, a(position) onPageSelected,
// b(state) onPageScrollStateChanged.
package android.support.v4.view;

public interface cz {
    void a(int position, float positionOffset, int positionOffsetPixels);

    void a(int position);

    void b(int state);
}
