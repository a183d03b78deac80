package exception;

/**
 * The server answered with a code other than success, and its message.
 */
public class ResponseApiError extends ResponseError {
    /**
     * The server's code is held beside the message, so callers can tell failures apart by code.
     */
    private int mErrorCode;

    public ResponseApiError(int errorCode, String errorMessage) {
        super(errorMessage);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
