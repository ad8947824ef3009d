// Stand-in for okhttputils: a POST request with its parameters as a url-encoded form.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    @Override
    public RequestCall build() {
        HttpUrl target = url == null ? null : HttpUrl.parse(url);
        if (target == null) {
            // As in GetBuilder, a bad url is stored as an error rather than thrown from build as
            // okhttputils does.
            return new RequestCall(null, new IllegalArgumentException("bad url: " + url));
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getKey() != null && param.getValue() != null) {
                form.add(param.getKey(), param.getValue());
            }
        }
        return new RequestCall(new Request.Builder().url(target).post(form.build()).build(), null);
    }
}
