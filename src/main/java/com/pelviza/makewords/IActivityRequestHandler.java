package com.pelviza.makewords;

/**
 * What the game asks of the program that hosts it: showing or hiding the ad banner.
 */
public interface IActivityRequestHandler
{
	void showAds(boolean show);
}
