// Stand-in for the ad SDK's app-wall ad: its title and the address its detail opens.
package com.lorvilix.model.ad.bean;

public class AppWallAdInfo {
	public final String title;
	public final String url;

	public AppWallAdInfo(String title, String url) {
		this.title = title;
		this.url = url;
	}
}
