/*
 * Orders AdSlot objects first by the given PrimaryComparator, then by the bid price of each slot's
 * adapter, with higher prices first.
 */
package ad.bidding;

import java.util.Comparator;

import adloader.AdSlot;
import adloader.AdLoader;
import kotlin.comparisons.ComparisonsKt;

// 先按主比较器排序，相同时按价格从高到低排序
public final class ChainedComparator implements Comparator<Object> {
    public final PrimaryComparator primary;

    public ChainedComparator(PrimaryComparator primary) {
        super();
        this.primary = primary;
    }

    @Override
    public int compare(Object o, Object o2) {
        int result = this.primary.compare(o, o2);
        if (result == 0) {
            // The casts and price lookups happen only on a tie, so the primary comparator alone
            // decides every other pair.
            AdLoader secondLoader = ((AdSlot) o2).getAdapter();
            Double firstPrice = null;
            Double secondPrice;
            if (secondLoader != null) {
                secondPrice = secondLoader.getBidPrice();
            } else {
                secondPrice = null;
            }

            AdLoader firstLoader = ((AdSlot) o).getAdapter();
            if (firstLoader != null) {
                firstPrice = firstLoader.getBidPrice();
            }

            // Passing the second price first reverses the order: prices 2.0 and 1.5 give
            // compareValues(1.5, 2.0) < 0, which puts the 2.0 slot first. A null price, from no
            // adapter or no bid, ranks lowest and sorts last.
            result = ComparisonsKt.compareValues(secondPrice, firstPrice);
        }

        return result;
    }
}
