package com.meizu.weiboshare.api;

import com.meizu.weiboshare.config.AppConfig;
import android.content.Context;
import android.text.TextUtils;

import com.meizu.weiboshare.network.BaseApi;

import java.util.HashMap;

public class StatusApi extends BaseApi {

	public StatusApi(Context context) {
		super(context);
	}

	/**
	 * update status of weibo
	 */
	public void updateStatus(String content, String lat, String lon,
			UploadCallback callback) {
		String updateStatus_url = AppConfig.apiBaseUrl + "2/statuses/update.json";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("status", content);
		// Latitude and longitude are added independently, so either may be sent alone. Null or
		// empty values are left out.
		if(!TextUtils.isEmpty(lon)) params.put("long", lon);
		if(!TextUtils.isEmpty(lat)) params.put("lat", lat);
		postString(updateStatus_url, callback, params);
	}
	
	/**
	 * update status of weibo,Upload pictures at the same time
	 * 
	 * @param content
	 *            content of weibo
	 * 
	 * @param filepath
	 *            path of the picture
	 * 
	 * @param lat
	 *            Latitude(if it exist)
	 * @param lon
	 *            longitude
	 * @param callback
	 *            if it execute successful or failure;
	 * 
	 * 
	 */
	public void uploadStatusWithPic(String content, String filepath,
			String lat, String lon, UploadCallback callback) {
		String update_status_url = AppConfig.apiBaseUrl + "2/statuses/upload.json";
		HashMap<String, String> params = new HashMap<String, String>();
		// "pic" carries the local file path alongside the text fields.
		params.put("pic", filepath);
		params.put("status", content);
		if(!TextUtils.isEmpty(lon)) params.put("long", lon);
		if(!TextUtils.isEmpty(lat)) params.put("lat", lat);
		postFile(update_status_url, params, "image/jpeg", callback);
	}

	/**
	 * update status of weibo,Upload pictures at the same time
	 * 
	 * @param content
	 *            content of weibo
	 * 
	 * @param picId
	 *            pictures id
	 * @param lat
	 *            Latitude(if it exist)
	 * @param lon
	 *            longitude
	 * @param callback
	 *            if it execute successful or failure;
	 * 
	 * 
	 */
	public void uploadStatusByPicId(String content, String picId, String lat,
			String lon, UploadCallback callback) {
		String update_content_url = AppConfig.apiBaseUrl + "2/statuses/upload_url_text.json";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("status", content);
		params.put("pic_id", picId);
		// Here coordinates are sent only as a pair, unlike in the other methods.
		if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
			params.put("lat", lat);
			params.put("long", lon);
		}
		postString(update_content_url, callback, params);
	}
	
	/**
	 * upload pic of weibo
	 */
	public void uploadPic(String filepath, ShareCallback callback) {
		// Uploads the picture alone and reports through a ShareCallback, whose pic_id matches the
		// picId argument of uploadStatusByPicId.
		String update_status_url = AppConfig.apiBaseUrl + "2/statuses/upload_pic.json";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pic", filepath);
		postFileWithUrl(update_status_url, params, "image/jpeg", callback);
	}

}
