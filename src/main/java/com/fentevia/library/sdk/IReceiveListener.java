/*
 * Single callback delivering a type byte and a payload typed only as Object.
 */
package com.fentevia.library.sdk;

public interface IReceiveListener {

    void onReceiveData(byte type, Object data);

}
