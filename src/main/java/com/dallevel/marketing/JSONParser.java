/*
 * Sends one form-encoded POST carrying a package id and a device id, and turns the whole response
 * body into a JSONObject. A new HTTP client is made for each call, and its connection manager is
 * shut down in the finally block. That shutdown runs whether the request, the body read or the
 * parse succeeds or throws.
 */
package com.dallevel.marketing;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the package and the device id to a service of the ads server and parses its JSON answer.
 */
public class JSONParser {

	public JSONObject getJSONFromUrl(String url, String packageId, String deviceId) throws IOException, JSONException {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			HttpPost httpPost = new HttpPost(url);
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
			nameValuePairs.add(new BasicNameValuePair("package", packageId));//Package Id
			nameValuePairs.add(new BasicNameValuePair("deviceId", deviceId));//deviceId MD5
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpClient.execute(httpPost);
			// A body that is not a JSON object makes the JSONObject constructor throw
			// JSONException, which reaches the caller after the shutdown.
			return new JSONObject(EntityUtils.toString(response.getEntity()));
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}
}
