/*
 * Message codec that adds app-specific types to the base codec, grouped by kind. Kind 0 handles
 * type and mode codes plus profile, named and flags records. Kind 1 handles status codes and named
 * value and status records, kind 3 handles tri-flag and single-flag records, and kind 2 handles
 * only the base types. Each custom value is written as one tag byte followed by either its code as
 * a long or a list of its fields. readValueOfType reverses this and hands unknown tags to the base
 * codec.
 */
package app.messages;

import app.channels.MessageCodec;
import app.data.NamedStatus;
import app.data.NamedValue;
import app.data.StatusCode;
import app.options.SingleFlagMessage;
import app.options.TriFlagsMessage;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

public final class ExtendedMessageCodec extends MessageCodec {
    // Selects which group of message types this codec reads and writes.
    public final int kind;

    public ExtendedMessageCodec(int kind) {
        this.kind = kind;
    }

    /**
     * Tags arrive as signed bytes, so the values 129 to 133 that writeValue emits show up here as
     * -127 to -123. Each payload is decoded with readValue and then mapped to the app type. A
     * payload of an unexpected shape yields null.
     */
    @Override
    public final Object readValueOfType(byte type, ByteBuffer byteBuffer) {
        int kind = this.kind;
        byteBuffer.getClass();
        switch (kind) {
            case 0:
                // Tags -127 (type code) and -126 (mode code) skip this block and reach the code
                // lookups below it. Tags -125 to -123 are records encoded as lists.
                if (type != -127) {
                    if (type != -126) {
                        if (type == -125) {
                            Object profileValue = readValue(byteBuffer);
                            List profileFields = profileValue instanceof List ? (List) profileValue : null;
                            if (profileFields != null) {
                                // Fields are read by position, in the order writeValue emits them.
                                // A list shorter than four, or a null field, throws.
                                Object first = profileFields.get(0);
                                first.getClass();
                                String firstText = (String) first;
                                Object second = profileFields.get(1);
                                second.getClass();
                                String secondText = (String) second;
                                Object third = profileFields.get(2);
                                third.getClass();
                                String thirdText = (String) third;
                                Object fourth = profileFields.get(3);
                                fourth.getClass();
                                return new ProfileMessage(firstText, secondText, thirdText, (String) fourth);
                            }
                            return null;
                        }
                        if (type == -124) {
                            Object namedValue = readValue(byteBuffer);
                            List namedFields = namedValue instanceof List ? (List) namedValue : null;
                            if (namedFields != null) {
                                Object typeCode = namedFields.get(0);
                                typeCode.getClass();
                                // Only the type field is checked for null; the name may be null.
                                return new NamedMessage((TypeCode) typeCode, (String) namedFields.get(1));
                            }
                            return null;
                        }
                        if (type == -123) {
                            Object flagsValue = readValue(byteBuffer);
                            List flagsFields = flagsValue instanceof List ? (List) flagsValue : null;
                            if (flagsFields != null) {
                                Object first = flagsFields.get(0);
                                first.getClass();
                                boolean firstFlag = ((Boolean) first).booleanValue();
                                Object second = flagsFields.get(1);
                                second.getClass();
                                boolean secondFlag = ((Boolean) second).booleanValue();
                                Object third = flagsFields.get(2);
                                third.getClass();
                                return new FlagsMessage(firstFlag, secondFlag, (Boolean.valueOf(((Boolean) third).booleanValue())).booleanValue());
                            }
                            return null;
                        }
                        return super.readValueOfType(type, byteBuffer);
                    }
                    // The code arrives as a Long, is narrowed to int and is matched against each
                    // mode's code. For example, a payload of 2L returns the ModeCode whose code is
                    // 2, and null is returned when none matches.
                    Number modeNumber = (Long) readValue(byteBuffer);
                    if (modeNumber == null) {
                        return null;
                    }
                    int modeCodeValue = (int) modeNumber.longValue();
                    ModeCode.INSTANCE.getClass();
                    for (ModeCode modeCode : ModeCode.values()) {
                        if (modeCode.code == modeCodeValue) {
                            return modeCode;
                        }
                    }
                    return null;
                }
                // Tag -127 does the same lookup over the type codes.
                Number typeNumber = (Long) readValue(byteBuffer);
                if (typeNumber == null) {
                    return null;
                }
                int typeCodeValue = (int) typeNumber.longValue();
                TypeCode.INSTANCE.getClass();
                TypeCode[] typeCodes = TypeCode.values();
                int length = typeCodes.length;
                for (int index = 0; index < length; index++) {
                    TypeCode typeCode = typeCodes[index];
                    if (typeCode.code == typeCodeValue) {
                        return typeCode;
                    }
                }
                return null;
            case 1:
                // Tag -127 maps a long code to the matching StatusCode, or to null when no code
                // matches.
                if (type == -127) {
                    Number statusNumber = (Long) readValue(byteBuffer);
                    if (statusNumber == null) {
                        return null;
                    }
                    int statusCodeValue = (int) statusNumber.longValue();
                    StatusCode.INSTANCE.getClass();
                    for (StatusCode statusCode : StatusCode.values()) {
                        if (statusCode.code == statusCodeValue) {
                            return statusCode;
                        }
                    }
                    return null;
                } else {
                    if (type == -126) {
                        Object value = readValue(byteBuffer);
                        List list = value instanceof List ? (List) value : null;
                        if (list != null) {
                            // The name may be null, but the flag must be present.
                            Object name = list.get(0);
                            Object flag = list.get(1);
                            flag.getClass();
                            return new NamedValue((String) name, ((Boolean) flag).booleanValue());
                        }
                        return null;
                    }
                    if (type != -125) {
                        return super.readValueOfType(type, byteBuffer);
                    }
                    // Tag -125 is a name and status pair. The status element is cast to StatusCode
                    // exactly as it comes out of the list.
                    Object statusValue = readValue(byteBuffer);
                    List statusFields = statusValue instanceof List ? (List) statusValue : null;
                    if (statusFields != null) {
                        Object name = statusFields.get(0);
                        Object status = statusFields.get(1);
                        status.getClass();
                        return new NamedStatus((String) name, (StatusCode) status);
                    }
                    return null;
                }
            case 2:
                // Kind 2 adds no types of its own.
                return super.readValueOfType(type, byteBuffer);
            default:
                // Any other kind reads the flag records. Tag -127 is the tri-flag record, whose
                // third field is a map, and tag -126 is the single-flag record.
                if (type != -127) {
                    if (type == -126) {
                        Object flagValue = readValue(byteBuffer);
                        List flagFields = flagValue instanceof List ? (List) flagValue : null;
                        if (flagFields != null) {
                            Object flag = flagFields.get(0);
                            flag.getClass();
                            return new SingleFlagMessage(((Boolean) flag).booleanValue());
                        }
                        return null;
                    }
                    return super.readValueOfType(type, byteBuffer);
                }
                Object triFlagsValue = readValue(byteBuffer);
                List triFlagsFields = triFlagsValue instanceof List ? (List) triFlagsValue : null;
                if (triFlagsFields != null) {
                    Object firstFlag = triFlagsFields.get(0);
                    firstFlag.getClass();
                    boolean first = ((Boolean) firstFlag).booleanValue();
                    Object secondFlag = triFlagsFields.get(1);
                    secondFlag.getClass();
                    boolean second = ((Boolean) secondFlag).booleanValue();
                    Object values = triFlagsFields.get(2);
                    values.getClass();
                    return new TriFlagsMessage(first, second, (Map) values);
                }
                return null;
        }
    }

