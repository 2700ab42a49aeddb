/*
 * Draws lenght distinct random ints in 0 to range - 1 into a map; negative arguments give null and
 * lenght 0 gives an empty map.
 */
package com.caldara.sytania.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class RandomUtils {

    public static Map<Integer,Integer> getRandom(int lenght, int range){
        if(lenght < 0 || range < 0){
            return null;
        }else {
            Map<Integer,Integer> map = new HashMap<>();
            Random random = new Random();
            // Keys count attempts, not hits, so a skipped duplicate leaves a gap: with lenght 2,
            // draws 4, 4, 1 give {0=4, 2=1}. The loop needs range > 0 and range >= lenght to
            // finish.
            for (int i = 0; map.size() < lenght; ) {
                Integer x= random.nextInt(range);
                if(!map.containsValue(x)){
                    map.put(i, x);
                }
                i++;
            }
            return map;
        }

    }
}
