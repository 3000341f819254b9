/*
 * Drives one real MakeWords window, started once by GameHarness, the way a player would: tests tap
 * actors through the game's own touch handlers, then read labels, fields and stored preferences
 * back. Anything that touches the game's scene or arrays is wrapped in run so it happens on the
 * render thread. All tests share one game, so each resets it first through choose or play. The
 * helpers reset, find labels and tiles, and spell words, and the tests build on them for menus,
 * rounds, scores, timing, back-key handling and the word-table rules.
 */
package com.pelviza.makewords;

import static com.pelviza.makewords.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3FileHandle;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Order 1 and 2 run first, while the game is still as create() left it; tests without Order take
 * JUnit's default order, which falls between those and the Order(Integer.MAX_VALUE) test that
 * closes the window.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MakeWordsTest
{
	static MakeWords g;

	@BeforeAll
	static void startGame() throws Exception
	{
		// start returns the already running game if there is one, so the window opens once for the
		// whole class.
		g=start();
	}

	// ---------- helpers: everything goes through the game's screens and taps ----------

	static List<Label> labels(final Group group) throws Exception
	{
		final List<Label> found=new ArrayList<Label>();
		// The scene is walked on the render thread so it is not read while a frame changes it.
		run(new Runnable(){public void run(){collect(group,found);}});
		return found;
	}

	/**
	 * Depth first, in child order, so labels nested in groups are found too and come out in the
	 * order they were added.
	 */
	static void collect(Group group,List<Label> found)
	{
		for(Actor a:group.getChildren())
		{
			if(a instanceof Label)found.add((Label)a);
			if(a instanceof Group)collect((Group)a,found);
		}
	}

	static List<String> texts() throws Exception
	{
		List<String> texts=new ArrayList<String>();
		for(Label l:labels(g.stage.getRoot()))texts.add(l.getText().toString());
		return texts;
	}

	static void tapLabel(String text) throws Exception
	{
		// Taps the first label whose whole text matches and stops; fails the test when none
		// matches.
		for(Label l:labels(g.stage.getRoot()))if(l.getText().toString().equals(text)){tap(l);return;}
		fail("no label "+text);
	}

	/** Goes back to the state of a new run, as create() leaves it, and taps the language's flag. */
	static void choose(final String lang) throws Exception
	{
		// Puts status, hints, scores and player name back to a fresh run's values and rebuilds
		// every screen, so a test starts on the language screen whatever the last test left; flag0
		// is English and any other language taps flag1.
		run(new Runnable(){public void run(){g.status="flags";g.masHelp.clear();g.score=0;g.scoreSaved=0;g.StringPlayer=null;g.LoadInfo();g.InitScreens();}});
		tap(g.stage.getRoot().findActor(lang.equals("en")?"flag0":"flag1"));
	}

	/** Clears the scores, chooses the language and taps PLAY; a given row becomes the only row of the tables. */
	static void play(String lang,String[] row) throws Exception
	{
		// Dropping stored scores keeps one test's results out of the next test's score table.
		run(new Runnable(){public void run(){g.prefs.clear();}});
		choose(lang);
		String[][] en1=g.wordsEn1.masWords,en2=g.wordsEn2.masWords;
		// The tables are swapped only around the PLAY tap, because that tap picks the round's row;
		// with a single row the round is known in advance.
		if(row!=null){g.wordsEn1.masWords=new String[][]{row};g.wordsEn2.masWords=new String[0][];}
		try{tap(g.stage.getRoot().findActor("bMenu0"));}
		finally{g.wordsEn1.masWords=en1;g.wordsEn2.masWords=en2;}
		assertEquals("game",g.status);
	}

	static String[] row(String head)
	{
		// Looks only in WordsEn2 and throws IllegalArgumentException for a head word not found
		// there.
		for(String[] r:g.wordsEn2.masWords)if(r[0].equals(head))return r;
		throw new IllegalArgumentException(head);
	}

	static GameObject tile(final String letter) throws Exception
	{
		// Tile letters are upper case, and selected tiles are skipped, so a letter used twice in a
		// word takes two different tiles.
		for(GameObject t:g.masWord)if(t.str.equals(letter)&&!t.selected)return t;
		throw new AssertionError("no free tile "+letter+" "+g.Word+" "+g.WordInput);
	}

	static void spell(String word) throws Exception
	{
		for(char c:word.toUpperCase().toCharArray())tap(tile(String.valueOf(c)).img);
	}

	static TextureRegion region(Actor a)
	{
		// Assumes the actor is an Image drawn from a TextureRegionDrawable; any other actor fails
		// with ClassCastException.
		return ((TextureRegionDrawable)((Image)a).getDrawable()).getRegion();
	}

	static String masked(int n,String word)
	{
		String s="";
		// One dot and two spaces per letter, after the number and five spaces; masked(2,"tire")
		// gives "2.     " followed by four ".  ".
		for(int k=0;k<word.length();k++)s+=".  ";
		return n+".     "+s;
	}

	// ---------- what a player does ----------

	@Test @Order(1)
	void startOpensLanguageScreen() throws Exception
	{
		// The size comes from the window mode GameHarness sets.
		assertEquals(800,Gdx.graphics.getWidth());
		assertEquals(480,Gdx.graphics.getHeight());
		assertEquals("flags",g.status);
		assertNotNull(g.stage.getRoot().findActor("flag0"));
		assertNotNull(g.stage.getRoot().findActor("flag1"));
	}

	@Test @Order(2)
	void chooseLanguage() throws Exception
	{
		choose("en");
		assertEquals("menu",g.status);
		assertEquals("en",g.Lang);
		assertTrue(texts().containsAll(Arrays.asList("PLAY","SCORES","HELP")));
		// Child 0 of grpGame shows the menu background for the chosen language, and child 1 draws
		// from row 0 in English but row 128 in Russian.
		assertSame(g.imgBGMenu,region(g.grpGame.getChildren().get(0)).getTexture());
		assertEquals(0,region(g.grpGame.getChildren().get(1)).getRegionY());

		choose("ru");
		assertEquals("ru",g.Lang);
		assertTrue(texts().containsAll(Arrays.asList("СТАРТ","ОЧКИ","ПОМОЩЬ")));
		assertSame(g.imgBGMenuRu,region(g.grpGame.getChildren().get(0)).getTexture());
		assertEquals(128,region(g.grpGame.getChildren().get(1)).getRegionY());
	}

	@Test
	void playRound() throws Exception
	{
		play("en",null);
		List<String[]> rows=new ArrayList<String[]>(Arrays.asList(g.wordsEn1.masWords));
		rows.addAll(Arrays.asList(g.wordsEn2.masWords));
		boolean known=false;
		// The round's list must equal a whole row of one table, head word first.
		for(String[] r:rows)known|=Arrays.asList(r).equals(Arrays.asList(g.masWordsList.toArray(String.class)));
		assertTrue(known,"row comes from WordsEn1 or WordsEn2");
		assertEquals(g.Word.length(),g.masWord.size);
		// One tile per letter of Word, in order, shown in upper case.
		for(int i=0;i<g.Word.length();i++)assertEquals(g.Word.substring(i,i+1).toUpperCase(),g.masWord.get(i).str);
		for(int i=0;i<g.masWordsFound.size;i++)
		{
			GameObject w=g.masWordsFound.get(i);
			// Every listed word starts hidden, numbered from 1.
			assertEquals(masked(i+1,w.str),w.lbl.getText().toString());
		}
		// Starting a round hides the ad banner.
		assertEquals(Boolean.FALSE,lastAds());
	}

	@Test
	void spellWord() throws Exception
	{
		play("en",row("register"));
		spell("regre");
		assertEquals("REGRE",g.lblWord.getText().toString());
		// The typed word is shown lower on screen than the tiles.
		assertTrue(g.lblWord.getY()<g.masWord.get(0).y);
		spell("t");
		GameObject regret=g.masWordsFound.get(0);
		assertTrue(regret.found);
		// Completing a listed word numbers and reveals it, frees all tiles, clears the input and
		// adds 10 points.
		assertEquals("1.     REGRET",regret.lbl.getText().toString());
		for(GameObject t:g.masWord)assertFalse(t.selected);
		assertEquals("",g.WordInput);
		assertEquals(10,g.score);
	}

	@Test
	void winRoundInRussian() throws Exception
	{
		play("ru",null);
		String[] words=g.masWordsList.toArray(String.class);
		for(int i=1;i<words.length;i++)spell(words[i]);
		// 10 points per listed word plus a bonus of 10 per letter of the head word; a 9-letter
		// head with 8 words gives 80 + 90 = 170.
		int won=10*(words.length-1)+10*words[0].length();
		assertEquals(won,g.score);
		assertTrue(g.paused);
		assertEquals(Boolean.TRUE,lastAds());
		List<String> splash=new ArrayList<String>();
		for(Label l:labels(g.grpSplash))splash.add(l.getText().toString());
		assertTrue(splash.contains("Очки: "+won));
		assertTrue(splash.contains("Время: "+g.GameTime));
		// While the win splash is up, tile taps change neither the score nor the splash.
		tap(g.masWord.get(0).img);
		assertEquals(won,g.score);
		assertEquals(splash.size(),labels(g.grpSplash).size());

		tapLabel("ЗАКРЫТЬ");
		// Closing the splash unpauses, hides the banner and deals a new round with every word
		// hidden again, keeping the score.
		assertFalse(g.paused);
		assertEquals(Boolean.FALSE,lastAds());
		assertEquals(0,g.grpSplash.getChildren().size);
		assertEquals("game",g.status);
		assertEquals(won,g.score);
		assertEquals(won,g.masScores.get(0).score);
		assertTrue(g.masWordsFound.size>0);
		for(GameObject w:g.masWordsFound)assertFalse(w.found);
		tap(g.img);
		// Leaving after the win adds no second row, so the score saved at the win is not saved
		// again.
		assertEquals(0,g.masScores.get(1).score);
	}

	@Test
	void timerCountsTopRight() throws Exception
	{
		play("en",null);
		Thread.sleep(1500);
		String time=g.lblTime.getText().toString();
		// After 1.5 seconds the clock must show a nonzero hh:mm:ss time, in the upper right part
		// of the stage.
		assertTrue(time.matches("\\d\\d:\\d\\d:\\d\\d")&&!time.equals("00:00:00"),time);
		assertTrue(g.lblTime.getX()>400&&g.lblTime.getY()>240);
	}

	@Test
	void hintShowsFirstUnfoundWord() throws Exception
	{
		play("en",row("register"));
		spell("regret");
		tapLabel("HINT");
		// With REGRET found, the hint fills in REGRETS, the first listed word still hidden.
		assertEquals("REGRETS",g.WordInput);
		assertEquals("REGRETS",g.lblWord.getText().toString());
		spell("t");
		// A tile tap after a hint starts new input instead of appending to the hinted word.
		assertEquals("T",g.WordInput);
	}

	@Test
	void restartFreesTiles() throws Exception
	{
		play("en",row("register"));
		spell("tri");
		// g.btn clears the input and its label and releases every tile.
		tap(g.btn);
		for(GameObject t:g.masWord)assertFalse(t.selected);
		assertEquals("",g.WordInput);
		assertEquals("",g.lblWord.getText().toString());
	}

	@Test
	void pauseStopsTimerTextsAndSoundButton() throws Exception
	{
		play("en",null);
		tap(g.btnPause);
		assertTrue(g.paused);
		String time=g.lblTime.getText().toString();
		int count=g.countTime;
		// The sound button still answers while the game is paused.
		tap(g.btnSound);
		assertTrue(g.soundPlay);
		Thread.sleep(1500);
		// Neither the counter nor the clock text moves during the pause.
		assertEquals(count,g.countTime);
		assertEquals(time,g.lblTime.getText().toString());
		tap(g.btnPause);
		assertFalse(g.paused);
	}

	@Test
	void soundButtonToggles() throws Exception
	{
		play("en",null);
		tap(g.btnSound);
		assertFalse(g.soundPlay);
		tap(g.btnSound);
		assertTrue(g.soundPlay);
	}

	@Test
	void backToMenuSavesScore() throws Exception
	{
		play("en",row("register"));
		spell("regret");
		tap(g.img);
		assertEquals("menu",g.status);
		assertEquals(Boolean.TRUE,lastAds());
		// Leaving a round shows the banner and saves its score as the first row.
		assertEquals(10,g.masScores.get(0).score);
		for(String screen:new String[]{"bMenu1","bMenu2"})
		{
			// SCORES and HELP each leave the menu, and g.img returns from them.
			tap(g.stage.getRoot().findActor(screen));
			assertNotEquals("menu",g.status);
			tap(g.img);
			assertEquals("menu",g.status);
		}
		tap(g.stage.getRoot().findActor("bMenu0"));
		// A new round starts from a score of 0.
		assertEquals(0,g.score);
	}

	@Test
	void highScoresLastAcrossRuns() throws Exception
	{
		play("en",row("register"));
		g.score=777;
		// ExitToMenu saves the score set directly above, and choose then rebuilds the screens from
		// what was stored.
		run(new Runnable(){public void run(){g.ExitToMenu();}});
		choose("en");
		tap(g.stage.getRoot().findActor("bMenu1"));
		assertEquals("scores",g.status);
		List<String> texts=texts();
		// The score screen always lists ranks 1 to 10.
		for(int i=1;i<=10;i++)assertTrue(texts.contains(i+"."));
		assertTrue(texts.containsAll(Arrays.asList("PLAYER 1","777")));
		// Reading the preferences file from the harness directory shows the score reached disk,
		// not just memory.
		Preferences disk=new Lwjgl3Preferences(new Lwjgl3FileHandle(new File(prefsDir,"makewords"),FileType.Absolute));
		assertEquals(777,disk.getInteger("scores1"));
		assertTrue(disk.getString("time1").matches("\\d\\d:\\d\\d:\\d\\d"));
	}

	@Test
	void helpShowsLinesAndCredits() throws Exception
	{
		choose("en");
		tap(g.stage.getRoot().findActor("bMenu2"));
		// Help shows these lines only, in this order.
		assertEquals(Arrays.asList("Make words from a word.","Get a score for each found word.",
				"Use a hint to find all words.","Ivan Petrov (c) 2015","www.wordgames.example"),texts());
	}

	@Test
	void backKeyLeavesGame() throws Exception
	{
		play("en",row("register"));
		spell("tries");
		// BACK during a round acts as leaving it: to the menu, score 10 saved for TRIES, banner
		// shown.
		run(new Runnable(){public void run(){g.keyDown(Input.Keys.BACK);}});
		assertEquals("menu",g.status);
		assertEquals(10,g.masScores.get(0).score);
		assertEquals(Boolean.TRUE,lastAds());
		run(new Runnable(){public void run(){g.status="flags";g.InitScreens();}});
		// Any exit call is turned into a SecurityException, so the test process survives; every
		// other permission is allowed.
		System.setSecurityManager(new SecurityManager()
		{
			@Override
			public void checkPermission(Permission permission){}
			@Override
			public void checkExit(int status){throw new SecurityException("exit "+status);}
		});
		try
		{
			assertThrows(SecurityException.class,new org.junit.jupiter.api.function.Executable()
			{
				@Override
				public void execute() throws Exception
				{
					// BACK on the language screen calls for an exit; the exception is passed on
					// from the render thread by run.
					run(new Runnable(){public void run(){g.keyDown(Input.Keys.BACK);}});
				}
			});
		}
		finally{System.setSecurityManager(null);}
		assertEquals("flags",g.status);
	}

	@Test
	void addWordsLogsRows() throws Exception
	{
		// Prints the head's row with only the words that can be spelled from its letters, each
		// followed by ", ": RESETS needs two S, TIRE is under five letters, REGISTRE is as long as
		// the head and the last two are longer.
		String out=addWords("register","regret","regrets","tires","trees","tries","resets","tire","registre",
				"retires","triers","rites","registerstriesxyz","registerstriesxyzq");
		assertTrue(out.contains("[] { \"register\", \"regret\", \"regrets\", \"tires\", \"trees\", \"tries\", "
				+"\"retires\", \"triers\", \"rites\",  },\n"),out);
	}

	@Test
	void addWordsRules() throws Exception
	{
		String out=addWords("retires","triers","tires","tries","rites","regret","regrets","trees",
				"registerstriesxyz","registerstriesxyzq");
		assertTrue(out.contains("{ \"retires\""),out);
		assertTrue(out.contains("{ \"registerstriesxyz\""),out);
		// A head needs 7 to 17 letters, so RETIRES and the 17-letter word head rows, while 6 and
		// 18 letters do not.
		assertFalse(out.contains("{ \"triers\""),"six letters is no head: "+out);
		assertFalse(out.contains("{ \"registerstriesxyzq\""),"eighteen letters is no head: "+out);
		// REGRETS can make only REGRET and TREES, and a row needs at least three words.
		assertFalse(out.contains("{ \"regrets\""),"two words are too few: "+out);
		assertThrows(IndexOutOfBoundsException.class,new org.junit.jupiter.api.function.Executable()
		{
			public void execute() throws Exception
			{
				// AddWords reads 1000 entries, so a four-word list throws
				// IndexOutOfBoundsException, which run passes on.
				run(new Runnable(){public void run(){g.masWordsAll.clear();g.masWordsAll.addAll("register","regret","tires","tries");g.AddWords();}});
			}
		});
	}

	/** Runs AddWords on the words, padded to 1000 with entries too short to count, and returns the log. */
	static String addWords(final String... words) throws Exception
	{
		final ByteArrayOutputStream log=new ByteArrayOutputStream();
		PrintStream out=System.out;
		// The log is caught as UTF-8 so Cyrillic rows read back intact; System.out is put back in
		// finally.
		System.setOut(new PrintStream(log,true,"UTF-8"));
		try
		{
			run(new Runnable(){public void run()
			{
				g.masWordsAll.clear();
				g.masWordsAll.addAll(words);
				while(g.masWordsAll.size<1000)g.masWordsAll.add("ab");
				g.AddWords();
			}});
		}
		finally{System.setOut(out);}
		return log.toString("UTF-8");
	}

	@Test
	void adsReachHandler() throws Exception
	{
		choose("en");
		int before=ads.size();
		tap(g.stage.getRoot().findActor("bMenu1"));
		tap(g.img);
		// Opening the scores hides the banner and going back shows it again, one call each.
		assertEquals(Arrays.asList(false,true),new ArrayList<Boolean>(ads.subList(before,ads.size())));
	}

	// ---------- the rules that play rests on ----------

	@Test
	void saveScoresRules() throws Exception
	{
		final List<String> zero=new ArrayList<String>();
		run(new Runnable(){public void run()
		{
			g.prefs.clear();
			g.LoadScores();
			// A score of 0 is not recorded, so its time must not appear.
			g.score=0;g.GameTime="02:00:00";g.SaveScores();
			for(GameObject o:g.masScores)zero.add(o.textTime);
			for(int i=1;i<=10;i++){g.prefs.putInteger("scores"+i,110-10*i);g.prefs.putString("time"+i,"00:00:0"+(i-1));}
			// Stored scores become 100,90,90,70,...,10 before a new 90 is saved.
			g.prefs.putInteger("scores3",90);
			g.LoadScores();
			g.score=90;g.GameTime="01:00:00";g.SaveScores();
			g.LoadScores();
		}});
		// The new 90 goes above both older 90s, and the 10 drops off the end of the ten rows.
		int[] expected={100,90,90,90,70,60,50,40,30,20};
		assertEquals(10,g.masScores.size);
		for(int i=0;i<10;i++)assertEquals(expected[i],g.masScores.get(i).score);
		assertEquals("01:00:00",g.masScores.get(1).textTime,"a tie ranks the newer above");
		assertFalse(zero.contains("02:00:00"),"0 is never recorded");
	}

	@Test
	void countTimeRolls() throws Exception
	{
		final List<String> times=new ArrayList<String>();
		run(new Runnable(){public void run()
		{
			g.countSec=0;g.countMin=0;g.countHour=0;
			for(int i=1;i<=3725;i++)
			{
				// With curFrame set to 1 before each call, every CountTime call adds one second,
				// as the times below show.
				g.curFrame=1;
				g.CountTime();
				if(i==59||i==60||i==3600||i==3725)times.add(g.GameTime);
			}
		}});
		// 3725 seconds is 1 hour, 2 minutes and 5 seconds.
		assertEquals(Arrays.asList("00:00:59","00:01:00","01:00:00","01:02:05"),times);
	}

	@Test
	void checkFoundSkipsFoundWords() throws Exception
	{
		play("en",row("register"));
		spell("regret");
		spell("regret");
		assertEquals(10,g.score);
		// A word already found scores nothing and stays in the input instead of being cleared.
		assertEquals("REGRET",g.WordInput);
		tap(g.btn);
		spell("regrets");
		assertTrue(g.masWordsFound.get(1).found);
		assertEquals(20,g.score);
		spell("tires");
		spell("trees");
		spell("tries");
		assertTrue(g.paused);
		// Five words at 10 each plus 80 for the eight letters of REGISTER.
		assertEquals(50+80,g.score);
		tapLabel("CLOSE");
	}

	@Test
	void roundAfterWinListsWordsAboveTiles() throws Exception
	{
		String[] row=row("voltages");
		String[][] en1=g.wordsEn1.masWords,en2=g.wordsEn2.masWords;
		// Set before play so the round after each win also deals this row; play itself swaps
		// nothing when given null.
		g.wordsEn1.masWords=new String[][]{row};g.wordsEn2.masWords=new String[0][];
		try
		{
			play("en",null);
			for(int round=1;round<=2;round++)
			{
				for(int i=1;i<row.length;i++)spell(row[i]);
				assertTrue(g.paused,"round "+round+" won");
				// Points add up across rounds: two wins give twice one round's total.
				assertEquals(round*(10*(row.length-1)+10*row[0].length()),g.score);
				tapLabel("CLOSE");
			}
		}
		finally{g.wordsEn1.masWords=en1;g.wordsEn2.masWords=en2;}
	}

	@Test
	void selectedTileIgnoresSecondTap() throws Exception
	{
		play("en",row("register"));
		GameObject g1=tile("G");
		tap(g1.img);
		tap(g1.img);
		// A second tap on a selected tile adds no letter.
		assertEquals("G",g.WordInput);
	}

	@Test
	void everyTableRowObeysRules() throws Exception
	{
		run(new Runnable(){public void run()
		{
			for(String[][][] language:new String[][][][]{{g.wordsEn1.masWords,g.wordsEn2.masWords},{g.wordsRu1.masWords,g.wordsRu2.masWords}})
			{
				String previous="";
				for(String[][] table:language)for(String[] row:table)
				{
					String head=row[0],where=Arrays.toString(row);
					// Head words rise strictly through both tables of a language together.
					assertTrue(previous.compareTo(head)<0,where);
					previous=head;
					// Each row is all Latin or all Cyrillic lowercase, heads 7 to 17 letters long.
					assertTrue(head.length()>=7&&head.length()<=17&&String.join("",row).matches("[a-z]+|[а-я]+"),where);
					assertTrue(row.length-1>=3&&row.length-1<=15,where);
					for(int i=1;i<row.length;i++)
					{
						assertTrue(row[i].length()>=5&&row[i].length()<head.length(),where);
						// Words under a head are strictly sorted, 5 letters or more and shorter
						// than the head.
						assertTrue(i==1||row[i-1].compareTo(row[i])<0,where);
						g.masLetters1.clear();
						g.masLetters2.clear();
						for(int n=0;n<head.length();n++)g.masLetters1.add(head.substring(n,n+1));
						for(int n=0;n<row[i].length();n++)g.masLetters2.add(row[i].substring(n,n+1));
						g.CheckCompare();
						// CheckCompare removes each word letter it can match in the head's
						// letters, so an empty masLetters2 means the word is made from the head.
						assertEquals(0,g.masLetters2.size,where+" "+row[i]);
					}
				}
			}
		}});
	}

	@Test @Order(Integer.MAX_VALUE)
	void quitDisposes() throws Exception
	{
		// Ending the app runs dispose, after which the textures and font pages report handle 0.
		Gdx.app.exit();
		thread.join(20000);
		assertFalse(thread.isAlive());
		assertEquals(0,g.imgTitle.getTextureObjectHandle());
		assertEquals(0,g.imgField.getTextureObjectHandle());
		assertEquals(0,g.font.getRegion().getTexture().getTextureObjectHandle());
		assertEquals(0,g.fontBig.getRegion().getTexture().getTextureObjectHandle());
	}
}
