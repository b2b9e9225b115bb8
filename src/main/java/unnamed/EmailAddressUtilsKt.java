/*
 * Helpers for email text: taking the part after '@' from a string, the part before '@' from an
 * account's address, and testing whether an account's address contains a fixed domain text.
 */
package unnamed;

import com.obmevik.emailavn.data.entity.Account;

import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public abstract class EmailAddressUtilsKt {

    public static final int DEFAULT_FLAGS = 0;

    static {
        // Flag 32 is Pattern.DOTALL, so the lazy .*? parts may span line breaks; the pattern
        // matches paired tags, self-closing tags, or entities such as &amp;.
        Intrinsics.checkNotNullExpressionValue(Pattern.compile("(\\<\\w+((\\s+\\w+(\\s*\\=\\s*(?:\".*?\"|'.*?'|[^'\"\\>\\s]+))?)+\\s*|\\s*)\\>.*\\</\\w+\\>)|(\\<\\w+((\\s+\\w+(\\s*\\=\\s*(?:\".*?\"|'.*?'|[^'\"\\>\\s]+))?)+\\s*|\\s*)/\\>)|(&[a-zA-Z][a-zA-Z0-9]+;)", 32), "compile(...)");
    }

    public static final String getDomainPart(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        int atIndex = StringUtils.indexOf(str, "@", 0, false, 6);
        if (atIndex == -1) {
            return " ";
        }
        // Everything after the '@' index is returned, so "x@y" gives "y".
        String strSubstring = str.substring(atIndex + 1);
        Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
        return strSubstring;
    }

    public static final String getUsernamePart(Account account) {
        String accountEmail = account.getAccountEmail();
        Intrinsics.checkNotNullExpressionValue(accountEmail, "getAccountEmail(...)");
        int atIndex = StringUtils.indexOfChar(accountEmail, 0, 6, '@');
        if (atIndex == -1) {
            return null;
        }
        String accountEmail2 = account.getAccountEmail();
        Intrinsics.checkNotNullExpressionValue(accountEmail2, "getAccountEmail(...)");
        // An '@' as the last character leaves nothing after it, so null is returned, as it is when
        // there is no '@'; otherwise "a@b" gives "a".
        if (atIndex == StringUtils.lastIndex(accountEmail2)) {
            return null;
        }
        String accountEmail3 = account.getAccountEmail();
        Intrinsics.checkNotNullExpressionValue(accountEmail3, "getAccountEmail(...)");
        String strSubstring = accountEmail3.substring(0, atIndex);
        Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
        return strSubstring;
    }

    public static final boolean isInternalAccount(Account account) {
        if (account.getAccountEmail() != null) {
            String accountEmail = account.getAccountEmail();
            Intrinsics.checkNotNullExpressionValue(accountEmail, "getAccountEmail(...)");
            // True only when the address is non-null and contains the fixed domain text.
            if (StringUtils.contains(accountEmail, "company.example", false)) {
                return true;
            }
        }
        return false;
    }
}
