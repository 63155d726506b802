// Stand-in for the Umeng update library's HTTP client (a.a.HttpClient): sends a request over
// java.net.HttpURLConnection to its GET URL, with the headers given to setHeader, and builds
// the reply class from the JSON body. Any failure (no answer, status 300 or more, a body that is
// not a JSON object) gives null.
package a.a;

import com.telnenor.mobile.csdk.umupdate.a.Logger;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class HttpClient {

	private Map<String, String> headers;

	public HttpClient setHeader(Map<String, String> headers) {
		this.headers = headers;
		return this;
	}

	public <T extends Response> T execute(Request request, Class<T> replyClass) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(request.toGetUrl()).openConnection();
			conn.setRequestMethod(request.getHttpMethod());
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (headers != null) {
				for (Map.Entry<String, String> header : headers.entrySet()) {
					conn.setRequestProperty(header.getKey(), header.getValue());
				}
			}
			if (conn.getResponseCode() >= 300) {
				Logger.d("request failed with status " + conn.getResponseCode());
				return null;
			}
			JSONObject json;
			try (InputStream in = conn.getInputStream()) {
				json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			}
			if (replyClass == null) {
				return null;
			}
			return replyClass.getConstructor(JSONObject.class).newInstance(json);
		} catch (Exception e) {
			Logger.d("request failed", e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
