package fit.client;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.HashSet;

public final class FitScopeCollector {

    public final HashSet scopes = new HashSet();

    @RecentlyNonNull
    public final void addDataType(@RecentlyNonNull DataType type) {
        String type0 = type.c;
        String type1 = type.d;
        // A data type whose type1 is null adds no scope to the set.
        if (type1 != null)
            scopes.add(new Scope(1, type1));
    }

}
