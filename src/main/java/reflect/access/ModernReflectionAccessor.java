package reflect.access;

import java.lang.reflect.AccessibleObject;

/**
 * Accessor for newer platforms, where setAccessible may be refused: a refusal leaves the member
 * as it is instead of failing the caller.
 */
final class ModernReflectionAccessor extends ReflectionAccessor {

    @Override
    public void makeAccessible(AccessibleObject obj) {
        try {
            obj.setAccessible(true);
        } catch (RuntimeException ignored) {
            // SecurityException or InaccessibleObjectException: the member stays inaccessible.
        }
    }
}
