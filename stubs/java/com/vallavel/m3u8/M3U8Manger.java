// Stand-in for the vallavel m3u8 downloader: fetches a playlist and joins its segments into one file.
package com.vallavel.m3u8;

import android.os.Handler;
import android.os.Looper;

import com.vallavel.m3u8.bean.M3U8Listener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * m3u8 下载：取回播放列表，依次下载各个 ts 分片，按顺序拼成一个文件
 */
public class M3U8Manger {

    private static M3U8Manger instance;

    private final OkHttpClient client = new OkHttpClient();
    private String url;
    private String saveFilePath;

    public static synchronized M3U8Manger getInstance() {
        if (instance == null) {
            instance = new M3U8Manger();
        }
        return instance;
    }

    public M3U8Manger setUrl(String url) {
        this.url = url;
        return this;
    }

    public M3U8Manger setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
        return this;
    }

    /** 在后台线程下载，回调回到主线程 */
    public void download(final M3U8Listener listener) {
        final String playlistUrl = url;
        final String target = saveFilePath;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<HttpUrl> segments = readSegments(HttpUrl.get(playlistUrl));
                    File file = new File(target);
                    if (file.getParentFile() != null && !file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    long total = 0;
                    OutputStream out = new FileOutputStream(file);
                    try {
                        for (HttpUrl segment : segments) {
                            total += copy(segment, out);
                            final long size = total;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onLoadFileSizeForItem(size);
                                }
                            });
                        }
                    } finally {
                        out.close();
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCompleted();
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }, "m3u8-download").start();
    }

    /** 读取播放列表里的分片地址；遇到嵌套列表（多码率）时取第一个子列表 */
    private List<HttpUrl> readSegments(HttpUrl playlist) throws IOException {
        String text;
        Response response = client.newCall(new Request.Builder().url(playlist).build()).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + playlist);
            }
            text = response.body().string();
        } finally {
            response.close();
        }
        if (!text.startsWith("#EXTM3U")) {
            throw new IOException("not an m3u8 playlist: " + playlist);
        }
        List<HttpUrl> segments = new ArrayList<>();
        for (String line : text.split("\r?\n")) {
            String item = line.trim();
            if (item.isEmpty() || item.startsWith("#")) {
                continue;
            }
            HttpUrl resolved = playlist.resolve(item);
            if (resolved == null) {
                continue;
            }
            if (resolved.encodedPath().endsWith(".m3u8")) {
                return readSegments(resolved);
            }
            segments.add(resolved);
        }
        return segments;
    }

    private long copy(HttpUrl segment, OutputStream out) throws IOException {
        Response response = client.newCall(new Request.Builder().url(segment).build()).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + segment);
            }
            InputStream in = response.body().byteStream();
            byte[] buffer = new byte[8192];
            long count = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
            return count;
        } finally {
            response.close();
        }
    }
}
