/*
 * OkHttp Dns implementation that resolves through an optional HostResolver and falls back to the
 * system resolver. It is a lazily created singleton; setHostResolver installs the resolver that
 * later lookups use, and preResolveHosts forwards host lists to it only once a resolver is set.
 */
package app.net;

import android.content.Context;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class DnsManager implements Dns {
    private static DnsManager instance;
    private Context context;
    private HostResolver hostResolver;

    private DnsManager(Context context) {
        this.context = context;
    }

    /**
     * The Context from the first call is kept, and contexts passed on later calls are ignored.
     */
    public static DnsManager getInstance(Context context) {
        if (instance == null) {
            instance = new DnsManager(context);
        }
        return instance;
    }

    /**
     * 设置自定义实现的dns
     */
    public void setHostResolver(HostResolver resolver) {
        this.hostResolver = resolver;
    }

    /**
     * 设置预先添加的域名
     */
    @SuppressWarnings("unused")
    public void preResolveHosts(ArrayList<String> hostnames) {
        if (hostResolver != null) {
            hostResolver.setPreResolveHosts(hostnames);
        }
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostResolver != null) {
            String ip = hostResolver.resolveHost(hostname);
            // A null or empty result from the resolver falls through to the system lookup; a
            // returned IP string becomes addresses through getAllByName.
            if (!TextUtils.isEmpty(ip)) {
                return Arrays.asList(InetAddress.getAllByName(ip));
            }
        }
        return Dns.SYSTEM.lookup(hostname);
    }
}
