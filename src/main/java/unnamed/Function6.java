/*
 * Function type taking six untyped arguments and returning an untyped result.
 */
package unnamed;

public interface Function6
        extends KotlinFunction {

    public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6);
}
