/*
 * Turns server JSON into app objects with fastjson, and the reply reader makes sure a null parse
 * result never reaches the caller.
 */
package com.app.cornerstore.util;

import com.alibaba.fastjson.JSON;
import com.app.cornerstore.entity.ResultBean;

import java.util.List;

/**
 * Reads the server's JSON replies. A reply that is not JSON throws, and the caller handles it; an
 * empty reply reads as a failed ResultBean.
 */
public class JsonUtils {

	/**
	 * Reads {"success":..,"message":..,"url":..} into a ResultBean; message keeps its JSON value.
	 */
	public static ResultBean getResultMsgFromJson(String json) {
		ResultBean result = JSON.parseObject(json, ResultBean.class);
		return result == null ? new ResultBean() : result;
	}

	/**
	 * Gives the same result as getResultMsgFromJson, since both names read the same reply shape.
	 */
	public static ResultBean getResultFromJson(String json) {
		return getResultMsgFromJson(json);
	}

	public static <T> T json2Bean(String json, Class<T> clazz) {
		return JSON.parseObject(json, clazz);
	}

	public static <T> List<T> json2BeanArray(String json, Class<T> clazz) {
		// Expects a JSON array whose elements each map onto clazz.
		return JSON.parseArray(json, clazz);
	}
}
