// Stand-in for the Umeng update library's reply base class (a.a.Response): a reply is built from
// the JSON body of the answer.
package a.a;

import org.json.JSONObject;

public abstract class Response {

	public Response(JSONObject json) {
	}
}
