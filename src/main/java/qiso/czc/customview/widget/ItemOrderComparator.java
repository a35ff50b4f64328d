package qiso.czc.customview.widget;

import java.util.Comparator;

/**
 * Used internally to sort {@link VerticalViewPager.PageItemInfo} instances by their position
 */
final class ItemOrderComparator implements Comparator<VerticalViewPager.PageItemInfo> {
    @Override
    public int compare(VerticalViewPager.PageItemInfo lhs, VerticalViewPager.PageItemInfo rhs) {
        // Sorts ascending by position, and equal positions compare as 0.
        return lhs.position - rhs.position;
    }
}
