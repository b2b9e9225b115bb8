/*
 * A final builder that passes the given message straight to GeneratedMessageBuilder's constructor.
 */
package unnamed;

public final class BaseWrapper extends GeneratedMessageBuilder
{
	public BaseWrapper(ProtoMessageBase message)
	{
		super(message);
	}
}
