package com.brarilio.driverapp.core.expansion;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that is only requested when its expansion name,
 * prefixed with the parent field path, is explicitly allowed.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ExpandField {
    /**
     * Joined to the parent path as parent + "." + value. At top level, the value alone must be
     * allowed.
     */
    String value() default "";
}
