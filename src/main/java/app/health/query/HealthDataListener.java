package app.health.query;

import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Pressure;
import com.fentevia.data.bean.Steps;
import com.fentevia.data.bean.Temperature;

import com.fentevia.funkeep.inteface.IPresenter;

/**
 * Receives health records as they are read. Record callbacks carry a bean, while reloadToday and
 * updateSport carry none.
 */
public interface HealthDataListener extends IPresenter {
    void loadHomeItems();
    void updateHeartRate(HeartRate heartRate);
    void updateTemperature(Temperature temperature);
    void onPause();
    void updateSteps(Steps steps);
    void unsubscribe();
    void updatePressure(Pressure pressure);
    void reloadToday();
    void updateSport();
    void loadData();
    void updateOxygen(Oxygen oxygen);
    void openModuleSettings();
}
