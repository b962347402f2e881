/*
 * Abstract receiver for JSON and I/O failures; subclasses must implement both methods.
 */
package com.fentevia.funkeep.countrypick;

import java.io.IOException;

import org.json.JSONException;

public abstract class ExceptionCallback {
    public abstract void onJSONException(JSONException e);

    public abstract void onIOException(IOException e);
}
