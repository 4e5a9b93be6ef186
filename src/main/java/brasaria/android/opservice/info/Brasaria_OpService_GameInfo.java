/*
 * Holds one game session's version, resource version, server id, role id, role name and total cost
 * as strings. Each starts as "", so a getter returns null only after a setter was given null.
 * clean puts every instance field back to "", so one instance can be reused across sessions.
 */
package brasaria.android.opservice.info;

public class Brasaria_OpService_GameInfo {
	/**
	 * Static, so it is shared by all instances, and clean leaves it untouched.
	 */
	public static String GameType = "";
	private String gameVersion = "";
	private String gameResVersion = "";
	private String gameServerId = "";
	private String roleId = "";
	private String roleName = "";
	private String totalCost = "";

	public void clean() {
		gameVersion = "";
		gameResVersion = "";
		gameServerId = "";
		roleId = "";
		roleName = "";
		totalCost = "";
	}

	public String getGameVersion() {
		return gameVersion;
	}

	public void setGameVersion(String gameVersion) {
		this.gameVersion = gameVersion;
	}

	public String getGameResVersion() {
		return gameResVersion;
	}

	public void setGameResVersion(String gameResVersion) {
		this.gameResVersion = gameResVersion;
	}

	public String getGameServerId() {
		return gameServerId;
	}

	public void setGameServerId(String gameServerId) {
		this.gameServerId = gameServerId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getTotalCost() {
		return totalCost;
	}

	public void setTotalCost(String totalCost) {
		this.totalCost = totalCost;
	}
}
