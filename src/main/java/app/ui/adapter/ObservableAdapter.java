package app.ui.adapter;

import android.database.DataSetObservable;

public abstract class ObservableAdapter {

    /**
     * There is one DataSetObservable per adapter, created with it and never replaced.
     */
    public final DataSetObservable dataSetObservable = new DataSetObservable();
}
