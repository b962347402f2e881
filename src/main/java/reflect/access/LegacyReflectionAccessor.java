package reflect.access;

import java.lang.reflect.AccessibleObject;

/**
 * Accessor for platforms before the module system: plain setAccessible(true).
 */
final class LegacyReflectionAccessor extends ReflectionAccessor {

    @Override
    public void makeAccessible(AccessibleObject obj) {
        obj.setAccessible(true);
    }
}
