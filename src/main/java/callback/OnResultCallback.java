package callback;

/**
 * Result of an asynchronous request: success flag, a message on failure and the data.
 */
public interface OnResultCallback<T> {
    void onResult(boolean isSuccess, String msg, T data);
}
