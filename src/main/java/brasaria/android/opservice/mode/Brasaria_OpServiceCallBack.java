/*
 * Receives the outcome of a Brasaria_OpService_Net request: Success gets the parsed body and Fail
 * gets a JSON error object, both on the main thread.
 */
package brasaria.android.opservice.mode;

import org.json.JSONObject;

public interface Brasaria_OpServiceCallBack {
	public void Brasaria_Success(JSONObject responseBody);

	public void Brasaria_Fail(JSONObject jsonobject);
}
