/*
 * Holds the signed-in user's id and name as strings that start as "". clean empties both, so a
 * reused instance does not keep the previous user.
 */
package brasaria.android.opservice.info;

public class Brasaria_OpService_UserInfo {
	private String userId = "";
	private String userName = "";

	public void clean() {
		userId = "";
		userName = "";
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
