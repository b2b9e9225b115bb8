/*
 * Maps one value to another, with one of four behaviours chosen by kind. The shared constants
 * cover each kind, so callers normally use those instead of constructing new instances.
 */
package unnamed;

import android.text.TextUtils;

public final class ValueMapper implements Function2 {

	public static final ValueMapper WRITER = new ValueMapper(0);
	public static final ValueMapper CAST = new ValueMapper(1);
	public static final ValueMapper DEBUG_TAG = new ValueMapper(2);
	public static final ValueMapper NULL = new ValueMapper(3);

	public final int kind;

	public ValueMapper(int kind){

		this.kind = kind;
	}

	@Override
	public final Object apply(Object input) {
		switch (this.kind) {
			case 0:
				return new MediaEntry(1, (String) input);
			case 1:
				return (RoomEntry) input;
			case 2:

				StringPair2 adDebugInfo0 = (StringPair2)input;

				String fakeError = adDebugInfo0.key;
				// TextUtils.isEmpty is also true for null, so a null or empty key gives "".
				// Otherwise the fixed string is returned when AdLogSettings.isFakeEnabled() is
				// true, and the key itself when it is false.
				boolean isEmpty = TextUtils.isEmpty(fakeError);
				String error;
				if(isEmpty){
					error = "";
				}
				else if(AdLogSettings.isFakeEnabled()){
					error = "fakeForAdDebugLog";
				}
				else{
					error = fakeError;
				}

				return error;
			default:
				// Kind 3, and any unknown kind, casts the input to Boolean and always returns
				// null.
				Boolean value3 = (Boolean)input;
				return null;
		}
	}
}
