/*
 * Provides one shared DefaultInstance, created when the class is initialized.
 */
package unnamed;

public final class DefaultInstance extends SingletonBase {

	public static final DefaultInstance INSTANCE = new DefaultInstance();
}
