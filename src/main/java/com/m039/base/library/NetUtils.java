/*
 * Performs HTTP(S) GET and POST requests and either hands the response body to a stream callback
 * or parses it into a JSON object. The public static entry points log each call and forward it to
 * a client singleton created on first use. That client opens the connection, applies the SSL
 * context and hostname verifier that init builds from bundled certificates, asks for gzip, writes
 * form-encoded POST bodies and unwraps gzip responses. Failures are logged rather than thrown, so
 * callers see a null JSON result or a callback that was never called.
 */
package com.m039.base.library;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import com.m039.base.library.resources5.Resources2;

public class NetUtils {

    /**
     * Both are set by init and read on every HTTPS request; while sslContext is null, connections
     * keep their default trust settings and hostnameVerifier is not applied either.
     */
    private static SSLContext sslContext = null;
    private static HostnameVerifier hostnameVerifier = null;

    public static boolean isOffline(Context context) {
        return !isOnline(context);
    }

    /**
     * Only checks that the connectivity service reports an active network; its connection state
     * isn't inspected. A null context gives false, which makes isOffline return true.
     */
    public static boolean isOnline(Context context) {
        if (context == null) {
            return false;
        }

        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();

        return info != null;
    }

    /**
     * Делает запрос.<br>
     *
     * @param url            URL
     * @param method         методы: get, post
     * @param pairs          параметры запроса
     * @param streamCallback {@link StreamCallback}
     */
    public static void fetchStream(String url, String method,
            Map<String, String> pairs, StreamCallback streamCallback) {

        Log.i("m039-Net", String.format("getInputStream url: %s, method: %s, pairs: %s", url, method, pairs));
        // requestStream runs synchronously, so this call blocks until the callback has returned or
        // the request failed; errors are logged, not thrown.
        NetClient.getInstance()
                .requestStream(url, method, pairs, streamCallback);
        // Logs the query unencoded, while a GET URL is built with buildEncodedQuery, so this line
        // can differ from what was actually sent.
        Log.d("m039-Net", url + "?" + buildQuery(pairs));
    }

    /**
     * Делает запрос.<br>
     *
     * @param url        URL
     * @param method     методы: get, post
     * @param pairs      параметры запроса
     * @return json object
     */
    /**
     * An optional string named {@code name} points an outside API at another server; else url.
     */
    public static String getBaseUrl(Context context, String name, String url) {
        // getIdentifier returns 0 when the app's package has no string resource of that name,
        // which selects the fallback.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : url;
    }

    public static JSONObject fetchJson(String url, String method,
             Map<String, String> pairs) {

        Log.i("m039-Net", String.format("getJSONObject url: %s, method: %s, pairs: %s", url, method, pairs));

        JSONObject jsonObject = null;

        // A null method returns null before any request or second log line; other unknown methods
        // still reach the client, which opens no connection for them and so also yields null.
        if (method == null) return jsonObject;

        jsonObject = NetClient.getInstance().requestJson(url, method, pairs);

        // '+' marks a parsed object, '-' a null result from any kind of failure.
        Log.d("m039-Net", "[" + (jsonObject != null ? '+' : '-') + "] " + url + '?' + buildQuery(pairs));

        return jsonObject;
    }

