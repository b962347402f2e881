/*
 * Collects Scope objects for Fit data types: addDataType adds a type's write scope to the scopes
 * set when that scope is non-null.
 */
package fit.client;


import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.HashSet;

public final class FitScopeCollector {

    public final HashSet scopes = new HashSet();

    public final void addDataType(DataType type) {
        String type0 = type.getReadScope();
        String type1 = type.getWriteScope();
        if (type1 != null)
            scopes.add(new Scope(1, type1));
    }

}
