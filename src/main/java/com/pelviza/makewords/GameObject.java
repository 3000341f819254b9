package com.pelviza.makewords;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * One thing on a screen: a tile, a listed word, a score row or a score popup. MakeWords reads and
 * writes these fields directly.
 */
public class GameObject
{
	int id,score,count;
	float x,y,width,height,size;
	boolean selected,found;
	String name,str,textPlace,textUser,textScores,textTime;
	Image img;
	Label lbl;
}