    /**
     * Возвращает строку с параметрами <br/>
     * например: a=b&з=f
     */
    private static String buildQuery(Map<String, String> pairs) {

        if (pairs == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        for (Map.Entry<String, String> e: pairs.entrySet()) {
            // Keys and values are not URL-encoded, and a null value appears as the text "null";
            // this form is used here only in log lines.
            sb.append(e.getKey() + '=' + e.getValue() + '&');
        }

        // Drops the trailing '&' left by the loop, e.g. {a=b, c=d} becomes a=b&c=d, in the map's
        // iteration order; an empty map gives an empty string.
        int last = sb.length();
        if (last >= 1) {
            sb.delete(last - 1, last);
        }

        return sb.toString();
    }

    /**
     * Возвращает строку с параметрами <br/>
     * например: a=b&з=f
     */
    private static String buildEncodedQuery(Map<String, String> pairs) {

        if (pairs == null) {
            return "";
        }

        StringBuilder sb;
        try {
            sb = new StringBuilder();
            for (Map.Entry<String, String> e : pairs.entrySet()) {
                // Only values are percent-encoded as UTF-8, e.g. q="a b" becomes q=a+b; keys go in
                // as they are and a null value is written as the literal text null.
                if (e.getValue() != null) {
                    sb.append(e.getKey() + '=' + URLEncoder.encode(
                            e.getValue(), "UTF-8") + '&');
                } else {
                    sb.append(e.getKey() + '=' + e.getValue()	+ '&');
                }
            }

            int last = sb.length();
            if (last >= 1) {
                sb.delete(last - 1, last);
            }

        } catch (UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this branch is not expected to
            // run.
            Log.wtf("m039-Net", "FUCKING HELL", e);
            return null;
        }

        return sb.toString();
    }

    /**
     * The only NetClient implementation. One shared instance serves all requests, so per-request
     * state is kept in local variables.
     */
    private static class HttpNetClient extends NetClient {

        /**
         * Controls both the Accept-Encoding request header and gzip decoding of responses; it is
         * static, so it applies to every request.
         */
        static boolean gzipEnabled = true;

        /**
         * Holds the parsed object; json stays null when the body is not valid JSON or its
         * top-level value isn't an object, e.g. a JSON array ends in the ClassCastException
         * branch.
         */
        static class JsonResponseHandler implements StreamCallback {
            JSONObject json = null;
            @Override
            public void onStream(InputStream stream) {
                json = null;
                String str = Utils.streamToString(stream);
                try {
                    json = (JSONObject) new JSONTokener(str).nextValue();
                } catch (JSONException e) {
                    Log.wtf("m039-Net",	"JSONException: str = " + str, e);
                } catch (ClassCastException e) {
                    Log.wtf("m039-Net", "ClassCastException: str = " + str, e);
                }
            };
        }

        @Override
        JSONObject requestJson(String url, String method,
                Map<String, String> pairs) {
            // Свой обработчик на каждый запрос, чтобы параллельные запросы не получали чужой ответ
            JsonResponseHandler jsonHandler = new JsonResponseHandler();
            requestStream(url, method, pairs, jsonHandler);
            // requestStream has already run the handler by the time it returns, so json is final
            // here; it is null if the request failed or no stream was delivered.
            return jsonHandler.json;
        }

        @Override
        void requestStream(String url, String method,
                Map<String, String> pairs, StreamCallback streamCallback) {

            FilterInputStream fis = null;
            URLConnection conn = null;
            HttpURLConnection httpConnection = null;
            // Accumulates a short note on whether the custom SSL setup and gzip were used; it is
            // logged only after a response was read.
            String modes = "";

            try {
                // Yields null for methods other than get and post, and for those the instanceof
                // check fails, so nothing is sent and the callback is not called.
                conn = openConnection2(url, method, pairs);

                if (conn instanceof HttpURLConnection) {
                    httpConnection = (HttpURLConnection) conn;

                    // Plain HTTP connections also record "https [-]", because the else branch
                    // covers both a non-HTTPS connection and a missing sslContext.
                    if (httpConnection instanceof HttpsURLConnection &&
                            NetUtils.sslContext != null) {

                        ((HttpsURLConnection) httpConnection)
                                .setSSLSocketFactory(NetUtils.sslContext
                                        .getSocketFactory());
                        ((HttpsURLConnection) httpConnection)
                                .setHostnameVerifier(NetUtils.hostnameVerifier);
                        modes += " https [+]";
                    } else {
                        modes += " https [-]";
                    }

                    if (gzipEnabled) {
                        httpConnection.addRequestProperty("Accept-Encoding",
                                "gzip");
                    }

                    // For POST, parameters travel in the body as form data; openConnection2 left
                    // the URL without a query.
                    if ("post".equals(method)) {
                        httpConnection.setDoInput(true);
                        httpConnection.setDoOutput(true);
                        httpConnection.setRequestMethod("POST");
                        httpConnection.setRequestProperty("Content-Type",
                                "application/x-www-form-urlencoded; charset=utf-8");

                        PrintWriter pw = null;
                        String encodeData;
                        try {
                            encodeData = NetUtils.buildEncodedQuery(pairs);

                            Log.d("m039-Net", "encode-data: " + encodeData);

                            pw = new PrintWriter(httpConnection.getOutputStream());
                            pw.print(encodeData);
                            pw.flush();
                        } finally {
                            if (pw != null) {
                                // Closing the writer before getResponseCode completes the body, so
                                // the request is sent in full.
                                pw.close();
                            }
                        }

                    }

                    // getResponseCode sends the request if needed and waits for the status, which
                    // is only logged; a status of 400 or above makes getInputStream throw, and
                    // that lands in the outer catch.
                    int responseCode = httpConnection.getResponseCode();
                    Log.d("m039-Net", "responseCode = " + responseCode);
                    try {
                        fis = new BufferedInputStream(
                                httpConnection.getInputStream());

                        // Decompresses only when gzip was requested and the server declared it; a
                        // response without Content-Encoding: gzip is passed on as it arrived.
                        if (gzipEnabled && "gzip".equals(
                                httpConnection.getContentEncoding()))
                        {
                            fis = new GZIPInputStream(fis);
                            modes += " gzip [+]";
                        } else {
                            modes += " gzip [-]";
                        }

                        // The callback gets the stream while it is open, and the finally below
                        // closes it right after, so anything the callback needs must be read
                        // before it returns.
                        if (streamCallback != null) {
                            streamCallback.onStream(fis);
                        }

                    } finally {
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (IOException re) {
                                // ignore
                            }
                        }
                    }

                    Log.d("m039-Netv", modes);
                }

            } catch (Exception e) {
                // Every failure ends here and is only logged: a null method, a malformed URL, I/O
                // errors and exceptions thrown by the callback.
                Log.wtf("m039-Net", String.format("url: %s, pairs: %s",
                        url, pairs), e);
            } finally {
                if (httpConnection != null) {
                    // Runs after failures too, so the connection is released in every case where
                    // one was opened as HttpURLConnection.
                    httpConnection.disconnect();
                }
            }
        }

        private URLConnection openConnection2(String url, String method,
                Map<String, String> pairs) throws IOException {
            URLConnection conn;

            if (method.equals("get")) {
                conn = new URL(url + (pairs != null ?
                        "?" + buildEncodedQuery(pairs) : ""))
                        .openConnection();
            } else if (method.equals("post")) {
                conn = new URL(url).openConnection();
            } else {
                conn = null;
            }

            return conn;
        }

    }

