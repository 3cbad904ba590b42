/*
 * Orders AdSlot objects by their adapters' bid price, highest first, by passing the second slot's
 * price to compareValues before the first slot's.
 */
package ad.bidding;

import java.util.Comparator;

import adloader.AdSlot;
import adloader.AdLoader;
import kotlin.comparisons.ComparisonsKt;

// 按价格从高到低排序
public final class PriceValueComparator implements Comparator<Object> {
    @Override
    public int compare(Object o, Object o2) {
        AdLoader secondLoader = ((AdSlot) o2).getAdapter();
        Double secondPrice = secondLoader != null ? secondLoader.getBidPrice() : null;
        AdLoader firstLoader = ((AdSlot) o).getAdapter();
        // A missing adapter or price becomes null, which compareValues ranks below every value, so
        // such slots end up last.
        return ComparisonsKt.compareValues(secondPrice, firstLoader != null ? firstLoader.getBidPrice() : null);
    }
}
