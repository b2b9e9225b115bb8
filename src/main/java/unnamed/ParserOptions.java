/*
 * Parser settings with fixed defaults: depth 30, version 1, lenient, level 1, the default charset
 * and base syntax. clone copies the object, then replaces the charset and syntax with values
 * looked up again by name.
 */
package unnamed;

import java.nio.charset.Charset;

public final class ParserOptions implements Cloneable {
    public final int maxDepth;
    public final int version;
    public final boolean lenient;
    public final int minLevel;
    public Charset charset;
    public OutputMode syntax;

    public ParserOptions() {
        this.maxDepth = 30;
        this.version = 1;
        this.lenient = true;
        this.minLevel = 1;
        this.charset = CharsetDefaults.DEFAULT;
        this.syntax = OutputMode.base;
    }

    @Override
    public final ParserOptions clone() {
        try {
            ParserOptions clone = (ParserOptions) super.clone();
            String name = this.charset.name();
            clone.charset = Charset.forName(name);
            clone.syntax = OutputMode.valueOf(this.syntax.name());
            return clone;
        } catch (CloneNotSupportedException e) {
            // This is not expected to happen, because the class implements Cloneable.
            throw new RuntimeException(e);
        }
    }
}
