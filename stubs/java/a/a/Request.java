// Stand-in for the Umeng update library's request base class (a.a.Request): a request names its
// HTTP method, its GET URL and its JSON form.
package a.a;

import org.json.JSONObject;

public abstract class Request {

	public static final String GET = "GET";

	public abstract String getHttpMethod();

	public abstract String toGetUrl();

	public abstract JSONObject toJson();
}
