// Stand-in for MagicIndicator's IPagerIndicator (not served here): a View implementing it is drawn
// under the titles; this app uses none.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
