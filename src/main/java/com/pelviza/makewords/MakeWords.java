/*
 * Runs a libGDX word game. A random base word is laid out as clickable letter tiles, and the
 * player spells the shorter words hidden in it. Around the game sit a language picker, a menu, a
 * top-ten score table, and help and credits screens. The `status` field names the current screen.
 * InitScreens clears the stage and its four groups and rebuilds whatever `status` names, so every
 * screen change sets `status` first and then calls InitScreens. Click listeners on scene2d images
 * drive the state changes, while render advances the clock and refreshes game labels each frame.
 * Scores and times persist in a Preferences store under the keys scores1..scores10 and
 * time1..time10.
 */
package com.pelviza.makewords;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Acts both as the application listener and as the raw input processor. Touch events reach this
 * object first and are passed on to the stage by hand in touchDown, touchUp and touchDragged.
 */
public class MakeWords implements ApplicationListener, InputProcessor
{
	/**
	 * Platform callback used to show and hide ads; every call to it is guarded by the `android`
	 * flag.
	 */
	private IActivityRequestHandler myRequestHandler;
	
	/**
	 * Language code set by the flag screen, "en" or "ru". It stays null until a flag is clicked,
	 * and Init needs it set, because it reads `abc.length` after choosing an alphabet by language.
	 */
	String Lang;
	
	GL20 gl;
	SpriteBatch batch;
	OrthographicCamera cam;
	int W,H;
	/**
	 * WC is the design width that the UI scale `ss` is computed from; WS and HS feed `cx` and
	 * `cy`.
	 */
	int WC=800,HC=480,WS=640,HS=480,WM=1280,HM=800;
	Input input;
	FPSLogger fps=new FPSLogger();
	InputProcessor inputProc;
	float dt;
	int mode,shift,id,id1,id2,idReady,c,temp,cell;
	int n,k,pre,num,count,countX,countY,countCell,countCollect,numShow,GameTimeCount,OldTime,moveDir,xStart,yStart,mouseX,mouseY;
	float sr,cx,cy,ss;
	/**
	 * Scratch references shared by many methods and listeners. `obj` in particular is reassigned
	 * by LoadScores, InitWord, CheckFound, CheckEnd, the hint listener and others, so its value
	 * should not be relied on after calling another method.
	 */
	GameObject obj,obj2,objDelete,objMenuItem,objParticle,objTextScore,objTile,objItemNew;
	GameObject objCursor=new GameObject(),objField=new GameObject(),objFon=new GameObject();
	GameObject objFieldLeft=new GameObject(),objFieldRight=new GameObject(),objFieldAbove=new GameObject(),objFieldBelow=new GameObject(),objFieldTemp=new GameObject();
	GameObject objItem=new GameObject(),objItem2=new GameObject(),objItem3=new GameObject(),objItem4=new GameObject(),objItem5=new GameObject(),
	objItem6=new GameObject(),objItem7=new GameObject(),objItem8=new GameObject(),objItem9=new GameObject(),objItemTemp=new GameObject();
	Music music;
	Sound SoundChange,SoundDrop,SoundMenuEnter,SoundMenuSelect,SoundRemove,SoundSplash;
	BitmapFont font,fontBig,fontSmall;
	Preferences prefs;
	boolean found,select;
	String[] abcEn,abcRu,abc;

	Group grp,grpGame,grpSplash,grpField,grpWords;
	Image img,imgResult,btn,btnMenu,btnMusic,btnPause,btnSound;
	Actor actor,actorLine,actorStats,actorStats2;
	Label lbl,lblFPS,lblScore,lblScore2,lblMessage,lblWord,lblTime;
	GameObject objMPre=new GameObject(),objM=new GameObject();
	int xPos,yPos,xpBall,ypBall,xp,yp,countM,countN,countMove,countTextResult,numAntiXoni;
	int numlines=0;
	int levelSpaceX,levelSpaceY,levelStartX,levelStartY,levelX,levelY,levelNum,levelNumPre,buttonWidth,buttonHeight;
	int countAngle,tempMas,countBalls,
	countBallsPerLevel,countBallsNear,countItems,
	levelSaved,BFlagWidth,BFlagHeight,BLevelWidth,BLevelHeight,bGameWidth,bGameHeight,
	menuStartX,menuStartY,menuWidth,menuHeight,menuX,menuY,menuSpace,menuNum,menuNumPre,
	shiftTime,countBallsLeft,countGoals,score,score2,scoreSaved,level,
	countPower,countSlide,countPerTime,countCells,emptySpaces,emptyCount,
	startCell,rnd,cellBall,cellLeft,cellRight,cellTop,cellBottom,cellNear,cellEnd,
	fillCount,numCells,numWords,countHour,countMin,countSec,countTime,
	numWords2,dist,distX,distY,scoreHigh,fillCountTotal,enterX,enterY,exitX,exitY,idSel,idWord,typeResult;
	int idBall=0,idBallNext=0,shiftCount=3;
	float cellSize,curFrame,curFrameUnselect,curFrameTime,curFrameTurn,rotX,rotY;
	/**
	 * `paused` blocks tile clicks and freezes the clock and labels in DrawScreenGame. `hint`
	 * records that lblWord currently shows a hint rather than typed letters.
	 */
	boolean start,paused,hint,musicPlay,move,showResult,buttonOver,mouseDown;
	/**
	 * Sound effects play only while this is true; the sound button flips it.
	 */
	boolean soundPlay=true;
	/**
	 * WordInput holds the tile letters clicked so far, in upper case. GameTime is the HH:MM:SS
	 * clock text built by CountTime and stored beside a score.
	 */
	String status,str,str2,let,let2,message,StringPlay,GameTimeSec,GameTimeMin,GameTimeHour,Word,WordInput,GameTime;
	Texture imgBGMenuRu,imgBGGame,imgBGMenu,imgBLevelBG,imgBorder,imgBGLetter;
	Texture imgButtonPause,imgButtonMusic,imgButtonSound,imgButtonRestart,imgButtonMenu,imgButtonBG;
	Texture imgBGStats,imgBGOptions,imgTitle,imgResultGame,imgSplash,imgLine,imgFlags,imgTextResult,imgField;
	TextureRegion rect,rect2;
	
	Array<GameObject> masField = new Array<GameObject>();
	/**
	 * One GameObject per letter tile of the base word, in word order. A tile's index here equals
	 * the number in its image name "letterN", which the tile listener relies on.
	 */
	Array<GameObject> masWord = new Array<GameObject>();
	/**
	 * One entry per word to find: the current round's list minus its first element. Each entry
	 * carries its found flag and its numbered list label.
	 */
	Array<GameObject> masWordsFound = new Array<GameObject>();
	/**
	 * Top-ten rows kept in descending score order, loaded from prefs by LoadScores and written
	 * back by SaveScores.
	 */
	Array<GameObject> masParticles = new Array<GameObject>();
	Array<GameObject> masScores = new Array<GameObject>();
	/**
	 * Floating score labels animated by DrawTextScore; cleared at the start of each game.
	 */
	Array<GameObject> masTextScore = new Array<GameObject>();
	Array<String> masHelp = new Array<String>();
	Array<String> masMenu = new Array<String>();
	Array<String> masABC = new Array<String>();
	Array<String> masLetters1 = new Array<String>();
	Array<String> masLetters2 = new Array<String>();
	/**
	 * Rounds for the current language. Each String[] holds a base word at index 0, followed by the
	 * words to find in it.
	 */
	Array<String[]> masWords = new Array<String[]>();
	/**
	 * masWordsAll is the input and masWordsInc the per-word output of AddWords; masLetters1 and
	 * masLetters2 are the letter lists that CheckCompare strikes against each other.
	 */
	Array<String> masWordsAll = new Array<String>();
	Array<String> masWordsInc = new Array<String>();
	Array<String> masWordsList = new Array<String>();
	/**
	 * Built-in word sets, two per language; LoadWords concatenates the pair for the chosen
	 * language into masWords.
	 */
	WordsEn1 wordsEn1 = new WordsEn1();
	WordsEn2 wordsEn2 = new WordsEn2();
	WordsRu1 wordsRu1 = new WordsRu1();
	WordsRu2 wordsRu2 = new WordsRu2();
	
	//Particles
	ParticleEffect parEffect,parEffect2;
	ParticleEmitter parEmitter;
	
	Vector2 point=new Vector2();
	Vector2 posPre=new Vector2();

