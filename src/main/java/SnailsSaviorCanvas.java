/*
 * Runs a snail game on a full-screen MIDP Canvas, driven by one background thread that ticks about
 * every 50 ms. On each tick, run() first lets input() consume the key latched by keyPressed or
 * pointerReleased, then advances the state chosen by GAME_MODE and calls repaint(), and paint()
 * draws from the same fields. In play, two rollers take turns sweeping down through their frames
 * while snails walk back and forth in lanes, scoring at each turn unless a roller crushed them.
 * Crushes cost lives, bobbing pickups give lives back, and taps push snails along. At zero lives
 * the loop waits briefly, switches to LEVEL_COMPLETE and shows the score with play-again and menu
 * buttons. Game images load lazily in resetMode(TOUCH_TO_CONTINUE), so a new game calls initGame()
 * and then that method before play is drawn.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordStore;

/**
 * One object is both the Canvas and the Runnable: the constructor starts a thread whose run()
 * drives all game logic, while the platform calls paint and the key and pointer handlers on its
 * own thread, and both sides share the fields below without locking.
 */
public class SnailsSaviorCanvas  extends Canvas implements Runnable
{
	/**
	 * Owning MIDlet, used here for playSound, for stopSound on channels 0 to 3, and for vibrate.
	 */
	SnailsSaviorMidlet midlet;
	DrawString ds;
	
	/**
	 * Receives run, input, paint and pointer calls whenever GAME_MODE is MENU; its isContinue and
	 * selectIndex fields are set before resetMainMenu whenever play hands control back.
	 */
	MainMenu menu;
	
	/**
	 * The run() loop keeps going only while the running thread is the one stored here, so storing
	 * a new thread or null in t1 makes the old loop exit at its next check.
	 */
	Thread t1;
	
	/**
	 * duration holds one tick's elapsed milliseconds for the frame sleep; playTime is the time
	 * stamp of the previous tick, and timeCount adds up the gaps between ticks while GAME_MODE is
	 * GAME_PLAY.
	 */
	long duration,playTime;
	int timeCount;
	
	int t3,t4,t5,t6;
	int dragx;
	
	//variables
	final byte MENU = 0,GAME_PLAY = 1,GAME_PAUSED = 2,LEVEL_COMPLETE=3,GAME_OVER = 4,TOUCH_TO_CONTINUE = 5;
	/**
	 * Player states use 6 to 8, apart from the mode values; only MOVING makes run() animate the
	 * rollers and paint() draw them.
	 */
	final byte IDLE =6,MOVING = 7,GRASP = 8;
	
	boolean ispressed=false;	
	int GAME_MODE; 
	/**
	 * PLAYER_STATE becomes MOVING only through resetMode(TOUCH_TO_CONTINUE).
	 */
	int PLAYER_STATE = IDLE;
	/**
	 * KEY is a one-slot latch: the key and pointer handlers store a code, and input() reads it and
	 * then writes 0, so a press acts on a single tick. counter, snailCounter and lifeCounter each
	 * rise by one per tick and serve as tick timers.
	 */
	int GAME_WIDTH,GAME_HEIGHT,KEY=0,counter,snailCounter,lifeCounter;
	/**
	 * These are the top-left positions of the two rollers; the second one starts at y = HEIGHT,
	 * below the visible area, until its first respawn.
	 */
	int player1X,player1Y,player2X,player2Y;
	/**
	 * lifeYup and lifeYdown are lifeY minus 5 and plus 5, the two ends of the pickup's bobbing
	 * range.
	 */
	int lifeX,lifeY,lifeYup,lifeYdown,toungYLimit=66;
	int pointerX,pointerY;
	
	static final int KEY_LEFT_SOFT = 6; 
	static final int KEY_RIGHT_SOFT = 7;
	
	/**
	 * isUp and isDown steer the pickup's bob; isPaused is set when lives reach 0 and stops roller
	 * and snail updates.
	 */
	boolean isDown=false,isUp = true,islifeVisible=false,isLevelwin=false,isReleased,isPaused = false;
	
	/**
	 * WIDTH and HEIGHT are the real screen size, while many positions and clips use the fixed 640
	 * by 360 GAME_WIDTH and GAME_HEIGHT, so the two can differ on other screens.
	 */
	int WIDTH,HEIGHT,counte;
	int player1Frameno=0,player2Frameno=0,lifeFrameno=0;
	/**
	 * lives begins at 5 and is set back to 5 by initGame and by the menu button on the result
	 * screen.
	 */
	int score=0,lives=5,target,targetLevel=0,catchCount=0;
	
	/**
	 * This random source is created only after startThread, and initGame, resetMode and the play
	 * branch of run() draw from it.
	 */
	Random rand;
	RecordStore rs;
	
