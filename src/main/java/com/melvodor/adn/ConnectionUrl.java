/*
 * Maps each ad feature to its endpoint. The banner and featured views load theirs in a web view,
 * and registration receives a form POST.
 */
package com.melvodor.adn;

public enum ConnectionUrl {
	BANNER("http://adserver.example/rest/banner"), FEATURED(
			"http://adserver.example/rest/featured"), REGISTRATION(
			"http://adserver.example/rest/register");

	String strUrl;

	ConnectionUrl(final String strUrl) {
		this.strUrl = strUrl;
	}

	public String getStrUrl() {
		return strUrl;
	}
}
