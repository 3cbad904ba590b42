/*
 * Orders AdSlot elements so that ready slots sort ahead of unready ones; any element of another
 * type fails the cast.
 */
package ad.bidding;

import java.util.Comparator;

import adloader.AdSlot;

// 已就绪的广告排在前面
public final class PrimaryComparator implements Comparator<Object> {
    @Override
    public int compare(Object o, Object o2) {
        return Boolean.compare(((AdSlot) o2).isReady(), ((AdSlot) o).isReady());
    }
}
