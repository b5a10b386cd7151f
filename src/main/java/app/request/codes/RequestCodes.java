package app.request.codes;

public class RequestCodes {
    /**
     * 0x13 is 19 in decimal. Any code compared against it must use this same constant.
     */
    public final static int REQUEST_CODE = 0x13;
}
