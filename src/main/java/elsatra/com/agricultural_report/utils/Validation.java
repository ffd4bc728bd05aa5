/*
 * Input checks: a Chinese mobile number is 11 digits, starting with 1 and then 3 to 9.
 */
package elsatra.com.agricultural_report.utils;

public class Validation {

    public static boolean isMobile(String number) {
        return number != null && number.matches("1[3-9]\\d{9}");
    }
}
