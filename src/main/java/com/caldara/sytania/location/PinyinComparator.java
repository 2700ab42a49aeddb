/*
 * Orders DQ_Data entries by the first letter of the spelling that CharacterParser returns for each
 * region name. Names whose spelling is blank sort first.
 */
package com.caldara.sytania.location;

import android.annotation.SuppressLint;

import com.greendao.model.DQ_Data;

import java.util.Comparator;

/**
 * 城市列表比较器，按拼音首字母比较
 */
public class PinyinComparator implements Comparator<DQ_Data> {

    @SuppressLint("DefaultLocale")
    @Override
    public int compare(DQ_Data o1, DQ_Data o2) {
        int rt=0;
        String py1 = CharacterParser.getInstance().getSelling(o1.getRegionName());
        String py2 = CharacterParser.getInstance().getSelling(o2.getRegionName());
        // Two blank spellings compare equal; when only one is blank, that one sorts before the
        // other.
        if(isEmpty(py1) && isEmpty(py2)){
            return rt;
        }
        if (isEmpty(py1)) {
            rt= -1;
        } else if (isEmpty(py2)) {
            rt= 1;
        } else {
            String str1 = "";
            String str2 = "";
            try {
                // Only the uppercased first character is compared, so names that share an initial
                // compare equal. For example, "beijing" and "baoding" both give "B" and return 0,
                // while "B" against "C" returns -1.
                str1 = CharacterParser.getInstance().getSelling(o1.getRegionName()).toUpperCase().substring(0, 1);
                str2 = CharacterParser.getInstance().getSelling(o2.getRegionName()).toUpperCase().substring(0, 1);
            }catch (Exception e){
                System.out.println("PinyinComparator");
            }
            rt= str1.compareTo(str2);
        }
        return rt;
    }

    /**
     * Whitespace-only strings count as blank because of trim().
     */
    private boolean isEmpty(String str){
        return "".equals(str.trim());
    }

}
