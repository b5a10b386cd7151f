package app.request.codes;

public class RequestCodes {
    /**
     * 0x13 is 19 in decimal. Any code compared against it must use this same constant.
     */
    public final static int REQUEST_CODE = 0x13;
    /**
     * Codes of the picker requests whose result comes back as AppsContract.EventMatissePics; each
     * screen checks for its own.
     */
    public final static int CODE_FIRST = 1;
    public final static int CODE_SECOND = 2;
    public final static int CODE_THIRD = 3;
}
