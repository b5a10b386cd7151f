/*
 * Runtime type annotation naming the presenter class that PresenterCache instantiates for an
 * annotated view class.
 */
package app.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface LogicClass {
    Class value();
}
