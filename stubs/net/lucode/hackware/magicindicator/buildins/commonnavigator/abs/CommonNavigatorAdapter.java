// Stand-in for MagicIndicator's CommonNavigatorAdapter (not served here): the members this app
// calls. Supplies the count, and one title view per index.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);
}
