// Replacement for Fast Android Networking (not served): downloads a URL into a file with OkHttp and
// tells the listener on the main looper; an HTTP error or an IOException goes to onError.
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AndroidNetworking {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static DownloadRequest download(String url, String dirPath, String fileName) {
        return new DownloadRequest(url, new File(dirPath, fileName));
    }

    public static class DownloadRequest {
        private final String url;
        private final File file;

        DownloadRequest(String url, File file) {
            this.url = url;
            this.file = file;
        }

        public DownloadRequest build() {
            return this;
        }

        public void startDownload(DownloadListener listener) {
            Handler main = new Handler(Looper.getMainLooper());
            CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> listener.onError(new ANError(e)));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (ResponseBody body = response.body()) {
                        if (!response.isSuccessful()) {
                            // An HTTP error reaches onError as a wrapped IOException without a
                            // status code, unlike the library, whose ANError carries the code.
                            throw new IOException("HTTP " + response.code());
                        }
                        file.getParentFile().mkdirs();
                        Files.copy(body.byteStream(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                        main.post(listener::onDownloadComplete);
                    } catch (IOException e) {
                        onFailure(call, e);
                    }
                }
            });
        }
    }
}