    /**
     * Writes a tag byte and then the payload through writeValue again, so codes go out as longs
     * and records as lists of their fields. For example, a TypeCode with code 3 becomes byte 129
     * followed by the encoding of 3L. Unrecognised values go to the base codec.
     */
    @Override
    public void writeValue(io.sentry.cache.tape.ExposedByteArrayOutputStream stream, Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof TypeCode) {
                    stream.write(129);
                    // Codes are widened to long so the reader's Long cast holds.
                    writeValue(stream, (long) ((TypeCode) obj).code);
                    return;
                } else {
                    if (obj instanceof ModeCode) {
                        stream.write(130);
                        writeValue(stream, (long) ((ModeCode) obj).code);
                        return;
                    }
                    if (obj instanceof ProfileMessage) {
                        stream.write(131);
                        ProfileMessage profileMessage = (ProfileMessage) obj;
                        // The field order here must match the indexes read for tag -125.
                        writeValue(stream, kotlin.collections.CollectionsKt.listOf(profileMessage.first, profileMessage.second, profileMessage.third, profileMessage.fourth));
                        return;
                    }
                    if (obj instanceof NamedMessage) {
                        stream.write(132);
                        NamedMessage namedMessage = (NamedMessage) obj;
                        writeValue(stream, kotlin.collections.CollectionsKt.listOf(namedMessage.type, namedMessage.name));
                        return;
                    } else {
                        if (!(obj instanceof FlagsMessage)) {
                            super.writeValue(stream, obj);
                            return;
                        }
                        stream.write(133);
                        FlagsMessage flagsMessage = (FlagsMessage) obj;
                        // The three flags are written in the order read back for tag -123.
                        writeValue(stream, kotlin.collections.CollectionsKt.listOf(flagsMessage.first, flagsMessage.second, flagsMessage.third));
                        return;
                    }
                }
            case 1:
                if (obj instanceof StatusCode) {
                    stream.write(129);
                    writeValue(stream, (long) ((StatusCode) obj).code);
                    return;
                } else if (obj instanceof NamedValue) {
                    stream.write(130);
                    NamedValue namedValue = (NamedValue) obj;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(namedValue.name, namedValue.value));
                    return;
                } else {
                    if (!(obj instanceof NamedStatus)) {
                        super.writeValue(stream, obj);
                        return;
                    }
                    stream.write(131);
                    NamedStatus namedStatus = (NamedStatus) obj;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(namedStatus.name, namedStatus.status));
                    return;
                }
            // Kind 2, and any kind other than 0, 1 and 3, writes only base types. Placing default
            // before case 3 does not change matching, so kind 3 still reaches its own case.
            default:
                super.writeValue(stream, obj);
                return;
            case 3:
                if (obj instanceof TriFlagsMessage) {
                    stream.write(129);
                    TriFlagsMessage triFlagsMessage = (TriFlagsMessage) obj;
                    // The map goes out as the list's third element, which the reader casts back to
                    // Map.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(triFlagsMessage.first, triFlagsMessage.second, triFlagsMessage.values));
                    return;
                } else if (obj instanceof SingleFlagMessage) {
                    stream.write(130);
                    // The payload is a one-element list holding the flag, as the reader expects.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(((SingleFlagMessage) obj).value));
                    return;
                } else {
                    super.writeValue(stream, obj);
                    return;
                }
        }
    }
}