	Stage stage;
	Label.LabelStyle style,styleSmall,styleBig;
	
	int[] masLevel;
	
	/**
	 * Grid size in cells (fw by fh) and its centred origin (sx, sy), computed in create; ShowField
	 * walks this grid.
	 */
	int fw=10,fh=10,sx=0,sy=0,lives=3;
	int colsLevels=10,rowsLevels=5;
	boolean drawDebug;
	String StringClose, StringCredits, StringEnterName, StringExit, StringHint, StringHelp,
	StringLevel, StringLevels, StringLives, StringMenu, StringNext, StringOptions, StringPlayer,
	StringScore,StringScores, StringTime, StringAuthor;
	String gameFolder="makewords";
	String playerName="PLAYER";
	boolean android=true;
	int countMoveMax=20;
	int numBalls=7;
	int bgNum=1;
	int position=1;
	float gunAngle;
	int xGun,xGunPre;
	Input.TextInputListener textListener;
	
	/**
	 * Only stores the handler; create, called later by the backend, does the real setup.
	 */
	public MakeWords(IActivityRequestHandler handler)
	{
		myRequestHandler=handler;
	}
	
	/**
	 * Builds everything once. It derives the UI scale from screen width, loads fonts, textures and
	 * sounds, and then shows the language picker, because `status` starts as "flags". For example,
	 * on a 1280-wide screen ss = 1280/800 = 1.6, so game buttons and letter cells both become 64
	 * px.
	 */
	@Override
	public void create()
	{	
		status="flags";
		W=Gdx.graphics.getWidth();
		H=Gdx.graphics.getHeight();
		ss=(float)(W)/WC;
		sr=(W)/H;
		cx=((float)WS/W);
		cy=((float)HS/H);
    	bGameWidth=(int)(40*ss);
    	bGameHeight=(int)(40*ss);
		BFlagWidth=(int)(256*ss);
		BFlagHeight=(int)(128*ss);
    	BLevelWidth=(int)(64*ss);
    	BLevelHeight=(int)(64*ss);
    	buttonWidth=(int)(118*ss);
    	buttonHeight=(int)(32*ss);
    	levelSpaceX=(int)(8*ss);
    	levelSpaceY=(int)(8*ss);
    	menuWidth=(int)(160*ss);
    	menuHeight=(int)(32*ss);
    	menuSpace=(int)(16*ss);
		level=1;
		cellSize=(int)(40*ss);
		// Centres an fw by fh grid of cells. With W=1280, H=800 and cellSize 64: sx = (1280-640)/2
		// = 320 and sy = 800-(800+640)/2 = 80.
		sx=(int)((W-fw*cellSize)/2);
		sy=(int)(H-(H+fh*cellSize)/2);
    	
		gl = Gdx.graphics.getGL20();
		cam = new OrthographicCamera(W,H);
		cam.position.set(W/2,H/2,0);
		
		input = Gdx.app.getInput();
		// This object, not the stage, receives raw input; without the forwarding in the touch
		// callbacks, no scene2d listener would fire.
		input.setInputProcessor(this);
		// Catching the back key keeps Android from handling it, so keyDown can route it to the
		// menu or exit.
		input.setCatchBackKey(true);
		prefs = Gdx.app.getPreferences(gameFolder);
		prefs.flush();

		// Upper-case alphabets; Init copies one of them into abc and masABC for the chosen
		// language.
		abcEn=new String[]{"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R",
				"S","T","U","V","W","X","Y","Z"};
		abcRu=new String[]{"А","Б","В","Г","Д","Е","Ж","З","И","Й","К","Л","М","Н","О","П",
				"Р","С","Т","У","Ф","Х","Ц","Ч","Ш","Щ","Ъ","Ы","Ь","Э","Ю","Я"};

		// Three copies of the same font file, so each can carry its own scale: 0.3, 0.2 and 0.5,
		// each multiplied by ss.
		font = new BitmapFont(Gdx.files.internal("data/font.fnt"),false);
        fontSmall = new BitmapFont(Gdx.files.internal("data/font.fnt"),false);
        fontBig = new BitmapFont(Gdx.files.internal("data/font.fnt"),false);
		
		font.getData().setScale(0.3f*ss);
		fontSmall.getData().setScale(0.2f*ss);
		fontBig.getData().setScale(0.5f*ss);
		// Each LabelStyle keeps a reference to its font, so a later scale change on a font shows
		// in every label built from that style.
		style = new Label.LabelStyle(font, font.getColor());
		styleBig = new Label.LabelStyle(fontBig, fontBig.getColor());
		styleSmall = new Label.LabelStyle(fontSmall, fontSmall.getColor());

		obj=new GameObject();

        // StretchViewport sized to the real screen, so stage coordinates are screen pixels with y
        // growing upward.
        stage = new Stage(new StretchViewport(W,H));

        grpField = new Group();
        grpGame = new Group();
        grpSplash = new Group();
        grpWords = new Group();

    	imgBGGame=new Texture(Gdx.files.internal("data/images/bgGame.jpg"));
    	imgBGLetter=new Texture(Gdx.files.internal("data/images/bgLetter.png"));
    	imgBGMenu=new Texture(Gdx.files.internal("data/images/bgMenu.jpg"));
    	imgBGMenuRu=new Texture(Gdx.files.internal("data/images/bgMenuRu.jpg"));
    	imgBGOptions=new Texture(Gdx.files.internal("data/images/bgOptions.jpg"));
    	imgBGStats=new Texture(Gdx.files.internal("data/images/bgStats.png"));
    	imgBLevelBG=new Texture(Gdx.files.internal("data/images/level.png"));
    	imgBorder=new Texture(Gdx.files.internal("data/images/border.png"));
    	imgButtonBG=new Texture(Gdx.files.internal("data/images/buttonBG.png"));
    	imgButtonMenu=new Texture(Gdx.files.internal("data/images/ButtonMenu.png"));
    	imgButtonMusic=new Texture(Gdx.files.internal("data/images/ButtonMusic.png"));
    	imgButtonPause=new Texture(Gdx.files.internal("data/images/ButtonPause.png"));
    	imgButtonRestart=new Texture(Gdx.files.internal("data/images/ButtonRestart.png"));
    	imgButtonSound=new Texture(Gdx.files.internal("data/images/ButtonSound.png"));

    	imgField=new Texture(Gdx.files.internal("data/images/field.png"));
    	imgFlags=new Texture(Gdx.files.internal("data/images/flags.jpg"));
    	imgLine=new Texture(Gdx.files.internal("data/images/line.png"));
    	imgResultGame=new Texture(Gdx.files.internal("data/images/resultGame.png"));
    	imgSplash=new Texture(Gdx.files.internal("data/images/splash.png"));
    	imgTextResult=new Texture(Gdx.files.internal("data/images/textResult.png"));
    	imgTitle=new Texture(Gdx.files.internal("data/images/title.png"));
    	
    	batch = new SpriteBatch();

    	// Sounds must exist before any listener fires, since every click handler plays
    	// SoundMenuSelect while sound is on.
    	InitAudio();

    	LoadInfo();

    	InitScreens();
    	
	}

	@Override
	public void dispose()
	{
		font.dispose();
		fontBig.dispose();
        fontSmall.dispose();

    	imgBGGame.dispose();
    	imgBGLetter.dispose();
    	imgBGMenu.dispose();
    	imgBGMenuRu.dispose();
    	imgBGOptions.dispose();
    	imgBGStats.dispose();
    	imgBLevelBG.dispose();
    	imgBorder.dispose();
    	imgButtonBG.dispose();
    	imgButtonMenu.dispose();
    	imgButtonMusic.dispose();
    	imgButtonPause.dispose();
    	imgButtonRestart.dispose();
    	imgButtonSound.dispose();

    	imgField.dispose();
    	imgFlags.dispose();
    	imgLine.dispose();
    	imgResultGame.dispose();
    	imgSplash.dispose();
    	imgTextResult.dispose();
    	imgTitle.dispose();
    	
        SoundChange.dispose();
        SoundDrop.dispose();
        SoundMenuEnter.dispose();
        SoundMenuSelect.dispose();
        SoundRemove.dispose();
        SoundSplash.dispose();

        batch.dispose();
        stage.dispose();
	}
	
