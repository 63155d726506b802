// Stand-in for the Umeng update library's request with a base URL (a.a.BaseUrlRequest).
package a.a;

public abstract class BaseUrlRequest extends Request {

	protected String baseUrl;

	public BaseUrlRequest(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}
}
