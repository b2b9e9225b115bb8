/*
 * Serves as a single Parcelable.Creator for many types, chosen by a code given at construction.
 * createFromParcel and newArray switch on the same code: for example, 4 means ParcelableAccount, 8
 * means Scope, and any code outside 0 to 11 means NestedParcel. Codes 0 to 3 let the target's
 * constructor read the parcel or read it directly. Codes 4 and up read a bounded object in which
 * each field starts with an int header whose low 16 bits give the field id. Unknown ids are
 * skipped and missing ones keep their defaults.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;

import com.google.android.gms.common.api.Scope;

public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Selects the branch in both createFromParcel and newArray, so arrays always match the objects
     * built for the same code.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                BooleanSavedState savedState = new BooleanSavedState(parcel);
                // One byte after whatever the constructor reads is taken as the flag; any non-zero
                // value means true.
                savedState.value = parcel.readByte() != 0;
                return savedState;
            }
            case 1:
                return new androidx.fragment.app.c0(parcel);
            case 2: {
                MediaSessionCompat$ResultReceiverWrapper wrapper = new MediaSessionCompat$ResultReceiverWrapper();
                // The wrapped receiver is read with the platform ResultReceiver creator.
                wrapper.a = ResultReceiver.CREATOR.createFromParcel(parcel);
                return wrapper;
            }
            case 3:
                return new ParcelState(parcel);
            case 4: {
                // The returned value is the parcel position where this object ends. Fields are
                // read while the data position is below it.
                int end = StringUtils2.validateObjectHeader(parcel);
                String string1 = null;
                String string2 = null;
                String string3 = null;
                String string4 = null;
                int number = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast keeps the low 16 bits as the field id. For example, a header
                    // of 0x00080005 gives id 5, which is read as the flag. The full header is
                    // still passed to each reader.
                    switch ((char) header) {
                        case 1:
                            string1 = StringUtils2.createString(parcel, header);
                            break;
                        case 2:
                            string2 = StringUtils2.createString(parcel, header);
                            break;
                        case 3:
                            string3 = StringUtils2.createString(parcel, header);
                            break;
                        case 4:
                            string4 = StringUtils2.createString(parcel, header);
                            break;
                        case 5:
                            flag = StringUtils2.readBoolean(parcel, header);
                            break;
                        case 6:
                            number = StringUtils2.readInt(parcel, header);
                            break;
                        default:
                            StringUtils2.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Runs once all fields are consumed, using the same end position taken from the
                // object header.
                StringUtils2.ensureAtEnd(parcel, end);
                // Absent fields keep their defaults: null strings, 0 and false. The constructor
                // takes the flag before the number, whatever order they arrived in.
                return new ParcelableAccount(string1, string2, string3, string4, flag, number);
            }
            case 5: {
                int end = StringUtils2.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 1 carries data; every other id is skipped.
                    if ((char) header != 1) {
                        StringUtils2.skipUnknownField(parcel, header);
                    } else {
                        flag = StringUtils2.readBoolean(parcel, header);
                    }
                }
                StringUtils2.ensureAtEnd(parcel, end);
                return new FlagParcel(flag);
            }
            case 6: {
                int end = StringUtils2.validateObjectHeader(parcel);
                int number = 0;
                long firstValue = 0;
                long secondValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Field 1 fills firstValue and field 3 fills secondValue, while the
                    // constructor takes number first. Because each field is matched by id, the
                    // order in the parcel does not matter.
                    if (field == 1) {
                        firstValue = StringUtils2.readLong(parcel, header);
                    } else if (field == 2) {
                        number = StringUtils2.readInt(parcel, header);
                    } else if (field != 3) {
                        StringUtils2.skipUnknownField(parcel, header);
                    } else {
                        secondValue = StringUtils2.readLong(parcel, header);
                    }
                }
                StringUtils2.ensureAtEnd(parcel, end);
                return new LongPairParcel(number, firstValue, secondValue);
            }
            case 7: {
                int end = StringUtils2.validateObjectHeader(parcel);
                String text = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        text = StringUtils2.createString(parcel, header);
                    } else if (field != 2) {
                        StringUtils2.skipUnknownField(parcel, header);
                    } else {
                        number = StringUtils2.readInt(parcel, header);
                    }
                }
                StringUtils2.ensureAtEnd(parcel, end);
                return new StringIntParcel(text, number);
            }
            case 8: {
                int end = StringUtils2.validateObjectHeader(parcel);
                int versionCode = 0;
                String scopeUri = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Field 1 is the version code and field 2 is the scope URI, passed to Scope in
                    // that order.
                    if (field == 1) {
                        versionCode = StringUtils2.readInt(parcel, header);
                    } else if (field != 2) {
                        StringUtils2.skipUnknownField(parcel, header);
                    } else {
                        scopeUri = StringUtils2.createString(parcel, header);
                    }
                }
                StringUtils2.ensureAtEnd(parcel, end);
                return new Scope(versionCode, scopeUri);
            }
            case 9: {
                int end = StringUtils2.validateObjectHeader(parcel);
                int first = 0;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        first = StringUtils2.readInt(parcel, header);
                    } else if (field != 2) {
                        StringUtils2.skipUnknownField(parcel, header);
                    } else {
                        second = StringUtils2.readInt(parcel, header);
                    }
                }
                StringUtils2.ensureAtEnd(parcel, end);
                return new IntPairParcel(first, second);
            }
            case 10: {
                int end = StringUtils2.validateObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 15 carries data for this type; ids 1 to 14 are skipped like any
                    // unknown field.
                    if ((char) header != 15) {
                        StringUtils2.skipUnknownField(parcel, header);
                    } else {
                        text = StringUtils2.createString(parcel, header);
                    }
                }
                StringUtils2.ensureAtEnd(parcel, end);
                return new StringParcel(text);
            }
            case 11: {
                int end = StringUtils2.validateObjectHeader(parcel);
                boolean flag1 = false;
                boolean flag2 = false;
                boolean flag3 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Ids for this type start at 2, so a field 1, if present, is skipped.
                    if (field == 2) {
                        flag1 = StringUtils2.readBoolean(parcel, header);
                    } else if (field == 3) {
                        flag2 = StringUtils2.readBoolean(parcel, header);
                    } else if (field != 4) {
                        StringUtils2.skipUnknownField(parcel, header);
                    } else {
                        flag3 = StringUtils2.readBoolean(parcel, header);
                    }
                }
                StringUtils2.ensureAtEnd(parcel, end);
                return new TripleFlagParcel(flag1, flag2, flag3);
            }
            default: {
                int end = StringUtils2.validateObjectHeader(parcel);
                String text = null;
                int int1 = 0;
                int int2 = 0;
                boolean flag0 = false;
                int int3 = 0;
                int int4 = 0;
                boolean flag1 = false;
                boolean flag2 = false;
                boolean flag3 = false;
                boolean flag4 = false;
                boolean flag5 = false;
                boolean flag6 = false;
                boolean flag7 = false;
                boolean flag8 = false;
                boolean flag9 = false;
                NestedParcel[] children = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 2 to 17 map to fields. The character escapes are simply ids 8, 9, 10, 12
                    // and 13.
                    switch ((char) header) {
                        case 2:
                            text = StringUtils2.createString(parcel, header);
                            break;
                        case 3:
                            int1 = StringUtils2.readInt(parcel, header);
                            break;
                        case 4:
                            int2 = StringUtils2.readInt(parcel, header);
                            break;
                        case 5:
                            flag0 = StringUtils2.readBoolean(parcel, header);
                            break;
                        case 6:
                            int3 = StringUtils2.readInt(parcel, header);
                            break;
                        case 7:
                            int4 = StringUtils2.readInt(parcel, header);
                            break;
                        case '\b':
                            // Id 8 holds an array of NestedParcel read with NestedParcel's own
                            // creator, so the structure can nest. If id 8 is absent, children
                            // stays null.
                            children = (NestedParcel[]) StringUtils2.createTypedArray(parcel, header, NestedParcel.CREATOR);
                            break;
                        case '\t':
                            flag1 = StringUtils2.readBoolean(parcel, header);
                            break;
                        case '\n':
                            flag2 = StringUtils2.readBoolean(parcel, header);
                            break;
                        case 11:
                            flag3 = StringUtils2.readBoolean(parcel, header);
                            break;
                        case '\f':
                            flag4 = StringUtils2.readBoolean(parcel, header);
                            break;
                        case '\r':
                            flag5 = StringUtils2.readBoolean(parcel, header);
                            break;
                        case 14:
                            flag6 = StringUtils2.readBoolean(parcel, header);
                            break;
                        case 15:
                            flag7 = StringUtils2.readBoolean(parcel, header);
                            break;
                        case 16:
                            flag8 = StringUtils2.readBoolean(parcel, header);
                            break;
                        case 17:
                            flag9 = StringUtils2.readBoolean(parcel, header);
                            break;
                        default:
                            StringUtils2.skipUnknownField(parcel, header);
                            break;
                    }
                }
                StringUtils2.ensureAtEnd(parcel, end);
                // The constructor order differs from id order: int3 and int4 (ids 6 and 7) come
                // before children (id 8), then the nine flags for ids 9 to 17.
                return new NestedParcel(text, int1, int2, flag0, int3, int4, children, flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9);
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of length i filled with nulls, typed to match what createFromParcel
        // builds for the same code.
        switch (this.type) {
            case 0:
                return new BooleanSavedState[i];
            case 1:
                return new androidx.fragment.app.c0[i];
            case 2:
                return new MediaSessionCompat$ResultReceiverWrapper[i];
            case 3:
                return new ParcelState[i];
            case 4:
                return new ParcelableAccount[i];
            case 5:
                return new FlagParcel[i];
            case 6:
                return new LongPairParcel[i];
            case 7:
                return new StringIntParcel[i];
            case 8:
                return new Scope[i];
            case 9:
                return new IntPairParcel[i];
            case 10:
                return new StringParcel[i];
            case 11:
                return new TripleFlagParcel[i];
            default:
                return new NestedParcel[i];
        }
    }
}