	/**
	 * Applies the chosen language. It fills masABC with that alphabet, sets every UI string and
	 * help line, and rebuilds the menu entries. The menu order fixes the button names: entry i
	 * becomes "bMenu"+i in InitMenu, so PLAY, SCORES and HELP map to bMenu0, bMenu1 and bMenu2,
	 * which the menu listener tests.
	 */
	public void Init()
	{
		
		//Init 
		if(Lang=="en")abc=abcEn; 
		if(Lang=="ru")abc=abcRu; 

		masABC.clear();
		for(int k=0;k<abc.length;k++)
		{
			masABC.add(abc[k]);
		}			
		
		//Language strings
    	if(Lang.equals("en"))
    	{
			StringAuthor="Ivan Petrov";
			StringClose="CLOSE";
			StringCredits="CREDITS";
			StringEnterName="enter your name";
			StringExit="EXIT";
			StringHelp="HELP";
			StringHint="HINT";
			StringLevel="Level";
			StringLevels="LEVELS";
			StringLives="Lives";
			StringMenu="MENU";
			StringNext="NEXT";
			StringOptions="OPTIONS";
			StringPlay="PLAY";
			StringPlayer="PLAYER 1";
			StringScore="Score";
			StringScores="SCORES";
			StringTime="Time";
		
			masHelp.add("Make words from a word.");
			masHelp.add("Get a score for each found word.");
			masHelp.add("Use a hint to find all words.");
    	}

    	if(Lang.equals("ru"))
    	{
			StringAuthor="Иван Петров";
			StringClose="ЗАКРЫТЬ";
			StringCredits="АВТОРЫ";
			StringEnterName="введите ваше имя";
			StringExit="ВЫХОД";
			StringHelp="ПОМОЩЬ";
			StringHint="ПОДСКАЗКА";
			StringLevel="Уровень";
			StringLevels="УРОВНИ";
			StringLives="Жизни";
			StringMenu="МЕНЮ";
			StringNext="ДАЛЬШЕ";
			StringOptions="ОПЦИИ";
			StringPlay="СТАРТ";
			StringPlayer="ИГРОК 1";
			StringScore="Очки";
			StringScores="ОЧКИ";
			StringTime="Время";
		
			masHelp.add("Создавайте слова из слова.");
			masHelp.add("Получайте очки за найденное слово.");
			masHelp.add("Используйте подсказку если трудно.");

    	}
		
		masMenu.clear();
		masMenu.add(StringPlay);	
		masMenu.add(StringScores);	
		masMenu.add(StringHelp);	
		
	}
	
	/**
	 * Rebuilds the stage for the current status. Every actor is discarded first, so no screen
	 * keeps actors from the previous one. The groups are then re-added in a fixed order, which
	 * sets their draw order.
	 */
	public void InitScreens()
	{
		stage.clear();
        grpGame.clear();
        grpField.clear();
        grpWords.clear();
        grpSplash.clear();

		if(status.equals("flags"))
		{
	    	InitBG(imgBGOptions);
	    	InitFlags();
		}
		else if(status.equals("menu"))
		{
			if(Lang=="en")InitBG(imgBGMenu);
			if(Lang=="ru")InitBG(imgBGMenuRu);
			InitTitle();
	    	InitMenu();
		}
		else if(status.equals("levels"))
		{
	    	InitBG(imgBGOptions);
		}
		else if(status.equals("game"))
		{
	    	// A game screen always starts a fresh round. LoadGameData picks a new random base word
	    	// and resets the clock, but it does not touch the score.
	    	LoadGameData();
		}
		else if(status.equals("end"))
		{
	    	EndGame();
		}
		else
		{
	    	InitBG(imgBGOptions);
	    	if(status.equals("scores"))InitTextScores();
	    	if(status.equals("credits"))InitTextCredits();
	    	if(status.equals("help"))InitTextHelp();
		}
        // Every screen except the language picker and the menu gets the corner menu button, which
        // gives the game, score and help screens a way back.
        if(!status.equals("flags") && !status.equals("menu"))InitButtonMenu();
		
        // Later groups draw over earlier ones: the background and tiles in grpField are at the
        // bottom, and the splash panel in grpSplash is on top.
        stage.addActor(grpField);
        stage.addActor(grpWords);
        stage.addActor(grpGame);
        stage.addActor(grpSplash);
	}
	
	/**
	 * Lays out two flag images side by side, centred. Each shows one 256x128 cell of the flags
	 * texture: cell 0 is named flag0 and picks English, and cell 1 is named flag1 and picks
	 * Russian.
	 */
	public void InitFlags()
	{
		n=0;
		// Centres two flags with one gap between them. With ss=1.6 the flag is 409 wide and the
		// gap 12, so (1280-842+12)/2 = 225. The right flag then ends at 1055, leaving the same 225
		// margin.
		levelStartX=(W-(BFlagWidth+levelSpaceX)*2+levelSpaceX)/2;
		// Reduces to (H-BFlagHeight)/2, which centres the single row vertically.
		levelStartY=(H-(BFlagHeight+levelSpaceY)+levelSpaceY)/2;
		for(int i=0;i<2;i++)
		{
				levelX=levelStartX+(BFlagWidth+levelSpaceX)*i;
				levelY=levelStartY;
	    		rect=new TextureRegion(imgFlags,n*256,0,256,128);
	    		img=new Image(rect);
	    		img.setName("flag"+i);
	    		img.setWidth(BFlagWidth);
	    		img.setHeight(BFlagHeight);
	    		img.setX(levelX);
	    		img.setY(levelY);
	    		
	    		img.addListener(new ClickListener()
	            {
	    			@Override
	    			public void clicked(InputEvent e,float x,float y)
	    	        {
	    				// The click target is the flag image itself, so its name tells which
	    				// language was picked.
	    				str=e.getTarget().getName();
	    		    	if(soundPlay)SoundMenuSelect.play();
	    				if(str.equals("flag0"))Lang="en";
	    				if(str.equals("flag1"))Lang="ru";
	    		    	status="menu";
	    		    	// Init must run before InitScreens because the menu build reads masMenu
	    		    	// and the localized strings that Init sets. LoadInfo runs again so that the
	    		    	// score rows take the language's player name.
	    		    	Init();
	    		    	LoadInfo();
	    		    	InitScreens();
	    	        }
	            });
	    		grpGame.addActor(img);
	    		n++;
		}
	}
	
	/**
	 * Creates the in-game score and clock labels along the top edge; DrawText rewrites their text
	 * on every unpaused frame.
	 */
	public void InitText()
	{

		//Scores
		lblMessage=new Label("",styleBig);
		lblMessage.setVisible(false);
		grpGame.addActor(lblMessage);
		lblScore=new Label(StringScore+": 0",styleBig);
		lblScore.setX(8*ss);
		lblScore.setY(H-fontBig.getCapHeight()-12*ss);
		grpGame.addActor(lblScore);
		lblTime=new Label("00:00:00",styleBig);
		// Right-aligned using the width of the initial "00:00:00" text.
		lblTime.setX(W-lblTime.getWidth()-8*ss);
		lblTime.setY(lblScore.getY());
		grpGame.addActor(lblTime);
		
		
		//FPS
		lblFPS=new Label("",new Label.LabelStyle(font, font.getColor()));
		lblFPS.setX(12*ss);
		lblFPS.setY(H-24*ss);
	}
	
	/**
	 * Stacks one button per masMenu entry, centred on screen, each with a label on top.
	 */
	public void InitMenu()
	{
		n=0;
		menuStartX=(W-menuWidth)/2;
		// Centres the stack: its total height is size*(h+space)-space. With ss=1.6 and H=800, h=51
		// and space=25, so three entries take 203 px and menuStartY=298.
		menuStartY=(H-(masMenu.size*(menuHeight+menuSpace)-menuSpace))/2;
		for(int i=0;i<masMenu.size;i++)
		{
			menuX=menuStartX;
			menuY=menuStartY+n*(menuHeight+menuSpace)+menuHeight;
			rect=new TextureRegion(imgButtonBG,0,0,imgButtonBG.getWidth()/2,imgButtonBG.getHeight());
			rect2=new TextureRegion(imgButtonBG,imgButtonBG.getWidth()/2,0,imgButtonBG.getWidth()/2,imgButtonBG.getHeight());
			img=new Image(rect);
			img.setName("bMenu"+n);
			img.setWidth(menuWidth);
			img.setHeight(menuHeight);
			img.setX(menuX);
			// Stage y grows upward, so the top offset is flipped. Entry 0 (PLAY) sits highest:
			// 800-(298+51) = 451 in the example above.
			img.setY(H-menuY);
			img.addListener(new ClickListener()
			{
				@Override
				public void clicked(InputEvent e,float x,float y)
				{
					str=e.getTarget().getName();
			    	if(soundPlay)SoundMenuSelect.play();
					if(str.equals("bMenu0"))status="game";
					if(str.equals("bMenu1"))status="scores";
					if(str.equals("bMenu2"))status="help";
					// Ads are hidden when leaving the menu and shown again by ExitToMenu.
					if(android)myRequestHandler.showAds(false);
					InitScreens();
				}
			});
			grpGame.addActor(img);
			//----------| Labels |-----------------//
			lbl=new Label(masMenu.get(i),new Label.LabelStyle(font, font.getColor()));
			lbl.setX(img.getX()+(img.getWidth()-lbl.getWidth())/2);
			lbl.setY(img.getY()+(img.getHeight()-lbl.getHeight())/2);
			// Labels over buttons ignore touches, so the click reaches the image, whose name the
			// listener reads.
			lbl.setTouchable(Touchable.disabled);
			grpGame.addActor(lbl);
			n++;
		}
	}
	
