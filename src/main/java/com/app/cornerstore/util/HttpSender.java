/*
 * Wraps one xUtils HttpUtils to send POST requests and file downloads. Parameters come from a
 * HashMap or from an object's declared fields read by reflection, and values that ReflectionUtil
 * counts as default are dropped. Asynchronous replies go to FilteredResultCallBack or
 * ResultCallBack, and downloads go to FileCallBack. The synchronous senders block for the reply,
 * parse it with JsonUtils and return a ResultBean, which stays empty when anything throws. Most
 * RequestParams senders also add timestamp, an empty callback and, when one exists, the shop boss
 * token.
 */
package com.app.cornerstore.util;

import android.content.Context;
import android.util.Log;

import com.app.cornerstore.common.AppState;
import com.app.cornerstore.entity.ResultBean;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

/**
 * Android http通信的基本封装
 * 
 */
public class HttpSender {

	/**
	 * Created once per sender and shared by all of its requests.
	 */
	public HttpUtils httpUtils;
	Context context;
	
	/**
	 * Log tag, also read by FilteredResultCallBack when it logs replies.
	 */
	String tag = "SendHttp";

	public HttpSender(Context context) {
		this.context=context;
		httpUtils =new HttpUtils();
	}
	
	public <T> void downloadFile(String url,String target,
			FileDownloadListener<T> requestListener) {
		 httpUtils.download(url, target,new FileCallBack(this, requestListener));
	}

	public <T> void extractedHttpRequest(String url,
			ResultListener<T> requestListener, int requestCode) {
		// With no payload, the POST carries an empty RequestParams.
		extractedHttpRequest(url, null, requestListener, requestCode);
	}

	public <T> void extractedHttpRequest(String url, Object object,
			ResultListener<T> requestListener, int requestCode) {
		// getParams adds values as query-string parameters. This path adds no timestamp, callback
		// or token.
		RequestParams requestParams = getParams(object);
		if (requestParams==null) {
			requestParams = new RequestParams();
		}
		httpUtils.send(HttpMethod.POST, url, requestParams, new FilteredResultCallBack(this, requestListener,requestCode));
	}
	
	public RequestParams getHttpParamsFromEntity(Object object) {
		RequestParams params = new RequestParams();
		try {
			if (object != null) {
				// Reads only the fields declared on the object's own class, static ones included,
				// through the shared field cache. Inherited fields are skipped.
				Field[] fs = ReflectionUtil.getFieldCache(object);
				for (Field f : fs) {
					if (f != null) {
						f.setAccessible(true);
						// Concatenation turns a null field into "null", which addParam then drops
						// as a default value.
						String fieldValue = f.get(object) + "";
						f.setAccessible(false);
						addParam(params, f.getName(), fieldValue);
					}
				}
			}
		} catch (Exception e) {
			// A reflection error ends the loop, so params keeps only the fields added before it.
			e.printStackTrace();
		}
		return params;
	}

