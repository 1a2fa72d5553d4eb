// Stand-in for MagicIndicator's navigator interface (net.lucode.hackware.magicindicator.abs).
package net.lucode.hackware.magicindicator.abs;

/**
 * The library's interface also has onAttachToMagicIndicator, onDetachFromMagicIndicator and
 * notifyDataSetChanged, which this stub lacks.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
