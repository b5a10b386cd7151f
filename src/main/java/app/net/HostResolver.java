/*
 * Pluggable resolver that takes hosts to pre-resolve and maps a hostname to an IP string.
 */
package app.net;

import java.util.ArrayList;

public interface HostResolver {

    /**
     * 定义预先设置的域名列表
     */
    void setPreResolveHosts(ArrayList<String> hosts);

    /**
     * 把域名转化成IP地址
     * @return 可能为空
     */
    String resolveHost(String hostname);
}
