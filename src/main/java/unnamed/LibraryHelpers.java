package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import kotlin.Unit;

/**
 * Library helpers moved out of ActionWithMailHelper (an R8-merged class): a Play services
 * component lookup, a coroutine flow emit, protobuf byte escaping and a
 * styled-attributes read wrapped in a ResourceHolder. Nothing in the app calls them.
 */
public final class LibraryHelpers {
    public static vc9 obtainComponent(Activity activity) {
        Context context = activity;
        mh9 holder;
        // The shared holder is built once per process under the class lock and reused by later
        // activities.
        synchronized (wz6.class) {
            if (wz6.a == null) {
                Context applicationContext = activity.getApplicationContext();
                // The activity itself is used only when it has no application context.
                zb7 contextHolder = new zb7(applicationContext != null ? applicationContext : context);
                wz6.a = new mh9(contextHolder);
            }
            holder = wz6.a;
        }
        return (vc9) ((wf6) holder.b).zza_4();
    }

    public static final void collectResult(kl4 flow, Object value) {
        Object obj = flow.e(value);
        if (obj instanceof v90) {
            y90 coroutine = new y90(flow, value, null);
            Object result2 = ((w90) Logger.h(ae1.a, coroutine)).a;
        } else {
            Unit unit = (Unit) obj;
        }
    }

    /**
     * Printable ASCII from 32 to 126 is copied as is, with quotes and backslash escaped. Named
     * control characters use letter escapes, and every other byte becomes a backslash plus three
     * octal digits ('0' is 48). The masks make negative bytes work, so 0x80 gives "\200" and -1
     * gives "\377".
     */
    public static String escapeBytes(zqa input) {
        StringBuilder builder = new StringBuilder(input.d());
        for (int i = 0; i < input.d(); i++) {
            byte b = input.b(i);
            switch (b) {
                case '\"':
                    builder.append("\\\"");
                    break;
                case '\'':
                    builder.append("\\'");
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                case 7:
                    builder.append("\\a");
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                default:
                    if (b >= 32 && b <= 126) {
                        builder.append((char) b);
                    } else {
                        builder.append('\\');
                        builder.append((char) (((b >>> 6) & 3) + 48));
                        builder.append((char) (((b >>> 3) & 7) + 48));
                        builder.append((char) ((b & 7) + 48));
                    }
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Same checks as above, with the array wrapped in a ResourceHolder.
     */
    public static ResourceHolder obtainStyledAttributesHolder(Context context, AttributeSet attrs, int[] attrResAttrs, int defStyleAttr, int defStyleRes, int... checkedAttributes) {
        ActionWithMailHelper.checkThemeAttributes(context, attrs, defStyleAttr, defStyleRes);
        ActionWithMailHelper.checkTextAppearance(context, attrs, attrResAttrs, defStyleAttr, defStyleRes, checkedAttributes);
        TypedArray finalObtainStyledAttributes = context.obtainStyledAttributes(attrs, attrResAttrs, defStyleAttr, defStyleRes);
        return new ResourceHolder(context, finalObtainStyledAttributes);
    }
}
