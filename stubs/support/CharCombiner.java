// Replaces Flutter's KeyCharacterCombiner (dead keys combine with the next character).
package support;

import android.view.KeyCharacterMap;

public class CharCombiner {
    public int combiningCharacter;

    public Character combine(int newCharacterCodePoint) {
        char complexCharacter = (char) newCharacterCodePoint;
        if ((newCharacterCodePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
            int plainCodePoint = newCharacterCodePoint & KeyCharacterMap.COMBINING_ACCENT_MASK;
            if (combiningCharacter != 0) {
                combiningCharacter = KeyCharacterMap.getDeadChar(combiningCharacter, plainCodePoint);
            } else {
                combiningCharacter = plainCodePoint;
            }
        } else if (combiningCharacter != 0) {
            int combinedChar = KeyCharacterMap.getDeadChar(combiningCharacter, newCharacterCodePoint);
            if (combinedChar > 0) {
                complexCharacter = (char) combinedChar;
            }
            combiningCharacter = 0;
        }
        return complexCharacter;
    }
}
