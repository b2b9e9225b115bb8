/*
 * Message with three enum-valued fields (type, unit and format), plus a default instance
 * registered when the class loads. Getters turn the stored zero-based numbers into one-based
 * values and fall back to 1 for unknown numbers. Setters store the value minus one (unit goes
 * through StringUtils) and set a presence bit.
 */
package unnamed;

public final class EnumSettingsMessage extends BuilderParams {

    /**
     * Presence bits: 1 for type, 2 for unit, 4 for format.
     */
    private int bitField0;

    private int type_;
    private int unit_;
    private int format_;

    private static final EnumSettingsMessage defaultInstance;

    @Override
    public final Object dynamicMethod(int i){
        // Dispatches on i-1: i=1 gives byte 1, 3 the field layout, 4 a new message, 5 a builder, 6
        // the default; any other i, including 2, reaches throw null and so throws
        // NullPointerException.
        switch(i - 1) {
            case 0:
                return (byte)1;
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{ "", "", UnitConverters.UNIT, "", Converters.TYPE, "", Converters.FORMAT });
            case 3:
                return new EnumSettingsMessage();
            case 4:
                return new EnumSettingsBuilder(defaultInstance);
            case 5:
                return defaultInstance;
        }
        throw null;
    }

    public static EnumSettingsBuilder newBuilder(){
        return (EnumSettingsBuilder)defaultInstance.newMutableInstance();
    }

    public static EnumSettingsMessage getDefaultInstance(){
        return defaultInstance;
    }

    public final int getUnit(){
        int unitFromValue=StringUtils.unitFromValue(unit_);
        // A unit that maps to 0 reads as 1.
        return unitFromValue==0?1:unitFromValue;
    }

    public final void setUnit(int i){
        unit_=StringUtils.unitToValue(i);
        bitField0|=2;
    }

    public final int getType(){
        int i5;
        switch(type_){
            case 0:
                i5=1;
                break;
            case 1:
                i5=2;
                break;
            case 2:
                i5=3;
                break;
            case 3:
                i5=4;
                break;
            case 4:
                i5=5;
                break;
            default:
                i5=0;
                break;
        }
        // A stored 2 reads as 3, and an unknown stored 7 maps to 0 and then reads as 1, the same
        // as a stored 0.
        return i5==0?1:i5;
    }

    public final int getFormat(){
        int i5;
        switch(format_){
            case 0:
                i5=1;
                break;
            case 1:
                i5=2;
                break;
            case 2:
                i5=3;
                break;
            case 3:
                i5=4;
                break;
            case 4:
                i5=5;
                break;
            case 5:
                i5=6;
                break;
            default:
                i5=0;
                break;
        }
        return i5==0?1:i5;
    }

    public final void setType(int i){
        // setType(3) stores 2, which getType returns as 3; setType(0) stores -1, which reads back
        // as 1.
        type_=i-1;
        bitField0|=1;
    }

    public final void setFormat(int i){
        // Same shift as type, with valid values 1 to 6.
        format_=i-1;
        bitField0|=4;
    }

    static{
        defaultInstance=new EnumSettingsMessage();
        BuilderParams.register(EnumSettingsMessage.class,defaultInstance);
    }
}
