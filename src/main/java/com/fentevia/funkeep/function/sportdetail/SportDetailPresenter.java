/*
 * Links a SportDetailFragment to the loading of one sport record. onLoadData reads the unit
 * setting and labels the fragment's distance and pace units. It then runs a ContactsListener
 * source on the io scheduler, and SportDetailObserver renders its items on the main thread.
 */
package com.fentevia.funkeep.function.sportdetail;

import app.util.ResourceUtils;
import app.data.AppSettings;
import app.sport.speed.SpeedQuery;
import app.sport.speed.SportSpeedPresenter;
import app.sport.speed.SportSpeedView;

import com.hein.funtest.R;

import app.ui.contacts.ContactsListener;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SportDetailPresenter implements SportSpeedView {

    public final SportSpeedPresenter fragment;

    public final long sportId;

    public final SpeedQuery query;

    public final AppSettings settings;


    /**
     * Refreshed from settings at the start of each onLoadData; SportDetailObserver reads it to
     * choose kilometres or miles.
     */
    public boolean metric = true;


    /**
     * Writes itself into the fragment's presenter field, so the object stays reachable through the
     * fragment alone.
     */
    public SportDetailPresenter(SportDetailFragment fragment, long sportId) {
        this.fragment = fragment;
        this.sportId = sportId;
        this.query = new SpeedQuery();

        // Bind this presenter to the fragment
        ((SportDetailFragment) this.fragment).presenter = this;

        this.settings = AppSettings.getInstance();
    }


    @Override
    public void onLoadData(){
        metric = settings.bleMetricSystem;

        String unit ;
        SportDetailFragment fm = (SportDetailFragment) fragment;

        if(metric){
            unit = ResourceUtils.getString(R.string.kilometer);
        }else {
            unit = ResourceUtils.getString(R.string.mile);
        }

        fm.tvDistanceUnit.setText(unit);
        // Pace uses the same unit as distance, matching the per-mile conversion in
        // SportDetailObserver.
        fm.tvPaceUnit.setText(unit);

        ContactsListener listener = new ContactsListener(2, SportDetailPresenter.this);

        Observable.create(listener)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SportDetailObserver(SportDetailPresenter.this));

    }


    @Override
    public void onVisibleChange() {
    }
}
