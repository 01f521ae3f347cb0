package unnamed;

import com.github.mikephil.charting.data.Entry;

public interface IndexedDataSet<T extends Entry> extends DataSet<T> {

    int getIndexOffset();
}
