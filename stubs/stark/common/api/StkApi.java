// Stand-in for stark.common.api.StkApi. The resource server can't be reached, so this
// in-process replacement pages the image files of a local folder named by the system property "stk.api.root".
package stark.common.api;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import stark.common.basic.retrofit.IResultListener;
import stark.common.bean.ResTagListBean;

public class StkApi {
    private static final String ROOT_PROPERTY = "stk.api.root";

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    /**
     * Lists, off the main thread, page "page" (1-based) of "pageSize" file:// URIs of the pictures in
     * root/<last segment of url> (or in root when that folder doesn't exist), sorted by name, and hands them to the
     * listener on the main thread. Failure when the property is unset or the folder can't be read. With an owner,
     * nothing is delivered after it is destroyed.
     */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params,
                                          IResultListener<ResTagListBean<String>> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        Disposable disposable = Observable.fromCallable(() -> loadPage(url, params))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(main::post))
                .subscribe(bean -> listener.onResult(true, "ok", bean),
                        e -> listener.onResult(false, e.getMessage(), null));
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose();
                }
            });
        }
    }

    private static ResTagListBean<String> loadPage(String url, Map<String, String> params) throws IOException {
        String root = System.getProperty(ROOT_PROPERTY);
        if (root == null) {
            throw new IOException(ROOT_PROPERTY + " is not set");
        }
        File dir = new File(root, url.substring(url.lastIndexOf('/') + 1));
        if (!dir.isDirectory()) {
            dir = new File(root);
        }
        File[] files = dir.listFiles(f -> f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png|webp)"));
        if (files == null) {
            throw new IOException("cannot read " + dir);
        }
        Arrays.sort(files, (a, b) -> a.getName().compareTo(b.getName()));
        int page = Integer.parseInt(params.get("page"));
        int size = Integer.parseInt(params.get("pageSize"));
        ResTagListBean<String> bean = new ResTagListBean<>();
        bean.list = new ArrayList<>();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(page * size, files.length); i++) {
            bean.list.add(Uri.fromFile(files[i]).toString());
        }
        return bean;
    }
}
