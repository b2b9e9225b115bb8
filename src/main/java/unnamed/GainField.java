/*
 * Immutable triple of a name, an originator and a signed gain, unpacked from one packed int by
 * fromRaw.
 */
package unnamed;

public final class GainField {
    public final int name;
    public final int originator;
    public final float gain;

    public GainField(final int name, final int originator, final float gain) {
        super();
        this.name = name;
        this.originator = originator;
        this.gain = gain;
    }

    /**
     * Bits 13 and up give the name, bits 10–12 the originator, bit 9 the sign and bits 0–8 the
     * gain in tenths; a zero name yields null. Example: 10777 gives name 1, originator 2 and gain
     * -2.5.
     */
    public static GainField fromRaw(final int attributes) {
        final int name = attributes >> 13;
        if(name == 0) {
            return null;
        }

        final int multiplier = ((attributes & 512)) != 0 ? -1 : 1;
        return new GainField(name, attributes >> 10 & 7, multiplier * (attributes & 511) / 10.0f);
    }

    @Override
    public final boolean equals(final Object aThat) {
        if(!(aThat instanceof GainField)) {
            return false;
        }

        return this.name == (((GainField)aThat).name) && this.originator == (((GainField)aThat).originator) && Float.compare(this.gain, (((GainField)aThat).gain)) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.gain) + ((this.name * 0x1F + this.originator) * 0x1F);
    }

    @Override
    public final String toString() {
        // Presizes the builder: 28 covers "GainField{name=" and ", originator=", 7 covers ",
        // gain=" and 1 the closing brace.
        final StringBuilder builder = new StringBuilder(String.valueOf(this.name).length() + 28 + String.valueOf(this.originator).length() + 7 + String.valueOf(this.gain).length() + 1);
        LogFormatter.appendFields(builder, "GainField{name=", this.name, ", originator=", this.originator);
        builder.append(", gain=").append(this.gain).append("}");
        return builder.toString();
    }
}
