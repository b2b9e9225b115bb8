package unnamed;

import com.obmevik.emailavn.data.entity.Account;

import java.util.regex.Pattern;

public abstract class EmailAddressUtilsKt {

    public static final int DEFAULT_FLAGS = 0;

    static {
        Preconditions.checkNotNullExpressionValue(Pattern.compile("(\\<\\w+((\\s+\\w+(\\s*\\=\\s*(?:\".*?\"|'.*?'|[^'\"\\>\\s]+))?)+\\s*|\\s*)\\>.*\\</\\w+\\>)|(\\<\\w+((\\s+\\w+(\\s*\\=\\s*(?:\".*?\"|'.*?'|[^'\"\\>\\s]+))?)+\\s*|\\s*)/\\>)|(&[a-zA-Z][a-zA-Z0-9]+;)", 32), "compile(...)");
    }

    public static final String getDomainPart(String str) {
        Preconditions.checkNotNullParameter(str, "<this>");
        int atIndex = StringUtils.indexOf(str, "@", 0, false, 6);
        if (atIndex == -1) {
            return " ";
        }
        String strSubstring = str.substring(atIndex + 1);
        Preconditions.checkNotNullExpressionValue(strSubstring, "substring(...)");
        return strSubstring;
    }

    public static final String getUsernamePart(Account account) {
        String accountEmail = account.getAccountEmail();
        Preconditions.checkNotNullExpressionValue(accountEmail, "getAccountEmail(...)");
        int atIndex = StringUtils.indexOfChar(accountEmail, 0, 6, '@');
        if (atIndex == -1) {
            return null;
        }
        String accountEmail2 = account.getAccountEmail();
        Preconditions.checkNotNullExpressionValue(accountEmail2, "getAccountEmail(...)");
        if (atIndex == StringUtils.lastIndex(accountEmail2)) {
            return null;
        }
        String accountEmail3 = account.getAccountEmail();
        Preconditions.checkNotNullExpressionValue(accountEmail3, "getAccountEmail(...)");
        String strSubstring = accountEmail3.substring(0, atIndex);
        Preconditions.checkNotNullExpressionValue(strSubstring, "substring(...)");
        return strSubstring;
    }

    public static final boolean isInternalAccount(Account account) {
        if (account.getAccountEmail() != null) {
            String accountEmail = account.getAccountEmail();
            Preconditions.checkNotNullExpressionValue(accountEmail, "getAccountEmail(...)");
            if (StringUtils.contains(accountEmail, "company.example", false)) {
                return true;
            }
        }
        return false;
    }
}
