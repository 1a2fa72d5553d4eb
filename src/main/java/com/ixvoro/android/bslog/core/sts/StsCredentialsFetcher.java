/*
 * Requests temporary credentials by posting a signed form to a credential service and hands the
 * parsed credentials, or an error text, to the caller's StsCallback. Each call starts its own
 * thread and HTTP client, so callbacks arrive on that worker thread and not on the caller's
 * thread.
 */
package com.ixvoro.android.bslog.core.sts;

import com.alibaba.fastjson.JSON;
import com.ixvoro.android.bslog.core.util.Md5Util;
import com.ixvoro.android.bslog.core.model.StsCredentials;
import com.ixvoro.android.bslog.core.model.StsResponse;
import com.ixvoro.android.nearby.base.net.ServerAddress;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Describe: 通过sts服务获取临时凭证
 */
public class StsCredentialsFetcher implements CredentialsFetcher {

    /**
     * These four values are fixed at construction and are sent as form fields on every request.
     */
    private String url;
    private String project;
    private String uid;
    private String data;

    public StsCredentialsFetcher(String url, String project, String uid, String data) {
        this.url = url;
        this.project = project;
        this.uid = uid;
        this.data = data;
    }

    @Override
    public void fetchCredentials(StsCallback callback) {

        // A new thread per call means concurrent calls run independently, and a UI caller must
        // switch threads inside its callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient client = new OkHttpClient();
                    // Signed before the form is built because the key travels as a form field of
                    // its own.
                    String key = sign(project, uid, data);
                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("project", project);
                    builder.add("uid", uid);
                    builder.add("data", data);
                    builder.add("key", key);
                    FormBody body = builder.build();
                    Request.Builder requestBuilder = new Request.Builder();
                    // The server setting is read at each call: it may be set after this fetcher was made.
                    requestBuilder.url(ServerAddress.resolve(url));
                    requestBuilder.post(body);
                    // execute blocks this worker thread, and network failures throw into the catch
                    // below.
                    Response response = client.newCall(requestBuilder.build()).execute();
                    String jsonString = response.body().string();

                    StsResponse stsResponse = JSON.parseObject(jsonString, StsResponse.class);
                    // Success needs the envelope's code to equal 200; its data field is itself a
                    // JSON string that is parsed a second time into StsCredentials.
                    if (stsResponse.code == 200) {
                        StsCredentials stsCredentials = JSON.parseObject(stsResponse.data, StsCredentials.class);
                        callback.onCredentials(stsCredentials);
                    } else {
                        callback.onError("can't get credentials from response:" + jsonString);
                    }
                } catch (Exception e) {
                    // Any failure, including a null or unparsable envelope, ends here, and errMsg
                    // may be null when the exception carries no message.
                    callback.onError(e.getMessage());
                }
            }
        }).start();
    }

    private String sign(String project, String uid, String data) {
        // The key is md5(project + uid + md5(data)); because Md5Util returns an empty string for
        // empty input, an empty data adds nothing before the outer hash.
        return Md5Util.md5(project + uid + Md5Util.md5(data));
    }
}
