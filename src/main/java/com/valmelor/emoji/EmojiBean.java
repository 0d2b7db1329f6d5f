package com.valmelor.emoji;

/**
 * One key of the emoji panel: id 0 is the delete key; any other id is an emoji whose Unicode code
 * point is unicodeInt.
 */
public class EmojiBean {

    private int id;
    private int unicodeInt;

    public EmojiBean(int id, int unicodeInt) {
        this.id = id;
        this.unicodeInt = unicodeInt;
    }

    public int getId() {
        return id;
    }

    /** The emoji as text, e.g. code point 0x1F600 gives "😀". */
    public String getUnicodeInt() {
        return new String(Character.toChars(unicodeInt));
    }
}
