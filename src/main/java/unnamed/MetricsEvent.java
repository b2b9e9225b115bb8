/*
 * Holds one metrics record, with a timestamp, name, value, elapsed time, ratio and score, plus a
 * bit field that marks which fields are present. Setters store a value and set its bit, clear
 * methods reset the value and drop the bit, and the has methods test the bit. A field set to its
 * default value therefore still counts as present. dispatch answers numbered requests with the
 * schema, a new instance, a builder or the shared default registered in the static block.
 */
package unnamed;

public final class MetricsEvent extends BuilderParams {
    private static final MetricsEvent DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema.
    private int zzb;
    private String zze = "";
    private long zzd;
    private String zzf = "";
    private long zzg;
    private float zzh;
    private double zzi;

    public final void setTimestampMicros(final long value) {
        this.zzb |= 1;
        this.zzd = value;
    }

    public final void setName(final String value) {
        // getClass() throws NullPointerException for a null value before any field changes.
        value.getClass();
        this.zzb |= 2;
        this.zze = value;
    }

    public final void setValue(final String value) {
        value.getClass();
        this.zzb |= 4;
        this.zzf = value;
    }

    public final void clearValue() {
        // The mask keeps every bit except 4. With timestamp and value set, 5 becomes 1, so
        // hasValue() turns false while hasTimestampMicros() stays true.
        this.zzb &= 0xFFFFFFFB;
        this.zzf = MetricsEvent.DEFAULT_INSTANCE.zzf;
    }

    public final void setElapsedMicros(final long value) {
        this.zzb |= 8;
        this.zzg = value;
    }

    public final void clearElapsedMicros() {
        this.zzb &= 0xFFFFFFF7;
        this.zzg = 0L;
    }

    public final void setScore(final double score) {
        this.zzb |= 32;
        this.zzi = score;
    }

    public final void clearScore() {
        this.zzb &= 0xFFFFFFDF;
        this.zzi = 0.0;
    }

    public static MetricsEventBuilder newBuilder() {
        return (MetricsEventBuilder)MetricsEvent.DEFAULT_INSTANCE.createBuilderObject();
    }

    @Override
    public final Object dispatch(final int n) {
        // Request numbers are offset by one. Request 2, values below 1 and values above 6 fall to
        // default, where throw null raises NullPointerException.
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new SchemaInfo(MetricsEvent.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "" });
            }
            case 3: {
                return new MetricsEvent();
            }
            case 4: {
                return new MetricsEventBuilder(MetricsEvent.DEFAULT_INSTANCE);
            }
            case 5: {
                return MetricsEvent.DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }

    public final boolean hasTimestampMicros() {
        return (this.zzb & 0x1) != 0x0;
    }

    public final long getTimestampMicros() {
        return this.zzd;
    }

    public final String getName() {
        return this.zze;
    }

    public final boolean hasValue() {
        return (this.zzb & 0x4) != 0x0;
    }

    public final String getValue() {
        return this.zzf;
    }

    public final boolean hasElapsedMicros() {
        return (this.zzb & 0x8) != 0x0;
    }

    public final long getElapsedMicros() {
        return this.zzg;
    }

    public final boolean hasRatio() {
        return (this.zzb & 0x10) != 0x0;
    }

    public final float getRatio() {
        return this.zzh;
    }

    public final boolean hasScore() {
        return (this.zzb & 0x20) != 0x0;
    }

    public final double getScore() {
        return this.zzi;
    }

    static {
        registerDefault(MetricsEvent.class, DEFAULT_INSTANCE = new MetricsEvent());
    }
}
