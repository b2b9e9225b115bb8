/*
 * Holds a key type URL and an output prefix kind. A key id is required for every prefix kind
 * except PLAIN, and toString shows the URL together with the prefix label.
 */
package unnamed;

public final class KeyTemplateInfo extends KeyFormatProto {
    public final PrefixKind outputPrefix;
    public final String typeUrl;

    public KeyTemplateInfo(String typeUrl, PrefixKind prefixKind) {
        this.typeUrl = typeUrl;
        this.outputPrefix = prefixKind;
    }

    @Override
    public final boolean requiresKeyId() {
        return this.outputPrefix != PrefixKind.PLAIN;
    }

    @Override
    public final String toString() {
        return TextJoin.join("(typeUrl=", this.typeUrl, ", outputPrefixType=", this.outputPrefix.label, ")");
    }
}