    private static abstract class NetClient {
        static HttpNetClient instance = null;
        /**
         * Always yields an HttpNetClient, created on the first call and reused afterwards.
         */
        static NetClient getInstance() {
            if (instance == null) {
                instance = new HttpNetClient();
            }
            return instance;
        }

        abstract JSONObject requestJson(String url, String method,
                Map<String, String> queryPairs);

        abstract void requestStream(String url, String method,
                Map<String, String> queryPairs, StreamCallback streamCallback);
    }

    /**
     * Receives the response body, already gunzipped when applicable; it is called at most once per
     * request and not at all when no response stream was obtained.
     */
    public interface StreamCallback {
        public void onStream(InputStream stream);
    }

    public static void init(Context context) {
        // Exceptions while building the SSL context are logged, not rethrown, and the hostname
        // verifier below is still created afterwards.
        Log.d("m039-Net", "onApplicationCreate");

        try {
            CertificateLoader certLoader = new CertificateLoader();

            // Создаем кейстор с доверенными сертификатами.
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with a null stream and password creates an empty keystore, which
            // loadCertificates then fills.
            keyStore.load(null, null);
            certLoader.loadCertificates(context, keyStore);

            // Создаем TrustManager, который доверяет только нашим сертификатам.
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            // Создаем SSLContext, который использует наш TrustManager.

            sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; a null SecureRandom selects
            // the default random source.
            sslContext.init(null, tmf.getTrustManagers(), null);

        } catch (KeyStoreException e) {
            Log.wtf("m039-Net", "KeyStoreException", e);
        } catch (KeyManagementException e) {
            Log.wtf("m039-Net", "KeyManagementException", e);
        } catch (NoSuchAlgorithmException e) {
            Log.wtf("m039-Net", "NoSuchAlgorithmException", e);
        } catch (CertificateException e) {
            Log.wtf("m039-Net", "CertificateException", e);
        } catch (IOException e) {
            Log.wtf("m039-Net", "IOException", e);
        }

        // Read after the try, so the verifier is built even if the SSL setup failed; it is applied
        // to connections only while sslContext is non-null.
        final String[] verifiedHostnames =
                context.getResources().getStringArray(Resources2.ArrayIds.verified_hostnames);

        // Хосты из списка принимаются без проверки имени, остальные проверяются стандартно.
        hostnameVerifier = new HostnameVerifier() {
            List<String> hostnames;
            {
                // Wraps the resource array at construction; if the array is null, hostnames stays
                // null and every host gets the default check.
                hostnames = null;
                if (verifiedHostnames != null) {
                    hostnames = Arrays.asList(verifiedHostnames);
                }
            }
            @Override
            public boolean verify(String hostname, SSLSession session) {
                HostnameVerifier hv =
                        HttpsURLConnection.getDefaultHostnameVerifier();

                if (hostnames != null && hostnames.contains(hostname)) {
                    return true;
                }

                return hv.verify(hostname, session);
            }
        };
    }

    static class CertificateLoader {

        void loadCertificates(Context context, KeyStore keyStore)
                throws CertificateException, IOException, KeyStoreException {
            // Загружаем сертификаты
            CertificateFactory cf =
                    CertificateFactory.getInstance("X.509");

            // Each row pairs a keystore alias with a raw resource id, and every certificate
            // becomes a trusted entry. One that fails to parse aborts the loop, and init then logs
            // the error.
            Object[][] pairs = new Object[][] {
                    { "server", Resources2.RawIds.server_crt },
                    { "devpub", Resources2.RawIds.devpub_crt },
                    { "devpub_new", Resources2.RawIds.devpub_new_crt },
                    { "vk", Resources2.RawIds.vk_crt },
                    { "vk.com", Resources2.RawIds.vk_com_crt },
                    { "fb", Resources2.RawIds.fb_crt },
            };

            for (Object[] pair : pairs) {
                keyStore.setCertificateEntry(
                        (String) pair[0], loadCertificate(context, cf, (Integer) pair[1]));
            }

        }

        Certificate loadCertificate(Context context,
                CertificateFactory cf, int id) throws CertificateException,
                IOException {

            // The stream is closed in finally, even when parsing throws.
            InputStream caInput = new BufferedInputStream(
                    context.getResources().openRawResource(id));
            Certificate ca;
            try {
                ca = cf.generateCertificate(caInput);
                // The cast holds because an X.509 factory produces X509Certificate instances.
                Log.d("m039-Net", " ca = " +
                        ((X509Certificate) ca).getSubjectDN());

            } finally {
                caInput.close();
            }

            return ca;
        }
    }

}
