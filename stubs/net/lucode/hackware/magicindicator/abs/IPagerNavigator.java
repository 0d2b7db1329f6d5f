/* Stand-in for MagicIndicator's IPagerNavigator (not served here): the tab strip inside a MagicIndicator. */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageSelected(int position);
}
