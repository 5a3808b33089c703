/*
 * Marks a method parameter with an encoded flag, false unless set, kept at runtime so reflection
 * can read it.
 */
package app.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
@Documented
public @interface EncodedParameter {
    boolean encoded() default false;
}
