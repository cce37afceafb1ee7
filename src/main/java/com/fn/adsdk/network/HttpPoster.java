/*
 * Sends a byte array as an HTTP POST with an octet-stream body and returns the response body as
 * text. postBytes parses the address and hands it to doPost. doPost opens the connection, writes
 * the bytes, and reads the reply only when the status is 200.
 */
package com.fn.adsdk.network;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class HttpPoster {

    private static boolean useSsl = false; // 为 true 时 https 请求设置新的 TLS 套接字工厂并绕过代理

    public static String postBytes(final String url, final byte[] content) {
	    URL uUrl = null;
	    try {
	    	// A malformed address leaves uUrl null; doPost then fails inside its try block and
	    	// returns "".
	    	uUrl = new URL(url);
	    } catch (Throwable ignore) { }
	    return doPost(uUrl, content, "application/octet-stream");
    }

	private static String doPost(final URL url, final byte[] content, final String contentType) {
		HttpURLConnection sConnection;
		String responseText = "";
		try {
			if ("https".equals(url.getProtocol().toLowerCase()) && useSsl) {
				SSLContext sslContext = SSLContext.getInstance("TLS");
				// This sets the default factory for every HttpsURLConnection in the process, not
				// just for this request.
				HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
				sConnection = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
			} else {
				sConnection = (HttpURLConnection) url.openConnection();
			}
			sConnection.setRequestProperty("Content-Type", contentType);
			sConnection.setConnectTimeout(10 * 1000);
			sConnection.setReadTimeout(5000);
			sConnection.setDoOutput(true);
			sConnection.setRequestMethod("POST");
			OutputStream out = sConnection.getOutputStream();
			out.write(content);
			out.flush();
			int responseCode = sConnection.getResponseCode();
			if (responseCode != 200) {
				// Any other status is returned as a small JSON text, for example {"code":404} for
				// 404.
				return String.format("{\"code\":%d}", responseCode);
			}
			InputStream inputStream = sConnection.getInputStream();
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
			StringBuilder result = new StringBuilder();
			String line;
			// Response lines are joined without their line breaks.
			while ((line = bufferedReader.readLine()) != null) {
				result.append(line);
			}
			inputStream.close();
			out.close();
			responseText = result.toString();
		} catch (Throwable t) {
		}
		return responseText;
	}

}
