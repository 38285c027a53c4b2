/*
 * Ad endpoints, each constant holding the URL string that AdnBaseView loads into its web view.
 */
package com.melvodor.love2konchi;

public enum ConnectionUrl {

	BANNER("http://ads.example/rest/banner"),

	FEATURED("http://app.example/adn/featured_ad/featuredad.html"),

	REGISTRATION("http://ads.example/rest/register");

	String strUrl;

	ConnectionUrl(String strUrl) {
		this.strUrl = strUrl;
	}

	public String getStrUrl() {
		return strUrl;
	}
}
