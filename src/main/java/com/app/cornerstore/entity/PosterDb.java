/*
 * xUtils annotations map each instance to one row of the PosterInfo table, with id as the key and
 * posterName and posterUrl as columns.
 */
package com.app.cornerstore.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 
 * <p>
 * 海报数据库实体类
 * </p>
 * 
 *
 */
@Table(name = "PosterInfo")
public class PosterDb implements Serializable{
	@Id
	private int id;
	@Column(column = "posterName")
	private String posterName;
	@Column(column = "posterUrl")
	private String posterUrl;
	public String getPosterName() {
		return posterName;
	}
	public String getPosterUrl() {
		return posterUrl;
	}
	public void setPosterName(String posterName) {
		this.posterName = posterName;
	}
	public void setPosterUrl(String posterUrl) {
		this.posterUrl = posterUrl;
	}
	@Override
	public String toString() {
		return "PosterDb [id=" + id + ", posterName=" + posterName
				+ ", posterUrl=" + posterUrl + "]";
	}
	
	
	

}
