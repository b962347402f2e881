/*
 * Passes single command bytes that the device received or answered to every registered listener,
 * through one shared instance. onReceive and onResponse use the same list, so each listener gets
 * both kinds of event.
 */
package com.fentevia.funkeep.callback;

import com.fentevia.funkeep.inteface.IDeviceCommandListener;

import java.util.ArrayList;

/**
 * 回调 设备接收到的数据
 */
public class CallbackDeviceCmd {
   private static volatile CallbackDeviceCmd callbackDeviceCmd;
   private ArrayList<IDeviceCommandListener> arrayList=new ArrayList<>();

   private CallbackDeviceCmd(){

   }

    public static CallbackDeviceCmd getInstance(){
        if(callbackDeviceCmd==null){
            synchronized (CallbackDeviceCmd.class){
                if(callbackDeviceCmd==null){
                    callbackDeviceCmd=new CallbackDeviceCmd();
                }
            }
        }
        return callbackDeviceCmd;
    }

    public void registerListener(IDeviceCommandListener listener){
       // Null and already-present listeners are ignored, so a listener registered twice is still
       // notified once per event.
       if(listener!=null && !arrayList.contains(listener)){
           arrayList.add(listener);
       }
    }

    public void unregisterListener(IDeviceCommandListener listener){
        if(arrayList.isEmpty()==false){
            arrayList.remove(listener);
        }
    }

    /**
     * The byte is passed unchanged to each listener in registration order, and an empty list skips
     * the loop.
     */
    public void callbackReceive(byte cmd){
        if(arrayList.isEmpty()==false){
            for(IDeviceCommandListener listener :arrayList){
                listener.onReceive(cmd);
            }
        }
    }

    public void callbackResponse(byte cmd){
        if(arrayList.isEmpty()==false){
            for(IDeviceCommandListener listener :arrayList){
                listener.onResponse(cmd);
            }
        }
    }

}
