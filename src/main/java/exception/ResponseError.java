package exception;

/**
 * What an ApiRequest hands its listeners when a call fails.
 */
public class ResponseError {
    private String mErrorMessage;

    public ResponseError(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    @Override
    public String toString() {
        // Prefixed with the subclass's name, e.g. "NetworkError: timeout".
        return getClass().getSimpleName() + ": " + mErrorMessage;
    }
}
