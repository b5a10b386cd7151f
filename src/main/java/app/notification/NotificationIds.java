/*
 * Holds a long default flag of 1 and five string identifiers; the identifiers are non-final
 * statics, so they can be reassigned at run time.
 */
package app.notification;

public class NotificationIds {
    public static final long DEFAULT_FLAG = 1;
    public static String ID_FIRST = "mjq1452450323103744000784193";
    public static String ID_SECOND = "mjq1452450585893666816878421";
    public static String ID_THIRD = "mjq1452450824943828992019721";
    public static String ID_FOURTH = "mjq1452451051763400704428135";
    public static String ID_FIFTH = "mjq1452452386894249984924659";
}
