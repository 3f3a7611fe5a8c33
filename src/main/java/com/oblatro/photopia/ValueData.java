/*
 * Holds a string value and an int code, stamped with an expiry time.
 */
package com.oblatro.photopia;

public class ValueData {
    public String value;

    public int code;

    public long expired;

    public ValueData(String value, int code){
        this.value = value;
        this.code = code;
        // Expiry is the creation time plus 86,400,000 ms, which is one day ahead.
        this.expired = System.currentTimeMillis() + (1000L * 60 * 60 * 24);
    }
    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expired +
                '}';
    }

}
