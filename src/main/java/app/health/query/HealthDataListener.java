package app.health.query;

import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Pressure;
import com.fentevia.data.bean.Steps;
import com.fentevia.data.bean.Temperature;

import mvp.BaseCallback;

/**
 * Receives health records as they are read. Record callbacks carry a bean, while onSleep and
 * onSport carry none.
 */
public interface HealthDataListener extends BaseCallback {
    void onStart();
    void onHeartRate(HeartRate heartRate);
    void onTemperature(Temperature temperature);
    void onComplete();
    void onSteps(Steps steps);
    void onReset();
    void onPressure(Pressure pressure);
    void onSleep();
    void onSport();
    void onError();
    void onOxygen(Oxygen oxygen);
    void onFinish();
}
