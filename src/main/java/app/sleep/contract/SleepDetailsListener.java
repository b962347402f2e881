/*
 * Callback contract with start, stop, refresh and completion hooks, plus a progress report
 * carrying an integer code.
 */
package app.sleep.contract;

import com.fentevia.funkeep.inteface.IPresenter;

public interface SleepDetailsListener extends IPresenter {

    void onStart();

    void onStop();

    void onRefresh();

    void onComplete();

    void onProgress(int code);
}
