/*
 * Looks up the device's public IP address over HTTP and keeps it, tagged with a location name, in
 * one static string. refreshIp runs the lookup on the calling thread and refreshIpAsync runs it on
 * a new thread. getCurrentIp returns the stored string, which is "?" until a lookup succeeds. A
 * failed lookup prints its stack trace and keeps the previous value.
 */
package com.s.xxsquare.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IPUtil {
    private static IpInfo ipInfo;
    /**
     * Written and read only under the IPUtil.class lock, so a read on one thread sees a write made
     * by a lookup thread.
     */
    private static String currentIp = "?";

    /**
     * Blocks the caller for the whole HTTP round trip.
     */
    public static void refreshIp() {
        requestIpInfo();
    }

    public static String getCurrentIp() {
        synchronized (IPUtil.class) {
            return currentIp;
        }
    }

    /**
     * Each call starts its own thread. Overlapping calls write in whichever order they finish, and
     * the last write wins.
     */
    public static void refreshIpAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                refreshIp();
            }
        }).start();
    }

    /**
     * Get用户当前的外网IP
     */
    private static void requestIpInfo() {
        URL url = null;
        HttpURLConnection urlConnection = null;
        InputStream is = null;
        BufferedReader reader = null;
        try {
            url = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
            urlConnection = (HttpURLConnection) url.openConnection();
            int responseCode = urlConnection.getResponseCode();
            // Any other status leaves currentIp as it was without printing anything.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                is = urlConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(is, "utf-8"));
                StringBuilder strber = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    strber.append(line + "\n");
                }
                if (strber.indexOf("{") != -1 && strber.indexOf("}") != -1) {
                    // Parses only the text from the first { to the first } inclusive, so a nested
                    // object would be cut short. JsonUtil.fromJson returns null on bad JSON, which
                    // takes the else branch.
                    IpInfo ipInfo = (IpInfo) JsonUtil.fromJson(strber.toString().substring(strber.toString().indexOf("{"), strber.toString().indexOf("}") + 1), IpInfo.class);
                    if (ipInfo != null) {
                        // Matches four dot-separated numbers, each from 0 to 255, over the whole
                        // response text. The stored address is therefore the first such match
                        // anywhere in the text, not the cip field.
                        String regpattern = "((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))";
                        Pattern pattern = Pattern.compile(regpattern);
                        Matcher matcher = pattern.matcher(strber.toString());
                        if (matcher.find()) {
                            synchronized (IPUtil.class) {
                                // Stored as the address followed by the cname field in
                                // parentheses.
                                currentIp = matcher.group() + "(" + ipInfo.cname + ")";
                            }
                        }
                    } else {
                        // This throw and the one below are caught by the last catch and only
                        // printed.
                        throw new Exception("IpInfo parsdata error.");
                    }
                } else {
                    throw new Exception("strber not contains {}");
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the stream also covers the reader that wraps it; disconnect releases the
            // connection.
            try {
                if (is != null) {
                    is.close();
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gson fills these by matching the JSON keys cid, cip and cname.
     */
    public class IpInfo {
        public String cid;
        public String cip;
        public String cname;
    }
}
