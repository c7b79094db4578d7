/*
 * Text input helpers: detect or strip characters outside a set of allowed ranges, and block typed
 * newlines in an EditText. Both CharSequence methods check one UTF-16 unit at a time through the
 * char test.
 */
package com.norbenix.firemen.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class EditUtil {

    public static boolean isEmojiCharacter(CharSequence s) {
        for (int i = 0; i < s.length(); i++) {
            char hs = s.charAt(i);
            if (isEmojiCharacter(hs)) {
                return true;
            }
        }
        return false;
    }

    public static String removeEmoji(CharSequence s){
        // Builds the result by string concatenation and returns "" when every unit is removed.
        String aux="";
        for (int i = 0; i < s.length(); i++) {
            char hs = s.charAt(i);
            if (!isEmojiCharacter(hs)){
                aux += hs;
            }
        }
        return aux;
    }

    public static boolean isEmojiCharacter(char codePoint) {
        // A char is flagged unless it is 0, tab, LF or CR, or lies in 0x20–0xD7FF (except 0x263A)
        // or in 0xE000–0xFFFD; surrogate halves 0xD800–0xDFFF are flagged, so U+1F600, stored as
        // 0xD83D 0xDE00, has both units dropped by removeEmoji.
        return !((codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF) && (codePoint != 0x263a)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }

    /*过滤掉回车键的输入*/
    public static void blockEnterKey(EditText editText){
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence src, int start, int end,
                                       Spanned dst, int dstart, int dend) {
                // Only input that is exactly "\n" is replaced with empty text; pasted text that
                // contains a newline among other characters passes, since returning null keeps the
                // input unchanged.
                if (src.toString().contentEquals("\n"))
                    return "";
                return null;
            }
        };

        // setFilters replaces any filters already set on the field, such as a length limit.
        editText.setFilters(new InputFilter[]{filter});

    }
}
