package ad.bidding;

import java.util.Comparator;

import adloader.AdSlot2;
import adloader.AdLoader;
import kotlin.comparisons.ComparisonsKt;

// 按价格从高到低排序
public final class PriceValueComparator implements Comparator<Object> {
    @Override
    public int compare(Object o, Object o2) {
        AdLoader secondLoader = ((AdSlot2) o2).getAdapter();
        Double secondPrice = secondLoader != null ? secondLoader.getBidPrice() : null;
        AdLoader firstLoader = ((AdSlot2) o).getAdapter();
        return ComparisonsKt.compareValues(secondPrice, firstLoader != null ? firstLoader.getBidPrice() : null);
    }
}
