/*
 * Callbacks for an update flow: new version info, the request's response state, float progress, an
 * error signal and completion.
 */
package com.fentevia.library.sdk;

public interface UpdateListener {

    void onReturnNewVersionInfo(int hardware, String software, int address);

    void onResponseUpdateRequest(int state);

    void onResponseUpdateProgress(float progress);

    void onUpdateError();

    void onUpdateCompleted();

}
