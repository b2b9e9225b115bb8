/*
 * Maps an input to a result in one of three fixed ways chosen by mode, with one shared instance
 * per mode.
 */
package unnamed;

import java.util.List;

public final class ResultMapper
implements ApplyFunction
{
	public static final ResultMapper LIST_WRAPPER = new ResultMapper(0);
	public static final ResultMapper NULL_RESULT = new ResultMapper(1);
	public static final ResultMapper FAILURE_MAPPER = new ResultMapper(2);

	public final int mode;

	public ResultMapper(int mode) {
		this.mode = mode;
	}

	@Override
	public final Object apply(Object obj) {
		switch (mode) {
            case 0:
                return new ListResult((List) obj);
            case 1:
                List list = (List) obj;
                // Yields null for any List; a non-null input that is not a List throws
                // ClassCastException at the cast.
                return null;
            default:
                ResponseData response = (ResponseData) obj;
                // Every input maps to the same invalid-response failure code; the cast rejects
                // non-null values that are not ResponseData.
                return ResultCodes.RESULT_FAILURE_INVALID_RESPONSE;
		}
	}
}
