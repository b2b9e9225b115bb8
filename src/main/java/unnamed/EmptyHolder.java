/*
 * Loading this class creates one EmptyHolder and keeps no reference to it.
 */
package unnamed;

public final class EmptyHolder extends HolderBase
{
	static
	{
		new EmptyHolder();
	}
}