	/**
	 * Saves the current score into the table and rebuilds the screen for the unchanged status.
	 * When reached from CloseSplash, status is still "game", so the next round starts with the
	 * score carried over; it keeps adding up until ExitToMenu sets it to 0.
	 */
	public void EndGame()
	{
		SaveScores();
		InitScreens();
	}
	
	public void LoadInfo()
	{
		LoadScores();
	}

	/**
	 * Builds ten rows from the keys scores1..scores10 and time1..time10. Preferences returns 0 for
	 * a missing integer key. Names are not stored, so every row gets the current StringPlayer.
	 */
	public void LoadScores()
	{
		masScores.clear();
    	for(int i=0;i<10;i++)
    	{
    		obj=new GameObject();
    		obj.score=prefs.getInteger("scores"+(i+1));
    		obj.textPlace=Integer.toString(i+1);
    		obj.textUser=StringPlayer;
    		obj.textScores=Integer.toString(obj.score);
    		obj.textTime=prefs.getString("time"+(i+1));
    		if(obj.textTime=="")obj.textTime="00:00:00";
    		masScores.add(obj);
    	}
	}
	
	/**
	 * Keeps the highest level reached under "level"; a lower level never overwrites it.
	 */
	public void SaveInfo()
	{
        if(level>levelSaved)
        {
        	levelSaved=level;
            prefs.putInteger("level",levelSaved);
        }
    	prefs.flush();
	}
	
	/**
	 * Inserts the score above the first row it ties or beats, then drops the last row so the table
	 * stays at ten. Example: rows 50, 30, 20 and a score of 30 give 50, 30 (new), 30, 20. A score
	 * of 0 is never inserted, yet all rows are still written back.
	 */
	public void SaveScores()
	{
    	for(int i=0;i<masScores.size;i++)		
    	{
    		obj=masScores.get(i);
    		if(score>0 && score>=obj.score)
    		{
    			obj2=new GameObject();
    			obj2.score=score;
    			obj2.textPlace= Integer.toString(i+1);
    			obj2.textUser=StringPlayer;
    			obj2.textScores=Integer.toString(score);
    			obj2.textTime=GameTime;
    			// Inserting and then popping keeps exactly ten rows, and the break stops after one
    			// insertion.
    			masScores.insert(i,obj2);
    			masScores.pop();
    			break;
    		}
    	}

    	for(int i=0;i<masScores.size;i++)		
    	{
			obj=masScores.get(i);
			prefs.putInteger("scores"+(i+1),obj.score);
			prefs.putString("time"+(i+1),obj.textTime);
    	}
    	prefs.flush();
    	// Recording the saved score lets ExitToMenu skip saving the same score a second time.
    	scoreSaved=score;
	}
	
	/**
	 * Draws four columns per row at fixed offsets from 20% of W: name at +60, score at +260 and
	 * time at +380, each times ss. Row i sits at H/2 + 4.5 lines - i lines, so ten rows span from
	 * 4.5 lines above the centre to 4.5 lines below it.
	 */
	public void InitTextScores()
	{
		Label lblNum,lblName,lblScore,lblTime;
		float x,y;
		for(int i=0;i<masScores.size;i++)
		{
			obj=masScores.get(i);

			lblNum=new Label(Integer.toString(i+1)+".",styleBig);
			x=(W-W*0.6f)/2;
			y=(H+fontBig.getLineHeight()*9)/2-fontBig.getLineHeight()*i;
			lblNum.setX(x);
			lblNum.setY(y);
			lblNum.setTouchable(Touchable.disabled);
			grpGame.addActor(lblNum);
			
			lblName=new Label(obj.textUser,styleBig);
			x=lblNum.getX()+60*ss;
			y=(H+fontBig.getLineHeight()*9)/2-fontBig.getLineHeight()*i;
			lblName.setX(x);
			lblName.setY(y);
			lblName.setTouchable(Touchable.disabled);
			grpGame.addActor(lblName);
			
			lblScore=new Label(obj.textScores,styleBig);
			x=lblNum.getX()+260*ss;
			y=(H+fontBig.getLineHeight()*9)/2-fontBig.getLineHeight()*i;
			lblScore.setX(x);
			lblScore.setY(y);
			lblScore.setTouchable(Touchable.disabled);
			grpGame.addActor(lblScore);

			lblTime=new Label(obj.textTime,styleBig);
			x=lblNum.getX()+380*ss;
			y=(H+fontBig.getLineHeight()*9)/2-fontBig.getLineHeight()*i;
			lblTime.setX(x);
			lblTime.setY(y);
			lblTime.setTouchable(Touchable.disabled);
			grpGame.addActor(lblTime);
		}
	}
	
	/**
	 * Square button in the bottom-right corner, raised by a fifth of its own height; a click
	 * always goes through ExitToMenu.
	 */
	public void InitButtonMenu()
	{
			rect=new TextureRegion(imgButtonMenu,0,0,64,64);	
    		img=new Image(rect);
    		img.setWidth(bGameWidth);
    		img.setHeight(bGameHeight);
    		img.setX(W-img.getWidth()-8*ss);
    		img.setY(img.getHeight()/5);
    		img.addListener(new ClickListener()
            {
    			@Override
    			public void clicked(InputEvent e,float x,float y)
    	        {
    				str=e.getTarget().getName();
    		    	if(soundPlay)SoundMenuSelect.play();
    		    	ExitToMenu();
    	        }
            });
    		grpGame.addActor(img);
	}
	
	/**
	 * The score is saved when leaving the game screen, unless CloseSplash has saved it already, and
	 * the next game starts from 0. Status must be changed before InitScreens rebuilds the screen.
	 */
	public void ExitToMenu()
	{
		if(status.equals("game"))
		{
			if(score>scoreSaved)SaveScores();
			score=0;
			scoreSaved=0;
		}
    	status="menu";
		InitScreens();
		if(android)myRequestHandler.showAds(true);
	}

	/**
	 * Picks the texture half from `paused`: the right half while running, the left half while
	 * paused. The listener flips `paused`, removes this image and calls InitButtonPause again, so
	 * the icon always matches the state. The sound and restart buttons position themselves from
	 * btnPause, so this must run first.
	 */
	public void InitButtonPause()
	{
			rect=new TextureRegion(imgButtonPause,0,0,imgButtonPause.getWidth()/2,imgButtonPause.getHeight());
			rect2=new TextureRegion(imgButtonPause,imgButtonPause.getWidth()/2,0,imgButtonPause.getWidth()/2,imgButtonPause.getHeight());
    		if(paused==false)
    		{
    			btnPause=new Image(rect2);
    		}
    		else
    		{
    			btnPause=new Image(rect);
    		}
    		btnPause.setWidth(bGameWidth);
    		btnPause.setHeight(bGameHeight);
    		btnPause.setX(4*ss);
    		btnPause.setY(4*ss);
    		grpGame.addActor(btnPause);

    		btnPause.addListener(new ClickListener()
            {
    			@Override
    			public void clicked(InputEvent e,float x,float y)
    	        {
    				str=e.getTarget().getName();
    		    	if(soundPlay)SoundMenuSelect.play();
    				paused=!paused;
    				grpGame.removeActor(btnPause);
    				InitButtonPause();
    	        }
            });
	}
	
