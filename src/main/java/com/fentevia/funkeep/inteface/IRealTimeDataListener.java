/*
 * Callback contract with one receive method per data bean type from com.fentevia.data.bean; an
 * implementer such as MyRealTimeDataListener may leave any of them empty.
 */
package com.fentevia.funkeep.inteface;

import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Pressure;
import com.fentevia.data.bean.Sleep;
import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.Steps;
import com.fentevia.data.bean.Temperature;

public interface IRealTimeDataListener {

    void receiveSteps(Steps steps);
    void receiveSleep(Sleep sleep);
    void receiveHeartRate(HeartRate heartRate);
    void receiveSport(Sport sport);
    void receivePressure(Pressure pressure);
    void receiveOxygen(Oxygen oxygen);
    void receiveTemperature(Temperature temperature);


}