	public RequestParams getHttpParamsFromMap(Map<String, String> mapParams) {
		RequestParams params = new RequestParams();
		try {
			if (mapParams != null) {
				for (String key : mapParams.keySet()) {
					addParam(params, key, mapParams.get(key));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}

	private void addParam(RequestParams params, String key, String value) {
		// ReflectionUtil.isDefaultValue decides what is skipped. Null, empty and "null" values are
		// always left out.
		if (!ReflectionUtil.isDefaultValue(value)) {
			params.addQueryStringParameter(key, value);
			Log.i(tag, "ParamsKeyValue= key : "+key+"  value:  "+value);
		}
	}

	public RequestParams getParams(Object object) {
		if (object == null) {
			return null;
		} else {
			RequestParams params = new RequestParams();
			try {
				// getClass is compared for equality, so a LinkedHashMap or TreeMap is not handled
				// as a map and goes through getHttpParamsFromEntity.
				params = object.getClass() == Map.class
						|| object.getClass() == HashMap.class ? getHttpParamsFromMap((Map) object)
						: getHttpParamsFromEntity(object);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return params;
		}
	}

	public  <T> void sendHttpResquest(RequestParams params,
			String strurl, ResultListener<T> requestListener,int requestCode) {
		// Adds to the caller's params in place. The token is sent only when AppState.shopBoss and
		// its token are both non-null.
		params.addBodyParameter("timestamp", System.currentTimeMillis()+"");
		params.addBodyParameter("callback", "");
		if(null != AppState.shopBoss && null != AppState.shopBoss.getToken()){
			params.addBodyParameter("token", AppState.shopBoss.getToken());
		}
		// ResultCallBack reports the start through onHttpStart. It also passes the parsed
		// ResultBean to onSuccess even when that bean is not successful.
		httpUtils.send(HttpMethod.POST, strurl, params, new ResultCallBack(this, requestListener,requestCode));
	}

	public ResultBean sendSyncHttpRequest(Object object, String strurl) {
		ResultBean result = new ResultBean();
		try {
			// Unlike the other synchronous senders, this overload adds no timestamp, callback or
			// token, and its values travel as query parameters.
			RequestParams params = getParams(object);
			ResponseStream responseInfo = httpUtils.sendSync(
					HttpRequest.HttpMethod.POST, strurl, params);
			String resultStr = responseInfo.readString();
			result = JsonUtils.getResultMsgFromJson(resultStr);
		} catch (Exception e) {
			// On a network or parse error, the empty ResultBean made above is returned.
			e.printStackTrace();
		}

		return result;
	}

	public ResultBean sendSyncHttpRequest(List<NameValuePair> params, String strurl) {
		// This empty ResultBean is returned if anything below throws. This overload swallows the
		// exception without printing it.
		ResultBean result = new ResultBean();
		try {
			RequestParams requestParams = new RequestParams();
			requestParams.addBodyParameter("timestamp", System.currentTimeMillis()+"");
			requestParams.addBodyParameter("callback", "");
			if(null != AppState.shopBoss && null != AppState.shopBoss.getToken()){
				requestParams.addBodyParameter("token", AppState.shopBoss.getToken());
			}
			// The caller's pairs are added after the common fields.
			requestParams.addBodyParameter(params);
			ResponseStream responseInfo = httpUtils.sendSync(
					HttpRequest.HttpMethod.POST, strurl, requestParams);
			String resultStr = responseInfo.readString();
			result = JsonUtils.getResultMsgFromJson(resultStr);
		} catch (Exception e) {
		}

		return result;
	}
	
	public ResultBean sendSyncHttpRequest(RequestParams params, String strurl) {
		ResultBean result = new ResultBean();
		try {
			params.addBodyParameter("timestamp", System.currentTimeMillis()+"");
			params.addBodyParameter("callback", "");
			if(null != AppState.shopBoss && null != AppState.shopBoss.getToken()){
				params.addBodyParameter("token", AppState.shopBoss.getToken());
			}
			ResponseStream responseInfo = httpUtils.sendSync(
					HttpRequest.HttpMethod.POST, strurl, params);
			String resultStr = responseInfo.readString();
			result = JsonUtils.getResultMsgFromJson(resultStr);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
	
	
	public ResultBean sendSyncRequest(RequestParams params, String strurl) {
		ResultBean result = new ResultBean();
		try {
			params.addBodyParameter("timestamp", System.currentTimeMillis()+"");
			params.addBodyParameter("callback", "");
			if(null != AppState.shopBoss && null != AppState.shopBoss.getToken()){
				params.addBodyParameter("token", AppState.shopBoss.getToken());
			}
			ResponseStream responseInfo = httpUtils.sendSync(
					HttpRequest.HttpMethod.POST, strurl, params);
			String resultStr = responseInfo.readString();
			// Differs from sendSyncHttpRequest(RequestParams, String) only in parsing with
			// JsonUtils.getResultFromJson.
			result = JsonUtils.getResultFromJson(resultStr);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

}
