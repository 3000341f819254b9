package com.pelviza.makewords.desktop;

import com.badlogic.gdx.Gdx;
import com.pelviza.makewords.IActivityRequestHandler;

/**
 * Stand-in for the phone's ad banner, which is not rebuilt here. It shows no ad: it only logs
 * each call, so a run shows when the game asks for the banner.
 */
public class AdsStandIn implements IActivityRequestHandler
{
	@Override
	public void showAds(boolean show)
	{
		Gdx.app.log("ads",show?"ads shown":"ads hidden");
	}
}
