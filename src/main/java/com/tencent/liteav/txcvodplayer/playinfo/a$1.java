/*
 * Fetches play info over HTTP on a worker thread and fails over between hosts. Each pass of run()
 * asks a() for a connection to the current host, reads the whole body and hands it, together with
 * the flattened headers, to val$a.a(String, Map). After a failure the loop goes on only while
 * val$b.a() returns true; otherwise val$a.a() is called once and the loop stops. a() changes
 * val$b's host list, its index and its cached key data. It also sets this object's e (the URL,
 * used in logs), while d chooses between a custom HTTP DNS connection and a plain one.
 */
package com.tencent.liteav.txcvodplayer.playinfo;

import android.text.TextUtils;

import com.tencent.liteav.base.Log;
import com.tencent.liteav.base.util.HttpDnsUtil;
import com.tencent.liteav.base.util.LiteavLog;
import com.tencent.liteav.txcvodplayer.hlsencoder.TXCHLSEncoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

final class a$1 implements Runnable {
    /**
     * Set by a() before each connection attempt, even when it is empty, and read only by the log
     * messages in run().
     */
    private String e;

    final a val$c;
    final a.b val$a;
    final c val$b;
    /**
     * Starts true. It is cleared after an SSLPeerUnverifiedException and set true again after a
     * successful read.
     */
    private boolean d;

    a$1(a outer, a.b callback, c protocol) {
        val$c = outer;
        val$a = callback;
        val$b = protocol;
        d = true;
    }

