/*
 * Turns text into Latin letters one character at a time, sending only Han characters through a
 * shared ICU Han-to-Latin transliterator that also strips tone marks.
 */
package com.caldara.sytania.location;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音：getSelling("杭州") 得 "hangzhou"，非汉字原样保留。
 */
public class CharacterParser {
    private static CharacterParser characterParser;
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    /**
     * Builds the shared instance on the first call and returns that same instance on every later
     * call.
     */
    public static CharacterParser getInstance() {
        if (characterParser == null) {
            characterParser = new CharacterParser();
        }
        return characterParser;
    }

    /**
     * A null chs throws, because its length is read first.
     */
    public String getSelling(String chs) {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            String key = chs.substring(i, i + 1);
            if (Character.UnicodeScript.of(key.charAt(0)) == Character.UnicodeScript.HAN) {
                // Each Han character is transliterated alone, so its neighbours never affect its
                // reading; trim drops any spaces around the result.
                buffer.append(transliterator.transliterate(key).trim());
            } else {
                buffer.append(key);
            }
        }
        return buffer.toString();
    }
}
