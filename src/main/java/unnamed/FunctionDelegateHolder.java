/*
 * Lets implementers hand out their KotlinFunction delegate through a single getter.
 */
package unnamed;

public interface FunctionDelegateHolder {
    KotlinFunction getFunctionDelegate();
}