	Font font = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD, Font.SIZE_LARGE);
	
	//Images
	Image imgGameBg,imgtouchToContinue,imgLevelComplete,imgScoreBubble[]= new Image[3],imgFont1,imgFont2;
	
	//Buttons
	Button butMenu,buttonHome,butPlayAgain;
	
	//Animations
	Image imgPlayer1[]=new Image[65],imgPlayer2[]=new Image[65],imgLife[]=new Image[3];
	Image imgGameover,imgScore,imgYourtarget;
	
	/**
	 * Each lane has three sprites: frames 0 and 1 alternate while the lane's snail is crushed, and
	 * frame 2, the last, is shown while it walks.
	 */
	Sprite spriteSnails0[]=new Sprite[3],spriteSnails1[]=new Sprite[3],spriteSnails2[]=new Sprite[3],spriteSnails3[]=new Sprite[3],
	spriteSnails4[]=new Sprite[3],spriteSnails5[]=new Sprite[3];
	/**
	 * Each lane holds one Snails. Several loops walk lanes 0 to 2, or lanes 4 and 5, with one
	 * shared index, so those arrays must keep equal lengths; hit tests also index the
	 * three-element sprite arrays by snail index.
	 */
	Snails Snails0[]=new Snails[1],Snails1[]=new Snails[1],Snails2[]=new Snails[1],Snails3[]=new Snails[1],Snails4[]=new Snails[1],Snails5[]=new Snails[1];
	
	public SnailsSaviorCanvas(SnailsSaviorMidlet midlet)
	{
		// Full-screen mode is set first, so the getWidth and getHeight calls below report the full
		// display size.
		setFullScreenMode(true);
		
		this.midlet = midlet;
		
		WIDTH = getWidth();
		HEIGHT = getHeight();
		
		
		GAME_WIDTH = 640;		
		GAME_HEIGHT = 360;
		
		 // menu is still null at this point, so a new MainMenu is built, with ds created first
		 // because the menu takes it, before resetSplash and before the thread starts calling
		 // menu.run.
		 if(menu==null)
	     {
	     	if(ds == null)
	     	{
	     		ds = new DrawString();
	     	}
	     	
	        menu = new MainMenu(this,ds);
	     }
	     menu.resetSplash();
		
		startThread();
		
		rand = new Random();
	}
	
	public void initGame()
	{
		// Roller 1 starts at frame 0, ready to sweep, while roller 2 rests on its last frame, so
		// run() only lets it fall until the handoff restarts it.
		player1Frameno=0;
		player2Frameno=imgPlayer2.length-1;
		// Math.abs of nextInt() % 250 gives 0 to 249, so x lands in 180 to 429; the % 20 term puts
		// y in 120 to 139.
		player1X= 180+Math.abs(rand.nextInt()%250);
		player1Y= 120+Math.abs(rand.nextInt()%20);	
		player2X= 180+Math.abs(rand.nextInt()%250);
		player2Y= HEIGHT;	
		
		// targetLevel starts at 0 and is not changed in this class, so each new game rebuilds
		// every lane at fixed start points and clears the score, timers and flags.
		if(targetLevel == 0)
		{
			Snails0=new Snails[1];
			 Snails1=new Snails[1];
			 Snails2=new Snails[1];
			 Snails3=new Snails[1];
			 Snails4=new Snails[1];
			 Snails5=new Snails[1];
			 
			 	Snails0[0]= new Snails(450,144,0,0,spriteSnails0.length-1,false,false,true,false);
				Snails1[0]= new Snails(150,165,0,0,spriteSnails1.length-1,false,false,true,true);
				Snails2[0]= new Snails(475,190,0,0,spriteSnails2.length-1,false,false,true,false);
				Snails3[0]= new Snails(75,190,0,0,spriteSnails3.length-1,false,false,true,true);
				Snails4[0]= new Snails(40,220,0,0,spriteSnails4.length-1,false,false,true,true);
				Snails5[0]= new Snails(565,280,0,0,spriteSnails5.length-1,false,false,true,false);
			 
			 // The pickup starts with x in 0 to 589 and y in 150 to 309, with its bob range 5 px
			 // either side.
			 lifeX=Math.abs(rand.nextInt()%(GAME_WIDTH-50));
			 lifeY=150+Math.abs(rand.nextInt()%160);	
			 lifeYup= lifeY-5;
			 lifeYdown = lifeY+5;		 
			 
			 isDown=false;
			 isUp = true;
			 
			 score=0;
			 
			 isPaused = false;
			 PLAYER_STATE = IDLE;
			 
			 lifeCounter=0;	
			 // snailCounter restarts here, so lane 4 waits another 50 ticks before it moves.
			 snailCounter=0;
			 isDown=false;
			 isUp = true;	
			 
			 if(targetLevel<=1)
			 t5 = 40;			
			
		}
		// Lives and the tick counter are reset on every call, whether or not the targetLevel block
		// ran.
		lives=5;
		counter=0;
	}
	
	public void startThread()
	{
		
		// Each call makes a new thread and stores it in t1; a loop started earlier then sees a
		// different t1 and stops.
		t1 = new Thread(this);
		t1.start();
	}
	
	/**
	 * Lookup table for findAngle: each entry is compared with a ratio scaled by 1024, and the
	 * first index whose entry is not below the ratio becomes the angle in degrees. The last entry,
	 * 1024 at index 45, matches two equal sides.
	 */
	public static final short tanValue[] =
	{ 0, 18, 36, 54, 72, 90, 108, 126, 144, 162, 181, 199, 218, 236, 255, 274, 294,
			313, 333, 353, 373, 393, 414, 435, 456, 477, 499, 522, 544, 568, 591, 615, 640,
			665, 691, 717, 744, 772, 800, 829, 859, 890, 922, 955, 989, 1024 };
	  /*---------------FIND ANGLE-----------------*/
	  public static final int findAngle(int ox, int oy, int tx, int ty) 
	  {
	    // Works in one octant: the smaller offset divided by the larger, shifted left 10 bits,
	    // gives a ratio from 0 to 1024, which the table turns into 0 to 45; the signs of the
	    // offsets then mirror it into 0 to 359. From (0,0) to (10,5) the ratio is 5*1024/10 = 512,
	    // the search starts at index 19 and stops at 27, and 27 is returned.
	    int dx, dy, ratio, angle = 0, cnt = 0;
	    dx = Math.abs(tx - ox);
	    dy = Math.abs(ty - oy);
	    if (dx == 0 || dy == 0)
	      ratio = 0;
	    else if (dx >= dy)
	      ratio = (dy << 10) / dx;
	    else
	      ratio = (dx << 10) / dy;
	    // A ratio of 0 covers a zero offset on either axis: it gives 0 here, and 90 after the swap
	    // below when only dy is nonzero. Two equal points return 0.
	    switch (ratio) {
	    case 0:
	      angle = ratio;
	      break;
	    case 1024:
	      angle = 45;
	      break;
	    default:
	      // The start index jumps ahead in bands of nine, and each start index's entry is the
	      // lower bound of its band, so the linear search takes at most about nine steps.
	      if (ratio < 181)
	        cnt = 1;
	      else if (ratio < 353)
	        cnt = 10;
	      else if (ratio < 544)
	        cnt = 19;
	      else if (ratio < 772)
	        cnt = 28;
	      else
	        cnt = 37;
	      for (; ratio > tanValue[cnt]; cnt++)
	        ;
	      angle = cnt;
	    }
	    // When dy was the larger side, the table angle is measured from the other axis and is
	    // flipped to 90 minus it. A target to the left then mirrors to 180 minus the angle, and
	    // one with smaller y to 360 minus it: (0,0) to (-5,-10) gives ratio 512 and 27, then 63,
	    // 117 and finally 243.
	    angle = (dx >= dy) ? angle : 90 - angle;
	    if (tx < ox)
	      angle = 180 - angle;
	    if (ty < oy)
	      angle = 360 - angle;
	    return (angle);
	  }
	  /*---------------END FIND ANGLE-------------*/
	  /*---------------SQRT-----------------------*/
	  public static int sqrt(long r) {
	    // Integer square root by Newton's iteration. It returns 0 for 0 and negative input, and 1
	    // for 1 and 2. For sqrt(16), r becomes 15 and p runs 15, 8, 5, 4, 4, so 4 is returned;
	    // sqrt(10) gives 3.
	    long p, q = 0;
	    if (r <= 0)
	      return 0;
	    if (r < 3)
	      return 1;
	    r--;
	    p = r;
	    while (p != q) {
	      q = p;
	      // Each pass averages q and r/q, adding 1 before the halving shift so the average rounds
	      // up; the loop ends once a pass leaves p unchanged.
	      p = q + r / q + 1 >> 1;
	    }
	    return (int) p;
	  }
	  /*---------------END SQRT--------------------*/
	
	public void resetMode(int gameMode)
    {
    	// Does the setup the given mode needs and stores gameMode in GAME_MODE only at the end, so
    	// the thread and paint see the new mode after the setup below has run.
    	switch(gameMode)
    	{
    	case LEVEL_COMPLETE:
    		try
    		{
    		// The result screen reuses the game-over image reference as imgLevelComplete; no file
    		// is loaded here.
    		imgLevelComplete = imgGameover;
	       	    		    	    	
    		}
    		catch(Exception e){}
    	break;
    	case TOUCH_TO_CONTINUE:
    		
		try
    	{    		
			// Game images load once, because the imgGameBg null check skips the whole block on
			// later games. A load that throws ends the block through the empty catch and leaves
			// the later images unset, and once imgGameBg has loaded, the block does not run again.
			if(imgGameBg==null)
    	    {
    			imgGameBg   =  Image.createImage("/res/gamebg.png");
    			buttonHome		  =  new Button(WIDTH-40,6,"/res/home0.png","/res/home1.png");
    			    			
    			// Both roller arrays get images read from the same numbered files, 1.png to
    			// 65.png.
    			for(int i=0;i<imgPlayer1.length;i++)
    			    {
    			    imgPlayer1[i]   =  Image.createImage("/res/roller/"+(1+i)+".png");
    			    imgPlayer2[i]   =  Image.createImage("/res/roller/"+(1+i)+".png");
    			    }
    			
    			for(int i=0;i<imgLife.length;i++)
    			 imgLife[i] =  Image.createImage("/res/life"+i+".png");
    			
    			// Each lane reads its three snail frames from its own folder, with file numbers
    			// starting at 200 for lane 0 and rising by 100 per lane up to 700 for lane 5.
    			for(int i = 0;i <spriteSnails0.length;i++)
    			{
    				spriteSnails0[i]=new Sprite(Image.createImage("/res/snail0/"+(200+i)+".png"));
    			}
    			for(int i = 0;i <spriteSnails1.length;i++)
    			{
    				spriteSnails1[i]=new Sprite(Image.createImage("/res/snail1/"+(300+i)+".png"));
    			}
    			for(int i = 0;i <spriteSnails2.length;i++)
    			{
    				spriteSnails2[i]=new Sprite(Image.createImage("/res/snail2/"+(400+i)+".png"));
    			}
    			for(int i = 0;i <spriteSnails3.length;i++)
    			{
    				spriteSnails3[i]=new Sprite(Image.createImage("/res/snail3/"+(500+i)+".png"));
    			}
    			for(int i = 0;i <spriteSnails4.length;i++)
    			{
    				spriteSnails4[i]=new Sprite(Image.createImage("/res/snail4/"+(600+i)+".png"));
    			}
    			for(int i = 0;i <spriteSnails5.length;i++)
    			{
    				spriteSnails5[i]=new Sprite(Image.createImage("/res/snail5/"+(700+i)+".png"));
    			}
    			
    			for(int i=0;i<imgScoreBubble.length;i++)
			    	imgScoreBubble[i] = Image.createImage("/res/scoreBubble"+i+".png");
    			
    			    			
    	    	imgScore        = Image.createImage("/res/yourscore.png");
                // The button x is (640 - 169) >> 1 = 235, because minus binds tighter than the
                // shift; this centres a 169-wide button on the 640 layout.
                butMenu	  = new Button((GAME_WIDTH - 169 >> 1),258,"/res/menu0.png","/res/menu1.png");
                butPlayAgain = new Button((GAME_WIDTH - 169 >> 1),208,"/res/playagain0.png","/res/playagain1.png");
                imgGameover		  =  Image.createImage("/res/gameover.png");    	    	
                imgFont1		  =  Image.createImage("/res/fonts2.png");
                imgFont2		  =  Image.createImage("/res/fonts2.png");    	    	
    	    }
    	}catch(Exception e)
    	{
    	}
		// Both rollers are centred on the 640 layout using the width of frame player1Frameno, and
		// roller 2 is parked at y = HEIGHT. Setting MOVING here overrides the IDLE that the
		// play-again handler sets just before calling this method.
		player1X= (GAME_WIDTH >> 1) - imgPlayer1[player1Frameno].getWidth()/2;
		player1Y= 120+Math.abs(rand.nextInt()%20);	
		player2X= (GAME_WIDTH >> 1) - imgPlayer2[player1Frameno].getWidth()/2;
		player2Y= HEIGHT;	
		PLAYER_STATE = MOVING;
					
    	break;
    	// MENU and GAME_PLAY need no setup; only GAME_MODE changes.
    	case MENU:
    	break;
    	case GAME_PLAY:
    		
    	break;
    	
    	default:
      	 break;
    	}
    	GAME_MODE=gameMode;
	}
	
	public void hideNotify()
	{
		// Called by the platform when the canvas leaves the screen. During unpaused play it
		// silences sound channels 0 to 3 and returns to the menu with isContinue set; a paused
		// game, which happens when lives reach 0, is left to finish its countdown.
		if(GAME_MODE==GAME_PLAY && !isPaused)
		{
			midlet.stopSound(0);
			midlet.stopSound(1);
			midlet.stopSound(2);
			midlet.stopSound(3);			
			
			menu.isContinue = true;
			menu.resetMainMenu();	

			GAME_MODE = MENU;	
		}
	}
	
	public void snailsAnimation()
	{
		// Moves each lane one step per tick and turns it at the lane's edges. A snail that reaches
		// an edge uncrushed scores and shows a bubble, and every turn clears isSlashed, so a
		// crushed snail keeps walking and recovers at its next edge. Lanes 0 and 1 step 2 px and
		// are worth 20.
		for(int j=0;j<Snails0.length;j++)
		{
			if(Snails0[j].isDirection)
			{
				Snails0[j].x+=2;
			}
			else
				if(!Snails0[j].isDirection)
					Snails0[j].x-=2;	
			
			// Example: a snail moving left from x = 102 steps to 100, so it turns right; if it was
			// uncrushed, the score rises by 20 and its bubble starts at the turning point.
			if(Snails0[j].x<=100 && !Snails0[j].isDirection)
			{
				if(Snails0[j].isSlashed==false)
				{
				Snails0[j].scoreVisible=true;
				Snails0[j].scoreX=Snails0[j].x;
				Snails0[j].scoreY=Snails0[j].y;
				
				score+=20;
				}
				Snails0[j].isSlashed=false;
				Snails0[j].isDirection = true;
			}
			else
			if(Snails0[j].x>=WIDTH-120 && Snails0[j].isDirection)
			{
				// On a 640-wide screen, lanes 0 and 1 turn right-to-left at x = 520, and the
				// bubble is placed 20 px left of the snail.
				if(Snails0[j].isSlashed==false)
				{
				Snails0[j].scoreVisible=true;
				Snails0[j].scoreX=Snails0[j].x-20;
				Snails0[j].scoreY=Snails0[j].y;
				
				score+=20;
				}
				Snails0[j].isSlashed=false;
				Snails0[j].isDirection = false;
			}
		}
		
		for(int j=0;j<Snails1.length;j++)
		{
			if(Snails1[j].isDirection)
			{
				Snails1[j].x+=2;
			}
			else
				if(!Snails1[j].isDirection)
					Snails1[j].x-=2;	
			
			if(Snails1[j].x<=100 && !Snails1[j].isDirection)
			{
				if(Snails1[j].isSlashed==false)
				{
				Snails1[j].scoreVisible=true;
				Snails1[j].scoreX=Snails1[j].x;
				Snails1[j].scoreY=Snails1[j].y;
				
				score+=20;
				}
				Snails1[j].isSlashed=false;
				Snails1[j].isDirection = true;
			}
			else
			if(Snails1[j].x>=WIDTH-120 && Snails1[j].isDirection)
			{
				if(Snails1[j].isSlashed==false)
				{
				Snails1[j].scoreVisible=true;
				Snails1[j].scoreX=Snails1[j].x-20;
				Snails1[j].scoreY=Snails1[j].y;
				
				score+=20;
				}
				Snails1[j].isSlashed=false;
				Snails1[j].isDirection = false;
			}
		}
		// Lane 2 uses the same steps, with turns at x <= 50 and x >= WIDTH - 90, and is worth 10.
		for(int j=0;j<Snails2.length;j++)
		{
			if(Snails2[j].isDirection)
			{
				Snails2[j].x+=2;
			}
			else
				if(!Snails2[j].isDirection)
					Snails2[j].x-=2;	
			
			if(Snails2[j].x<=50 && !Snails2[j].isDirection)
			{
				if(Snails2[j].isSlashed==false)
				{
				Snails2[j].scoreVisible=true;
				Snails2[j].scoreX=Snails2[j].x;
				Snails2[j].scoreY=Snails2[j].y;
				
				score+=10;
				}
				Snails2[j].isSlashed=false;
				Snails2[j].isDirection = true;
			}
			else
			if(Snails2[j].x>=WIDTH-90 && Snails2[j].isDirection)
			{
				if(Snails2[j].isSlashed==false)
				{
				Snails2[j].scoreVisible=true;
				Snails2[j].scoreX=Snails2[j].x-40;
				Snails2[j].scoreY=Snails2[j].y;
				
				score+=10;
				}
				Snails2[j].isSlashed=false;
				Snails2[j].isDirection = false;
			}
		}
		// Lanes 4 and 5 step 3 px, run to x = -20 on the left and to WIDTH - 80 on the right, and
		// are worth 5. Lane 4 stays put until snailCounter passes 50, at least two and a half
		// seconds with 50 ms ticks, although its edge checks still run.
		for(int j=0;j<Snails4.length;j++)
    	{    		
    		if(snailCounter>50)
    		{
    			if(Snails4[j].isDirection)
    			{
    				Snails4[j].x+=3;
    			}
    			else
    				if(!Snails4[j].isDirection)
    					Snails4[j].x-=3;
    		}
    		
    		// At the left turn the snail is at -20, left of the x = 10 clip edge used when lanes 4
    		// and 5 are drawn, so the bubble is moved 80 px to the right, into view.
    		if(Snails4[j].x<=-20 && !Snails4[j].isDirection)
			{
    			if(Snails4[j].isSlashed==false)
				{
					Snails4[j].scoreVisible=true;
    				Snails4[j].scoreX=Snails4[j].x+80;
    				Snails4[j].scoreY=Snails4[j].y;
    				
    				score+=5;
				}
    			Snails4[j].isSlashed=false;
				Snails4[j].isDirection = true;
			}
    		else
			if(Snails4[j].x>=WIDTH-80 && Snails4[j].isDirection)
			{
				if(Snails4[j].isSlashed==false)
				{
					Snails4[j].scoreVisible=true;
    				Snails4[j].scoreX=Snails4[j].x-60;
    				Snails4[j].scoreY=Snails4[j].y;
    				
    				score+=5;
				}
				Snails4[j].isSlashed=false;
				Snails4[j].isDirection = false;
			}
    	}
    	
	for(int j=0;j<Snails5.length;j++)
    {    		
    		if(Snails5[j].isDirection)
    		{
    			Snails5[j].x+=3;
    		}
    		else
    			if(!Snails5[j].isDirection)
    				Snails5[j].x-=3; 
    		
    		if(Snails5[j].x<=-20 && !Snails5[j].isDirection)
			{
    			if(Snails5[j].isSlashed==false)
				{
					Snails5[j].scoreVisible=true;
    				Snails5[j].scoreX=Snails5[j].x+80;
    				Snails5[j].scoreY=Snails5[j].y;
    				
    				score+=5;
				}
    			Snails5[j].isSlashed=false;
    			Snails5[j].isDirection = true;
			}
    		else
			if(Snails5[j].x>=WIDTH-80 && Snails5[j].isDirection)
			{
				if(Snails5[j].isSlashed==false)
				{
					Snails5[j].scoreVisible=true;
    				Snails5[j].scoreX=Snails5[j].x-60;
    				Snails5[j].scoreY=Snails5[j].y;
    				
    				score+=5;
				}
				Snails5[j].isSlashed=false;
				Snails5[j].isDirection = false;
			}
    }
	// Frame pass after movement: a crushed snail advances one frame on even ticks and wraps when
	// it reaches the last index, so it alternates 0, 1, 0; a walking snail is held on the last
	// frame.
	for(int j=0;j<Snails0.length;j++)
	{		
			if(Snails0[j].isSlashed)
			{
				if(counter%2==0)
					Snails0[j].snailFrameno++;
				if(Snails0[j].snailFrameno>=spriteSnails0.length-1)
					Snails0[j].snailFrameno=0;								
			}
			else 
				if(!Snails0[j].isSlashed)
			{
				Snails0[j].snailFrameno=spriteSnails0.length-1;
				Snails0[j].isSlashed=false;
			}			
	}
	
	for(int j=0;j<Snails1.length;j++)
	{		
			if(Snails1[j].isSlashed)
			{
				if(counter%2==0)
					Snails1[j].snailFrameno++;
				if(Snails1[j].snailFrameno>=spriteSnails1.length-1)
					Snails1[j].snailFrameno=0;								
			}
			else 
				if(!Snails1[j].isSlashed)
			{
				Snails1[j].snailFrameno=spriteSnails1.length-1;
				Snails1[j].isSlashed=false;
			}			
	}
	for(int j=0;j<Snails2.length;j++)
	{		
			if(Snails2[j].isSlashed)
			{
				if(counter%2==0)
					Snails2[j].snailFrameno++;
				if(Snails2[j].snailFrameno>=spriteSnails2.length-1)
					Snails2[j].snailFrameno=0;								
			}
			else 
				if(!Snails2[j].isSlashed)
			{
				Snails2[j].snailFrameno=spriteSnails2.length-1;
				Snails2[j].isSlashed=false;
			}			
	}
	for(int j=0;j<Snails4.length;j++)
	{		
			if(Snails4[j].isSlashed)
			{
				if(counter%2==0)
					Snails4[j].snailFrameno++;
				if(Snails4[j].snailFrameno>=spriteSnails4.length-1)
					Snails4[j].snailFrameno=0;								
			}
			else 
				if(!Snails4[j].isSlashed)
			{
				Snails4[j].snailFrameno=spriteSnails4.length-1;
				Snails4[j].isSlashed=false;
			}			
	}
	for(int j=0;j<Snails5.length;j++)
	{		
			if(Snails5[j].isSlashed)
			{
				if(counter%2==0)
					Snails5[j].snailFrameno++;
				if(Snails5[j].snailFrameno>=spriteSnails5.length-1)
					Snails5[j].snailFrameno=0;								
			}
			else 
				if(!Snails5[j].isSlashed)
			{
				Snails5[j].snailFrameno=spriteSnails5.length-1;
				Snails5[j].isSlashed=false;
			}			
	}
			
		
	 	
	}
	
	public void checkRollerwithSnails()
    {
	  // Tests each snail against both rollers. For lanes 0 and 1 the snail box is a thin strip
	  // inset from its sprite (x + 15, y + 20, width - 25, height 10). The roller box is the
	  // middle half of the roller's width in its bottom quarter, so only the roller's lower edge
	  // crushes. A hit plays sound 2, marks the snail crushed from frame 0 and takes one life.
	  for(int j=0;j<Snails0.length;j++)
	  {
    	if(collide(Snails0[j].x+15,Snails0[j].y+20,spriteSnails0[j].getWidth()-25,10,player1X+imgPlayer1[player1Frameno].getWidth()/4,player1Y+imgPlayer1[player1Frameno].getHeight()/4 *3,(imgPlayer1[player1Frameno].getWidth()>>1),imgPlayer1[player1Frameno].getHeight()/4) && Snails0[j].isSlashed==false)
     	{
    		midlet.playSound(2);
    		Snails0[j].isSlashed = true;
    		Snails0[j].snailFrameno=0;
    		lives--;    		
     	}
    	// The first hit sets isSlashed, so a snail touched by both rollers in one tick costs only
    	// one life. No further life is lost until a turn or a pickup clears the flag.
    	if(collide(Snails0[j].x+15,Snails0[j].y+20,spriteSnails0[j].getWidth()-25,10,player2X+imgPlayer2[player2Frameno].getWidth()/4,player2Y+imgPlayer2[player2Frameno].getHeight()/4 *3,(imgPlayer2[player2Frameno].getWidth()>>1),imgPlayer2[player2Frameno].getHeight()/4) && Snails0[j].isSlashed==false)
     	{
    		 midlet.playSound(2);   		 
    		 Snails0[j].isSlashed = true;
    		 Snails0[j].snailFrameno=0;
    		 lives--;	    		
     	}
	  }  
	  for(int j=0;j<Snails1.length;j++)
	  {
    	if(collide(Snails1[j].x+15,Snails1[j].y+20,spriteSnails1[j].getWidth()-25,10,player1X+imgPlayer1[player1Frameno].getWidth()/4,player1Y+imgPlayer1[player1Frameno].getHeight()/4 *3,(imgPlayer1[player1Frameno].getWidth()>>1),imgPlayer1[player1Frameno].getHeight()/4) && Snails1[j].isSlashed==false)
     	{
    		midlet.playSound(2);
     		lives--;
    		Snails1[j].isSlashed = true;
    		Snails1[j].snailFrameno=0;    		
     	}
    	if(collide(Snails1[j].x+15,Snails1[j].y+20,spriteSnails1[j].getWidth()-25,10,player2X+imgPlayer2[player2Frameno].getWidth()/4,player2Y+imgPlayer2[player2Frameno].getHeight()/4 *3,(imgPlayer2[player2Frameno].getWidth()>>1),imgPlayer2[player2Frameno].getHeight()/4) && Snails1[j].isSlashed==false)
     	{
    		 midlet.playSound(2);   		 
     		 lives--;
    		 Snails1[j].isSlashed = true;
    		 Snails1[j].snailFrameno=0;	    		
     	}
	  } 
	  // Lane 2 uses a wider inset box (x + 20, y + 25, width - 35, height 15); lanes 4 and 5 use x
	  // + 25, y + 35, width - 45, height 20.
	  for(int j=0;j<Snails2.length;j++)
	  {
    	if(collide(Snails2[j].x+20,Snails2[j].y+25,spriteSnails2[j].getWidth()-35,15,player1X+imgPlayer1[player1Frameno].getWidth()/4,player1Y+imgPlayer1[player1Frameno].getHeight()/4 *3,(imgPlayer1[player1Frameno].getWidth()>>1),imgPlayer1[player1Frameno].getHeight()/4) && Snails2[j].isSlashed==false)
     	{
    		midlet.playSound(2);
     		lives--;
    		Snails2[j].isSlashed = true;
    		Snails2[j].snailFrameno=0;    		
     	}
    	if(collide(Snails2[j].x+20,Snails2[j].y+25,spriteSnails2[j].getWidth()-35,15,player2X+imgPlayer2[player2Frameno].getWidth()/4,player2Y+imgPlayer2[player2Frameno].getHeight()/4 *3,(imgPlayer2[player2Frameno].getWidth()>>1),imgPlayer2[player2Frameno].getHeight()/4) && Snails2[j].isSlashed==false)
     	{
    		 midlet.playSound(2);
    		 lives--;
    		 Snails2[j].isSlashed = true;
    		 Snails2[j].snailFrameno=0;	    		
     	}
	  }
	  for(int j=0;j<Snails4.length;j++)
	  {
	  	if(collide(Snails4[j].x+25,Snails4[j].y+35,spriteSnails4[j].getWidth()-45,20,player1X+imgPlayer1[player1Frameno].getWidth()/4,player1Y+imgPlayer1[player1Frameno].getHeight()/4 *3,(imgPlayer1[player1Frameno].getWidth()>>1),imgPlayer1[player1Frameno].getHeight()/4) && Snails4[j].isSlashed==false)
	   	{
	  		midlet.playSound(2);
	  		lives--;
	  		Snails4[j].isSlashed = true;
	  		Snails4[j].snailFrameno=0;	    		
	   	}
	  if(collide(Snails4[j].x+25,Snails4[j].y+35,spriteSnails4[j].getWidth()-45,20,player2X+imgPlayer2[player2Frameno].getWidth()/4,player2Y+imgPlayer2[player2Frameno].getHeight()/4 *3,(imgPlayer2[player2Frameno].getWidth()>>1),imgPlayer2[player2Frameno].getHeight()/4) && Snails4[j].isSlashed==false)
	   	{
	  		 midlet.playSound(2);
	  		 lives--;
	  		 Snails4[j].isSlashed = true;
	  		 Snails4[j].snailFrameno=0;		    		
	   	}
	  }

	  for(int j=0;j<Snails5.length;j++)
	  {
	  	if(collide(Snails5[j].x+25,Snails5[j].y+35,spriteSnails5[j].getWidth()-45,20,player1X+imgPlayer1[player1Frameno].getWidth()/4,player1Y+imgPlayer1[player1Frameno].getHeight()/4 *3,(imgPlayer1[player1Frameno].getWidth()>>1),imgPlayer1[player1Frameno].getHeight()/4) && Snails5[j].isSlashed==false)
	   	{
	  		midlet.playSound(2);
	  		lives--;
	  		Snails5[j].isSlashed = true;
	  		Snails5[j].snailFrameno=0;	    		
	   	}
	  if(collide(Snails5[j].x+25,Snails5[j].y+35,spriteSnails5[j].getWidth()-45,20,player2X+imgPlayer2[player2Frameno].getWidth()/4,player2Y+imgPlayer2[player2Frameno].getHeight()/4 *3,(imgPlayer2[player2Frameno].getWidth()>>1),imgPlayer2[player2Frameno].getHeight()/4) && Snails5[j].isSlashed==false)
	   	{
	  		 midlet.playSound(2);
	  		 lives--;
	  		 Snails5[j].isSlashed = true;
	  		 Snails5[j].snailFrameno=0;		    		
	   	}
	  }

	  // Lives are clamped at 0 and isPaused is set; run() then stops updating play and counts down
	  // to the result screen.
	  if(lives<=0)
    	{
    		
    		isPaused = true;

    		lives=0;
    	}
    	
    }
	public void checkSnailwithLifepoint()
    {
  	  // A visible pickup is taken by the first snail whose full sprite box overlaps it: sound 1
  	  // plays, the pickup hides, lifeCounter resets, the snail's crush clears and one life is
  	  // added with no upper limit. Clearing islifeVisible makes every later test in the same call
  	  // fail, so one pickup gives at most one life.
  	  for(int j=0;j<Snails0.length;j++)
  	  {  		
  		if(collide(Snails0[j].x,Snails0[j].y,spriteSnails0[j].getWidth(),spriteSnails0[j].getHeight(),lifeX,lifeY,imgLife[lifeFrameno].getWidth(),imgLife[lifeFrameno].getHeight()) && islifeVisible)
       	{
      	  midlet.playSound(1);
      	  islifeVisible=false;
      	  lifeCounter=0;
      	  
      	  if(Snails0[j].isSlashed)
      	  	Snails0[j].isSlashed=false;      	    
      	    
      	  lives++;      	        		    	
      	  // The bob flags are reset, so the next pickup starts by moving up.
      	  isDown=false;
      	  isUp = true;
       	}
  		else
  			if(collide(Snails1[j].x,Snails1[j].y,spriteSnails1[j].getWidth(),spriteSnails1[j].getHeight(),lifeX,lifeY,imgLife[lifeFrameno].getWidth(),imgLife[lifeFrameno].getHeight()) && islifeVisible)
           	{
          	  midlet.playSound(1);
          	  islifeVisible=false;
          	  lifeCounter=0;
          	  
          	  if(Snails1[j].isSlashed)
          	  	Snails1[j].isSlashed=false;      	    
          	    
          	  lives++;      	        		    	
          	  isDown=false;
          	  isUp = true;
           	}
  			else
  			if(collide(Snails2[j].x,Snails2[j].y,spriteSnails2[j].getWidth(),spriteSnails2[j].getHeight(),lifeX,lifeY,imgLife[lifeFrameno].getWidth(),imgLife[lifeFrameno].getHeight()) && islifeVisible)
           	{
          	  midlet.playSound(1);
          	  islifeVisible=false;
          	  lifeCounter=0;
          	  
          	  if(Snails2[j].isSlashed)
          	  	Snails2[j].isSlashed=false;      	    
          	    
          	  lives++;      	        		    	
          	  isDown=false;
          	  isUp = true;
           	}
  	  }
  	
  	for(int i=0;i<Snails4.length;i++)
  	    {
  	  	 if(collide(Snails4[i].x,Snails4[i].y,spriteSnails4[i].getWidth(),spriteSnails4[i].getHeight(),lifeX,lifeY,imgLife[lifeFrameno].getWidth(),imgLife[lifeFrameno].getHeight()) && islifeVisible)
  	     {
  		  midlet.playSound(1);
  		  islifeVisible=false;
  		  lifeCounter=0;
  		  
  		  if(Snails4[i].isSlashed)
			  	Snails4[i].isSlashed=false;  		    
  		    
  		lives++;      	        		    	
  		isDown=false;
  		isUp = true;
  	     }
  	   
  	   
  	 if(collide(Snails5[i].x,Snails5[i].y,spriteSnails5[i].getWidth(),spriteSnails5[i].getHeight(),lifeX,lifeY,imgLife[lifeFrameno].getWidth(),imgLife[lifeFrameno].getHeight()) && islifeVisible)
  	 {
  		 midlet.playSound(1);
  		 islifeVisible=false;
  		 lifeCounter=0;
  	    if(Snails5[i].isSlashed)
		  	Snails5[i].isSlashed=false;  	  
  	    
  	  lives++;      	        		    	
  	  isDown=false;
  	  isUp = true;
  	 }
  	 
  	    }    	
    }
	
	public boolean collide(int x1, int y1,int w1,int h1,int x2,int y2,int w2,int h2)
    {
        // Axis-aligned overlap test with strict comparisons, so boxes that only share an edge do
        // not collide: (0,0,10,10) against (10,0,5,5) fails because 0 + 10 > 10 is false.
        if(((x1 + w1) > x2) &&(x1 < (x2 + w2) )&& ((y1 + h1) > y2) &&(y1 < (y2 + h2)))
        {
            return true;
        }

            return false;
    }


	 public void run()
	 {
		 // The loop condition compares the current thread with t1 on every pass, so a later
		 // startThread call or a null t1 stops this loop.
		 for(Thread t2 = Thread.currentThread();t2==t1;)
		 {
			 // duration first holds the tick's start time; after repaint it becomes the elapsed
			 // time used to pad the tick to 50 ms.
			 duration = System.currentTimeMillis();

			 long currentTime = System.currentTimeMillis();
			
			 try 
			      {
			    	  // Only time spent in GAME_PLAY is added to timeCount, but playTime is
			    	  // updated in every mode, so the next gap is measured from this tick.
			    	  if(GAME_MODE==GAME_PLAY)
			    		  timeCount+=(currentTime-playTime);
			        
				      playTime = currentTime;
				      
				      // These counters run in every mode; initGame and the tap that ends
				      // TOUCH_TO_CONTINUE reset some of them.
				      counter++;  
				      lifeCounter++;
				      snailCounter++;
				      
				      // input() runs before the mode switch, so a key latched since the last tick
				      // can change GAME_MODE before this tick's update.
				      input();
				      
				      

			         switch(GAME_MODE)
			         {
			         case MENU:
			        	 menu.run();
			     
			         break;
			         case GAME_PLAY:
			        	 if(isPaused == false)
			        	 {
			        		 
							switch(PLAYER_STATE)
			    			{
			    			case MOVING:
			    					
			    				// Roller 1 sweep: until its last frame, it advances one frame
			    				// every second tick while below frame 20 and every third tick
			    				// after that, and sinks 1 px on the other ticks. Each advance
			    				// shifts x by half the width difference between the current and
			    				// next frame to keep the frames centred; widths 120 then 110 move
			    				// x right by 5. From frame 50 on, each advance also drops it 5 px,
			    				// and on the last frame it falls 5 px per tick.
			    				if(player1Frameno!=imgPlayer1.length-1)
			    				{
				    				if(player1Frameno<20)
				    	    		{
				    	    			if(counter%2==0)
				    	    			{
				    	    				if(player1Y>80 && player1Frameno<imgPlayer1.length-1)
				        				    {
				        				    	player1X+=(imgPlayer1[player1Frameno].getWidth()-imgPlayer1[(player1Frameno+1)%imgPlayer1.length].getWidth())/2;
				        				    	player1Frameno++;
				        				    	if(player1Frameno>49)
				        				    	{				        				    		
				        				    		player1Y+=5;
				        				    	}	
				        				    	
				        				    }
				    	    				else
				    	    					player1Y+=1;
				    	    			}
				    	    			else
				    	    			{
				    	    					player1Y+=1;										
				    							
				    	    			}
				    						
				    	    		}
				    	    		else
				    	    		{
				    	    			if(counter%3==0)
				    	    			{
				    	    				if(player1Y>80 && player1Frameno<imgPlayer1.length-1)
				        				    {
				        				    	player1X+=(imgPlayer1[player1Frameno].getWidth()-imgPlayer1[(player1Frameno+1)%imgPlayer1.length].getWidth())/2;
				        				    	player1Frameno++;
				        				    	if(player1Frameno>49)
				        				    		player1Y+=5;
				        				    }
				    	    				else
				    	    					player1Y+=1;
				    	    			}
				    	    			else
				    	    			{
				    	    					player1Y+=1;
				    	    			}
				    	    		}
				    				
				    				// Handoff: when roller 1 reaches frame 60 (length minus 5) and
				    				// roller 2 is at frame 10 or later, roller 2 restarts at frame
				    				// 0 with x in 180 to 429 and y = 130. Resetting its frame to 0
				    				// makes this test false again, so it fires once per sweep even
				    				// though roller 1 rests on frame 60 for several ticks.
				    				if(player1Frameno==imgPlayer1.length-5 && player2Frameno>=10)
				    				{
				    					player2X=180+Math.abs(rand.nextInt()%250);	
				    					player2Y=130;
				    					player2Frameno=0;
				    					
				    				}
			    				}
			    				else
			    					player1Y+=5;
			    				  
			    				
				    			// Roller 2 follows the same timing, and its handoff below needs
				    			// roller 1 strictly past frame 10.
				    			if(player2Frameno!=imgPlayer2.length-1)
				    			{
				    				if(player2Frameno<20)
				    	    		{
				    	    			if(counter%2==0)
				    	    			{
				    	    				if(player2Y>80 && player2Frameno<imgPlayer2.length-1)
				        				    {
				        				    	player2X+=(imgPlayer2[player2Frameno].getWidth()-imgPlayer2[(player2Frameno+1)%imgPlayer2.length].getWidth())/2;
				        				    	player2Frameno++;
				        				    	if(player2Frameno>49)
				        				    		player2Y+=5;
				        				    }
				    	    				else
				    	    					player2Y+=1;
				    	    			}
				    	    			else
				    	    			{
				    	    					player2Y+=1;
				    	    			}
				    	    		}
				    	    		else
				    	    		{
				    	    			if(counter%3==0)
				    	    			{
				    	    				if(player2Y>80 && player2Frameno<imgPlayer2.length-1)
				        				    {
				        				    	player2X+=(imgPlayer2[player2Frameno].getWidth()-imgPlayer2[(player2Frameno+1)%imgPlayer2.length].getWidth())/2;
				        				    	player2Frameno++;
				        				    	if(player2Frameno>49)
				        				    		player2Y+=5;
				        				    }
				    	    				else
				    	    					player2Y+=1;
				    	    			}
				    	    			else
				    	    			{
				    	    				player2Y+=1;
				    	    			}
				    	    		}    								
				    				   									    				
				    				if(player2Frameno==imgPlayer2.length-5 && player1Frameno>10)
				    				{
				    					player1X=180+Math.abs(rand.nextInt()%250);	
				    					player1Y=130;
				    					player1Frameno=0;
				    					
				    				}
				    			}
				    			else    				
				    				player2Y+=5;
			    			
				    			// Collisions use the snail positions left by the previous tick,
				    			// because snailsAnimation runs after this switch.
				    			checkRollerwithSnails();
								checkSnailwithLifepoint();
								
								
								// Score bubbles rise 2 px per tick and disappear once scoreY falls
								// to 50 or less; one starting at y = 144 lasts 47 ticks.
								for(int i=0;i<Snails0.length;i++)
								{
									if(Snails0[i].scoreVisible)
									{
										Snails0[i].scoreY -=2;
										if(Snails0[i].scoreY <=50)
											Snails0[i].scoreVisible=false;

									}
									if(Snails1[i].scoreVisible)
									{
										Snails1[i].scoreY -=2;
										if(Snails1[i].scoreY <=50)
											Snails1[i].scoreVisible=false;
									}
									if(Snails2[i].scoreVisible)
									{
										Snails2[i].scoreY -=2;
										if(Snails2[i].scoreY <=50)
											Snails2[i].scoreVisible=false;
									}
								}
								for(int i=0;i<Snails4.length;i++)
								{
									if(Snails4[i].scoreVisible)
									{
										Snails4[i].scoreY -= 2;
										if(Snails4[i].scoreY <=50)
											Snails4[i].scoreVisible=false;

									}
								}
								for(int i=0;i<Snails5.length;i++)
								{
									if(Snails5[i].scoreVisible)
									{
										Snails5[i].scoreY -= 2;
										if(Snails5[i].scoreY <=50)
											Snails5[i].scoreVisible=false;
									}
								}
								
								// A hidden pickup appears after 200 ticks, at least 10 seconds. A
								// random frame from 0 to 2 picks the height 151, 184 or 252, and x
								// falls in 100 to 579. The same counter then hides it after more
								// than 100 ticks on screen, unless a snail takes it first.
								if(lifeCounter>=200 && islifeVisible==false)
								{
								 lifeCounter=0;
				                 islifeVisible=true;
				                 lifeFrameno=Math.abs(rand.nextInt()%3);
				                 
				                 if(lifeFrameno==0)
				                 {	                    
				                  lifeY=151;
				                 }
				                 else if(lifeFrameno==1)
				                 {	                    
				                   lifeY=184;
				                 }
				                 else if(lifeFrameno==2)
				                 {
				                   lifeY=252;	                    
				                 }
				                 
				                 lifeYup= lifeY-5;
				                 lifeYdown = lifeY+5;
				                 
				                 lifeX=100+Math.abs(rand.nextInt()%(GAME_WIDTH-160));
								}
								
								if(lifeCounter>100 && islifeVisible)
								{
									islifeVisible=false;
									lifeCounter=0;									
								}
								
								// On even ticks the pickup bobs between lifeYup and lifeYdown.
								// From 151 it climbs to 146; on that same tick the down test moves
								// it to 147, and it descends to 156 before isUp turns it around
								// again.
								if(counter%2==0)
					    		{
					    			if(lifeYup<lifeY && isUp)
					    			{
					    				lifeY--;
					    				isDown=false;
					    			}
					    			else
					    				isDown=true;						
					    						    			
					    			if(lifeYdown>lifeY && isDown)
					    				{
					    				lifeY++;
					    				isUp = false;
					    				}
					    			else
					    				isUp = true;
					    		}
			    			
			    			break;			    				   
			                
			                default:
			                	break;
			    			}
			    			
			        	 }
			        	 else
			        	 {
			        		 // Paused with no lives left: a counter above 50 is first reset to 0,
			        		 // and once it passes 30 the sounds stop, the phone vibrates and the
			        		 // result screen starts. The wait is therefore nothing when counter
			        		 // was 31 to 50, and up to about 31 ticks otherwise.
			        		 if(lives<=0)
				        	 {
			        		 	
				        		 isPaused = true;
				        		 if(isPaused && counter>50)
				        		 {
				        			 counter=0;
				        		 }
				        		 if(isPaused && counter>30)
				        		 {		   	    			 
				        			 midlet.stopSound(0);
									 midlet.stopSound(1);
									 midlet.stopSound(2);
									 midlet.stopSound(3);
									 midlet.vibrate();	
					    			 isLevelwin =true;	
					    			 System.out.println("11111comp");
									 GAME_MODE = LEVEL_COMPLETE;
				        		 } 
				        		 
				        							         	 
				        	 }
				         else
				         {
				        	 // A paused game that still has lives simply resumes.
				        	 isPaused = false;
				         }
			        	 }
			        	 // Snails move only while the game is unpaused, and the collision test
			        	 // earlier in this tick may already have set isPaused, so they freeze on
			        	 // the tick lives reach 0.
			        	 if(isPaused==false)
			        		 snailsAnimation();
			        	 
		         break;
			         case TOUCH_TO_CONTINUE:
		        	 break;
		         case LEVEL_COMPLETE:
		        	 // The result screen keeps isPaused false and holds every listed snail on its
		        	 // walking frame.
		        	 isPaused=false;	
		        	 for(int j=0;j<Snails0.length;j++)
			    			{		
			        				Snails0[j].snailFrameno=spriteSnails0.length-1;	
			        		}
		        	 for(int j=0;j<Snails1.length;j++)
		    			{		
		    				
		        				Snails1[j].snailFrameno=spriteSnails1.length-1;	
		        		}
		        	 for(int j=0;j<Snails2.length;j++)
		    			{		
		        				Snails2[j].snailFrameno=spriteSnails2.length-1;	
		        		}
		        	 
		  			for(int j=0;j<Snails4.length;j++)
		    			{		
		        				Snails4[j].snailFrameno=spriteSnails4.length-1;	
		        		}
		  			for(int j=0;j<Snails5.length;j++)
		    			{		
		    				
		        				Snails5[j].snailFrameno=spriteSnails5.length-1;	
		        		}
		        	
		        	break;
		        	default:		        	
		        		break;
			         }
			         
			         repaint();
			         
			         // A tick that took 12 ms sleeps 38 more; a tick that took 50 ms or longer
			         // does not sleep.
			         duration = System.currentTimeMillis()-duration;
					 
					 if(duration<50)
					 {
						 Thread.sleep(50-duration); 
					 }	 
			      } 
			      catch (Exception e)
			      {
			    	  // Any exception, including one from sleep, is printed and the loop carries
			    	  // on with the next tick.
			    	  e.printStackTrace();
			      }                                                     
		 	}
	 }
	
	public void input()
	{
		// Acts on the latched KEY for the current mode and clears it at the end, so each stored
		// press is handled once; keyRepeated also calls this method from the event thread.
		switch(GAME_MODE)
	    {
		case MENU:
			menu.input(KEY);
		break;
		case GAME_PLAY:
			// keyPressed stores the soft keys as 6 or 7, which the absolute value here matches;
			// the right soft key leaves unpaused play for the menu with isContinue set.
			switch(Math.abs(KEY))
			{
			case KEY_RIGHT_SOFT:
				
				if(!isPaused)
				{
					midlet.stopSound(0);
					midlet.stopSound(1);
					midlet.stopSound(2);
					midlet.stopSound(3);
								
					menu.isContinue = true;
					menu.resetMainMenu();				
	
					GAME_MODE = MENU;
				}
			break;
			case Canvas.KEY_NUM4:
			if(!isPaused)
			{
			
			}
			break;
			
			case Canvas.KEY_NUM5: 
				if(PLAYER_STATE==IDLE)
		    	{

		    	}
		    break;
		    
			case Canvas.KEY_NUM6 : 
				if(!isPaused)
				{
				   
				}
			break;    
			
			
			}		
		break;
		case TOUCH_TO_CONTINUE:
			// pointerReleased stores KEY_NUM5 too, so a tap and the 5 key resume play the same
			// way.
			if(KEY == Canvas.KEY_NUM5)
		    {
				// The time since the last tick is taken back off timeCount, and GAME_PLAY resumes
				// with isReleased set.
				long currentTime = System.currentTimeMillis();				
				
				timeCount-=(currentTime-playTime);
					    
				isReleased = true;
				GAME_MODE=GAME_PLAY;
		    }    	
		 break;
		default:
		 break;
	    }	
		KEY =0;
	}	
	
	public void PaintSnails(Graphics g)
	{
		// Draws each lane's current frame at the snail's position, mirrored while isDirection is
		// false, which is when its x decreases. A lane's sprites are shared, so transform and
		// position are set before every paint, and setPosition comes after setTransform because a
		// transform change can move the sprite's top-left corner.
		for(int j=0;j<Snails0.length;j++)
		{				
				if(!Snails0[j].isDirection)
				{
					spriteSnails0[Snails0[j].snailFrameno].setTransform(Sprite.TRANS_MIRROR);
					spriteSnails0[Snails0[j].snailFrameno].setPosition(Snails0[j].x, Snails0[j].y);
					spriteSnails0[Snails0[j].snailFrameno].paint(g);
				}
			else
				if(Snails0[j].isDirection)
			{
				spriteSnails0[Snails0[j].snailFrameno].setTransform(Sprite.TRANS_NONE);
				spriteSnails0[Snails0[j].snailFrameno].setPosition(Snails0[j].x, Snails0[j].y);
				spriteSnails0[Snails0[j].snailFrameno].paint(g);			
			}
		}
		
		for(int j=0;j<Snails1.length;j++)
		{				
				if(!Snails1[j].isDirection)
				{
					spriteSnails1[Snails1[j].snailFrameno].setTransform(Sprite.TRANS_MIRROR);
					spriteSnails1[Snails1[j].snailFrameno].setPosition(Snails1[j].x, Snails1[j].y);
					spriteSnails1[Snails1[j].snailFrameno].paint(g);
				}
			else
				if(Snails1[j].isDirection)
			{
				spriteSnails1[Snails1[j].snailFrameno].setTransform(Sprite.TRANS_NONE);
				spriteSnails1[Snails1[j].snailFrameno].setPosition(Snails1[j].x, Snails1[j].y);
				spriteSnails1[Snails1[j].snailFrameno].paint(g);			
			}
		}
		
		
		for(int j=0;j<Snails2.length;j++)
		{				
			if(!Snails2[j].isDirection)
			{
				spriteSnails2[Snails2[j].snailFrameno].setTransform(Sprite.TRANS_MIRROR);
				spriteSnails2[Snails2[j].snailFrameno].setPosition(Snails2[j].x, Snails2[j].y);
				spriteSnails2[Snails2[j].snailFrameno].paint(g);
			}
		else
			if(Snails2[j].isDirection)
			{
				
				spriteSnails2[Snails2[j].snailFrameno].setTransform(Sprite.TRANS_NONE);
				spriteSnails2[Snails2[j].snailFrameno].setPosition(Snails2[j].x, Snails2[j].y);
				spriteSnails2[Snails2[j].snailFrameno].paint(g);
			}
		}
		
	
		// Lanes 4 and 5 are clipped to x from 10 to 619 and y from 80 down, which hides the part
		// of a snail that runs out to x = -20 or into the top strip; the full-screen clip is
		// restored afterwards.
		g.setClip(10,80,610,HEIGHT-80);
		
		for(int j=0;j<Snails4.length;j++)
		{					
				if(!Snails4[j].isDirection)
				{
					spriteSnails4[Snails4[j].snailFrameno].setTransform(Sprite.TRANS_MIRROR);
					spriteSnails4[Snails4[j].snailFrameno].setPosition(Snails4[j].x, Snails4[j].y);
					spriteSnails4[Snails4[j].snailFrameno].paint(g);
				}
			else
				if(Snails4[j].isDirection)
			{
				spriteSnails4[Snails4[j].snailFrameno].setTransform(Sprite.TRANS_NONE);
				spriteSnails4[Snails4[j].snailFrameno].setPosition(Snails4[j].x, Snails4[j].y);
				spriteSnails4[Snails4[j].snailFrameno].paint(g);
			}
		}
		
		
		for(int j=0;j<Snails5.length;j++)
		{					
				if(!Snails5[j].isDirection)
				{
					spriteSnails5[Snails5[j].snailFrameno].setTransform(Sprite.TRANS_MIRROR);
					spriteSnails5[Snails5[j].snailFrameno].setPosition(Snails5[j].x, Snails5[j].y);
					spriteSnails5[Snails5[j].snailFrameno].paint(g);
				}
			else
				if(Snails5[j].isDirection)
			{
				spriteSnails5[Snails5[j].snailFrameno].setTransform(Sprite.TRANS_NONE);
				spriteSnails5[Snails5[j].snailFrameno].setPosition(Snails5[j].x, Snails5[j].y);
				spriteSnails5[Snails5[j].snailFrameno].paint(g);
			}
		}
		
		g.setClip(0,0,WIDTH,HEIGHT);
		
	}
	
	public void PaintSnails1(Graphics g)
	{
	
		// Works like PaintSnails but leaves out crushed snails. In lane 4 the crush test sits only
		// on the right-moving branch, so a crushed lane 4 snail moving left is still drawn.
		for(int j=0;j<Snails0.length;j++)
		{				
				if(!Snails0[j].isSlashed && !Snails0[j].isDirection)
				{
					spriteSnails0[Snails0[j].snailFrameno].setTransform(Sprite.TRANS_MIRROR);
					spriteSnails0[Snails0[j].snailFrameno].setPosition(Snails0[j].x, Snails0[j].y);
					spriteSnails0[Snails0[j].snailFrameno].paint(g);
				}
			else
				if(!Snails0[j].isSlashed && Snails0[j].isDirection)
			{
				spriteSnails0[Snails0[j].snailFrameno].setTransform(Sprite.TRANS_NONE);
				spriteSnails0[Snails0[j].snailFrameno].setPosition(Snails0[j].x, Snails0[j].y);
				spriteSnails0[Snails0[j].snailFrameno].paint(g);			
			}
		}
		
		for(int j=0;j<Snails1.length;j++)
		{				
				if(!Snails1[j].isSlashed && !Snails1[j].isDirection)
				{
					spriteSnails1[Snails1[j].snailFrameno].setTransform(Sprite.TRANS_MIRROR);
					spriteSnails1[Snails1[j].snailFrameno].setPosition(Snails1[j].x, Snails1[j].y);
					spriteSnails1[Snails1[j].snailFrameno].paint(g);
				}
			else
				if(!Snails1[j].isSlashed && Snails1[j].isDirection)
			{
				spriteSnails1[Snails1[j].snailFrameno].setTransform(Sprite.TRANS_NONE);
				spriteSnails1[Snails1[j].snailFrameno].setPosition(Snails1[j].x, Snails1[j].y);
				spriteSnails1[Snails1[j].snailFrameno].paint(g);			
			}
		}
		
		for(int j=0;j<Snails2.length;j++)
		{				
			if(!Snails2[j].isSlashed && !Snails2[j].isDirection)
			{
				spriteSnails2[Snails2[j].snailFrameno].setTransform(Sprite.TRANS_MIRROR);
				spriteSnails2[Snails2[j].snailFrameno].setPosition(Snails2[j].x, Snails2[j].y);
				spriteSnails2[Snails2[j].snailFrameno].paint(g);
			}
		else
			if(!Snails2[j].isSlashed && Snails2[j].isDirection)
			{
				spriteSnails2[Snails2[j].snailFrameno].setTransform(Sprite.TRANS_NONE);
				spriteSnails2[Snails2[j].snailFrameno].setPosition(Snails2[j].x, Snails2[j].y);
				spriteSnails2[Snails2[j].snailFrameno].paint(g);
			}
		}
				
		g.setClip(10,80,610,HEIGHT-80);
		
		
		for(int j=0;j<Snails4.length;j++)
		{					
				if(!Snails4[j].isDirection)
				{
					spriteSnails4[Snails4[j].snailFrameno].setTransform(Sprite.TRANS_MIRROR);
					spriteSnails4[Snails4[j].snailFrameno].setPosition(Snails4[j].x, Snails4[j].y);
					spriteSnails4[Snails4[j].snailFrameno].paint(g);
				}
			else
				if(!Snails4[j].isSlashed && Snails4[j].isDirection)
			{
				spriteSnails4[Snails4[j].snailFrameno].setTransform(Sprite.TRANS_NONE);
				spriteSnails4[Snails4[j].snailFrameno].setPosition(Snails4[j].x, Snails4[j].y);
				spriteSnails4[Snails4[j].snailFrameno].paint(g);
			}
		}
		
		for(int j=0;j<Snails5.length;j++)
		{				
				if(!Snails5[j].isSlashed && !Snails5[j].isDirection)
				{
					spriteSnails5[Snails5[j].snailFrameno].setTransform(Sprite.TRANS_MIRROR);
					spriteSnails5[Snails5[j].snailFrameno].setPosition(Snails5[j].x, Snails5[j].y);
					spriteSnails5[Snails5[j].snailFrameno].paint(g);
				}
			else
				if(!Snails5[j].isSlashed && Snails5[j].isDirection)
			{
				spriteSnails5[Snails5[j].snailFrameno].setTransform(Sprite.TRANS_NONE);
				spriteSnails5[Snails5[j].snailFrameno].setPosition(Snails5[j].x, Snails5[j].y);
				spriteSnails5[Snails5[j].snailFrameno].paint(g);
			}
		}
		
	
		
		g.setClip(0,0,WIDTH,HEIGHT);
	}
	
	public void paint(Graphics g)
	{
		// The whole screen is cleared to black first, so areas outside the 640 by 360 layout stay
		// black on larger screens.
		g.setClip(0, 0, WIDTH, HEIGHT);
		g.setColor(0x000000);
		g.fillRect(0, 0, WIDTH, HEIGHT);

		
		switch(GAME_MODE)
		{
		case MENU:
			menu.paint(g);
		break;
		case GAME_PLAY:
		case GAME_OVER:
		case TOUCH_TO_CONTINUE:

			g.setFont(font);
			
			// Play, game over and touch-to-continue share one scene: background, score at (330,15)
			// and lives at (80,15), then snails, then rollers, pickup and bubbles on top.
			g.drawImage(imgGameBg,0,0,Graphics.TOP|Graphics.LEFT);
			g.setClip(0,0,GAME_WIDTH,GAME_HEIGHT);
			
			ds.drawNumber(""+score, g, 330, 15, 0);
			ds.drawNumber(""+lives, g, 80, 15, 0);
			
			PaintSnails(g);

			switch(PLAYER_STATE)
			{
			case MOVING:
				// Rollers are clipped to y 80 and below so they stay off the top strip where score
				// and lives sit; the clip is then widened again for the pickup and the bubbles.
				g.setClip(0,80,GAME_WIDTH,GAME_HEIGHT);
				
				g.drawImage(imgPlayer1[player1Frameno], player1X, player1Y,Graphics.TOP|Graphics.LEFT);
				g.drawImage(imgPlayer2[player2Frameno], player2X, player2Y,Graphics.TOP|Graphics.LEFT);

				g.setClip(0,0,GAME_WIDTH,GAME_HEIGHT);				
				
				if(islifeVisible)
				    g.drawImage(imgLife[lifeFrameno],lifeX,lifeY,Graphics.TOP|Graphics.LEFT);
				
				
				// The bubble image follows the lane's points: image 0 for the 20-point lanes 0 and
				// 1, image 1 for lane 2's 10 points, and image 2 for the 5-point lanes 4 and 5.
				for(int i=0;i<Snails0.length;i++)
				{					
					if(Snails0[i].scoreVisible)
						g.drawImage(imgScoreBubble[0], Snails0[i].scoreX, Snails0[i].scoreY, Graphics.TOP|Graphics.LEFT);
					if(Snails1[i].scoreVisible)
						g.drawImage(imgScoreBubble[0], Snails1[i].scoreX, Snails1[i].scoreY, Graphics.TOP|Graphics.LEFT);
						
					if(Snails2[i].scoreVisible)
						g.drawImage(imgScoreBubble[1], Snails2[i].scoreX, Snails2[i].scoreY, Graphics.TOP|Graphics.LEFT);
				}
				for(int i=0;i<Snails4.length;i++)
				{
					if(Snails4[i].scoreVisible)
						g.drawImage(imgScoreBubble[2], Snails4[i].scoreX, Snails4[i].scoreY, Graphics.TOP|Graphics.LEFT);
					
				}
				for(int i=0;i<Snails5.length;i++)
				{
					if(Snails5[i].scoreVisible)
						g.drawImage(imgScoreBubble[2], Snails5[i].scoreX, Snails5[i].scoreY, Graphics.TOP|Graphics.LEFT);
				}
				
			break;
			default:
				
			break;
			}
			
 
			
			if(GAME_MODE==TOUCH_TO_CONTINUE)
			{
			g.drawImage(imgtouchToContinue, ((WIDTH-imgtouchToContinue.getWidth()) >> 1), ((HEIGHT-imgtouchToContinue.getHeight()) >> 1),Graphics.TOP|Graphics.LEFT);			
			}
			// During play the home button is drawn, and score and lives are drawn again after it,
			// so the numbers sit above the button.
			if(GAME_MODE == GAME_PLAY)
			{
				buttonHome.paint(g);
				
				g.setClip(0,0,GAME_WIDTH,GAME_HEIGHT);
				
				ds.drawNumber(""+score, g, 330, 15, 0);
				ds.drawNumber(""+lives, g, 80, 15, 0);
				
			}

			break;
		case LEVEL_COMPLETE:
			
			// Result screen: background, the menu's band centred 20 px below the middle, and the
			// game-over title centred at y = 65 ((WIDTH - width) >> 1, since minus binds tighter
			// than the shift), followed by the score and the two buttons.
			g.setClip(0, 0, WIDTH, HEIGHT);			
			
		    g.drawImage(imgGameBg,0,0,Graphics.TOP|Graphics.LEFT);			
			
			g.drawImage(menu.imgbgband,WIDTH >> 1,(HEIGHT >> 1)+20,Graphics.VCENTER|Graphics.HCENTER);
            
            g.drawImage(imgGameover,WIDTH - imgGameover.getWidth()>>1,65,Graphics.TOP|Graphics.LEFT);
            
            // the score label is shifted left by half the digit width of the score
            int scoreimgX = WIDTH-imgScore.getWidth()>>1,scoreX=scoreimgX+imgScore.getWidth();
            // The code treats each digit as 24 px wide. With WIDTH 640, a 200-wide label and a
            // score of 250, scoreimgX is 220 and the shift is 72 / 2 = 36, so the label is drawn
            // at x = 184 and the digits at 384.
            if(score<=99)
    		{
    			g.drawImage(imgScore, scoreimgX-(score<=9?24:48)/2, 132, Graphics.TOP|Graphics.LEFT);
    			ds.drawNumber1(""+score, g,scoreX-(score<=9?24:48)/2, 137, 0);
    		}else if(score<=9999 && score>99)
    		{
    			g.drawImage(imgScore, scoreimgX-(score<=999?72:96)/2, 132, Graphics.TOP|Graphics.LEFT);
    			ds.drawNumber1(""+score, g,scoreX-(score<=999?72:96)/2, 137, 0);
    		}
    		else if(score>9999)
    		{
    			g.drawImage(imgScore, scoreimgX-(score<=99999?120:144)/2, 132, Graphics.TOP|Graphics.LEFT);
    			ds.drawNumber1(""+score, g,scoreX-(score<=99999?120:144)/2, 137, 0);
    		}        	
            butPlayAgain.paint(g);
            butMenu.paint(g);
    		g.setClip(0,0,GAME_WIDTH,GAME_HEIGHT);
    		
    		ds.drawNumber(""+score, g, 330, 15, 0);
			ds.drawNumber(""+lives, g, 80, 15, 0);
			
			break;
		}
		
	}
	
	protected void keyPressed(int keyCode)
	{
		// Stores a normalised code in KEY, which input() handles on the next tick. Soft keys match
		// either of two code pairs and are compared by absolute value, so codes of -6, -7, -21 or
		// -22 match as well.
		if(Math.abs(keyCode) == KEY_LEFT_SOFT || Math.abs(keyCode) == 21)
        {
            KEY = KEY_LEFT_SOFT;
        }
		else if(Math.abs(keyCode) == KEY_RIGHT_SOFT || Math.abs(keyCode) == 22)
        {
            KEY = KEY_RIGHT_SOFT;
        }	
		else if(keyCode == Canvas.KEY_NUM2)
        {
            KEY = Canvas.KEY_NUM2;
        }	
		else if(keyCode == Canvas.KEY_NUM4)
        {
            KEY = Canvas.KEY_NUM4;
        }
		else if(keyCode == Canvas.KEY_NUM5)
        {
            KEY = Canvas.KEY_NUM5;
        }
		else if(keyCode == Canvas.KEY_NUM6)
        {
            KEY = Canvas.KEY_NUM6;
        }
		else if(keyCode == Canvas.KEY_NUM8)
        {
            KEY = Canvas.KEY_NUM8;
        }
		else if(keyCode == Canvas.KEY_STAR)
        {
            KEY = Canvas.KEY_STAR;
        }
		else if(keyCode == Canvas.KEY_POUND)
        {
            KEY = Canvas.KEY_POUND;
        }
		else
		{
			// Any other key is looked up by game action and passed back through this method as the
			// matching digit, so FIRE ends up stored as KEY_NUM5; a key with none of the listed
			// actions leaves KEY unchanged.
			switch(getGameAction(keyCode))
			{
			case Canvas.LEFT : keyPressed(Canvas.KEY_NUM4);
			break;
			case Canvas.RIGHT: keyPressed(Canvas.KEY_NUM6);
			break;
			case Canvas.UP : keyPressed(Canvas.KEY_NUM2);
			break;
			case Canvas.DOWN : keyPressed(Canvas.KEY_NUM8);
			break;
			case Canvas.FIRE : keyPressed(Canvas.KEY_NUM5);
			break;
			}
		}
	}
	
	protected void keyReleased(int keyCode)
	{
		// KEY is left for input() to clear, so a key released before the next tick still counts.
	}
	
	
	protected void keyRepeated(int keyCode)
	{
		// A repeat is handled at once by calling input() here, rather than waiting for the next
		// tick.
		if(getGameAction(keyCode) == Canvas.LEFT || keyCode == Canvas.KEY_NUM4)
		{
			KEY = Canvas.KEY_NUM4;
		}
		else if(getGameAction(keyCode) == Canvas.RIGHT || keyCode == Canvas.KEY_NUM6)
		{
			KEY = Canvas.KEY_NUM6;
		}
		// Only left and right repeats update KEY; for any other repeat, input() runs with whatever
		// KEY still holds, which is 0 once a tick has consumed it.
		input();
	}
	
	public  int randomN(int min, int max)
 	{
 		// For max > min this returns a value from min to max - 1; randomN(5, 10) is 5 plus 0 to 4.
 		// When max equals min, the modulo divides by zero and throws ArithmeticException.
 		return min + Math.abs(rand.nextInt()) % (max - min);
 	}
	
	
	protected void pointerPressed(int x,int y)
    {
        boolean result=false;
    	// The press point is stored in pointerX and pointerY before the press is dispatched by
    	// mode.
    	pointerX = x;
    	pointerY = y;
        switch(GAME_MODE)
        {
            case MENU:
            	menu.pointerPressed(x, y);
            	break;
            case GAME_PLAY:
            	// The home button is checked first; only a press that misses it, while the rollers
            	// move and lives remain, can push snails.
            	result=buttonHome.isPressed(x, y);            	
             if(!result)
 			{
 				switch(PLAYER_STATE)
                {
 				case MOVING:
 					if(lives>0)
 					{
 						// a tapped snail is pushed 50 pixels ahead in its direction
 						for(int i=0;i<Snails0.length;i++)
 						{
 							// Hit tests count only points strictly inside the sprite box, and
 							// crushed snails are skipped. Lanes 0 to 2 form an else-if chain
 							// checked in the order 0, 1, 2, so one tap pushes at most one of them;
 							// lanes 4 and 5 are tested separately, and both can move.
 							if(x>Snails0[i].x&&x<(Snails0[i].x+spriteSnails0[i].getWidth())&&y>Snails0[i].y&&y<(Snails0[i].y+spriteSnails0[i].getHeight()) && Snails0[i].isSlashed==false)
 							{
 								midlet.playSound(3);
 								if(Snails0[i].isDirection)
 								Snails0[i].x+=50;
 								else
 								Snails0[i].x-=50;
 							}
 							else 
 								if(x>Snails1[i].x&&x<(Snails1[i].x+spriteSnails1[i].getWidth())&&y>Snails1[i].y&&y<(Snails1[i].y+spriteSnails1[i].getHeight()) && Snails1[i].isSlashed==false)
                 							{
 								midlet.playSound(3);
                 								if(Snails1[i].isDirection)
                 								Snails1[i].x+=50;
                 								else
                 								Snails1[i].x-=50;
                 							}
 							else
 								if(x>Snails2[i].x&&x<(Snails2[i].x+spriteSnails2[i].getWidth())&&y>Snails2[i].y&&y<(Snails2[i].y+spriteSnails2[i].getHeight()) && Snails2[i].isSlashed==false)
             							{
                 								midlet.playSound(3);
                 								if(Snails2[i].isDirection)
                 								Snails2[i].x+=50;
                 								else
                 								Snails2[i].x-=50;
                 							}
 						}
 						
 						for(int j=0;j<Snails4.length;j++)
         						{
         							if(x>Snails4[j].x&&x<(Snails4[j].x+spriteSnails4[j].getWidth())&&y>Snails4[j].y&&y<(Snails4[j].y+spriteSnails4[j].getHeight()) && Snails4[j].isSlashed==false)
         							{
         								midlet.playSound(3);
         								if(Snails4[j].isDirection)
         								Snails4[j].x+=50;
         								else
         								Snails4[j].x-=50;
         							}
         				
         							if(x>Snails5[j].x&&x<(Snails5[j].x+spriteSnails5[j].getWidth())&&y>Snails5[j].y&&y<(Snails5[j].y+spriteSnails5[j].getHeight()) && Snails5[j].isSlashed==false)
         							{
         								midlet.playSound(3);
         								if(Snails5[j].isDirection)
         								Snails5[j].x+=50;
         								else
         								Snails5[j].x-=50;
         							}
         						}
 						
 					}
                	
                	break;
                
                default:
                	break;
                }
 			}
                	break;
                	case LEVEL_COMPLETE:            	
        			   // On the result screen the menu button is tested first, and the play-again
        			   // button only when the press missed the menu button.
        			   result=butMenu.isPressed(x, y);        				   
        			   if(!result)
                      {
        				   result=butPlayAgain.isPressed(x, y);
                         }     			    			
           			break;
            
                }
        }
		
		
	
	protected void pointerReleased(int x,int y)
    {
		boolean result=false;
		
    		// Button actions are carried out here on release, checked per mode.
    		switch(GAME_MODE)
    		{
    		case MENU:
    			menu.pointerReleased(x, y);				
    			break;
    		case GAME_PLAY:
    			
    			// Releasing on the home button silences channels 0 to 3 and returns to the menu
    			// with isContinue set; the break inside the if skips setting isReleased.
    			result=buttonHome.isReleased(x, y);
    			
    			if(result)
 				{
 					midlet.stopSound(0);
 					midlet.stopSound(1);
 					midlet.stopSound(2);
 					midlet.stopSound(3);
 								
 					menu.isContinue = true;
 					menu.resetMainMenu();	
 	 
 					GAME_MODE = MENU;
 					break;
 				}
    			
    			isReleased=true;
    			
    		break;
    		case LEVEL_COMPLETE:            		
				   // The menu button clears the score, sets lives to 5 and opens the menu at
				   // selectIndex 1 with isContinue false.
				   result=butMenu.isReleased(x, y);
				   if(result)
			      {
					   menu.isContinue = false;
					   menu.selectIndex=1;
					   menu.resetMainMenu();
					   score=0;
					   lives=5;
					   GAME_MODE = MENU;
			      }
				   // Play again rebuilds the game with initGame. The resetMode(TOUCH_TO_CONTINUE)
				   // call then loads images if needed, recentres the rollers and sets MOVING,
				   // overwriting the IDLE set just before it.
				   result=butPlayAgain.isReleased(x, y);
				   if(result)
			      {
					   initGame();
					   menu.isContinue = true;
					   isReleased=true;
					   PLAYER_STATE=IDLE;
					   resetMode(TOUCH_TO_CONTINUE);
			      }			   
    			 break;    		
    		case TOUCH_TO_CONTINUE:
    			 // The tap is turned into a latched 5 key, and counter and lifeCounter restart, so
    			 // the pickup timer begins afresh when play resumes.
    			 KEY = Canvas.KEY_NUM5;
    			 
    			 counter=0;
    			 lifeCounter=0;
    			 
    			 break;
    		
    		}
    	}
		
	protected void pointerDragged(int x,int y)
    {
		
		// Drags are forwarded to the menu while it is showing.
		switch(GAME_MODE)
		{
		case MENU:
			menu.pointerDragged(x, y);
		break;
		case GAME_PLAY:
			if(isPaused==false)
			{
				
			}
		break;
		
		}
		
		
		
    }
	

}
