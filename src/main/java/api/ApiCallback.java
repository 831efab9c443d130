/*
 * Adapts an RxJava observer of the server's HttpResult envelope into two callbacks. When the
 * envelope reports success, onSuccess receives its payload; otherwise onFail receives its code and
 * message as text.
 */
package api;

import com.talvono.library.http.HttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

public abstract class ApiCallback<T> implements Observer<HttpResult<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(HttpResult<T> result) {
        if (result.isSuccess()) {
            onSuccess(result.getData());
        } else {
            onFail(String.valueOf(result.getCode()), String.valueOf(result.getMsg()));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only an HTTP error carries a status code, and any other failure gives an empty code.
        // onComplete is then called directly, so subclasses that override it hear of the end
        // either way.
        String code = e instanceof HttpException ? String.valueOf(((HttpException) e).code()) : "";
        onFail(code, String.valueOf(e.getMessage()));
        onComplete();
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data);

    public abstract void onFail(String errorCode, String errorMsg);
}
