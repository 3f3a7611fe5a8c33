/*
 * Holds static payment settings shared across the app: a public key string, the payment gateway
 * address, and a debug flag that starts false.
 */
package com.oblatro.photopia;

public class PaymentConstants {
    public static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocE" +
            "pYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB";
    public static String gatewayUrl = "https://mobilegw.alipay.com/mgw.htm";
    public static boolean debugEnabled;
}
