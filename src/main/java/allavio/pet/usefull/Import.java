package allavio.pet.usefull;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * To declare a class as importable. 
 */

@Retention (RetentionPolicy.RUNTIME)
@Target (ElementType.TYPE)
public @interface Import {

}