	/**
	 * Follows the same self-rebuilding pattern as the pause button, with the icon chosen from
	 * music.isPlaying(). Toggles are ignored while paused. It reads `music` and btnPause, so both
	 * must exist before it is called.
	 */
	public void InitButtonMusic()
	{
			rect=new TextureRegion(imgButtonMusic,0,0,imgButtonMusic.getWidth()/2,imgButtonMusic.getHeight());
			rect2=new TextureRegion(imgButtonMusic,imgButtonMusic.getWidth()/2,0,imgButtonMusic.getWidth()/2,imgButtonMusic.getHeight());
    		if(music.isPlaying()==false)
    		{
    			btnMusic=new Image(rect2);
    		}
    		else
    		{
    			btnMusic=new Image(rect);
    		}
    		btnMusic.setWidth(bGameWidth);
    		btnMusic.setHeight(bGameHeight);
    		btnMusic.setX(btnPause.getX()+(btnPause.getWidth()+4*ss));
    		btnMusic.setY(btnPause.getY());
    		grpGame.addActor(btnMusic);

    		btnMusic.addListener(new ClickListener()
            {
    			@Override
    			public void clicked(InputEvent e,float x,float y)
    	        {
    				str=e.getTarget().getName();
    		    	if(soundPlay)SoundMenuSelect.play();
    		    	if(paused==false)
    		    	{
	    				musicPlay=!musicPlay;
	    				if(music.isPlaying()==true)
	    				{
	    					music.stop();
	    				}
	    				else if(music.isPlaying()==false)
	    				{
	    					music.play();
	    				}
	    				grpGame.removeActor(btnMusic);
	    				InitButtonMusic();
    		    	}
    	        }
            });
	}

	/**
	 * Sits one slot to the right of the pause button. The select sound plays before the flag
	 * flips, so turning sound back on is silent, and clicks are ignored while paused.
	 */
	public void InitButtonSound()
	{
			rect=new TextureRegion(imgButtonSound,0,0,imgButtonSound.getWidth()/2,imgButtonSound.getHeight());
			rect2=new TextureRegion(imgButtonSound,imgButtonSound.getWidth()/2,0,imgButtonSound.getWidth()/2,imgButtonSound.getHeight());
    		if(soundPlay==false)
    		{
    			btnSound=new Image(rect2);
    		}
    		else
    		{
    			btnSound=new Image(rect);
    		}
    		btnSound.setWidth(bGameWidth);
    		btnSound.setHeight(bGameHeight);
    		btnSound.setX(btnPause.getX()+1*(btnPause.getWidth()+4*ss));
    		btnSound.setY(btnPause.getY());
    		grpGame.addActor(btnSound);

    		btnSound.addListener(new ClickListener()
            {
    			@Override
    			public void clicked(InputEvent e,float x,float y)
    	        {
    				str=e.getTarget().getName();
    		    	if(soundPlay)SoundMenuSelect.play();
    		    	if(paused==false)
    		    	{
	    				soundPlay=!soundPlay;
	    				grpGame.removeActor(btnSound);
	    				InitButtonSound();
    		    	}
    	        }
            });
	}
	
	/**
	 * Clears only the current attempt: every tile is unselected and the typed input is emptied,
	 * while found words, score and clock are kept. It sits three slots to the right of the pause
	 * button.
	 */
	public void InitButtonRestart()
	{
			rect=new TextureRegion(imgButtonRestart,0,0,imgButtonRestart.getWidth()/2,imgButtonRestart.getHeight());
    		btn=new Image(rect);
    		btn.setWidth(bGameWidth);
    		btn.setHeight(bGameHeight);
    		btn.setX(btnPause.getX()+3*(btnPause.getWidth()+4*ss));
    		btn.setY(btnPause.getY());
    		btn.addListener(new ClickListener()
            {
    			@Override
    			public void clicked(InputEvent e,float x,float y)
    	        {
    				str=e.getTarget().getName();
    		    	if(soundPlay)SoundMenuSelect.play();
    		    	Unselect();
    		    	WordInput="";
    		    	SetWordInput();
    	        }
            });
    		grpGame.addActor(btn);
	}
	
	/**
	 * Adds a button centred at the top. A click leaves the lowest-numbered unfound word in lblWord
	 * and sets `hint`, so the next tile click clears that text before adding its letter. A hint
	 * never marks a word found or changes the score, and once every word is found a click only
	 * plays the sound.
	 */
	public void InitButtonHint()
	{
		rect=new TextureRegion(imgButtonBG,0,0,imgButtonBG.getWidth()/2,imgButtonBG.getHeight());
		img=new Image(rect);
		img.setWidth(buttonWidth);
		img.setHeight(buttonHeight);
		img.setX((W-img.getWidth())/2);
		img.setY(H-img.getHeight()-8*ss);
		img.addListener(new ClickListener()
        {
			@Override
			public void clicked(InputEvent e,float x,float y)
	        {
				str=e.getTarget().getName();
		    	if(soundPlay)SoundMenuSelect.play();
		    	// walks back to front, so the first unfound word is shown last
		    	for(int i=masWordsFound.size-1;i>=0;i--)
		    	{
		    		obj=masWordsFound.get(i);
		    		if(obj.found==false)
		    		{
		    			WordInput=obj.str.toUpperCase();
		    	    	SetWordInput();
		    	    	hint=true;
		    	    	Unselect();
		    		}
		    	}
	        }
        });
		grpGame.addActor(img);
		lbl=new Label(StringHint,style);
		lbl.setX(img.getX()+(img.getWidth()-lbl.getWidth())/2);
		lbl.setY(img.getY()+(img.getHeight()-lbl.getHeight())/2+2f);
		lbl.setTouchable(Touchable.disabled);
		grpGame.addActor(lbl);
	}
	
	/**
	 * Loads two effects with images from data/particles and places them 64 px to either side of
	 * the screen centre.
	 */
	public void InitParticles()
	{
		parEffect = new ParticleEffect();
		parEffect.load(Gdx.files.internal("data/particles/par1"), Gdx.files.internal("data/particles")); 
		parEffect.setPosition(W/2+64,H/2);

		parEffect2 = new ParticleEffect();
		parEffect2.load(Gdx.files.internal("data/particles/par2"), Gdx.files.internal("data/particles")); 
		parEffect2.setPosition(W/2-64,H/2);
	}
	

	
	public void InitAudio()
	{
		SoundChange=NewSound("data/sounds/change.wav");
		SoundDrop=NewSound("data/sounds/drop.wav");
		SoundMenuEnter=NewSound("data/sounds/menuEnter.wav");
		SoundMenuSelect=NewSound("data/sounds/menuSelect.wav");
		SoundRemove=NewSound("data/sounds/remove.wav");
		SoundSplash=NewSound("data/sounds/splash.wav");	
	}
	
	/**
	 * Both helpers load internal assets; the caller owns the returned object and must dispose it.
	 */
	public Music NewMusic(String str)
	{
		return Gdx.audio.newMusic(Gdx.files.getFileHandle(str, Files.FileType.Internal));
	}
    
	public Sound NewSound(String str)
	{
		return Gdx.audio.newSound(Gdx.files.getFileHandle(str, Files.FileType.Internal));
	}
	
	/**
	 * Order matters here. The background enters grpField before the tiles so it draws under them.
	 * InitWord fills masWordsList, which InitWords reads. The pause button is built before the
	 * sound and restart buttons, which take their positions from it.
	 */
	public void LoadGameData()
	{
		
		masTextScore.clear();
    	InitBGGame();
    	LoadWords();
    	InitWord();
    	InitWords();
    	InitText();
    	InitButtonPause();
    	InitButtonSound();
    	InitButtonRestart();
    	InitButtonHint();
    	StartUp();
	}
	
	/**
	 * Resets the clock, counters and selection for a new round; the score is left unchanged.
	 */
	public void StartUp()
	{
    	num=0;
    	count=0;
    	countTime=0;
    	countSec=0;
    	countMin=0;
    	countHour=0;
    	numWords=0;
    	numWords2=0;
    	select=false;
    	start=false;
    	GameTime="00:00:00";
	}
	
	/**
	 * Crops the texture to its middle 768 rows, stretches it to full width at height W/1.3, and
	 * centres it vertically. Example: a 1024-row texture gives shift 128 and a region from row 128
	 * to row 896.
	 */
	public void InitBG(Texture img)
	{
		int shift=(img.getHeight()-768)/2;
		rect=new TextureRegion(img,0,shift,img.getWidth(),img.getHeight()-shift*2);
		actor=new Image(rect);
    	actor.setWidth(W);
    	actor.setHeight(W/1.3f);
    	actor.setY((H-actor.getHeight())/2);
    	grpGame.addActor(actor);
	}

