/*
 * Fetches a URL with an HTTP GET and parses the whole response body as one JSON object, returning
 * null if any step throws; each call builds its own client and shuts its connections down in
 * finally.
 */
package com.torbenia.latestapps.latestgirlshairstyles.videoSetup;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class JsonClass {
	//This class is used to access JSON data
       	public JSONObject Getresponse(String URL)
		{
			JSONObject jOBJ = null;
		    
			HttpClient httpclient = new DefaultHttpClient();
			try
			{
				HttpGet httpGet = new HttpGet(URL);
				HttpResponse response = httpclient.execute(httpGet);
				HttpEntity entity = response.getEntity();
				String jsonResult = EntityUtils.toString(entity);
				// A body that isn't a JSON object, such as a JSON array, throws here and leaves
				// the result null.
				jOBJ = new JSONObject(jsonResult);	
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				httpclient.getConnectionManager().shutdown();
			}
			
			
			return jOBJ;
			
		}
    
}
