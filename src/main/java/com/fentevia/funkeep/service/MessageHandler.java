/*
 * Handler for the service's queue; handleMessage passes each message to the base Handler
 * implementation.
 */
package com.fentevia.funkeep.service;

import android.os.Handler;
import android.os.Message;

public final class MessageHandler extends Handler {


    @Override
    public final void handleMessage(Message msg) {
        int flat = msg.what;

        super.handleMessage(msg);
    }

}
