/*
 * A plain holder whose fields are set through setters. Which of value, intValue, intValue2,
 * booleanValue or listValue carry data depends on the key the poster chooses. Unset fields keep
 * their defaults of null, 0 or false. T types both value and the items of listValue.
 */
package com.caldara.sytania.base;

import java.util.List;

/**
 * The event posted on EventBus: a key that names the event and the values that go with it.
 */
public class EventBusModel<T> {

    /**
     * The name subscribers compare to decide whether the event is theirs and which fields to read.
     */
    private String key;
    private T value;
    private int intValue;
    private int intValue2;
    private boolean booleanValue;
    private List<T> listValue;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public int getIntValue() {
        return intValue;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public int getIntValue2() {
        return intValue2;
    }

    public void setIntValue2(int intValue2) {
        this.intValue2 = intValue2;
    }

    public boolean isBooleanValue() {
        return booleanValue;
    }

    public void setBooleanValue(boolean booleanValue) {
        this.booleanValue = booleanValue;
    }

    public List<T> getListValue() {
        return listValue;
    }

    public void setListValue(List<T> listValue) {
        this.listValue = listValue;
    }
}
