/*
 * Reports sync progress as a current value and a maximum to a single listener. Registering
 * replaces the previous listener, and unregistering clears it. While no listener is registered,
 * updates are dropped.
 */
package com.fentevia.funkeep.callback;

import com.fentevia.funkeep.inteface.ISynchProgressListener;

public class CallbackSynchProgress {

    private static volatile CallbackSynchProgress instance;

    private ISynchProgressListener iSynchProgressListener;

    private CallbackSynchProgress(){

    }

    public static CallbackSynchProgress getInstance(){
        if(instance==null){
            synchronized (CallbackSynchProgress.class){
                if(instance==null){
                    instance=new CallbackSynchProgress();
                }
            }
        }
        return instance;
    }

    public void registerListener(ISynchProgressListener iSynchProgressListener){
        if(iSynchProgressListener!=null){
            this.iSynchProgressListener=iSynchProgressListener;
        }
    }

    public void unregisterListener(){
        this.iSynchProgressListener=null;
    }

    /**
     * pr and max go out unchanged with no range check, so a caller reporting 5 of 10 produces
     * onChange(5, 10).
     */
    public void callbackSynchProgress(int pr,int max){
        if(iSynchProgressListener!=null){
            iSynchProgressListener.onChange(pr, max);
        }
    }

}
