package com.pelviza.makewords;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Runs one MakeWords in a real Lwjgl3Application, joined as DesktopLauncher joins it, on a
 * background thread. Steps run on the render thread; taps go through the game's own touchDown
 * and touchUp.
 */
class GameHarness
{
	static MakeWords game;
	static Thread thread;
	static File prefsDir;
	static final List<Boolean> ads=new ArrayList<Boolean>();

	static synchronized MakeWords start() throws Exception
	{
		if(game!=null)return game;
		prefsDir=Files.createTempDirectory("makewords").toFile();
		game=new MakeWords(new IActivityRequestHandler()
		{
			@Override
			public void showAds(boolean show)
			{
				synchronized(ads){ads.add(show);}
			}
		});
		final Lwjgl3ApplicationConfiguration config=new Lwjgl3ApplicationConfiguration();
		config.setTitle("MakeWords");
		config.setWindowedMode(800,480);
		config.setPreferencesConfig(prefsDir.getAbsolutePath(),com.badlogic.gdx.Files.FileType.Absolute);
		thread=new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				new Lwjgl3Application(game,config);
			}
		});
		thread.setDaemon(true);
		thread.start();
		long end=System.currentTimeMillis()+30000;
		while(game.stage==null)
		{
			if(System.currentTimeMillis()>end)throw new IllegalStateException("create() did not run");
			Thread.sleep(50);
		}
		run(new Runnable(){public void run(){}});
		return game;
	}

	/** Runs the step on the render thread and waits for it, passing on what it throws. */
	static void run(final Runnable step) throws Exception
	{
		final CountDownLatch done=new CountDownLatch(1);
		final AtomicReference<Throwable> error=new AtomicReference<Throwable>();
		Gdx.app.postRunnable(new Runnable()
		{
			@Override
			public void run()
			{
				try{step.run();}
				catch(Throwable t){error.set(t);}
				finally{done.countDown();}
			}
		});
		if(!done.await(20,TimeUnit.SECONDS))throw new IllegalStateException("render thread did not answer");
		if(error.get() instanceof Exception)throw (Exception)error.get();
		if(error.get()!=null)throw new AssertionError(error.get());
	}

	/** Taps the actor's centre, turned into screen coordinates, through the game's input processor. */
	static void tap(final Actor actor) throws Exception
	{
		run(new Runnable()
		{
			@Override
			public void run()
			{
				Vector2 point=actor.localToStageCoordinates(new Vector2(actor.getWidth()/2,actor.getHeight()/2));
				game.stage.stageToScreenCoordinates(point);
				game.touchDown((int)point.x,(int)point.y,0,0);
				game.touchUp((int)point.x,(int)point.y,0,0);
			}
		});
	}

	static Boolean lastAds()
	{
		synchronized(ads){return ads.isEmpty()?null:ads.get(ads.size()-1);}
	}
}
