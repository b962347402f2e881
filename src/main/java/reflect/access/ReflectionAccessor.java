/*
 * Holds one shared makeAccessible strategy, chosen when the class loads: legacy when Util.SDK_INT
 * is below 9, modern otherwise.
 */
package reflect.access;

import java.lang.reflect.AccessibleObject;

import platform.Util;

public abstract class ReflectionAccessor {

    public static final ReflectionAccessor INSTANCE =
            Util.SDK_INT < 9 ? new LegacyReflectionAccessor() : new ModernReflectionAccessor();

    public abstract void makeAccessible(AccessibleObject obj);

}
