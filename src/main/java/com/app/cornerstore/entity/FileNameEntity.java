/*
 * Holds one filename string, null until set, and does not implement Serializable.
 */
package com.app.cornerstore.entity;

public class FileNameEntity {
	private String filename;

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	@Override
	public String toString() {
		return "FileNameEntity [filename=" + filename + "]";
	}
	
}