	/**
	 * Uses the same crop as InitBG but stays at y=0 and goes into grpField, beneath the tiles.
	 */
	public void InitBGGame()
	{
		int shift=(imgBGGame.getHeight()-768)/2;
		rect=new TextureRegion(imgBGGame,0,shift,imgBGGame.getWidth(),imgBGGame.getHeight()-shift*2);
		actor=new Image(rect);
    	actor.setWidth(W);
    	actor.setHeight(W/1.3f);
    	grpField.addActor(actor);
	}
	
	/**
	 * The title texture holds one 1024x128 strip per language: row 0 for English and row 1 for
	 * Russian.
	 */
	public void InitTitle()
	{
		int row=0;
		if(Lang=="en")row=0;
		if(Lang=="ru")row=1;
		
		rect=new TextureRegion(imgTitle,0,row*128,1024,128);
		actor=new Image(rect);
    	actor.setWidth(W);
    	actor.setHeight(128*ss);
    	actor.setX((W-actor.getWidth())/2);
    	actor.setY(H-actor.getHeight());
    	grpGame.addActor(actor);
	}
	
	/**
	 * Cleared first, so starting another game does not stack the word sets twice.
	 */
	public void LoadWords()
	{
		masWords.clear();
		
		if(Lang=="en")
		{
			masWords.addAll(wordsEn1.masWords);
			masWords.addAll(wordsEn2.masWords);
		}
		
		if(Lang=="ru")
		{
			masWords.addAll(wordsRu1.masWords);
			masWords.addAll(wordsRu2.masWords);
		}
	}
	
	/**
	 * Picks a random round, then creates a tile and a letter label for each letter of its base
	 * word, plus an empty input label. Tile i is named "letter"+i so its listener can parse i back
	 * out and look it up in masWord.
	 */
	public void InitWord()
	{
		masWord.clear();
		masWordsList.clear();
		
		// Math.random() is below 1, so rnd falls in 0..size-1; an empty masWords throws at get.
		rnd=(int)(Math.random()*masWords.size);
		masWordsList.addAll(masWords.get(rnd));
		Word=masWordsList.get(0);
		
		for(int i=0;i<Word.length();i++)
		{
			str=Word.substring(i,i+1);
        	str=str.toUpperCase();
        	
			obj=new GameObject();
	    	obj.id=i;
	    	obj.name="letter"+i;
	    	obj.width=40*ss;
	    	obj.height=40*ss;
			// Centres the row of tiles, whose total width is n*(w+g)-g. For a 7-letter word at
			// ss=1.6, w=64 and g=6.4, so the row is 486.4 wide and xPos = (1280-492.8+6.4)/2 = 396
			// on a 1280-wide screen.
			xPos=(int)((W-(Word.length()*(obj.width+4*ss))+4*ss)/2);
			obj.x=xPos+i*(obj.width+4*ss);	    	
	    	// Tiles sit 1.5 tile heights above the bottom edge, leaving room for lblWord below
	    	// them.
	    	obj.y=1.5f*obj.height;	    	
	    	obj.selected=false;
	    	obj.str=str;
	    	// AddRegion also sets the image name from obj.name, which the click listener depends
	    	// on.
	    	AddRegion(grpField,obj,imgBGLetter,0,0,64,64);

        	obj.img.addListener(new ClickListener()
            {
    			@Override
    			public void clicked(InputEvent e,float x,float y)
    	        {
    				str=e.getTarget().getName();
    		    	if(soundPlay)SoundMenuSelect.play();
    		    	// "letter" is six characters long, so substring(6) leaves just the tile index.
    		    	id=Integer.valueOf(str.substring(6,str.length()));
    		    	obj=masWord.get(id);
    		    	// Each tile can be used at most once per attempt. A selected tile ignores
    		    	// clicks until Unselect clears it, and every tile ignores them while paused.
    		    	if(obj.selected==false && paused==false)
    		    	{
    		    		obj.selected=true;
        		    	// A selected tile shows the region at x=128 of the field texture; Unselect
        		    	// restores the region at x=0.
        		    	rect=new TextureRegion(imgField,128,0,64,64);
	    				obj.img.setDrawable(new TextureRegionDrawable(new TextureRegion(rect)));
	    				if(hint)
	    				{
	    					WordInput="";
	    					hint=false;
	    				}
	    				WordInput+=obj.str;
    		    		SetWordInput();
	    				// CheckFound may clear the input and the tiles on a match. CheckEnd then
	    				// counts the remaining words and opens the win splash when none are left.
	    				CheckFound();
	    				CheckEnd();
    		    	}
    	        }
            });
        	
        	// The letter label goes into grpGame, which draws over grpField, so it shows on top of
        	// its tile. It ignores touches, so clicks fall through to the tile image.
        	obj.lbl=new Label(str,styleBig);
        	obj.lbl.setX(obj.x+(obj.width-obj.lbl.getWidth())/2);
	    	obj.lbl.setY(obj.y+(obj.height-obj.lbl.getHeight())/2);
        	obj.lbl.setTouchable(Touchable.disabled);
	    	grpGame.addActor(obj.lbl);

        	masWord.add(obj);
		}
		WordInput="";
		lblWord=new Label(WordInput,styleBig);
    	grpGame.addActor(lblWord);
	}

	/**
	 * Builds one list entry per word after index 0 of masWordsList, numbered from 1. Each label
	 * starts masked with one ".  " per letter. Entries 1 to 10 form a left column, and entries
	 * from 11 on form a right column at 420*ss.
	 */
	public void InitWords()
	{
		masWordsFound.clear();

        for(int i=1;i<masWordsList.size;i++)
		{
			obj=new GameObject();
	    	obj.id=i;
	    	obj.name="word"+(i);
	    	obj.found=false;
	    	obj.str=masWordsList.get(i);

        	str=i+".     "+obj.str.toUpperCase();
        	if(obj.found==false)
        	{
            	str="";
            	for(int k=0;k<obj.str.length();k++)
            	{
            		str+=".  ";
            	}
            	str=i+".     "+str;        		
        	}
        	
            obj.lbl=new Label(str,styleBig);
            obj.lbl.setX(64*ss);
            // Row i sits i*1.5 label heights below 64*ss from the top. In the second column, row
            // 11 lines up with row 1.
            obj.lbl.setY(H-(64*ss)-i*1.5f*lbl.getHeight());
        	if(i>10)
        	{
            	obj.lbl.setX(420*ss);
                obj.lbl.setY(H-(64*ss)-(i-10)*1.5f*lbl.getHeight());
        	}
	    	grpGame.addActor(obj.lbl);

    		masWordsFound.add(obj);
		}
	}

	/**
	 * Re-centres lblWord from its preferred width after every text change, keeping it just above
	 * the bottom edge.
	 */
	public void SetWordInput()
	{
		lblWord.setText(WordInput);
		lblWord.setX((W-lblWord.getPrefWidth())/2);
		lblWord.setY(4*ss+lbl.getHeight());
	}
	
	/**
	 * Input is compared in upper case against each word not found yet. A match marks the word
	 * found, clears the tiles and input, and adds 10 points. Every label is rewritten on each
	 * call, with found words spelled out and the rest masked.
	 */
	public void CheckFound()
	{
		for(int i=0;i<masWordsFound.size;i++)
		{
			obj=masWordsFound.get(i);
			// Tile letters are upper case, so the word is upper-cased before comparing. Only
			// unfound words can match, so spelling a found word again scores nothing.
			if(obj.found==false && WordInput.contentEquals(obj.str.toUpperCase()))
			{
		    	if(soundPlay)SoundSplash.play();
		    	
		    	obj.found=true;
		    	Unselect();
		    	WordInput="";
		    	SetWordInput();
		    	// Each word is worth 10 points. With the bonus in CheckEnd, a round of 5 words on
		    	// a 7-letter base totals 50 + 70 = 120.
		    	score+=10;
			}

        	if(obj.found==false)
        	{
            	str="";
            	for(int k=0;k<obj.str.length();k++)
            	{
            		str+=".  ";
            	}
            	// Number i+1 matches the numbering InitWords gave, whose ids start at 1.
            	str=(i+1)+".     "+str;        		
        	}
        	else
        	{
            	str=(i+1)+".     "+obj.str;        			
        	}
        	obj.lbl.setText(str.toUpperCase());
		}		
	}
	
