// Stand-in for the Umeng update library's request with a base URL (a.a.k).
package a.a;

public abstract class k extends g {

	protected String baseUrl;

	public k(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}
}
