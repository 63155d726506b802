/*
 * Serializable bean for version information: name, version, changelog, updatedTime, versionShort,
 * build and two URL strings. Every field is a String, including build, version and updatedTime, so
 * nothing here parses or compares them. Comparing versions as text can misorder them, e.g. "10"
 * sorts before "9".
 */
package com.app.cornerstore.entity;

import java.io.Serializable;

/**
 * <p>
 * fir获取版本信息
 * </p>
 */

public class VersionEntity implements Serializable {
	private String name;
	/**
	 * version and versionShort are separate fields, and setting one does not update the other.
	 */
	private String version;
	private String changelog;
	private String updatedTime;
	private String versionShort;
	private String build;
	private String installUrl;
	private String updateUrl;

	public String getBuild() {
		return build;
	}

	public String getChangelog() {
		return changelog;
	}

	public String getInstallUrl() {
		return installUrl;
	}

	public String getName() {
		return name;
	}

	public String getUpdateUrl() {
		return updateUrl;
	}

	public String getUpdatedTime() {
		return updatedTime;
	}

	public String getVersion() {
		return version;
	}

	public String getVersionShort() {
		return versionShort;
	}

	public void setBuild(String build) {
		this.build = build;
	}

	public void setChangelog(String changelog) {
		this.changelog = changelog;
	}

	public void setInstallUrl(String installUrl) {
		this.installUrl = installUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}

	public void setUpdatedTime(String updatedTime) {
		this.updatedTime = updatedTime;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setVersionShort(String versionShort) {
		this.versionShort = versionShort;
	}

	@Override
	public String toString() {
		// Prints every field, both URLs included.
		return "VersionEntity [name=" + name + ", version=" + version
				+ ", changelog=" + changelog + ", updatedTime=" + updatedTime
				+ ", versionShort=" + versionShort + ", build=" + build
				+ ", installUrl=" + installUrl + ", updateUrl=" + updateUrl
				+ "]";
	}

}