	/**
	 * Counts the unfound words. When none remain, it adds ten points per letter of the base word
	 * and shows the win splash, which pauses the game. A round with no words to find therefore
	 * ends on the first tile click.
	 */
	public void CheckEnd()
	{
		count=0;
		for(int i=0;i<masWordsFound.size;i++)
		{
			obj=masWordsFound.get(i);
			if(obj.found==false)
			{
				count++;
			}
		}
		if(count==0)
		{
			score+=Word.length()*10;
			ShowSplash("win");	
		}
	}

	/**
	 * Helper that logs round lines in the form { "base", "w1", ... }. For each of the first 1000
	 * entries of masWordsAll with 7 to 17 letters, it collects every other entry of at least 5
	 * letters that is shorter and can be spelled from its letters. It logs a line only when 3 to
	 * 15 such words are found, and it needs masWordsAll to hold at least 1000 entries.
	 */
	public void AddWords()
	{
		for(int i=0;i<1000;i++)
		{
			str=masWordsAll.get(i);			
			if(str.length()>6 && str.length()<18)
			{
				masWordsInc.clear();
				for(int k=0;k<masWordsAll.size;k++)
				{
					str2=masWordsAll.get(k);
					if(str2.length()>=5 && !str.contentEquals(str2) && str.length()>str2.length())
					{
						masLetters1.clear();
						masLetters2.clear();
						for(int n=0;n<str.length();n++)
						{
							masLetters1.add(str.substring(n,n+1));
						}
						for(int n=0;n<str2.length();n++)
						{
							masLetters2.add(str2.substring(n,n+1));
						}
						// CheckCompare strikes matching letters in pairs, and str2 fits only if
						// masLetters2 ends up empty. Example: "strange" against "anger" strikes a,
						// n, g, e, r and fits. "strange" against "green" leaves one "e" behind,
						// because the base has only one.
						count=0;
						CheckCompare();
						if(masLetters2.size==0)
						{
							masWordsInc.add(str2);
						}
					}
				}
				
				String words="{ \"" + str +"\", ";
				if(masWordsInc.size>=3 && masWordsInc.size<=15)
				{
					for(int q=0;q<masWordsInc.size;q++)
					{
						words=words+'"'+masWordsInc.get(q)+'"'+", ";
					}
					words=words+" },";

					log(words);
				}
			}
		}
	}
	
	/**
	 * Removes one matching pair per call and recurses until Compare finds no shared letter, so the
	 * depth is at most the shorter list's size. Removing exactly one copy from each side is what
	 * makes repeated letters count correctly.
	 */
	public void CheckCompare()
	{
		if(Compare())
		{
			masLetters1.removeIndex(id1);
			masLetters2.removeIndex(id2);
			
			CheckCompare();
		}		
	}
	
	/**
	 * Finds the first letter of masLetters1 that also appears in masLetters2, stores both indexes
	 * in id1 and id2 for CheckCompare, and increments count.
	 */
	public boolean Compare()
	{
		for(int s=0;s<masLetters1.size;s++)
		{
			for(int r=0;r<masLetters2.size;r++)
			{
				let=masLetters1.get(s);
				let2=masLetters2.get(r);
				if(let.contentEquals(let2))
				{
					count++;
					id1=s;
					id2=r;
					return true;
				}
			}
		}
		return false;
	}
	
		
	/**
	 * Drops the first five characters of the name and parses the rest as an integer; a non-numeric
	 * remainder throws NumberFormatException.
	 */
	public int GetFieldID(String Name)
	{
		return Integer.valueOf(Name.substring(5,Name.length()));
	}
		
	/**
	 * Logs the grid one row per line, indexing mas[x][y], so mas must be at least fw by fh with x
	 * as the first index.
	 */
	public void ShowField(String[][] mas)
	{
    	String str="";
    	for(int y=0;y<fh;y++)
    	{
        	for(int x=0;x<fw;x++)
        	{
        		if(mas[x][y]=="")str+=" "+mas[x][y]+", ";
        		if(mas[x][y]!="")str+=mas[x][y]+", ";
        	}
        	log(str);
    		str="";
    	}
    	log("");
	}
	
	public void log(int input)
	{
		Gdx.app.log("",Integer.toString(input));
	}
	
	public void log(float input)
	{
		Gdx.app.log("",Float.toString(input));
	}
	
	public void log(String input)
	{
		Gdx.app.log("",input);
	}
	
	/**
	 * A positive obj.size overrides width and height to make a square image; otherwise the
	 * object's own width and height are used.
	 */
	public void AddImage(Group grp,GameObject obj,Texture img)
	{
    	if(obj.size>0)obj.width=obj.size;
    	if(obj.size>0)obj.height=obj.size;
    	
        obj.img=new Image(img);
    	obj.img.setWidth(obj.width);
    	obj.img.setHeight(obj.height);
    	obj.img.setX(obj.x);
    	obj.img.setY(obj.y);
    	grp.addActor(obj.img);
	}

	public void AddRegion(Group grp, GameObject obj, Texture img, int x, int y, int w, int h)
	{
		rect=new TextureRegion(img,x,y,w,h);
    	obj.img=new Image(rect);
    	obj.img.setName(obj.name);
    	obj.img.setWidth(obj.width);
    	obj.img.setHeight(obj.height);
		// The origin sits at the centre, so any scale or rotation applied to the image acts around
		// its middle.
		obj.img.setOriginX(obj.width/2);
		obj.img.setOriginY(obj.height/2);
    	obj.img.setX(obj.x);
    	obj.img.setY(obj.y);
    	grp.addActor(obj.img);
	}	

	/**
	 * Each frame advances the time accumulator, clears the screen, runs the update method for the
	 * current status, and then acts and draws the stage. The per-screen methods only update state
	 * and labels; everything visible is a stage actor.
	 */
	@Override
	public void render() {
		
		dt = Gdx.graphics.getDeltaTime(); // deltatime
		// curFrame collects seconds for CountTime, which ticks once it reaches 1 and then resets
		// it.
		curFrame += dt;
		
    	mouseX=input.getX();
    	mouseY=input.getY();

		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.getProjectionMatrix().set(cam.combined);
		
		batch.begin();
		batch.setColor(Color.WHITE);
		
		if(status=="menu")DrawScreenMenu();
		else if(status=="levels")DrawScreenLevels();
		else if(status=="game")DrawScreenGame();
		else if(status=="scores")DrawScreenScore();
		else if(status=="options")DrawScreenOptions();
		else if(status=="help")DrawScreenHelp();
		else if(status=="credits")DrawScreenCredits();
		
		batch.end();

    	// The stage draws after batch.end, because a Stage built this way renders with its own
    	// batch.
    	stage.act(dt);
    	stage.draw();
	}
	
	public void DrawScreenMenu()
	{
		
	}
	
	public void DrawScreenLevels()
	{
		
	}
	
	/**
	 * While paused, which includes the whole time the win splash is open, the clock stops and
	 * labels are not refreshed.
	 */
	public void DrawScreenGame()
	{
		CheckControls();
		if(!paused)
		{
			CountTime();
			DrawText();
			DrawTextScore();
			DrawTextResult();
		}
	}
	
	public void DrawText()
	{
		//Scores
		lblScore.setText(StringScore+": "+Integer.toString(score));
		
		//Time
		lblTime.setText(GameTime);
	}
	
	/**
	 * Moves each floating label up half a pixel per frame and removes it after cellSize frames;
	 * with cellSize 64, a label rises 32 px before it is removed.
	 */
	public void DrawTextScore()
	{
		for(int i=0;i<masTextScore.size;i++)
		{
			obj=masTextScore.get(i);
			obj.y+=0.5f;
			obj.count++;
			obj.lbl.setY(obj.y);
			if(obj.count>=cellSize)
			{
				grpGame.removeActor(obj.lbl);
				masTextScore.removeIndex(i);
			}
		}
		
	}
	
	/**
	 * While showResult is set, imgResult grows 3% per frame and is re-centred from its scaled
	 * size. After 20 frames it is removed, at about 1.03^20 ≈ 1.8 times its starting scale.
	 */
	public void DrawTextResult()
	{
		if(showResult)
		{
			countTextResult++;
			imgResult.setScaleX(imgResult.getScaleX()*1.03f);
			imgResult.setScaleY(imgResult.getScaleY()*1.03f);
			imgResult.setX((W-imgResult.getWidth()*imgResult.getScaleX())/2);
			imgResult.setY((H-imgResult.getHeight()*imgResult.getScaleY())/2);

			if(countTextResult==20)
			{
				countTextResult=0;
				showResult=false;
				grpGame.removeActor(imgResult);
			}
			
		}
		
	}
	
