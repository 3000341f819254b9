/*
 * Starts the game on the desktop: opens an 800 by 480 window titled MakeWords and runs MakeWords
 * in an Lwjgl3Application, handing it an AdsStandIn for ad requests.
 */
package com.pelviza.makewords.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.pelviza.makewords.MakeWords;

public class DesktopLauncher
{
	public static void main(String[] arg)
	{
		Lwjgl3ApplicationConfiguration config=new Lwjgl3ApplicationConfiguration();
		config.setTitle("MakeWords");
		config.setWindowedMode(800,480);
		new Lwjgl3Application(new MakeWords(new AdsStandIn()),config);
	}
}
