// Stand-in for stark.common.basic.retrofit.IResultListener: the result of a StkApi request.
package stark.common.basic.retrofit;

public interface IResultListener<T> {
    void onResult(boolean success, String msg, T data);
}