	public void DrawScreenScore()
	{
	
	}
	
	public void DrawScreenOptions()
	{

	}
	
	public void DrawScreenHelp()
	{

	}

	public void DrawScreenCredits()
	{

	}

	/**
	 * Centres each help line horizontally, spacing lines two font lines apart above the middle,
	 * then adds the credit lines near the bottom.
	 */
	public void InitTextHelp()
	{
    	for(int i=0;i<masHelp.size;i++)
    	{
        	yStart=(int)(masHelp.size*fontBig.getLineHeight()/2);
    		lbl=new Label(masHelp.get(i),styleBig);
    		lbl.setX((W-lbl.getWidth())/2);
    		lbl.setY(yStart+(H-lbl.getHeight()-i*fontBig.getLineHeight()*2)/2);
    		lbl.setTouchable(Touchable.disabled);
    		grpGame.addActor(lbl);
    	}    		
    	InitTextCredits();
	}

	/**
	 * Two lines centred horizontally near the bottom of the screen, the second one font line below
	 * the first.
	 */
	public void InitTextCredits()
	{
		Array<String> masCredits=new Array<String>();
		masCredits.add(StringAuthor+" (c) 2015");
		masCredits.add("www.wordgames.example");
    	for(int i=0;i<masCredits.size;i++)
    	{
        	yStart=(int)(masCredits.size*font.getLineHeight()/2);
    		lbl=new Label(masCredits.get(i),styleBig);
    		lbl.setX((W-lbl.getWidth())/2);
    		lbl.setY(yStart+(lbl.getHeight()-i*font.getLineHeight()*2)/2);
    		lbl.setTouchable(Touchable.disabled);
    		grpGame.addActor(lbl);
    	}    		
	}
	
	/**
	 * Ticks once per accumulated second and rebuilds GameTime with two-digit fields; resetting
	 * curFrame to 0 drops any fraction past one second. Example: after 3725 ticks, countHour=1,
	 * countMin=2 and countSec=5, so GameTime reads "01:02:05".
	 */
	public void CountTime()
	{
    	if(curFrame>=1)
    	{
    		curFrame=0;
        	countTime++;
        	countSec++;
        	if(countSec==60)
        	{
        		countSec=0;
        		countMin++;
        	}
        	if(countMin==60)
        	{
        		countMin=0;
        		countHour++;
        	}
        	if(countSec<10)
        	{
        		GameTimeSec="0"+countSec;
        	}
        	else
        	{
        		GameTimeSec=Integer.toString(countSec);
        	}
        	if(countMin<10)
        	{
        		GameTimeMin="0"+countMin;
        	}
        	else
        	{
        		GameTimeMin=Integer.toString(countMin);
        	}
        	if(countHour<10)
        	{
        		GameTimeHour="0"+countHour;
        	}
        	else
        	{
        		GameTimeHour=Integer.toString(countHour);
        	}
        	GameTime=GameTimeHour+":"+GameTimeMin+":"+GameTimeSec;        	
    	}
	}
	
	/**
	 * Clears the selected flag on every tile and resets its face to the x=0 region of the field
	 * texture, so all tiles accept clicks again.
	 */
	void Unselect()
	{
    	for(int i=0;i<masWord.size;i++)
        {
        	obj2=masWord.get(i);
        	obj2.selected=false;
    		rect=new TextureRegion(imgField,0,0,64,64);
			obj2.img.setDrawable(new TextureRegionDrawable(new TextureRegion(rect)));
        }		
	}
	
	/**
	 * Records where a new touch began in posPre; a held touch takes no action here.
	 */
	public void CheckControls()
    {
    	if(input.justTouched())
    	{
    		posPre.x=mouseX;
    		posPre.y=mouseY;
    	}
    	else if(input.isTouched())
    	{    		
    	}
    }
	
	/**
	 * Pauses the game, which blocks tile clicks and stops the clock, and shows a centred panel in
	 * grpSplash with the score, the time and a close button. It also shows ads when `android` is
	 * set.
	 */
	public void ShowSplash(String result)
	{
    	if(soundPlay)SoundSplash.play();

		paused=true;
		img=new Image(imgSplash);
		img.setWidth(imgSplash.getWidth()*ss);
		img.setHeight(imgSplash.getHeight()*ss);
		img.setX((W-img.getWidth())/2);
		img.setY((H-img.getHeight())/2);
		grpSplash.addActor(img);

		rect=new TextureRegion(imgButtonBG,0,0,imgButtonBG.getWidth()/2,imgButtonBG.getHeight());
		rect2=new TextureRegion(imgButtonBG,imgButtonBG.getWidth()/2,0,imgButtonBG.getWidth()/2,imgButtonBG.getHeight());
		btn=new Image(rect);
		btn.setWidth(buttonWidth);
		btn.setHeight(buttonHeight);
		btn.setX(img.getX()+(img.getWidth()-btn.getWidth())/2);
		// The close button sits 2.2 button heights below the middle of the screen, under the score
		// and time lines.
		btn.setY((H/2)-(btn.getHeight()*2.2f));
		btn.addListener(new ClickListener()
        {
			@Override
			public void clicked(InputEvent e,float x,float y)
	        {
				str=e.getTarget().getName();
		    	if(soundPlay)SoundMenuSelect.play();
		    	CloseSplash();
	        }
        });
		grpSplash.addActor(btn);
		lbl=new Label(StringClose,new Label.LabelStyle(font, font.getColor()));
		lbl.setX(btn.getX()+(btn.getWidth()-lbl.getWidth())/2);
		lbl.setY(btn.getY()+(btn.getHeight()-lbl.getHeight())/2);
		lbl.setTouchable(Touchable.disabled);
		grpSplash.addActor(lbl);

		lbl=new Label(StringScore+": "+score,styleBig);
		lbl.setX(img.getX()+(img.getWidth()-lbl.getWidth())/2);
		lbl.setY(img.getY()+img.getHeight()/2+lbl.getHeight()+8*ss);
		lbl.setTouchable(Touchable.disabled);
		grpSplash.addActor(lbl);

		lbl=new Label(StringTime+": "+GameTime,styleBig);
		lbl.setX(img.getX()+(img.getWidth()-lbl.getWidth())/2);
		lbl.setY(img.getY()+img.getHeight()/2-lbl.getHeight()/2);
		lbl.setTouchable(Touchable.disabled);
		grpSplash.addActor(lbl);
    	if(android)myRequestHandler.showAds(true);		
	}

	/**
	 * Unpauses, removes the splash and hides ads. EndGame then saves the score and rebuilds the
	 * screen, which starts a new round because status is still "game".
	 */
	public void CloseSplash()
	{
		paused=false;
		grpSplash.clear();
    	if(android)myRequestHandler.showAds(false);	
    	EndGame();
	}
	
	/**
	 * Forwards the touch to the stage, whose listeners do the work; the stage's result is
	 * discarded and false is returned.
	 */
	@Override
	public boolean touchDown(int x, int y, int pointer, int button)
	{
		stage.touchDown(x, y, pointer, button);
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button)
	{
		stage.touchUp(x, y, pointer, button);
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer)
	{
		stage.touchDragged(x, y, pointer);
		return false;
	}

	@Override
	public void pause() {
	
	}

	/**
	 * Render overwrites this projection with cam.combined on every frame.
	 */
	@Override
	public void resize(int width, int height) {
		batch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
	}

	@Override
	public void resume() {
	
	}

	@Override
	public boolean keyDown(int key)
	{
		// On the menu and on the language screen the back key ends the process. On any other
		// screen it returns to the menu, which also saves the score when leaving a game.
		if(key==Input.Keys.BACK)
		{
			if(status.equals("menu") || status.equals("flags"))
			{
				System.exit(0);
			}
			else if(!status.equals("menu"))ExitToMenu();
		}
		return false;
	}
	
	@Override
	public boolean keyTyped(char character)
	{
		return false;
	}

	@Override
	public boolean keyUp(int keycode)
	{
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY)
	{
		return false;
	}
	
    @Override
    public boolean scrolled(float amountX, float amountY)
    {
		return false;
    }
    
}
