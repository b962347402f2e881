package app.sport;

import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.Sport_;
import com.fentevia.funkeep.function.sport.SportPresenterImpl;

import io.objectbox.query.QueryBuilder;

import app.task.DataLoader;

public final class SportLoadTask implements DataLoader {
    public final String dateStr;
    public final int mode;
    public final SportPresenterImpl sportView;

    /**
     * Each task is fixed to one date string and one mode value.
     */
    public SportLoadTask(SportPresenterImpl sportPresenter, String str, int value) {
        this.sportView = sportPresenter;
        this.dateStr = str;
        this.mode = value;
    }

    @Override
    public final void load(t7.b.a_2 emitter) {
        SportPresenterImpl sportPresenter = this.sportView;
        String dateStr = this.dateStr;
        int mode = this.mode;
        SportDataHolder sportDataHolder = sportPresenter.model;
        // The address is refreshed on every load, so the query always uses the current device
        // rather than a stale one.
        sportDataHolder.bleAddress = sportDataHolder.deviceManager.deviceAddress;
        QueryBuilder<Sport> builder = sportDataHolder.dbHelper.getSportBox().g();
        builder.d(Sport_.dateStr, dateStr);
        builder.d(Sport_.bleAddress, sportDataHolder.bleAddress);
        builder.c(Sport_.mode, mode);
        builder.g(Sport_.startTimestamp);
        emitter.e(builder.a().b());
        emitter.a();
    }
}
