package ad.bidding;

import java.util.Comparator;

import adloader.AdEntry;
import adloader.AdLoader;
import kotlin.comparisons.ComparisonsKt;

// 按价格从高到低排序
public final class PriceValueComparator implements Comparator<Object> {
    @Override
    public int compare(Object o, Object o2) {
        AdLoader secondLoader = ((AdEntry) o2).adapter;
        Double secondPrice = secondLoader != null ? secondLoader.priceValue : null;
        AdLoader firstLoader = ((AdEntry) o).adapter;
        return ComparisonsKt.compareValues(secondPrice, firstLoader != null ? firstLoader.priceValue : null);
    }
}
