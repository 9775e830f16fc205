/* Part of the ActiveAndroid stand-in: a field stored as a column. */
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    enum ConflictAction { ROLLBACK, ABORT, FAIL, IGNORE, REPLACE }

    String name();

    boolean index() default false;

    boolean unique() default false;

    ConflictAction onUniqueConflict() default ConflictAction.FAIL;
}
