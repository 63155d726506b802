// Stand-in for the Umeng update library's reply base class (a.a.l): a reply is built from the
// JSON body of the answer.
package a.a;

import org.json.JSONObject;

public abstract class l {

	public l(JSONObject json) {
	}
}
