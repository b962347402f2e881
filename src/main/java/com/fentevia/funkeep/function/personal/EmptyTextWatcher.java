/*
 * A TextWatcher whose three callbacks do nothing. Attaching it to the name field changes neither
 * the text nor saving, which reads the field directly when the menu button is tapped.
 */
package com.fentevia.funkeep.function.personal;

import android.text.Editable;
import android.text.TextWatcher;

public final class EmptyTextWatcher implements TextWatcher
{
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {

    }
}
