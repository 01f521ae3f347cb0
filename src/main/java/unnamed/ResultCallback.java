package unnamed;

public interface ResultCallback<T> {
    public void onSuccess(T result);

    public void onFailed();

    public void onCancelled();

}
