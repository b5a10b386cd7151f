// Stand-in for the Tencent COS client: objects go to a folder under the app's files dir, or to a stand-in server when the region is a URL.
package com.tencent.cos.xml;

import android.content.Context;
import android.net.Uri;

import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.object.PutObjectACLRequest;
import com.tencent.cos.xml.model.object.PutObjectACLResult;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class CosXmlService {
    private final Context context;
    private final CosXmlServiceConfig config;

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.context = context;
        this.config = config;
    }

    // Stored objects can always be read, so there is nothing to change.
    public void putObjectACLAsync(PutObjectACLRequest request, CosXmlResultListener listener) {
        listener.onSuccess(request, new PutObjectACLResult());
    }

    /**
     * Stores the file at srcPath as bucket/key and returns the URL it is read back from: the file
     * POSTed to region/bucket/key when the region is an http(s) URL, else a copy at
     * files/cos/bucket/key.
     */
    public String putObject(String bucket, String key, String srcPath) throws IOException {
        String region = config.getRegion();
        boolean remote = region.startsWith("http://") || region.startsWith("https://");
        File dir = new File(context.getFilesDir(), "cos/" + bucket);
        String base = remote ? region + "/" + bucket + "/" : Uri.fromFile(dir) + "/";
        // The app derives keys from earlier access URLs (dropping only an http(s) scheme and the
        // real COS host), so such a key is made relative to the base again.
        String bareBase = base.substring(base.indexOf("://") + 3);
        String bareKey = key.contains("://") ? key.substring(key.indexOf("://") + 3) : key;
        if (bareKey.startsWith(bareBase)) {
            key = bareKey.substring(bareBase.length());
        }
        File src = new File(srcPath);
        if (remote) {
            HttpURLConnection connection = (HttpURLConnection) new URL(base + key).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            try (OutputStream out = connection.getOutputStream()) {
                Files.copy(src.toPath(), out);
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + base + key);
            }
        } else {
            File dest = new File(dir, key);
            dest.getParentFile().mkdirs();
            Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return base + key;
    }
}
