// Stands in for ObjectBox's io.objectbox.annotation.Id (the native library does not load on Arm).
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the long field that holds an entity's id; 0 means "not stored yet". Kept at run time so
 * the in-memory Box can find the field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
}
