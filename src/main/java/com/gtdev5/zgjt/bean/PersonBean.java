package com.gtdev5.zgjt.bean;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * One row of the role list: the role's id, name and avatar (a resource id as digits or a path).
 */
public class PersonBean {
    private Long id;
    private String name;
    private String image;

    public PersonBean(Long id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    /**
     * The upper-cased first letter of the name's pinyin (of the name itself when it starts with a
     * Latin letter), otherwise "#" (other and empty names). Never empty, as PersonAdapter needs.
     */
    public String getFirstPinYin() {
        if (name != null && name.length() > 0) {
            // Null for a char with no pinyin reading, such as a Latin letter or digit; a char with
            // several readings uses the first.
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
            // Example: '张' reads "zhang1", giving 'Z'; "bob" gives 'B'.
            char first = Character.toUpperCase(pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : name.charAt(0));
            // Digits, symbols and non-Latin letters fall through to "#".
            if (first >= 'A' && first <= 'Z') {
                return String.valueOf(first);
            }
        }
        return "#";
    }
}
