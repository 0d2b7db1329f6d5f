/* Stand-in for MagicIndicator's IPagerIndicator (not served here): the mark under the selected title; it is given the
   title views and told the selected page. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onTitlesProvided(List<View> titles);

    void onPageSelected(int position);
}
