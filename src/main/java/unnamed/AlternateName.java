/*
 * Runtime-retained annotation holding one required name and an optional list of alternate names,
 * which defaults to empty.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AlternateName
{
    String value();

    String[] alternate() default {};
}
