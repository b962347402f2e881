package app.ui.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.view.View;

public abstract class ObservableAdapter {

    /**
     * There is one DataSetObservable per adapter, created with it and never replaced.
     */
    public final DataSetObservable dataSetObservable = new DataSetObservable();

    /**
     * The number of titles the navigator shows.
     */
    public abstract int getCount();

    /**
     * The title view of the page at index.
     */
    public abstract View getTitleView(Context context, int index);
}
