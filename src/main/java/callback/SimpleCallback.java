package callback;

public abstract class SimpleCallback<T> implements Callback<T> {
}
