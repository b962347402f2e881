/*
 * Passes live health readings from the device to registered listeners. Steps, sleep, heart rate,
 * pressure, blood oxygen, temperature and sport records each have their own dispatch method, which
 * calls the matching receive method. Every listener gets every kind of reading. Dispatch runs on
 * the caller's thread, in registration order.
 */
package com.fentevia.funkeep.callback;

import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Pressure;
import com.fentevia.data.bean.Sleep;
import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.Steps;
import com.fentevia.data.bean.Temperature;
import com.fentevia.funkeep.inteface.IRealTimeDataListener;

import java.util.ArrayList;

public class CallbackRealTimeData {
    
    private static CallbackRealTimeData callbackRealTimeData;
    
    /**
     * Set in the constructor and never reassigned, so the null checks in each dispatcher always
     * pass. contains keeps a listener from being registered twice.
     */
    private ArrayList<IRealTimeDataListener> iRealTimeDataListeners = null;
    
    private CallbackRealTimeData() {
        iRealTimeDataListeners = new ArrayList<>();
    }
    
    /**
     * Here the whole method is synchronized and the field is not volatile, unlike the other
     * callback classes, so every call takes the class lock. It still yields one instance per
     * process.
     */
    public static synchronized CallbackRealTimeData getInstance() {
        if (callbackRealTimeData == null) {
            callbackRealTimeData = new CallbackRealTimeData();
        }
        return callbackRealTimeData;
    }
    
    public void registerListener(IRealTimeDataListener listener) {
        if (listener == null) {
            return;
        }
        if (iRealTimeDataListeners.contains(listener)) {
            return;
        }
        iRealTimeDataListeners.add(listener);
    }
    
    /**
     * Removing a listener that is not in the list, or null, leaves the list unchanged.
     */
    public void unregisterListener(IRealTimeDataListener listener) {
        if (iRealTimeDataListeners != null) {
            iRealTimeDataListeners.remove(listener);
        }
    }
    
    //回调步数 数据
    public void callbackStepsData(Steps steps) {
        if (iRealTimeDataListeners != null && iRealTimeDataListeners.isEmpty() == false) {
            for (IRealTimeDataListener listener : iRealTimeDataListeners) {
                // The same Steps object goes to every listener, so a change one listener makes to
                // it is seen by the listeners after it.
                listener.receiveSteps(steps);
            }
        }
    }

    //回调睡眠 数据
    public void callbackSleepData(Sleep sleep) {
        if (iRealTimeDataListeners != null && iRealTimeDataListeners.isEmpty() == false) {
            for (IRealTimeDataListener listener : iRealTimeDataListeners) {
                listener.receiveSleep(sleep);
            }
        }
    }

    //回调心率数据
    public void callbackHeartRateData(HeartRate heartRate) {
        if (iRealTimeDataListeners != null && iRealTimeDataListeners.isEmpty() == false) {
            for (IRealTimeDataListener listener : iRealTimeDataListeners) {
                listener.receiveHeartRate(heartRate);
            }
        }
    }



    //回调压力数据
    public void callbackPressureData(Pressure pressure) {
        if (iRealTimeDataListeners != null && iRealTimeDataListeners.isEmpty() == false) {
            for (IRealTimeDataListener listener : iRealTimeDataListeners) {
                listener.receivePressure(pressure);
            }
        }
    }

    //回调血氧数据
    public void callbackOxygenData(Oxygen oxygen) {
        if (iRealTimeDataListeners != null && iRealTimeDataListeners.isEmpty() == false) {
            for (IRealTimeDataListener listener : iRealTimeDataListeners) {
                listener.receiveOxygen(oxygen);
            }
        }
    }

    //回调体温数据
    public void callbackTempData(Temperature temperature) {
        // Temperature readings follow the same path as the other kinds; with no listeners the loop
        // is skipped and the reading is dropped.
        if (iRealTimeDataListeners != null && iRealTimeDataListeners.isEmpty() == false) {
            for (IRealTimeDataListener listener : iRealTimeDataListeners) {
                listener.receiveTemperature(temperature);
            }
        }
    }

    //回调运动数据
    public void callbackSportData(Sport sportTotal) {
        if (iRealTimeDataListeners != null && iRealTimeDataListeners.isEmpty() == false) {
            for (IRealTimeDataListener listener : iRealTimeDataListeners) {
                // The parameter named sportTotal is forwarded as is to receiveSport, with no
                // aggregation done here.
                listener.receiveSport(sportTotal);
            }
        }
    }



}