    @Override
    public final void run() {
        BufferedReader reader = null;
        boolean retry = true;
        while (retry) {
            try {
                URLConnection connection = a();
                // Null means no URL could be built because the hosts are exhausted. The return
                // still runs the finally block with retry true, so val$b.a() is evaluated and the
                // failure callback may fire there.
                if (connection == null) {
                    return;
                }
                // Each attempt gets 15 seconds to connect and 15 seconds per read. A timeout is an
                // IOException and takes the retry path.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                connection.connect();
                InputStream inputStream = connection.getInputStream();
                if (inputStream == null) {
                    if (val$a != null) {
                        val$a.a();
                    }
                    return;
                }
                reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder builder = new StringBuilder();
                // readLine strips line endings and each line gets "\n" back, so "a\r\nb" is handed
                // on as "a\nb\n".
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    builder.append(line).append("\n");
                }
                d = true;
                if (val$a != null) {
                    // Each header name keeps only its first value, and the null-keyed status line
                    // is dropped.
                    Map headers = a.access$21700(connection.getHeaderFields());
                    val$a.a(builder.toString(), headers);
                }
                // With retry false, the finally block skips the host check and the loop ends.
                retry = false;
            } catch (SSLPeerUnverifiedException ex) {
                // This catch has to sit before the IOException one, because
                // SSLPeerUnverifiedException is a subclass of IOException.
                LiteavLog.w("TXCHttpURLClient",
                        "playcgi get failed SSLPeerUnverifiedException. url: " + this.e + "error: "
                        + Log.getStackTraceString(ex));
                // the next attempt opens a plain connection instead of the custom HTTP DNS one
                d = false;
            } catch (IOException ex) {
                // Any other I/O failure leaves d as it is, so the next attempt connects the same
                // way, to whatever host a() picks next.
                LiteavLog.w("TXCHttpURLClient",
                        "playcgi get failed. url: " + this.e + " error: " + Log.getStackTraceString(ex));
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                    }
                }
                // retry only while the protocol can switch to another host
                if (retry && !val$b.a()) {
                    // This is the only place where repeated failures end in the failure callback,
                    // and it fires once before the loop stops.
                    LiteavLog.w("TXCHttpURLClient", "http retry request failed, no switch host!");
                    if (val$a != null) {
                        val$a.a();
                    }
                    retry = false;
                }
            }
        }
    }

    /**
     * Chooses a host, builds the request URL for it and opens a connection. It returns null when
     * no URL results. Each call that uses the host list moves on one entry.
     */
    private URLConnection a() throws IOException {
        c protocol = val$b;
        // When c.g is non-empty, every attempt uses that host and the list and its index are left
        // untouched.
        String host = c.g;
        String requestUrl = "";
        boolean hostsExhausted = false;
        if (TextUtils.isEmpty(host)) {
            if (protocol.e != null && protocol.e.size() != 0) {
                // Example: with three hosts, the first call sets the index to 0 and the next calls
                // move it to 1 and 2. The call after that makes it 3, which equals the size, so
                // the hosts are exhausted and no URL is built.
                protocol.f++;
                hostsExhausted = protocol.f == protocol.e.size();
            } else {
                protocol.e = new ArrayList<>();
                // The list order sets the failover order: hosts from common.b.c() first, then the
                // extra host, then each entry of c.a_4 not already present.
                List<String> hosts = com.tencent.liteav.txcplayer.common.b.c();
                if (hosts != null && hosts.size() > 0) {
                    protocol.e.addAll(hosts);
                }
                String extraHost = com.tencent.liteav.txcvodplayer.c.a.a().c();
                if (!TextUtils.isEmpty(extraHost)) {
                    protocol.e.add(extraHost);
                }
                for (String defaultHost : c.a_4) {
                    if (!protocol.e.contains(defaultHost)) {
                        protocol.e.add(defaultHost);
                    }
                }
                protocol.f = 0;
            }
            if (!hostsExhausted) {
                host = protocol.e.get(protocol.f);
            }
        }
        if (!hostsExhausted) {
            String baseUrl = String.format(Locale.ROOT, "%s/%d/%s", "https://" + host + "/getplayinfo/v4",
                    Integer.valueOf(protocol.b.getAppId()), protocol.b.getFileId());
            String query;
            // A query is built only when the pSign is non-null. An empty pSign still yields
            // subversion and the key fields, just without psign.
            if (protocol.b.getPSign() != null) {
                String pSign = protocol.b.getPSign();
                StringBuilder builder = new StringBuilder();
                builder.append("subversion=1&");
                if (!TextUtils.isEmpty(null)) {
                    builder.append("pcfg=null&");
                }
                if (!TextUtils.isEmpty(pSign)) {
                    builder.append("psign=" + pSign + "&");
                }
                // The cached key data is looked up by app id and file id, and replaced with new
                // values from TXCHLSEncoder.a() when it is missing or its a is empty.
                protocol.d = com.tencent.liteav.txcvodplayer.c.a.a().a(protocol.b.getAppId(), protocol.b.getFileId());
                if (protocol.d == null || TextUtils.isEmpty(protocol.d.a)) {
                    protocol.d = new c.b();
                    protocol.d.a = TXCHLSEncoder.a();
                    protocol.d.b = TXCHLSEncoder.a();
                }
                LiteavLog.i("TXCPlayInfoProtocolV4",
                        "[" + protocol.hashCode() + "], V4 protocol send request fileId : " + protocol.b.getFileId());
                // c and d are derived from a and b only when c is empty, so data that already has
                // them is sent unchanged.
                if (TextUtils.isEmpty(protocol.d.c)) {
                    protocol.d.c = TXCHLSEncoder.a(protocol.d.a);
                    protocol.d.d = TXCHLSEncoder.a(protocol.d.b);
                }
                String keyId = "";
                // keyId is "1" only when both derived values are non-empty. Otherwise the three
                // key fields are left out of the query.
                if (!TextUtils.isEmpty(protocol.d.c) && !TextUtils.isEmpty(protocol.d.d)) {
                    keyId = "1";
                }
                if (!TextUtils.isEmpty(keyId)) {
                    builder.append("cipheredOverlayKey=").append(protocol.d.c).append("&cipheredOverlayIv=");
                    builder.append(protocol.d.d).append("&keyId=");
                    builder.append(keyId).append("&");
                }
                if (!TextUtils.isEmpty(null)) {
                    builder.append("context=null&");
                }
                // The builder always starts with "subversion=1&", so this always removes a
                // trailing '&'. For example, "subversion=1&psign=p&" becomes
                // "subversion=1&psign=p".
                if (builder.length() > 1) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                query = builder.toString();
            } else {
                query = null;
            }
            requestUrl = !TextUtils.isEmpty(query) ? baseUrl + "?" + query : baseUrl;
            LiteavLog.i("TXCPlayInfoProtocolV4", "[" + protocol.hashCode() + "], request url: " + requestUrl);
        }
        this.e = requestUrl;
        if (TextUtils.isEmpty(requestUrl)) {
            LiteavLog.w("TXCHttpURLClient", "requestUrlStr is empty!");
            return null;
        }
        URL url = new URL(this.e);
        // If the custom HTTP DNS connection throws, the error is logged and a plain
        // openConnection() is used in its place.
        if (d) {
            try {
                return HttpDnsUtil.createConnectionUseCustomHttpDNS(this.e, url.getHost());
            } catch (Exception ex) {
                LiteavLog.w("TXCHttpURLClient",
                        "createConnectionUseCustomHttpDNS failed. error: " + Log.getStackTraceString(ex));
            }
        }
        return url.openConnection();
    }
}
