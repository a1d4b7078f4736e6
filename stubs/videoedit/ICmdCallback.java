// Stand-in for the videoedit library's ICmdCallback: the result of an FFmpegUtils command.
package videoedit;

public interface ICmdCallback {
    int OUT_TYPE_SUCCESS = 1;

    /**
     * value holds at least one string: the output path on success, else the error text.
     */
    void onResult(int outType, String... value);
}
