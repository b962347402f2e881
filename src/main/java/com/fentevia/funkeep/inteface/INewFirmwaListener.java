/*
 * Single callback passing an int type code and a URL string.
 */
package com.fentevia.funkeep.inteface;

public interface INewFirmwaListener {
    void onNewFirmwa(int type, String url);
}
