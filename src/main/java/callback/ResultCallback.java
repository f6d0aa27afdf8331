package callback;

/**
 * The answer to one request: onSuccess or onError, then onComplete.
 */
public interface ResultCallback<T> {

    void onSuccess(T result);

    void onError(Throwable throwable);

    void onComplete();
}
