/*
 * Progress callback: nowLength items done out of allLength in total.
 */
package com.fentevia.funkeep.inteface;

/*
* 同步有效数据回调
* */
public interface ISynchProgressListener {

    void onChange(int nowLength , int allLength);

}
