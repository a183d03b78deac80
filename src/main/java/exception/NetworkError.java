package exception;

/**
 * The request got no usable answer: no connection, a timeout or an HTTP error.
 */
public class NetworkError extends ResponseError {

    /**
     * Carries only a message, with no server code, unlike ResponseApiError.
     */
    public NetworkError(String errorMessage) {
        super(errorMessage);
    }
}
