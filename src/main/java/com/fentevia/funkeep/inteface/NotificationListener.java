/*
 * Receives call state, incoming call, SMS and app notification events as plain strings.
 */
package com.fentevia.funkeep.inteface;

public interface NotificationListener {

    void callState(int callStateIdle, String number);

    void notificationReceive(String packageName, String poster, String content);

    void callReceive(String name, String number);

    void smsReceive(String number, String body);
}
