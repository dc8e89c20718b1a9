package net.privovik.bvpbaseball2011lite;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * The game activity, which also receives scene touches. Pitcher-mode state lives in the fields
 * below and in the hitter, pitcher and innings objects.
 */
public class BVPBaseball2011Lite extends LayoutGameActivity 
						implements Scene.IOnSceneTouchListener, Constants {

	private boolean GameplayStepReturn;
	private float bezierSzoneDx1;
	private float bezierSzoneDy1;
	private float fhitterx;
	private float fhittery;
	private boolean fieldModeOn;
	private float fpitcherx;
	private float fpitchery;
	private float hballpx;
	private float hballpy;
	private float hballshx;
	private float hballshy;
	private float hittedFrame;
	private float hittedFrameMax;
	private float hittedballDx;
	private float hittedballDy;
	private int hittedballState;
	private float hittedballSx;
	private float hittedballSy;
	private float hittingAngle;
	private int judgement;
	private Music m0Speedy;
	private TextureRegion mBallRegion;
	private TextureRegion mBatballCurRegion;
	private TextureRegion mGuesszoneRegion;
	private Music mHit1;
	private TextureRegion mHittedballRegion;
	private TextureRegion mHittedshadowRegion;
	private Music mMisshit;
	private Music mPitch;
	private TextureRegion mShadowBallRegion;
	private Music mShout;
	private Music mWoodbat;
	private float prevp4x;
	private float prevp4y;
	private float scrSx;
	private float scrSy;
	private boolean sppitchOn;
	private Sprite spr_field;
	private Sprite spr_fieldhitter;
	private Sprite spr_fieldpitcher;
	private Sprite spr_hittedball;
	private Sprite spr_hittedshadow;
	private Sprite spr_pselwin;
	private Sprite spr_scene;
	private Sprite spr_strikezone;
	private Sprite spr_tutorwin;
	private Sprite spr_tutorz;
	private int szoneCx;
	private int szoneCy;
	private int szoneDx;
	private int szoneDy;
	private boolean trainingClear;
	private int tutorNum;
	private boolean tutorOk;
	private boolean tutorRedraw;
	private boolean tutorRetry;
	private int tutorTimer;
	private int gameTimer;
	ConfigData config;
	pitcherDataInfo[] pitcherData;
	inningInfo innings;
	private CGPoint mapSize;
	private CGPoint screenSize;
	private Sprite[] spr_pselspdbar;
	private Sprite[] spr_pselmovbar;
	private Sprite[] spr_pselctrl;
	private ChangeableText[] tutor_txt;
	hitterInfo hitter;
	pitcherInfo pitcher;
	private int[] continuePitch;
	private int scheduleWhat;

	/**
	 * Each call advances pitcher mode by one tick. It updates the tutorial overlay, animates the
	 * hitter and judges the swing, runs the pitcher's wind-up and release, and moves the ball for
	 * its ballstate. When a batted ball lands, it hands off to the field view.
	 */
	public void PitcherModeProcess() {
		final CGPoint p0 = new CGPoint();
		final CGPoint p1 = new CGPoint();
		final CGPoint p2 = new CGPoint();
		CGPoint p3 = new CGPoint();
		
		// training mode process
		if(innings.trainingOn) {
			// Once the pitch is under way the tutorial window closes. If it was open, tutorRedraw
			// makes the switch below write the short one-line hint used while the window is
			// closed.
			if(pitcher.state>1) {
				if(spr_tutorwin.isVisible()) tutorRedraw = true;
				spr_tutorwin.setVisible(false);
				tutor_txt[0].setVisible(false);
				tutor_txt[1].setVisible(false);
				tutor_txt[2].setVisible(true);
			}
			switch(tutorNum)
			{
				case 1: // Now pitch the ball to the red place to train ball's speed
					if(tutorRedraw) {
						if(!spr_tutorwin.isVisible())  tutor_txt[2].setText("Throw a ball to the red place!");
						else { tutor_txt[0].setText("First,"); tutor_txt[1].setText("Throw a ball to the red place!"); }
						tutorRedraw = false;
					}
					// The target marker blinks: 15 ticks on, then 15 off.
					if(gameTimer%30<15)
						spr_tutorz.setVisible(true);
					else spr_tutorz.setVisible(false);
				break;
				case 2: // Now pitch the ball to the place what is colored blue
					if(tutorRedraw) {
						if(tutorOk) { tutor_txt[0].setText("Good!"); tutor_txt[1].setText(" "); }
						else {
							if(!spr_tutorwin.isVisible()) {
								tutor_txt[2].setText("Throw a ball to the blue place!");
								tutor_txt[2].setColor(0,0,0);
								// tutor_txt[2] serves two roles. It is black and centred at x 240
								// as the closed-window hint, or white as the third window line, so
								// its colour and position are set whenever it changes role.
								tutor_txt[2].setPosition(240-tutor_txt[2].getWidth()/2.f, 293-tutor_txt[2].getHeight()/2.f);
							}
							else {
								tutor_txt[0].setText("Throw a ball to the blue place!");
								tutor_txt[1].setText("Not to allow a big hit, you should");
								tutor_txt[2].setText("pitch to the border of the strikezone!");
								tutor_txt[2].setColor(1,1,1);
								tutor_txt[2].setPosition(279-tutor_txt[2].getWidth()/2.f, 293-50-tutor_txt[2].getHeight()/2.f);
								tutor_txt[2].setVisible(true);
							}
						}
						tutorRedraw = false;
					}
					if(gameTimer%30<15)
						spr_tutorz.setVisible(true);
					else spr_tutorz.setVisible(false);
				break;
				case 3: // Now pitch the ball to the red place to train gravity of fork fastball
					if(tutorRedraw) {
						if(tutorOk) { tutor_txt[0].setText("Nice!"); tutor_txt[1].setText(" "); }
						else {
							if(!spr_tutorwin.isVisible()) {
								tutor_txt[2].setText("Throw fork to the red place!");
								tutor_txt[2].setColor(0,0,0);
								tutor_txt[2].setPosition(240-tutor_txt[2].getWidth()/2.f, 293-50-tutor_txt[2].getHeight()/2.f);
							}
							else { tutor_txt[0].setText("Next,"); tutor_txt[1].setText("Throw fork to the red place!"); }
						}
						tutorRedraw = false;
					}
					if(gameTimer%30<15)
						spr_tutorz.setVisible(true);
					else spr_tutorz.setVisible(false);
				break;
				case 4: // Now pitch the ball to the red place to train 4seam fastball
					if(tutorRedraw) {
						if(tutorOk) { tutor_txt[0].setText("Perfect!"); tutor_txt[1].setText(" "); }
						else {
							if(!spr_tutorwin.isVisible()) 
								tutor_txt[2].setText("Throw 4seam to the red place!");
							else { tutor_txt[0].setText("Next,"); tutor_txt[1].setText("Throw 4seam to the red place!"); }
						}
						tutorRedraw = false;
					}
					if(gameTimer%30<15)
						spr_tutorz.setVisible(true);
					else spr_tutorz.setVisible(false);
				break;
				case 5: // Now pitch the ball to the red place to train sidespin of curve ball
					if(tutorRedraw) {
						if(tutorOk) { tutor_txt[0].setText("Perfect!"); tutor_txt[1].setText(" "); }
						else {
							if(!spr_tutorwin.isVisible()) 
								tutor_txt[2].setText("Throw curve to the red place!");
							else { tutor_txt[0].setText("Next,"); tutor_txt[1].setText("Throw curve to the red place!"); }
						}
						tutorRedraw = false;
					}
					if(gameTimer%30<15)
						spr_tutorz.setVisible(true);
					else spr_tutorz.setVisible(false);
				break;
				case 6: // Now pitch the ball to the red place to train speed of changeup
					if(tutorRedraw) {
						if(tutorOk) { tutor_txt[0].setText("Great!"); tutor_txt[1].setText(" "); }
						else {
							if(!spr_tutorwin.isVisible()) 
								tutor_txt[2].setText("Throw changeup to the red place!");
							else { tutor_txt[0].setText("Next,"); tutor_txt[1].setText("Throw changeup to the red place!"); }
						}
						tutorRedraw = false;
					}
					if(gameTimer%30<15)
						spr_tutorz.setVisible(true);
					else spr_tutorz.setVisible(false);
				break;
				case 7: // Now training something as real
					if(tutorRedraw) {
						if(tutorOk) { 
							if(tutorRetry) { tutor_txt[0].setText("Try again!"); tutor_txt[1].setText(" "); }
							else { tutor_txt[0].setText("Perfect!"); tutor_txt[1].setText(" "); }
						}
						else {
							if(!spr_tutorwin.isVisible()) 
								tutor_txt[2].setText("Don't lose 3 points for 1 inning.");
							else { tutor_txt[0].setText("Make 3 out. Then an inning ends."); tutor_txt[1].setText("Don't lose 3 points for 1 inning."); }
						}
						tutorRedraw = false;
					}
				break;
				case 8:
					if(tutorRedraw) {
						tutor_txt[0].setText("Wow, good job!");
						tutor_txt[1].setText("You completed pitching training!");
						tutorRedraw = false;
					}
				break;
			}
			// While tutorOk holds, the window stays open for tutorTimer ticks. When the timer
			// expires the next call redraws the text, and a retry first resets the tutorial state.
			if(tutorOk) {
				spr_tutorwin.setVisible(true);
				tutor_txt[0].setVisible(true);
				tutor_txt[1].setVisible(true);
				tutor_txt[2].setVisible(false);
				// This is a pre-decrement tested with <=0, so a timer already at 0 expires on this
				// tick and is clamped back to 0.
				if(--tutorTimer<=0) {
					tutorRedraw = true;
					tutorOk = false;
					tutorTimer = 0;
					if(tutorRetry) { tutorRetry = false; resetTutorState(); }
					// After the final message training ends. Setting scheduleWhat to 3 and
					// returning skips the rest of this tick.
					if(tutorNum==8) {
						trainingClear = true;
						GameplayStepReturn = false;
						scheduleWhat = 3;
						return;
					}
				}
			}
		}
		
		// The ready animation cycles frames 0 to 4 at 3 ticks each, so spr_ready needs at least 5
		// entries.
		if(hitter.on) {
			if(hitter.state==1) {
				for(int i=0;i<hitter.spr_ready_cnt;i++) {
					hitter.spr_ready[i].setPosition(
							this.getCocosX((int)hitter.x, (int)hitter.spr_ready[i].getWidth()), 
							this.getCocosY((int)hitter.y, (int)hitter.spr_ready[i].getHeight())
					);
				}
				if(--hitter.actCount==0) {
					hitter.spr_ready[hitter.actNum].setVisible(false);
					hitter.actNum++;
					if(hitter.actNum>=5) hitter.actNum = 0;
					hitter.actCount=3;
					hitter.spr_ready[hitter.actNum].setVisible(true);
				}
				// The guess zone is shown only during the throw-move (state 6). Swing timing is
				// checked in states 6 and 7 while a pitch is in flight.
				if((pitcher.state==6 || pitcher.state==7) && pitcher.ballstate!=-1) {
					if(pitcher.state==6) {
						if(hitter.guessPos==4) {
							hitter.spr_guesszone.setPosition(getCocosX(324,mGuesszoneRegion.getWidth()), getCocosY(166, mGuesszoneRegion.getHeight()));
							hitter.spr_guesszone.setVisible(true);
						}
						else if(hitter.guessPos==2) {
							hitter.spr_guesszone.setPosition(getCocosX(337,mGuesszoneRegion.getWidth()), getCocosY(182,mGuesszoneRegion.getHeight()));
							hitter.spr_guesszone.setVisible(true);
						}
						else if(hitter.guessPos==3) {
							hitter.spr_guesszone.setPosition(getCocosX(337,mGuesszoneRegion.getWidth()), getCocosY(150,mGuesszoneRegion.getHeight()));
							hitter.spr_guesszone.setVisible(true);
						}
						else if(hitter.guessPos==0) {
							hitter.spr_guesszone.setPosition(getCocosX(311,mGuesszoneRegion.getWidth()), getCocosY(182,mGuesszoneRegion.getHeight()));
							hitter.spr_guesszone.setVisible(true);
						}
						else if(hitter.guessPos==1) {
							hitter.spr_guesszone.setPosition(getCocosX(311,mGuesszoneRegion.getWidth()), getCocosY(150,mGuesszoneRegion.getHeight()));
							hitter.spr_guesszone.setVisible(true);
						}
					}
					if(checkSwingTiming()) {
						hitter.spr_guesszone.setVisible(false);
						// sppitchOn starts the swing even when checkPitchballPos fails. Otherwise
						// a failed check leaves the hitter in state 2 until the pitch ends.
						if(checkPitchballPos() || sppitchOn) {
							hitter.state = 3;
							hitter.actNum = 0;
							hitter.actCount=1;
							hitter.spr[hitter.actNum].setVisible(true);
							for(int i=0;i<hitter.spr_ready_cnt;i++) {
								hitter.spr_ready[i].setVisible(false);
							}
							judgement = 1; // swinging
						}
						else hitter.state = 2; // hitmark state
					}
				}
			}
			if(hitter.state==3) {
				for(int i=0;i<hitter.spr_cnt;i++) {
					hitter.spr[i].setPosition(
							this.getCocosX((int)hitter.x,(int)hitter.spr[i].getWidth()), 
							this.getCocosY((int)hitter.y,(int)hitter.spr[i].getHeight()));
				}
				// The bat is drawn offset from the hitter by hitter.x-hitter.Cx horizontally, at
				// hitter.batY vertically.
				hitter.spr_bat.setPosition(
						this.getCocosX((int)(hitter.batX+hitter.x-hitter.Cx), 
								(int)hitter.spr_bat.getWidth()), 
						this.getCocosY((int)hitter.batY, 
								(int)hitter.spr_bat.getHeight()));

				if(--hitter.actCount==0) {
					for(int i=0;i<hitter.spr_cnt;i++) hitter.spr[i].setVisible(false);
					hitter.actNum++;
					hitter.actCount=1;
					// When the swing runs past its last frame, the hitter returns to ready frame
					// 0.
					if(hitter.actNum>=hitter.spr_swing_cnt) { // swing complete
						for(int i=0;i<hitter.spr_cnt;i++) hitter.spr[i].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount=1;
						hitter.spr_ready[hitter.actNum].setVisible(true);
						hitter.state = 1; // back to ready state
					}
					else {
						// Frame 4 is the contact frame and the only one that shows the bat sprite.
						// The last swing frame holds for 15 ticks.
						if(hitter.actNum==4) hitter.spr_bat.setVisible(true);
						else {
							hitter.spr_bat.setVisible(false);
							if(hitter.actNum==hitter.spr_swing_cnt-1) hitter.actCount=15;
						}
						hitter.spr[hitter.actNum].setVisible(true);
					}
					// This runs inside the actCount==0 step, so judgement happens once per swing,
					// on the tick the animation reaches frame 4. It also needs a pitch still in
					// flight.
					if(pitcher.ballstate!=-1 && hitter.actNum==4) { // swing....
						p0.x = pitcher.ballSx; p0.y = pitcher.ballSy;
						if(pitcher.ballstate==0) { // fastball bezier
							p1.x = (pitcher.ballSx+pitcher.ballDx)/2.f; 
							p1.y = (pitcher.ballSy+pitcher.ballDy)/2.f;
						}
						else if(pitcher.ballstate==1) { // curve bezier
							p1.x = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)/2.f; 
							p1.y = pitcher.ballSy+(pitcher.ballDy-50)/2.f;
						}
						else if(pitcher.ballstate==3) { // hook bezier
							p1.x = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)/2.f; 
							p1.y = pitcher.ballSy+(pitcher.ballDy-50)/2.f;
						}
						else if(pitcher.ballstate==4) { // slider bezier
							p1.x = (pitcher.ballSx+pitcher.ballDx)/2.f; 
							p1.y = (pitcher.ballSy+pitcher.ballDy)/2.f;
						}
						else if(pitcher.ballstate==7) { // fork bezier
							p1.x = (pitcher.ballSx+pitcher.ballDx)/2.f; 
							p1.y = (pitcher.ballSy+pitcher.ballDy)/2.f;
						}
						else if(pitcher.ballstate==6) { // circle bezier
							p1.x = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)/2.f; 
							p1.y = pitcher.ballSy+(pitcher.ballDy-50)/3.f;
						}
						else if(pitcher.ballstate==5) { // overhand bezier
							p1.x = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)/2.f; 
							p1.y = pitcher.ballSy+(pitcher.ballDy-50)*3/4.f;
						}
						else if(pitcher.ballstate==2) { // drop bezier
							p1.x = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)/2.f; 
							p1.y = pitcher.ballSy+(pitcher.ballDy-50)/3.f;
						}
						p2.x = pitcher.ballDx; p2.y = pitcher.ballDy;
						// This uses the same 0.95 parameter as the flight code's target marker, so
						// the swing is judged at the spot the marker shows. ballDx and ballDy
						// already include any break applied so far in this pitch.
						p3 = getBezier(p0,p1,p2, pitcher.ballFrameMax*19.f/20.f/pitcher.ballFrameMax);

						/*** hitter's judgement process ***/
						int outcome=0; // {{{  Judgement of result
						// tip of hitter buff
						int hitBuff=0; 
						// The buff only starts once continuePitch for this pitch type reaches 3.
						// It then jumps straight to count*5: 3 gives 15, 4 gives 20, and below 3
						// there is none.
						if(continuePitch[pitcher.pitchtypeI]>=3) hitBuff=continuePitch[pitcher.pitchtypeI]*5;
						if(config.difficulty==2) hitBuff+=5;
						
						// The quadrants around the zone centre map to guessPos. With x<=szoneCx,
						// y<szoneCy is 1 and y>=szoneCy is 0. With x>szoneCx, y<szoneCy is 3 and
						// otherwise 2. These match the guess-zone sprite positions set above. A
						// correct guess adds 25 and any other guess subtracts 10, so guessPos 4
						// (the centre marker) always subtracts 10.
						if(p3.x<=szoneCx && p3.y<szoneCy) {
							if(hitter.guessPos==1) hitBuff+=25;
							else hitBuff-=10;
						} 
						else if(p3.x<=szoneCx && p3.y>=szoneCy) {
							if(hitter.guessPos==0) hitBuff+=25;
							else hitBuff-=10;
						}
						else if(p3.x>szoneCx && p3.y<szoneCy) {
							if(hitter.guessPos==3) hitBuff+=25;
							else hitBuff-=10;
						}
						else if(p3.x>szoneCx && p3.y>=szoneCy) {
							if(hitter.guessPos==2) hitBuff+=25;
							else hitBuff-=10;
						}
						
						// The inner else pairs with the RAND test and the outer else pairs with
						// the difficulty test. On difficulty 1 a sweet pitch is a home run when
						// RAND(100)<75 and a hit otherwise. On any other difficulty it is always a
						// home run.
						if(pitcher.accuracyCheck==5) { // sweetpitch is always a good hitting or a home-run
							if(config.difficulty==1) if(RAND(100)<75) outcome = 1; // home-run
								else outcome = 2; // hit
							else outcome = 1; // home-run
						}
						else if(sppitchOn) {
							outcome=0;
							sppitchOn=false;
						}
						else if(p3.x>=szoneCx-szoneDx+9 && p3.x<=szoneCx+szoneDx-9 &&
							p3.y>=szoneCy-szoneDy+9 && p3.y<=szoneCy+szoneDy-9)	{ // inside the strike zone edges
							// The inner zone is the strike zone shrunk by 9 on each side. Contact
							// needs two rolls: one above 32-contact-hitBuff and one above
							// pitchtypeMov+11-hitBuff. For example, contact 10 with no buff means
							// RAND(100) must exceed 22. After that, home run, hit and short hit
							// are tried in turn, and if all fail it is a foul or a miss-hit with
							// even odds.
							if(RAND(100)>32-this.getHitterContact(-1,hitter.who)-hitBuff && 
									RAND(100)>pitcher.pitchtypeMov+11-hitBuff) {
								if(RAND(100)<this.getHitterPower(-1,hitter.who)*60-pitcher.pitchtypeSpd/4.2f) 
									outcome=1;
								else if(RAND(100)<this.getHitterContact(-1,hitter.who)*4-pitcher.pitchtypeMov/3.f+hitBuff) 
									outcome=2;
								else if(RAND(100)<this.getHitterContact(-1,hitter.who)+40+hitBuff) 
									outcome=3;
								else if(RAND(2)==0) outcome=4;
								else outcome=5;
							}
						}
						else if(p3.x>=szoneCx-szoneDx && p3.x<=szoneCx+szoneDx && 
							p3.y>=szoneCy-szoneDy && p3.y<=szoneCy+szoneDy)	{ // szone
							// In the 9-unit edge band the first contact threshold is doubled and
							// the home-run and hit chances are halved. With contact 10 and no
							// buff, the first roll must exceed 44.
							if(RAND(100)>(32-this.getHitterContact(-1,hitter.who))*2-hitBuff && 
									RAND(100)>pitcher.pitchtypeMov+11-hitBuff) {
								if(RAND(100)<(this.getHitterPower(-1,hitter.who)*60-pitcher.pitchtypeSpd/4.2f)/2) 
									outcome=1;
								else if(RAND(100)<(this.getHitterContact(-1,hitter.who)*4-pitcher.pitchtypeMov/3.f)/2+hitBuff) outcome=2;
								else if(RAND(100)<this.getHitterContact(-1,hitter.who)+25+hitBuff) outcome=3;
								else if(RAND(2)==0) outcome=4;
								else outcome=5;
							}
						}
						else if(RAND(100)<this.getHitterContact(-1,hitter.who)+25+hitBuff) outcome=3;
						else if(RAND(100)<50) {
							// This is reached only outside the strike zone, after the short-hit
							// roll fails and a 50% roll passes. Otherwise outcome stays 0.
							if(RAND(100)<50) outcome=4;
							else outcome=5;
						}
					// }}} Judgement of result
						
						if(outcome==1) { // {{{ home-run
							if(config.soundOn) mWoodbat.play();
							pitcher.ballstate=8; // hitted
							// A home run restarts the ball from the pitch end point p2. The other
							// outcomes restart it from the judged point p3.
							pitcher.ballSx = p2.x; pitcher.ballSy = p2.y;
							// This freezes the shadow where it is on this frame. It must run
							// before ballFrame is reset to 0 below, since it reads the old frame
							// ratio.
							pitcher.shadowSy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
												pitcher.ballFrame/pitcher.ballFrameMax;
							pitcher.shadowDy = 72;
							pitcher.ballDx = RAND(480); pitcher.ballDy = 320;
							pitcher.ballFrame = 0;
							pitcher.ballFrameMax = 10;
							pitcher.ballFrameSpd = 0.6f;
							// ballDx maps linearly onto the fair-hit angle: 0 gives 220 degrees,
							// 240 gives 274.5 and 480 would give 329.
							hittingAngle = 220+109*pitcher.ballDx/480.f;
							float hhlong = getHHLong(hittingAngle);
							// Home-run distance factor is (70+(RAND(40)+20)*power)/100. With
							// getHitterPower 0.5 it runs from 0.80 to about 0.995 of getHHLong.
							hhlong = hhlong*(70+(RAND(40)+20)*getHitterPower(-1,hitter.who))/100.f;
							// The origin (300, 128-87=41) is the same point as hittedballSx/Sy at
							// the switch to the field view. sin(angle+180) equals -sin(angle), so
							// a larger sine moves the landing point toward smaller y.
							float hhkx =(float) Math.cos(hittingAngle*3.14159f/180.f)*hhlong+300.f;
							float hhky =(float) Math.sin((hittingAngle+180)*3.14159f/180.f)*hhlong+128-87.f;
							hittedballDx = hhkx; hittedballDy = hhky;
							hittedballState = 4;
							hittedFrame = 0; hittedFrameMax = 150;
						} // }}} home-run
						else if(outcome==2) { // {{{ hit
							if(config.soundOn) mHit1.play();
							pitcher.ballstate=8; // hitted
							pitcher.ballSx = p3.x; pitcher.ballSy = p3.y;
							pitcher.shadowSy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
												pitcher.ballFrame/pitcher.ballFrameMax;
							pitcher.shadowDy = 72;
							pitcher.ballDx = RAND(480); pitcher.ballDy = 320;
							pitcher.ballFrame = 0;
							pitcher.ballFrameMax = 10;
							pitcher.ballFrameSpd = 0.6f;
							hittingAngle = 220+109*pitcher.ballDx/480.f;
							float hhlong = getHHLong(hittingAngle);
							// Hit distance factor is (50+(RAND(30)+10)*power)/100. With power 0.5
							// that is 0.55 to about 0.70.
							hhlong = hhlong*(50+(RAND(30)+10)*getHitterPower(-1,hitter.who))/100.f;
							float hhkx =(float) Math.cos(hittingAngle*3.14159f/180.f)*hhlong+300.f;
							float hhky =(float) Math.sin((hittingAngle+180)*3.14159f/180.f)*hhlong+128-87.f;
							hittedballDx = hhkx; hittedballDy = hhky;
							hittedballState = 4;
							hittedFrame = 0; hittedFrameMax = 150;
						} // }}} hit
						else if(outcome==3) { // {{{ short-hit
							if(config.soundOn) mHit1.play();
							pitcher.ballstate=8; // hitted
							pitcher.ballSx = p3.x; pitcher.ballSy = p3.y;
							pitcher.shadowSy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
												pitcher.ballFrame/pitcher.ballFrameMax;
							pitcher.shadowDy = 72;
							// A short hit aims lower on screen (ballDy 210 instead of 320) and
							// flies for 18 frames instead of 10.
							pitcher.ballDx = RAND(480); pitcher.ballDy = 210;
							pitcher.ballFrameMax = 18;
							hittedballState = 1;
							pitcher.ballFrame = 0;
							pitcher.ballFrameSpd = 0.6f;
							hittingAngle = 220+109*pitcher.ballDx/480.f;
							float hhlong = getHHLong(hittingAngle);
							// hittedballState was set to 1 just above, so only the first branch
							// applies. With power 0.5 that gives 0.275 to about 0.395 of
							// getHHLong.
							if(hittedballState==1) 
								hhlong = hhlong*(25+(RAND(25)+5)*getHitterPower(-1,hitter.who))/100.f;
							else if(hittedballState==3) 
								hhlong = hhlong*(15+(RAND(15)+5)*getHitterPower(-1,hitter.who))/100.f;
							float hhkx =(float) Math.cos(hittingAngle*3.14159f/180.f)*hhlong+300.f;
							float hhky =(float) Math.sin((hittingAngle+180)*3.14159f/180.f)*hhlong+128-87.f;
							hittedballDx = hhkx; hittedballDy = hhky;
							hittedFrame = 0; hittedFrameMax = 120;
						} // }}} short-hit
						else if(outcome==4) { // {{{ foul-ball
							if(config.soundOn) mMisshit.play();
							pitcher.ballstate=8; // hitted
							pitcher.ballSx = p3.x; pitcher.ballSy = p3.y;
							pitcher.shadowSy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
												pitcher.ballFrame/pitcher.ballFrameMax;
							pitcher.shadowDy = 72;
							pitcher.ballDx = RAND(480); pitcher.ballDy = 120;
							pitcher.ballFrameMax = 10;
							hittedballState = 3;
							pitcher.ballFrame = 0;
							pitcher.ballFrameSpd = 0.6f;
							hittingAngle = 220+(109*pitcher.ballDx/480.f);
							float hhlong = getHHLong(hittingAngle);
							// hittedballState is 3 here, so only the second branch applies. With
							// power 0.5 that gives 0.175 to about 0.245.
							if(hittedballState==1) 
								hhlong = hhlong*(25+(RAND(25)+5)*getHitterPower(-1,hitter.who))/100.f;
							else if(hittedballState==3) 
								hhlong = hhlong*(15+(RAND(15)+5)*getHitterPower(-1,hitter.who))/100.f;
							float hhkx =(float) Math.cos(hittingAngle*3.14159f/180.f)*hhlong+300.f;
							float hhky =(float) Math.sin((hittingAngle+180)*3.14159f/180.f)*hhlong+128-87.f;
							hittedballDx = hhkx; hittedballDy = hhky;
							hittedFrame = 0; hittedFrameMax = 120;
						} // }}} foul-ball
						else if(outcome==5) { // {{{ miss-hit
							if(config.soundOn) mMisshit.play();
							pitcher.ballstate=8; // hitted
							pitcher.ballSx = p3.x; pitcher.ballSy = p3.y;
							pitcher.shadowSy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
												pitcher.ballFrame/pitcher.ballFrameMax;
							pitcher.shadowDy = 72;
							// 50% to either side
							if(RAND(2)==0) pitcher.ballDx = -10;
							else pitcher.ballDx = 490;
							pitcher.ballDy = 320;
							pitcher.ballFrame = 0;
							pitcher.ballFrameMax = 10;
							pitcher.ballFrameSpd = 0.6f;
							// ballDx of -10 or 490 lies just outside the 0 to 480 span used for
							// fair hits. For a nonnegative RAND, 214-RAND(8) stays at or below 214
							// and 332+RAND(8) at or above 332, both outside the 220 to 329
							// fair-hit range.
							if(pitcher.ballDx==-10) hittingAngle = 214-RAND(8);
							else hittingAngle = 332+RAND(8);
							float hhlong = getHHLong(hittingAngle);
							hhlong = hhlong*(50+(RAND(30)+10)*getHitterPower(-1,hitter.who))/100.f;
							float hhkx =(float) Math.cos(hittingAngle*3.14159f/180.f)*hhlong+300.f;
							float hhky =(float) Math.sin((hittingAngle+180)*3.14159f/180.f)*hhlong+128-87.f;
							hittedballDx = hhkx; hittedballDy = hhky;
							hittedballState = 5;
							hittedFrame = 0; hittedFrameMax = 150;
						} // }}} miss-hit
					}
				}
			}
		}
		if(pitcher.on) {
			// On difficulty 1 the circle shrinks by 0.02 per control step above 1: control 2 gives
			// 0.02 and 5 or more gives 0.08. It bounces at 0.06 and grows back by 0.1 per tick to
			// 1. With control 3 the shrink takes about 24 ticks. A pitchtypeCtrl below 2 leaves
			// the circle unchanged while shrinking.
			if(pitcher.state==4) { // accuracy circle shrinking
				if(config.difficulty==1) {
					if(pitcher.accuracyDir==-1) {
						if(pitcher.pitchtypeCtrl==2) pitcher.accuracy-=0.02f;
						else if(pitcher.pitchtypeCtrl==3) pitcher.accuracy-=0.04f;
						else if(pitcher.pitchtypeCtrl==4) pitcher.accuracy-=0.06f;
						else if(pitcher.pitchtypeCtrl>=5) pitcher.accuracy-=0.08f;
						if(pitcher.accuracy<0.06f) {
							pitcher.accuracy=0.06f; pitcher.accuracyDir=1;
						}
					} else {
						pitcher.accuracy+=0.1f;
						if(pitcher.accuracy>1) { 
							pitcher.accuracy=1; pitcher.accuracyDir=-1; 
						}
					}
				} else {
					// Other difficulties shrink at half the rate and jump straight back to 1
					// instead of growing. Control 3 therefore loops about every 47 ticks.
					if(pitcher.pitchtypeCtrl==2) pitcher.accuracy-=0.01f;
					else if(pitcher.pitchtypeCtrl==3) pitcher.accuracy-=0.02f;
					else if(pitcher.pitchtypeCtrl==4) pitcher.accuracy-=0.03f;
					else if(pitcher.pitchtypeCtrl>=5) pitcher.accuracy-=0.04f;
					if(pitcher.accuracy<0.06f) {
						pitcher.accuracy = 1;
					}
				}
				pitcher.spr_pitchcircle.setScale(pitcher.accuracy);
			}
			else if(pitcher.state==5) { // Turning-body
				// The turning pose is held for actCount ticks, then the throw starts at frame 1
				// with 3 ticks per frame.
				if(--pitcher.actCount<=0) {
					pitcher.state=6;
					pitcher.spr[pitcher.actNum].setVisible(false);
					pitcher.actNum = 1;
					pitcher.spr[pitcher.actNum].setVisible(true);
					pitcher.actCount=3;
				}
			}
			else if(pitcher.state==6) { // throw-move
				if(--pitcher.actCount==0) {
					pitcher.spr[pitcher.actNum].setVisible(false);
					pitcher.actNum++;
					// Past the last frame the pose stays on it and the pitcher waits in state 7.
					if(pitcher.actNum>pitcher.spr_cnt-1) {
						pitcher.actNum = pitcher.spr_cnt-1;
						pitcher.spr[pitcher.actNum].setVisible(true);
						pitcher.state=7;
					} else {
						if(pitcher.actNum<=2) pitcher.actCount=3;
						// Frame 3 holds for 7 ticks, frames 10 to 12 hold for 1, and the rest hold
						// for 3. Frame 11 releases the ball.
						if(pitcher.actNum==3) pitcher.actCount=7;
						else if(pitcher.actNum>=10 && pitcher.actNum<=12) pitcher.actCount=1;
						else pitcher.actCount=3;
						if(pitcher.actNum==11) {
							if(sppitchOn) {
								if(config.soundOn) m0Speedy.play(); 
							}
							else {
								if(config.soundOn) mPitch.play(); 
							}
							// release ball !!
							pitcher.actCount=1;
							pitcher.spr_checkfont[0].setVisible(false);
							pitcher.spr_checkfont[1].setVisible(false);
							pitcher.spr_checkfont[2].setVisible(false);
							pitcher.spr_checkfont[3].setVisible(false);
							pitcher.spr_checkfont[4].setVisible(false);
							if(pitcher.pitchtype==0) { // FAST
								pitcher.ballstate=0;
								pitcher.ballSx = pitcher.pitchBSX; 
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 45; 
								pitcher.shadowDy = 119;
								pitcher.ballFrame = 0;
								// The linear formula after this chain overwrites the value the
								// chain picks, so only the formula counts. Each pitch type has its
								// own base plus (99-pitchtypeSpd)*20/99. For this base of 90,
								// pitchtypeSpd 99 gives 90 frames, 50 gives about 99.9 and 0 gives
								// about 110.2.
								if(pitcher.pitchtypeSpd>=70) pitcher.ballFrameMax = 90; // fast SPD
								else if(pitcher.pitchtypeSpd>=40) pitcher.ballFrameMax = 95; // mid SPD
								else if(pitcher.pitchtypeSpd>=10) pitcher.ballFrameMax = 100; // slow SPD
								else pitcher.ballFrameMax = 110; // very slow SPD
// 90~110
								pitcher.ballFrameMax = 90+(99-pitcher.pitchtypeSpd)*20f/99f; 
								// Flight starts at 5 frame units per tick and gains 0.2 per tick
								// up to 5.5, so a 90-frame fastball ends after about 17 ticks.
								pitcher.ballFrameSpd = 5;
								getStrikeRegion(0);
								pitcher.ballDx = bezierSzoneDx1; pitcher.ballDy = bezierSzoneDy1; 
							}
							else if(pitcher.pitchtype==1) { // CURVE
								pitcher.ballstate=1;
								pitcher.ballSx = pitcher.pitchBSX; 
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 45; 
								pitcher.shadowDy = 119;
								pitcher.ballFrame = 0;
								if(pitcher.pitchtypeSpd>=70) pitcher.ballFrameMax = 110; // fast SPD
								else if(pitcher.pitchtypeSpd>=40) pitcher.ballFrameMax = 115; // mid SPD
								else if(pitcher.pitchtypeSpd>=10) pitcher.ballFrameMax = 120; // slow SPD
								else pitcher.ballFrameMax = 130; // very slow SPD
// 110~130
								pitcher.ballFrameMax = 110+(99-pitcher.pitchtypeSpd)*20f/99f; 
								pitcher.ballFrameSpd = 5;
								getStrikeRegion(1);
								pitcher.ballDx = bezierSzoneDx1; pitcher.ballDy = bezierSzoneDy1;
							}
							else if(pitcher.pitchtype==3) { // HOOK
								pitcher.ballstate=3;
								pitcher.ballSx = pitcher.pitchBSX; 
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 45; 
								pitcher.shadowDy = 119;
								pitcher.ballFrame = 0;
								if(pitcher.pitchtypeSpd>=70) pitcher.ballFrameMax = 100; // fast SPD
								else if(pitcher.pitchtypeSpd>=40) pitcher.ballFrameMax = 105; // mid SPD
								else if(pitcher.pitchtypeSpd>=10) pitcher.ballFrameMax = 110; // slow SPD
								else pitcher.ballFrameMax = 120; // very slow SPD
// 100~120
								pitcher.ballFrameMax = 100+(99-pitcher.pitchtypeSpd)*20f/99f; 
								pitcher.ballFrameSpd = 5;
								getStrikeRegion(3);
								pitcher.ballDx = bezierSzoneDx1; pitcher.ballDy = bezierSzoneDy1;
							}
							else if(pitcher.pitchtype==4) { // SLIDER
								pitcher.ballstate=4;
								pitcher.ballSx = pitcher.pitchBSX; 
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 45; 
								pitcher.shadowDy = 119;
								pitcher.ballFrame = 0;
								if(pitcher.pitchtypeSpd>=70) pitcher.ballFrameMax = 95; // fast SPD
								else if(pitcher.pitchtypeSpd>=40) pitcher.ballFrameMax = 100; // mid SPD
								else if(pitcher.pitchtypeSpd>=10) pitcher.ballFrameMax = 105; // slow SPD
								else pitcher.ballFrameMax = 110; // very slow SPD
// 95~115
								pitcher.ballFrameMax = 95+(99-pitcher.pitchtypeSpd)*20f/99f; 
								pitcher.ballFrameSpd = 5;
								getStrikeRegion(4);
								pitcher.ballDx = bezierSzoneDx1; pitcher.ballDy = bezierSzoneDy1;
							}
							else if(pitcher.pitchtype==7) { // FORK
								pitcher.ballstate=7;
								pitcher.ballSx = pitcher.pitchBSX; 
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 45; 
								pitcher.shadowDy = 119;
								pitcher.ballFrame = 0;
								if(pitcher.pitchtypeSpd>=70) pitcher.ballFrameMax = 95; // fast SPD
								else if(pitcher.pitchtypeSpd>=40) pitcher.ballFrameMax = 100; // mid SPD
								else if(pitcher.pitchtypeSpd>=10) pitcher.ballFrameMax = 105; // slow SPD
								else if(pitcher.pitchtypeSpd>=5) pitcher.ballFrameMax = 110; // very slow
// 95~115
								pitcher.ballFrameMax = 95+(99-pitcher.pitchtypeSpd)*20f/99f; 
								pitcher.ballFrameSpd = 5;
								getStrikeRegion(7);
								pitcher.ballDx = bezierSzoneDx1; pitcher.ballDy = bezierSzoneDy1;
							}
							else if(pitcher.pitchtype==6) { // CIRCLE
								pitcher.ballstate=6;
								pitcher.ballSx = pitcher.pitchBSX;
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 45; 
								pitcher.shadowDy = 119;
								pitcher.ballFrame = 0;
								// Circle, overhand and drop compare pitchtypeSpd with 2 to 5
								// instead of thresholds, but the formula that follows overrides
								// the result as well.
								if(pitcher.pitchtypeSpd==2) pitcher.ballFrameMax = 100;
								else if(pitcher.pitchtypeSpd==3) pitcher.ballFrameMax = 105;
								else if(pitcher.pitchtypeSpd==4) pitcher.ballFrameMax = 110;
								else if(pitcher.pitchtypeSpd>=5) pitcher.ballFrameMax = 115;
// 100~120
								pitcher.ballFrameMax = 100+(99-pitcher.pitchtypeSpd)*20f/99f; 
								pitcher.ballFrameSpd = 5;
								getStrikeRegion(6);
								pitcher.ballDx = bezierSzoneDx1; pitcher.ballDy = bezierSzoneDy1;
							}
							else if(pitcher.pitchtype==5) { // OVERHAND
								pitcher.ballstate=5;
								pitcher.ballSx = pitcher.pitchBSX; 
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 45; 
								pitcher.shadowDy = 119;
								pitcher.ballFrame = 0;
								if(pitcher.pitchtypeSpd==2) pitcher.ballFrameMax = 105;
								else if(pitcher.pitchtypeSpd==3) pitcher.ballFrameMax = 110;
								else if(pitcher.pitchtypeSpd==4) pitcher.ballFrameMax = 115;
								else if(pitcher.pitchtypeSpd>=5) pitcher.ballFrameMax = 120;
// 105~125
								pitcher.ballFrameMax = 105+(99-pitcher.pitchtypeSpd)*20f/99f; 
								pitcher.ballFrameSpd = 5;
								getStrikeRegion(5);
								pitcher.ballDx = bezierSzoneDx1; pitcher.ballDy = bezierSzoneDy1;
							}
							else if(pitcher.pitchtype==2) { // DROP
								pitcher.ballstate=2;
								pitcher.ballSx = pitcher.pitchBSX;
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 45; 
								pitcher.shadowDy = 119;
								pitcher.ballFrame = 0;
								if(pitcher.pitchtypeSpd==2) pitcher.ballFrameMax = 110;
								else if(pitcher.pitchtypeSpd==3) pitcher.ballFrameMax = 115;
								else if(pitcher.pitchtypeSpd==4) pitcher.ballFrameMax = 120;
								else if(pitcher.pitchtypeSpd>=5) pitcher.ballFrameMax = 125;
// 110~130
								pitcher.ballFrameMax = 110+(99-pitcher.pitchtypeSpd)*20f/99f; 
								pitcher.ballFrameSpd = 5;
								getStrikeRegion(2);
								pitcher.ballDx = bezierSzoneDx1; pitcher.ballDy = bezierSzoneDy1;
							} 
							else { // SLOW ball
								pitcher.ballstate=0;
								pitcher.ballSx = pitcher.pitchBSX; 
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 45; 
								pitcher.shadowDy = 119;
								pitcher.ballFrame = 0;
								pitcher.ballFrameMax = 150; // very slow SPD
								pitcher.ballFrameSpd = 5;
								getStrikeRegion(0);
								pitcher.ballDx = bezierSzoneDx1; pitcher.ballDy = bezierSzoneDy1; 
							}
							this.reducePitcherState(pitcher.pitchtypeI);
							// The drawn positions are seeded with the release point, so the
							// sprites appear there before the first flight tick.
							pitcher.bx = pitcher.ballSx; pitcher.by = pitcher.ballSy;
							pitcher.bsx = pitcher.ballSx; pitcher.bsy = pitcher.shadowSy;
							pitcher.spr_ball.setVisible(true);
							pitcher.spr_ball.setPosition(
									this.getCocosX((int)pitcher.bx, (int)mBallRegion.getWidth()), 
									this.getCocosY((int)pitcher.by,(int)mBallRegion.getHeight())
							);
							pitcher.spr_ball.setScale(1);
							pitcher.spr_ballshadow.setVisible(true);
							pitcher.spr_ballshadow.setPosition(
									this.getCocosX((int)pitcher.bsx, (int)mShadowBallRegion.getWidth()), 
									this.getCocosY((int)pitcher.bsy,(int)mShadowBallRegion.getHeight())
							);
							pitcher.spr_ballshadow.setScale(1);
							pitcher.spr_balltarget.setVisible(true);
							// The target marker starts at a fixed (160,-50) until the first flight
							// tick moves it to the 95% point.
							pitcher.spr_balltarget.setPosition(
									this.getCocosX((int)160,(int)mBatballCurRegion.getWidth()), 
									this.getCocosY((int)-50,(int)mBatballCurRegion.getHeight())
							);
						}
						pitcher.spr[pitcher.actNum].setVisible(true);
					}
				}
			}
			else if(pitcher.state==7) { // finish-body
				// Pitch selection returns only once the hitter is back in ready state and no ball
				// is in flight. Only slots whose pitchtype is not -1 get their bars. Setting
				// pitchtype to -1 marks that nothing is chosen yet.
				if(hitter.state==1 && pitcher.ballstate==-1) {
					pitcher.state=1;
					spr_pselwin.setVisible(true);
					for(int i=0;i<4;i++) {
						pitcher.pitchtype_txt[i].setVisible(true);
						if(pitcherData[pitcher.who].pitchtype[i]!=-1) {
							spr_pselspdbar[i].setVisible(true);
							spr_pselmovbar[i].setVisible(true);
							spr_pselctrl[i].setVisible(true);
						}
					}
					pitcher.pitchtype = -1;
					pitcher.spr[pitcher.actNum].setVisible(false);
					pitcher.actNum = 0;
					pitcher.spr[pitcher.actNum].setVisible(true);
				}
			}
			
			// Each tick rebuilds a quadratic Bezier from the start, control and end points.
			// Breaking pitches move ballDx/ballDy once past half of ballFrameMax, so the end
			// point, the shadow and the target marker drift during the second half of the flight.
			if(pitcher.ballstate==0) { // {{{ fast ball
				p0.x = pitcher.ballSx; p0.y = pitcher.ballSy; p1.x = (pitcher.ballSx+pitcher.ballDx)/2.f; 
				p1.y = (pitcher.ballSy+pitcher.ballDy)/2.f; p2.x = pitcher.ballDx; p2.y = pitcher.ballDy;
				p3 = getBezier(p0,p1,p2, pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.bx = p3.x; pitcher.by = p3.y;
				// The shadow follows a straight line from shadowSy 45 to shadowDy 119, not the
				// curve.
				pitcher.bsx = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)*
								pitcher.ballFrame/pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
								pitcher.ballFrame/pitcher.ballFrameMax;
				pitcher.spr_ball.setPosition(
							this.getCocosX((int)pitcher.bx, (int)mBallRegion.getWidth()), 
							this.getCocosY((int)pitcher.by, (int)mBallRegion.getHeight())
				);
				// Ball and shadow shrink from scale 1 to 0.5 over the flight.
				pitcher.spr_ball.setScale(1- 0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.spr_ballshadow.setPosition(
						this.getCocosX((int)pitcher.bsx, (int)mShadowBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.bsy, (int)mShadowBallRegion.getHeight())
						);
				pitcher.spr_ballshadow.setScale(1-0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				
				// For any nonzero ballFrameMax this parameter reduces to 19/20 = 0.95, so the
				// target marker shows the point 95% along the current curve. Because p3 is
				// overwritten here, catchAfterJudge below receives this 95% point, not the
				// position where the ball was last drawn.
				p3 = getBezier(p0,p1,p2, pitcher.ballFrameMax*19.f/20.f/pitcher.ballFrameMax);
				pitcher.spr_balltarget.setPosition(
						this.getCocosX((int)p3.x, (int)mBatballCurRegion.getWidth()), 
						this.getCocosY((int)p3.y, (int)mBatballCurRegion.getHeight())
						);
				pitcher.ballFrame+=pitcher.ballFrameSpd; pitcher.ballFrameSpd+=0.2f;
				if(pitcher.ballFrameSpd>5.5f) pitcher.ballFrameSpd = 5.5f;
				// Past ballFrameMax the pitch is over; the ball, shadow and marker are hidden
				// before judging.
				if(pitcher.ballFrame>pitcher.ballFrameMax) {
					pitcher.ballstate=-1;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					// A swing that found nothing to hit (state 2) is reset to ready when the pitch
					// ends. The catch judgement still follows.
					if(hitter.state==2) { // if swing-No hiting state
						hitter.state = 1;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(int i=0;i<hitter.spr_cnt;i++) hitter.spr[i].setVisible(false);
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount=1;
					}

					this.catchAfterJudge(p3.x, p3.y);
				}
			} // }}} fast ball
			else if(pitcher.ballstate==1) { // {{{ curve ball
				// After half of ballFrameMax the curve's ballDy falls by 0.6+0.6*pitchtypeMov/40
				// per tick, which is 1.2 when pitchtypeMov is 40.
				if(pitcher.ballFrameMax*2.f/4.f<pitcher.ballFrame) {
					pitcher.ballDy-= 0.6f+0.6f*pitcher.pitchtypeMov/40.f;
				}
				p0.x = pitcher.ballSx; p0.y = pitcher.ballSy; p1.x = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)/2.f; 
				p1.y = pitcher.ballSy+(pitcher.ballDy-50)/2.f; p2.x = pitcher.ballDx; p2.y = pitcher.ballDy;
				p3 = getBezier(p0,p1,p2, pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.bx = p3.x; pitcher.by = p3.y;
				pitcher.bsx = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)*
								pitcher.ballFrame/pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
							pitcher.ballFrame/pitcher.ballFrameMax;	
				pitcher.spr_ball.setPosition(
						this.getCocosX((int)pitcher.bx, (int)mBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.by, (int)mBallRegion.getHeight())
				);
				pitcher.spr_ball.setScale(1- 0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.spr_ballshadow.setPosition(
						this.getCocosX((int)pitcher.bsx, (int)mShadowBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.bsy,(int) mShadowBallRegion.getHeight())
						);
				pitcher.spr_ballshadow.setScale(1-0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				
				p3 = getBezier(p0,p1,p2, pitcher.ballFrameMax*19.f/20.f/pitcher.ballFrameMax);
				pitcher.spr_balltarget.setPosition(
						this.getCocosX((int)p3.x, (int)mBatballCurRegion.getWidth()), 
						this.getCocosY((int)p3.y,(int) mBatballCurRegion.getHeight())
						);
				
				pitcher.ballFrame+=pitcher.ballFrameSpd; pitcher.ballFrameSpd+=0.2f;
				if(pitcher.ballFrameSpd>5.5f) pitcher.ballFrameSpd = 5.5f;
				if(pitcher.ballFrame>pitcher.ballFrameMax) {
					pitcher.ballstate=-1;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					if(hitter.state==2) { // if swing-No hiting state
						hitter.state = 1;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(int i=0;i<hitter.spr_cnt;i++) hitter.spr[i].setVisible(false);
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount=1;
					}

					this.catchAfterJudge(p3.x, p3.y);
				}
			}  // }}} curve ball
			else if(pitcher.ballstate==3) { // {{{ sinker hooking 
				if(pitcher.ballFrameMax*2.f/4.f<pitcher.ballFrame) {
					// The sideways break depends on handside: 1 moves ballDx down and any other
					// value moves it up.
					if(pitcher.handside==1) pitcher.ballDx-= 0.6f+0.6f*pitcher.pitchtypeMov/40.f;
					else pitcher.ballDx+= 0.6f+0.6f*pitcher.pitchtypeMov/40.f;
					pitcher.ballDy-= 0.3f+0.2f*pitcher.pitchtypeMov/40.f;
				}
				p0.x = pitcher.ballSx; p0.y = pitcher.ballSy; p1.x = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)/2.f; 
				p1.y = pitcher.ballSy+(pitcher.ballDy-50)/2.f; p2.x = pitcher.ballDx; p2.y = pitcher.ballDy;
				p3 = getBezier(p0,p1,p2, pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.bx = p3.x; pitcher.by = p3.y;
				pitcher.bsx = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)*
								pitcher.ballFrame/pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
								pitcher.ballFrame/pitcher.ballFrameMax;	
				pitcher.spr_ball.setPosition(
						this.getCocosX((int)pitcher.bx, (int)mBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.by, (int)mBallRegion.getHeight())
				);
				pitcher.spr_ball.setScale(1- 0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.spr_ballshadow.setPosition(
						this.getCocosX((int)pitcher.bsx, (int)mShadowBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.bsy,(int) mShadowBallRegion.getHeight())
						);
				pitcher.spr_ballshadow.setScale(1-0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				
				p3 = getBezier(p0,p1,p2, pitcher.ballFrameMax*19.f/20.f/pitcher.ballFrameMax);
				pitcher.spr_balltarget.setPosition(
						this.getCocosX((int)p3.x, (int)mBatballCurRegion.getWidth()), 
						this.getCocosY((int)p3.y,(int) mBatballCurRegion.getHeight())
						);
				pitcher.ballFrame+=pitcher.ballFrameSpd; pitcher.ballFrameSpd+=0.2f;
				if(pitcher.ballFrameSpd>5.5f) pitcher.ballFrameSpd = 5.5f;
				if(pitcher.ballFrame>pitcher.ballFrameMax) {
					pitcher.ballstate=-1;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					if(hitter.state==2) { // if swing-No hiting state
						hitter.state = 1;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(int i=0;i<hitter.spr_cnt;i++) hitter.spr[i].setVisible(false);
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount=3;
					}

					this.catchAfterJudge(p3.x, p3.y);
				}
			} // }}} sinker hooking
			else if(pitcher.ballstate==4) { // {{{ slider cut 
				if(pitcher.ballFrameMax/2.f<pitcher.ballFrame) {
					if(pitcher.handside==1) pitcher.ballDx+= 0.4f+0.2f*pitcher.pitchtypeMov/40.f;
					else pitcher.ballDx-= 0.4f+0.2f*pitcher.pitchtypeMov/40.f;
					pitcher.ballDy+= 0.1f+0.1f*pitcher.pitchtypeMov/40.f;
				}
				p0.x = pitcher.ballSx; p0.y = pitcher.ballSy; p1.x = (pitcher.ballSx+pitcher.ballDx)/2.f; 
				p1.y = (pitcher.ballSy+pitcher.ballDy)/2.f; p2.x = pitcher.ballDx; p2.y = pitcher.ballDy;
				p3 = getBezier(p0,p1,p2, pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.bx = p3.x; pitcher.by = p3.y;
				pitcher.bsx = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)*
								pitcher.ballFrame/pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
								pitcher.ballFrame/pitcher.ballFrameMax;	
				pitcher.spr_ball.setPosition(
						this.getCocosX((int)pitcher.bx, (int)mBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.by, (int)mBallRegion.getHeight())
				);
				pitcher.spr_ball.setScale(1- 0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.spr_ballshadow.setPosition(
						this.getCocosX((int)pitcher.bsx, (int)mShadowBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.bsy,(int) mShadowBallRegion.getHeight())
				);
				pitcher.spr_ballshadow.setScale(1-0.5f*pitcher.ballFrame/pitcher.ballFrameMax);

				p3 = getBezier(p0,p1,p2, pitcher.ballFrameMax*19.f/20.f/pitcher.ballFrameMax);
				pitcher.spr_balltarget.setPosition(
						this.getCocosX((int)p3.x, (int)mBatballCurRegion.getWidth()), 
						this.getCocosY((int)p3.y,(int) mBatballCurRegion.getHeight())
				);
				pitcher.ballFrame+=pitcher.ballFrameSpd; pitcher.ballFrameSpd+=0.2f;
				if(pitcher.ballFrameSpd>5.5f) pitcher.ballFrameSpd = 5.5f;
				if(pitcher.ballFrame>pitcher.ballFrameMax) {
					pitcher.ballstate=-1;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					if(hitter.state==2) { // if swing-No hiting state
						hitter.state = 1;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(int i=0;i<hitter.spr_cnt;i++) hitter.spr[i].setVisible(false);
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount=3;
					}

					this.catchAfterJudge(p3.x, p3.y);
				}
			} // }}} slider cut 
			else if(pitcher.ballstate==7) { // {{{ fork cut  
				if(pitcher.ballFrameMax/2.f<pitcher.ballFrame) {
					if(pitcher.handside==1) pitcher.ballDx-= 0.4f+0.2f*pitcher.pitchtypeMov/40.f;
					else pitcher.ballDx+= 0.4f+0.2f*pitcher.pitchtypeMov/40.f;
					pitcher.ballDy-= 0.1f+0.1f*pitcher.pitchtypeMov/40.f;
				}
				p0.x = pitcher.ballSx; p0.y = pitcher.ballSy; p1.x = (pitcher.ballSx+pitcher.ballDx)/2.f; 
				p1.y = (pitcher.ballSy+pitcher.ballDy)/2.f; p2.x = pitcher.ballDx; p2.y = pitcher.ballDy;
				p3 = getBezier(p0,p1,p2, pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.bx = p3.x; pitcher.by = p3.y;
				pitcher.bsx = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)*
								pitcher.ballFrame/pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
								pitcher.ballFrame/pitcher.ballFrameMax;	
				pitcher.spr_ball.setPosition(
						this.getCocosX((int)pitcher.bx, (int)mBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.by, (int)mBallRegion.getHeight())
				);
				pitcher.spr_ball.setScale(1- 0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.spr_ballshadow.setPosition(
						this.getCocosX((int)pitcher.bsx, (int)mShadowBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.bsy,(int) mShadowBallRegion.getHeight())
				);
				pitcher.spr_ballshadow.setScale(1-0.5f*pitcher.ballFrame/pitcher.ballFrameMax);

				p3 = getBezier(p0,p1,p2, pitcher.ballFrameMax*19.f/20.f/pitcher.ballFrameMax);
				pitcher.spr_balltarget.setPosition(
						this.getCocosX((int)p3.x, (int)mBatballCurRegion.getWidth()), 
						this.getCocosY((int)p3.y,(int) mBatballCurRegion.getHeight())
				);
				pitcher.ballFrame+=pitcher.ballFrameSpd; pitcher.ballFrameSpd+=0.2f;
				if(pitcher.ballFrameSpd>5.5f) pitcher.ballFrameSpd = 5.5f;
				if(pitcher.ballFrame>pitcher.ballFrameMax) {
					pitcher.ballstate=-1;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					if(hitter.state==2) { // if swing-No hiting state
						hitter.state = 1;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(int i=0;i<hitter.spr_cnt;i++) hitter.spr[i].setVisible(false);
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount=1;
					}
					this.catchAfterJudge(p3.x, p3.y);
				}
			} // }}} fork cut 
			else if(pitcher.ballstate==6) { // {{{ circle dance
				if(pitcher.ballFrameMax/2.f<pitcher.ballFrame) {
					if(pitcher.handside==1) pitcher.ballDx+= 0.6f+0.2f*pitcher.pitchtypeMov/40.f;
					else pitcher.ballDx-= 0.6f+0.2f*pitcher.pitchtypeMov/40.f;
					pitcher.ballDy-= 0.7f+0.3f*pitcher.pitchtypeMov/40.f;
				}
				p0.x = pitcher.ballSx; p0.y = pitcher.ballSy; 
				p1.x = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)/2.f; 
				p1.y = pitcher.ballSy+(pitcher.ballDy-50)/3.f; p2.x = pitcher.ballDx; p2.y = pitcher.ballDy;
				p3 = getBezier(p0,p1,p2, pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.bx = p3.x; pitcher.by = p3.y;
				pitcher.bsx = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)*
								pitcher.ballFrame/pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
								pitcher.ballFrame/pitcher.ballFrameMax;	
				pitcher.spr_ball.setPosition(
						this.getCocosX((int)pitcher.bx, (int)mBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.by, (int)mBallRegion.getHeight())
				);
				pitcher.spr_ball.setScale(1- 0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.spr_ballshadow.setPosition(
						this.getCocosX((int)pitcher.bsx, (int)mShadowBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.bsy,(int) mShadowBallRegion.getHeight())
				);
				pitcher.spr_ballshadow.setScale(1-0.5f*pitcher.ballFrame/pitcher.ballFrameMax);

				p3 = getBezier(p0,p1,p2, pitcher.ballFrameMax*19.f/20.f/pitcher.ballFrameMax);
				pitcher.spr_balltarget.setPosition(
						this.getCocosX((int)p3.x, (int)mBatballCurRegion.getWidth()), 
						this.getCocosY((int)p3.y,(int) mBatballCurRegion.getHeight())
				);
				pitcher.ballFrame+=pitcher.ballFrameSpd; pitcher.ballFrameSpd+=0.2f;
				if(pitcher.ballFrameSpd>5.5f) pitcher.ballFrameSpd = 5.5f;
				if(pitcher.ballFrame>pitcher.ballFrameMax) {
					pitcher.ballstate=-1;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					if(hitter.state==2) { // if swing-No hiting state
						hitter.state = 1;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(int i=0;i<hitter.spr_cnt;i++) hitter.spr[i].setVisible(false);
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount=1;
					}
					this.catchAfterJudge(p3.x, p3.y);
				}
			} // }}} circle dance
			else if(pitcher.ballstate==5) { // {{{ overhand
				if(pitcher.ballFrameMax/2.f<pitcher.ballFrame) {
					if(pitcher.handside==1) pitcher.ballDx-= 0.6f+0.2f*pitcher.pitchtypeMov/40.f;
					else pitcher.ballDx+= 0.6f+0.2f*pitcher.pitchtypeMov/40.f;
					pitcher.ballDy-= 0.8f+0.4f*pitcher.pitchtypeMov/40.f;
				}
				p0.x = pitcher.ballSx; p0.y = pitcher.ballSy; 
				p1.x = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)/2.f; 
				p1.y = pitcher.ballSy+(pitcher.ballDy-50)*3/4.f; p2.x = pitcher.ballDx; p2.y = pitcher.ballDy;
				p3 = getBezier(p0,p1,p2, pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.bx = p3.x; pitcher.by = p3.y;
				pitcher.bsx = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)*
								pitcher.ballFrame/pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
								pitcher.ballFrame/pitcher.ballFrameMax;	
				pitcher.spr_ball.setPosition(
						this.getCocosX((int)pitcher.bx, (int)mBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.by, (int)mBallRegion.getHeight())
				);
				pitcher.spr_ball.setScale(1- 0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.spr_ballshadow.setPosition(
						this.getCocosX((int)pitcher.bsx, (int)mShadowBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.bsy,(int) mShadowBallRegion.getHeight())
				);
				pitcher.spr_ballshadow.setScale(1-0.5f*pitcher.ballFrame/pitcher.ballFrameMax);

				p3 = getBezier(p0,p1,p2, pitcher.ballFrameMax*19.f/20.f/pitcher.ballFrameMax);
				pitcher.spr_balltarget.setPosition(
						this.getCocosX((int)p3.x, (int)mBatballCurRegion.getWidth()), 
						this.getCocosY((int)p3.y,(int) mBatballCurRegion.getHeight())
				);
				pitcher.ballFrame+=pitcher.ballFrameSpd; pitcher.ballFrameSpd+=0.2f;
				if(pitcher.ballFrameSpd>5.5f) pitcher.ballFrameSpd = 5.5f;
				if(pitcher.ballFrame>pitcher.ballFrameMax) {
					pitcher.ballstate=-1;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					if(hitter.state==2) { // if swing-No hiting state
						hitter.state = 1;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(int i=0;i<hitter.spr_cnt;i++) hitter.spr[i].setVisible(false);
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount=1;
					}
					this.catchAfterJudge(p3.x, p3.y);
				}
			} // }}} overhand
			else if(pitcher.ballstate==2) { // {{{ drop 
				if(pitcher.ballFrameMax*2.f/4.f<pitcher.ballFrame) {
					pitcher.ballDy-= 0.6f+0.6f*pitcher.pitchtypeMov/40.f;
				}
				p0.x = pitcher.ballSx; p0.y = pitcher.ballSy; p1.x = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)/2.f; 
				p1.y = pitcher.ballSy+(pitcher.ballDy-50)/3.f; p2.x = pitcher.ballDx; p2.y = pitcher.ballDy;
				p3 = getBezier(p0,p1,p2, pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.bx = p3.x; pitcher.by = p3.y;
				pitcher.bsx = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)*
								pitcher.ballFrame/pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
								pitcher.ballFrame/pitcher.ballFrameMax;	
				pitcher.spr_ball.setPosition(
						this.getCocosX((int)pitcher.bx, (int)mBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.by, (int)mBallRegion.getHeight())
				);
				pitcher.spr_ball.setScale(1- 0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.spr_ballshadow.setPosition(
						this.getCocosX((int)pitcher.bsx, (int)mShadowBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.bsy,(int) mShadowBallRegion.getHeight())
				);
				pitcher.spr_ballshadow.setScale(1-0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				
				p3 = getBezier(p0,p1,p2, pitcher.ballFrameMax*19.f/20.f/pitcher.ballFrameMax);
				pitcher.spr_balltarget.setPosition(
						this.getCocosX((int)p3.x, (int)mBatballCurRegion.getWidth()), 
						this.getCocosY((int)p3.y,(int) mBatballCurRegion.getHeight())
						);
				
				pitcher.ballFrame+=pitcher.ballFrameSpd; pitcher.ballFrameSpd+=0.2f;
				// This cap is below the starting speed of 5, so after its first tick the drop
				// moves at 4.5 per tick, slower than every other pitch.
				if(pitcher.ballFrameSpd>4.5f) pitcher.ballFrameSpd = 4.5f;
				if(pitcher.ballFrame>pitcher.ballFrameMax) {
					pitcher.ballstate=-1;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					if(hitter.state==2) { // if swing-No hiting state
						hitter.state = 1;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(int i=0;i<hitter.spr_cnt;i++) hitter.spr[i].setVisible(false);
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount=1;
					}

					this.catchAfterJudge(p3.x, p3.y);
				}
			} // }}} drop
			else if(pitcher.ballstate==8) { // {{{ hitted off
				// The batted ball travels a straight line from ballSx/Sy to ballDx/Dy. Its shadow
				// runs from the frozen shadowSy to 72.
				p0.x = pitcher.ballSx; p0.y = pitcher.ballSy; p2.x = pitcher.ballDx; p2.y = pitcher.ballDy;
				pitcher.bx = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)*
								pitcher.ballFrame/pitcher.ballFrameMax;
				pitcher.by = pitcher.ballSy-(pitcher.ballSy-pitcher.ballDy)*
							 pitcher.ballFrame/pitcher.ballFrameMax;
				pitcher.bsx = pitcher.bx;
				pitcher.bsy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
								pitcher.ballFrame/pitcher.ballFrameMax;	
				pitcher.spr_ball.setPosition(
						this.getCocosX((int)pitcher.bx, (int)mBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.by, (int)mBallRegion.getHeight())
				);
				pitcher.spr_ball.setScale(1- 0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.spr_ballshadow.setPosition(
						this.getCocosX((int)pitcher.bsx, (int)mShadowBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.bsy,(int)mShadowBallRegion.getHeight())
				);
				pitcher.spr_ballshadow.setScale(1-0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				
				// no bezier, straight line
				
				pitcher.ballFrame+=pitcher.ballFrameSpd; pitcher.ballFrameSpd+=0.2f;
				if(pitcher.ballFrameSpd>5.5f) pitcher.ballFrameSpd = 5.5f;
				// Landing switches to the field view. The players are placed, the field scroll is
				// set, and the batted ball restarts at (300,41), the origin used for
				// hittedballDx/Dy.
				if(pitcher.ballFrame>pitcher.ballFrameMax) {
					if(config.soundOn) mShout.play();
					pitcher.ballstate=-1;
					pitcher.spr_ball.setVisible(false); // hide ball
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);

					/* change mode from hitting to field defence */
					fieldModeOn = true;
					// ShowField  - reset field position
					spr_fieldhitter.setVisible(true);
					spr_fieldpitcher.setVisible(true);
					fpitcherx=330; fpitchery=154;
					// Hitter handside 2 stands at a different field spot than any other value.
					if(hitter.handside==2) {
						fhitterx=309; fhittery=49;
					}
					else {
						fhitterx=290; fhittery=52;
					}
					spr_scene.setVisible(false);
					scrSx=0;
					// The vertical scroll offset is the map height minus the screen height, and
					// the field sprite is placed at its negative.
					scrSy=mapSize.y-screenSize.y;
					spr_field.setPosition(-scrSx, -scrSy);
					spr_field.setVisible(true);
					spr_strikezone.setVisible(false);
					hittedballSx=300; hittedballSy=41;
					hballpx = hittedballSx; hballpy = hittedballSy;
					hballshx = hittedballSx; hballshy = hittedballSy;
					prevp4x = hballpx; prevp4y = hballpy;
					spr_hittedball.setPosition(
							this.getCocosX((int)hittedballSx, (int)mHittedballRegion.getWidth()), 
							this.getCocosY((int)hittedballSy,(int) mHittedballRegion.getHeight())
					);
					spr_hittedball.setVisible(true);
					spr_hittedshadow.setPosition(
							this.getCocosX((int)hittedballSx, (int)mHittedshadowRegion.getWidth()), 
							this.getCocosY((int)hittedballSy,(int) mHittedshadowRegion.getHeight())
					);
					spr_hittedshadow.setVisible(true);
					
					for(int i=0;i<hitter.spr_cnt;i++) hitter.spr[i].setVisible(false);
					for(int i=0;i<pitcher.spr_cnt;i++) pitcher.spr[i].setVisible(false);
				}
			} // }}} hitted off
		}
	}
}
