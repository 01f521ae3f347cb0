package com.xm.ark.adcore.ad.controller;

import com.book.step.StringCipher;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.okhttp.OkhttpNetRequest;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads resources into files supplied by the cache manager, allowing only one running download
 * per cache key.
 */
public class ResourceDownloader {

    private final AutoStrategyManager fileCache;

    /**
     * Holds cache keys, not URLs, of running downloads. It is synchronized because the OkHttp
     * callbacks remove entries on worker threads.
     */
    private final Set<String> downloadingUrls;

    /**
     * Unlike downloadingUrls, this map is not synchronized. Only prefetch reads and writes it.
     */
    private final Map<String, Long> lastRequestTimes;

    public ResourceDownloader(AutoStrategyManager fileCache) {
        this.fileCache = fileCache;
        downloadingUrls = Collections.synchronizedSet(new HashSet<>());
        lastRequestTimes = new HashMap<>();
    }

    /**
     * 发起下载请求，写入缓存文件
     *
     * @param cacheKey 资源的key
     * @param url 资源的url
     * @param callback 回调
     */
    private void startDownload(String cacheKey, String url, final ICommonRequestListener<String> callback) {
        OkHttpClient mOkHttpClient = OkhttpNetRequest.newOkHttpClient();
        final Request request = new Request.Builder().url(url).build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp calls onResponse for error statuses too. A non-2xx code becomes an
                // IOException carrying the code, so it takes the failure path.
                File file = fileCache.getCacheFile(cacheKey);
                StringCipher.decoder("");
                String message = Thread.currentThread().getName()
                        + StringCipher.decoder("") + file.getAbsolutePath();
                BufferedSink sink = null;
                String errorMessage = null;
                boolean isSuccess;
                try {
                    if (!response.isSuccessful()) throw new IOException(String.valueOf(response.code()));
                    sink = Okio.buffer(Okio.sink(file));
                    sink.writeAll(response.body().source());
                    // Closing inside the try makes flush errors count as a failure. The second
                    // close in finally does nothing on a closed sink.
                    sink.close();
                    isSuccess = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    errorMessage = e.getMessage();
                    isSuccess = false;
                    // The partial file is removed so findReadableCacheFile never returns truncated
                    // data.
                    fileCache.deleteFile(file);
                } finally {
                    try {
                        if (sink != null) sink.close();
                    } catch (IOException ignored) {
                    }
                    // The response is closed on every path to release the connection.
                    response.close();
                }
                if (callback != null) {
                    if(isSuccess){
                        callback.onSuccess(file.getAbsolutePath());
                    }else{
                        callback.onFail(StringCipher.decoder("") + errorMessage);
                    }
                }
            }
        });
    }

    /**
     * 下载
     * @param cacheKey 资源的key
     * @param url 资源的url
     * @param callback 回调
     */
    public void download(final String cacheKey, final String url, final ICommonRequestListener<String> callback) {
        // A cache hit answers at once on the caller's thread. This path and the duplicate path
        // call callback without a null check, so callback must be non-null here.
        File file = fileCache.findReadableCacheFile(cacheKey);
        if (file != null) {
            StringCipher.decoder("");
            String message = StringCipher.decoder("") + cacheKey + StringCipher.decoder("");
            callback.onSuccess(file.getAbsolutePath());
            return;
        }
        // A second request for a key already downloading fails immediately instead of waiting for
        // the first.
        if (downloadingUrls.contains(cacheKey)) {
            StringCipher.decoder("");
            String message = StringCipher.decoder("") + cacheKey + StringCipher.decoder("");
            callback.onFail(message);
            return;
        }
        downloadingUrls.add(cacheKey);
        // The key is cleared before forwarding, so the callback may start the same download again.
        startDownload(cacheKey, url, new ICommonRequestListener<String>() {
            @Override
            public void onSuccess(String s) {
                downloadingUrls.remove(cacheKey);
                if (callback != null) {
                    callback.onSuccess(s);
                }
            }

            @Override
            public void onFail(String s) {
                downloadingUrls.remove(cacheKey);
                if (callback != null) {
                    callback.onFail(s);
                }
            }
        });
    }

    /**
     * 预加载资源
     * @param cacheKey 资源的key
     * @param url 资源的url
     */
    public void prefetch(String cacheKey, String url) {
        //正在进行的下载不再触发新的下载
        if (downloadingUrls.contains(cacheKey)) {
            StringCipher.decoder("");
            String message = StringCipher.decoder("") + cacheKey + StringCipher
                    .decoder("64XA/jcodVuhHlROgrdqYxuji1LygN7D8qxI12ESKIs=");
            return;
        }
        //5分钟内不再更新旧的相同的资源预加载
        Long lastTime = lastRequestTimes.get(cacheKey);
        // A key never prefetched counts as time 0, so its first prefetch always passes the
        // 5-minute check.
        long lastMillis = lastTime != null ? lastTime : 0;
        if (System.currentTimeMillis() - lastMillis < 5 * 60 * 1000) {
            StringCipher.decoder("");
            StringCipher.decoder("");
            return;
        }
        // The time is recorded before the download starts, so a failed prefetch is not retried for
        // 300000 ms.
        lastRequestTimes.put(cacheKey, System.currentTimeMillis());
        downloadingUrls.add(cacheKey);
        //下载资源之前，先尝试清理旧资源
        File file = fileCache.findReadableCacheFile(cacheKey);
        if (file != null) {
            boolean isDeleted = fileCache.deleteFile(file);
            StringCipher.decoder("");
            String message = StringCipher.decoder("") + cacheKey + " " + StringCipher.decoder(isDeleted ? "" : "");
        }
        // Prefetch results are not reported anywhere. These callbacks only clear the in-progress
        // mark.
        startDownload(cacheKey, url, new ICommonRequestListener<String>() {
            @Override
            public void onSuccess(String s) {
                downloadingUrls.remove(cacheKey);
            }

            @Override
            public void onFail(String s) {
                downloadingUrls.remove(cacheKey);
            }
        });
    }
}
