/*
 * Compiles the URL pattern regex from the current flags at construction; an invalid regex leaves
 * pattern null, so callers must check it before use.
 */
package unnamed;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class PatternHolder {

  public final Pattern pattern;

  {
    Pattern compiled = null;
    try {
      FlagKey2 flag = FlagKeys.URL_PATTERN;
      String regex = (String) FlagsProvider.current.flags.get(flag);
      compiled = Pattern.compile(regex);
    } catch (PatternSyntaxException ignored) {
    }
    pattern = compiled;
  }
}
