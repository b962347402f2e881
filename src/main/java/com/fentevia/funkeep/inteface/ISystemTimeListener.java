/*
 * Single parameterless onChange callback with no payload for implementers.
 */
package com.fentevia.funkeep.inteface;

/*
* 系统时间变化
* */
public interface ISystemTimeListener {

    void onChange();
}
