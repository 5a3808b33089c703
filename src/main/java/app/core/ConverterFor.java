/*
 * Runtime-retained annotation for types or fields that names a Class in value() and carries a
 * nullSafe flag that defaults to true.
 */
package app.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ConverterFor {
    boolean nullSafe() default true;

    Class<?> value();
}
