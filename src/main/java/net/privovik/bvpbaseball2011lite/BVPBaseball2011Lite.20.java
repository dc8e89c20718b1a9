package net.privovik.bvpbaseball2011lite;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * Game activity. All game state lives in these fields and is advanced once per tick by methods
 * such as HitterModeProcess.
 */
public class BVPBaseball2011Lite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants {
	
	teamInfo awayteam;
	teamInfo hometeam;
	inningInfo innings;
	pitcherDataInfo pitcherData[];
	pitcherInfo pitcher;
	hitterInfo hitter;
	ConfigData config;
	
	private CGPoint screenSize;
	private CGPoint mapSize;
	
	private TextureRegion mBallRegion;
	private TextureRegion mShadowBallRegion;
	private TextureRegion mBatballCurRegion;
	private TextureRegion mHittedballRegion;
	private TextureRegion mHittedshadowRegion;
	
	private Music mHit1;
	private Music mMisshit;
	private Music mPitch;
	private Music mShout;
	private Music mSwing;
	private Music mWoodbat;
	
	private Sprite spr_scene;
	private Sprite spr_field;
	private Sprite spr_strikezone;
	private Sprite spr_tutorwin;
	private ChangeableText[] tutor_txt;
	
	private Sprite spr_fieldpitcher;
	private Sprite spr_fieldhitter;
	private Sprite spr_hittedball;
	private Sprite spr_hittedshadow;
	private Sprite spr_bang;
	private float scrSx, scrSy;
	private float hittedballSx, hittedballSy;
	private float hittedballDx, hittedballDy;
	/**
	 * 1 good bunt, 3 bad bunt, 4 hit in play, 5 foul, as set on contact.
	 */
	private int hittedballState;
	private float hballpx, hballpy;
	private float hittedFrame, hittedFrameMax;
	private float prevp4x, prevp4y, hballshx, hballshy;
	private float hittingAngle;
	private int hitterbatType;
	private boolean fieldModeOn;
	private boolean trainingClear;
	
	private int tutorNum;
	private int tutorTimer;
	private boolean tutorOk;
	private boolean tutorRedraw;
	private boolean tutorRetry;
	
	/**
	 * Strike zone bounds for the current pitch, set through getStrikeRegion. Dx1 is left of Dx2
	 * and Dy1 is above Dy2.
	 */
	private float bezierSzoneDx1, bezierSzoneDx2, bezierSzoneDy1, bezierSzoneDy2;
	private float fpitcherx, fpitchery, fhitterx, fhittery;
	
	private boolean GameplayStepReturn;
	private int scheduleWhat;
	
	/**
	 * One tick of the batting screen: tutorial text, hitter animation and the contact judgment,
	 * the pitcher's delivery and release, ball flight, and the switch to the field view after a
	 * batted ball.
	 */
	public void HitterModeProcess() {
		int i;
		CGPoint p1, p2, p3, p4;
		
		p1 = new CGPoint();
		p2 = new CGPoint();
		p3 = new CGPoint();
		
		int whatT, nszoneT, pitchT;
		float startT, hangT, bbangT, mov, hhlong, hhkx, hhky;
		if(innings.trainingOn) {
			// Once the hitter leaves state 1, the tutorial window gives way to the one-line hint
			// in tutor_txt[2].
			if(hitter.state > 1) {
				// Hiding a visible window marks the text for redraw, so the step switch below
				// rewrites the one-line hint instead of the window text.
				if(spr_tutorwin.isVisible()) {
					tutorRedraw = true;
				}
				spr_tutorwin.setVisible(false);
				tutor_txt[0].setVisible(false);
				tutor_txt[1].setVisible(false);
				tutor_txt[2].setVisible(true);
			}
			//Tutorial Message
			switch(tutorNum) {
				// Each step shows either the one-line hint or the window text, depending on
				// whether the window is visible. tutorRedraw ensures setText runs only once per
				// change.
				case 1: // Must Hitting
					if(tutorRedraw) {
						if(!spr_tutorwin.isVisible()) {
							tutor_txt[2].setText("Make a hit!");
						}
						else {
							tutor_txt[0].setText("First,");
							tutor_txt[1].setText("Make a hit!");
						}
						tutorRedraw = false;
					}
					break;
				case 2: // One Point
					if(tutorRedraw) {
						if(tutorOk) {
							if(tutorRetry) {
								tutor_txt[0].setText("Try again!");
								tutor_txt[1].setText(" ");
							}
							else {
								tutor_txt[0].setText("Good!");
								tutor_txt[1].setText(" ");
							}
						}
						else {
							if(!spr_tutorwin.isVisible()) {
								tutor_txt[2].setText("Make one point before 3 out!");
							}
							else {
								tutor_txt[0].setText("Second,");
								tutor_txt[1].setText("Make one point before 3 out!");
							}
						}
						tutorRedraw = false;
					}
					break;
				case 3: // One Homerun
					if(tutorRedraw) {
						if(tutorOk) {
							if(tutorRetry) {
								tutor_txt[0].setText("Try again!");
								tutor_txt[1].setText(" ");
							}
							else {
								tutor_txt[0].setText("Nice!");
								tutor_txt[1].setText(" ");
							}
						}
						else {
							if(!spr_tutorwin.isVisible()) {
								tutor_txt[2].setText("Make a homerun before 3 out!");
							}
							else {
								tutor_txt[0].setText("Third,");
								tutor_txt[1].setText("Make a homerun before 3 out!");
							}
						}
						tutorRedraw = false;
					}
					break;
				case 4: // Three Points
					if(tutorRedraw) {
						if(tutorOk) {
							if(tutorRetry) {
								tutor_txt[0].setText("Try again!");
								tutor_txt[1].setText(" ");
							}
							else {
								tutor_txt[0].setText("Perfect!");
								tutor_txt[1].setText(" ");
							}
						}
						else {
							if(!spr_tutorwin.isVisible()) {
								tutor_txt[2].setText("Make 3 points before 3 out!");
							}
							else {
								tutor_txt[0].setText("Last,");
								tutor_txt[1].setText("Make 3 points before 3 out!");
							}
						}
						tutorRedraw = false;
					}
					break;
				case 5: // Complete
					if(tutorRedraw) {
						tutor_txt[0].setText("Wow, good job!");
						tutor_txt[1].setText("You completed hitting training!");
						tutorRedraw = false;
					}
					break;
				default:
					break;
			}
			// While a tutorial result is showing, the window stays up and tutorTimer counts down
			// once per tick. At zero the text is redrawn, a retry resets the tutorial state, and
			// step 5 ends training.
			if(tutorOk) {
				spr_tutorwin.setVisible(true);
				tutor_txt[0].setVisible(true);
				tutor_txt[1].setVisible(true);
				tutor_txt[2].setVisible(false);
				tutorTimer--;
				if(tutorTimer <= 0) {
					tutorRedraw = true;
					tutorOk = false;
					tutorTimer = 0;
					if(tutorRetry) {
						tutorRetry = false;
						resetTutorState();
					}
					// Returns before any hitter or pitcher update for this tick once training is
					// complete.
					if(tutorNum == 5) {
						trainingClear = true;
						GameplayStepReturn = false;
						scheduleWhat = 3;
						return;
					}
				}
			}
		}

		if(hitter.on) {
			// ready
			if(hitter.state == 1 || hitter.state == 2) {
				for(i = 0; i < hitter.spr_ready_cnt; i++) {
					hitter.spr_ready[i].setPosition(getCocosX((int)hitter.x, (int)hitter.spr_ready[i].getWidth()), 
							getCocosY((int)hitter.y, (int)hitter.spr_ready[i].getHeight()));
				}
				// The ready animation advances every 3 ticks and stops at frame 6. spr_ready needs
				// at least 7 entries.
				if(hitter.actNum < 6) {
					hitter.actCount--;
					if(hitter.actCount == 0) {
						// hide current ready
						hitter.spr_ready[hitter.actNum].setVisible(false);
						// show displayed ready
						hitter.actNum++;
						hitter.actCount = 3;
						hitter.spr_ready[hitter.actNum].setVisible(true);
					}
				}
			}
			// hitter hit screen draw
			if(hitter.state == 3) {
				for(i = 0; i < hitter.spr_cnt; i++) {
					hitter.spr[i].setPosition(getCocosX((int)hitter.x, (int)hitter.spr[i].getWidth()), 
							getCocosY((int)hitter.y, (int)hitter.spr[i].getHeight()));
				}
				// baseball bat
				hitter.spr_bat.setPosition(hitter.batX + hitter.x - hitter.Cx, hitter.batY);
				// Swing frames advance one per tick. After the last swing frame the hitter returns
				// to ready state 1 at frame 0.
				hitter.actCount--;
				if(hitter.actCount == 0) {
					// hide current hitter screen
					for(i = 0; i < hitter.spr_cnt; i++) {
						hitter.spr[i].setVisible(false);
					}
					// show displayed hitter screen
					hitter.actNum++;
					hitter.actCount = 1;
					// swing complete
					if(hitter.actNum >= hitter.spr_swing_cnt) {
						for(i = 0; i < hitter.spr_cnt; i++) {
							hitter.spr[i].setVisible(false);
						}
						hitter.actNum = 0;
						hitter.actCount = 1;
						hitter.spr_ready[hitter.actNum].setVisible(true);
						hitter.state = 1;
					} else {
						// Frame 6 of the swing is the single contact frame. The bat sprite appears
						// and the ball is judged once per swing, here and nowhere else.
						if(hitter.actNum == 6) {
							hitter.spr_bat.setVisible(true);
							
							// bat angle from hit height
							if(hitter.handside == 1) {
								// Bat tilt follows hit height around y = 127. The sign flips with
								// batting side, and the result is clamped to -30..20 degrees.
								// Example: handside 1 with hitY 100 gives 27, which clamps to 20.
								hangT = 127.0f - hitter.hitY;
							}
							else {
								hangT = hitter.hitY - 127.0f;
							}
							
							if(hangT < -30.0f) hangT = -30.0f;
							if(hangT > 20.0f) hangT = 20.0f;
							
							hitter.spr_bat.setRotation(hangT);
							
							// ballstate -1 means no pitch is in the air, so a swing then only
							// animates and plays no sound.
							if(pitcher.ballstate != -1) {
								// calculate bat ranges
								p1.x = pitcher.ballSx;
								p1.y = pitcher.ballSy;
								if(pitcher.ballstate == 0) { // straight
									p2.x = (pitcher.ballSx + pitcher.ballDx) / 2.0f;
									p2.y = (pitcher.ballSy + pitcher.ballDy) / 2.0f;
								}
								else if(pitcher.ballstate == 1) { // curve
									p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) / 3.0f;
									p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f) / 2.0f;
								}
								else if(pitcher.ballstate == 7) { // off speed pitch
									p2.x = (pitcher.ballSx + pitcher.ballDx) / 2.0f;
									p2.y = (pitcher.ballSy + pitcher.ballDy) / 2.0f;
								}
								else if(pitcher.ballstate == 3) { // knuckle curve
									p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) / 3.0f;
									p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f) / 3.0f;
								}
								else if(pitcher.ballstate == 4) { // slider
									p2.x = (pitcher.ballSx + pitcher.ballDx) / 2.0f;
									p2.y = (pitcher.ballSy + pitcher.ballDy) / 2.0f;
								}
								else if(pitcher.ballstate == 2) { // sinker
									p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) / 3.0f;
									p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f) / 2.0f;
								}
								else if(pitcher.ballstate == 5) { // circle change
									p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) / 3.0f;
									p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f) * 2 / 3.0f;
								}
								else if(pitcher.ballstate == 6) { // screw
									p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) / 3.0f;
									p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f) / 3.0f;
								}
								p3.x = pitcher.ballDx;
								p3.y = pitcher.ballDy;
								// Contact is judged at t = 0.75 on the same Bezier the flight step
								// draws. The spr_balltarget marker sits at this point too. The
								// ratio is always 0.75 for a nonzero ballFrameMax. The p2 formulas
								// above must stay identical to the per-pitch flight branches
								// below, or the judged point and the drawn target drift apart.
								p4 = getBezier(p1, p2, p3, (float)(pitcher.ballFrameMax * 3.0f / 4.0f) / (float)pitcher.ballFrameMax);
								// check bat and pitcher's ball ranges
								whatT = Math.abs((int)(p4.x - hitter.hitX));
								nszoneT = Math.abs((int)(p4.y - hitter.hitY));
								startT = (float)Math.sqrt(whatT * whatT + nszoneT * nszoneT);
								mov = 0.0f;
								whatT = 0;
								// Contact radius in pixels. Bat type 2 uses the batter's contact
								// rating plus 6. Any other bat uses 5, or 8 when the current
								// batter's condition is above 80. inningTurn 1 reads the away
								// team's batter and every other value reads the home team's.
								if(hitterbatType == 2) {
									nszoneT = getHitterContact(-1, hitter.who) + 6;
								}
								else {
									nszoneT = 5;
									if(innings.inningTurn == 1) {
										if(awayteam.hcondition[awayteam.whoHitting] > 80) {
											nszoneT = 8;
										}
									}
									else {
										if(hometeam.hcondition[hometeam.whoHitting] > 80) {
											nszoneT = 8;
										}
									}
								}
								if(nszoneT >= startT) {
									bbangT = 0.0f;
									// Timing window around the 3/4 point. For straight, slider and
									// off-speed pitches, contact counts when ballFrame lies
									// between 12 frames before and 24 frames after that point.
									// Other pitches allow 12 frames either side. Example:
									// ballFrameMax 140 puts the point at 105, so a straight pitch
									// accepts ballFrame 93 to 129 and a curve accepts 93 to 117.
									if(pitcher.ballstate == 4 || pitcher.ballstate == 0 || pitcher.ballstate == 7) {
										// straight, slider, off speed
										if(pitcher.ballFrame - 24 <= (float)(pitcher.ballFrameMax * 3.0f / 4.0f) && 
												pitcher.ballFrame + 12 >= (float)(pitcher.ballFrameMax * 3.0f / 4.0f)) {
											bbangT = 1.0f;
										}
									}
									else {
										if(pitcher.ballFrame - 12 <= (float)(pitcher.ballFrameMax * 3.0f / 4.0f) && 
												pitcher.ballFrame + 12 >= (float)(pitcher.ballFrameMax * 3.0f / 4.0f)) {
											bbangT = 1.0f;
										}
									}
									if(bbangT > 0.0f) {
										// A ball within 4 px of the hit mark adds 15, both to the
										// chance of making a hit and to the chance of a deep hit.
										if(startT <= 4.0f) {
											mov = 15.0f;
										}
										// The hit roll must beat the pitch movement rating plus
										// 11, minus the centering bonus. Every RAND call draws a
										// fresh number, so the three rolls below are independent.
										if(RAND(100) > getPitchMov(-1, 1.0f, pitcher.who, pitcher.pitchtypeI) + 11 - mov) {
											//HIT
											if(RAND(100) < getHitterPower(-1, hitter.who) * 60.0f - getPitchSpd(-1, 1.0f, pitcher.who, pitcher.pitchtypeI) / 4.2f + mov) {
												whatT = 1; // deep hit
											} else if(RAND(100) < getHitterContact(-1, hitter.who) * 4 - getPitchMov(-1, 1.0f, pitcher.who, pitcher.pitchtypeI) / 3.0f) {
												whatT = 2; // normal hit
											} else {
												whatT = 3; // bunt hit
											}
										}
										else {
											//No Hit
											whatT = 4;
										}

										// Bat type overrides the roll. Type 1 promotes normal hits
										// to deep hits and leaves bunts and misses alone. All
										// other types demote a deep hit to a normal hit, so only
										// bat type 1 can ever produce whatT 1.
										if(hitterbatType == 1) { // bat type 1: every hit becomes a deep hit
											if(whatT <= 2) {
												whatT = 1;
											}
										}
										else { // otherwise, no deep hit
											if(whatT == 1) {
												whatT = 2;
											}
										}

										if(whatT == 1) { // deep hit
											if(config.soundOn) {
												// Wood Sound
												mWoodbat.play();
											}
											spr_bang.setVisible(true);
											
											pitcher.ballstate = 8;
											pitcher.ballSx = p4.x;
											pitcher.ballSy = p4.y;
											// Order matters here. shadowSy is frozen at its
											// current interpolated height using the old ballFrame
											// and old shadowDy, so it must run before shadowDy and
											// ballFrame are overwritten below. The same holds in
											// the normal hit, bunt and foul branches.
											pitcher.shadowSy = pitcher.shadowSy - (float)((pitcher.shadowSy - (float)pitcher.shadowDy) * pitcher.ballFrame / pitcher.ballFrameMax);
											pitcher.shadowDy = 163.0f;
											// Horizontal spread comes from swing timing: every
											// frame away from the 3/4 point moves the target 20
											// px. Example: ballFrameMax 140 (point at 105) and
											// ballFrame 100 give 240 - 5*20 = 140. The result is
											// clamped to 0..480.
											pitcher.ballDx = 240.0f + (pitcher.ballFrame - pitcher.ballFrameMax * 3.0f / 4.0f) * 20.0f;
											if(pitcher.ballDx > 480.0f) pitcher.ballDx = 480.0f;
											if(pitcher.ballDx < 0.0f) pitcher.ballDx = 0.0f;
											pitcher.ballDy = 320.0f;
											pitcher.ballFrame = 0.0f;
											pitcher.ballFrameMax = 10.0f;
											pitcher.ballFrameSpd = 0.6f;
											// 타구 거리
											hittingAngle = (float)(220.0f + 109.0f * pitcher.ballDx / 480.0f);
											hhlong = getHHLong(hittingAngle);
											hhlong *= (70.0f + (20.0f + RAND(40)) * getHitterPower(-1, hitter.who)) / 100.0f;
											hhkx = 300.0f + (float)Math.cos(hittingAngle * 3.14159f / 180.0f) * hhlong;
											hhky = 41.0f + (float)Math.sin((hittingAngle + 180.0f) * 3.14159f / 180.0f) * hhlong;
											hittedballDx = hhkx;
											hittedballDy = hhky;
											hittedballState = 4;
											hittedFrame = 0.0f;
											hittedFrameMax = 150.0f;
										} else if(whatT == 2) { // normal hit
											if(config.soundOn) {
												// Hit Sound
												mHit1.play();
											}
											pitcher.ballstate = 8;
											pitcher.ballSx = p4.x;
											pitcher.ballSy = p4.y;
											pitcher.shadowSy = pitcher.shadowSy - (float)((pitcher.shadowSy - (float)pitcher.shadowDy) * pitcher.ballFrame / pitcher.ballFrameMax);
											pitcher.shadowDy = 163.0f;
											pitcher.ballDx = 240.0f + (pitcher.ballFrame - pitcher.ballFrameMax * 3.0f / 4.0f) * 20.0f;
											if(pitcher.ballDx > 480.0f) pitcher.ballDx = 480.0f;
											if(pitcher.ballDx < 0.0f) pitcher.ballDx = 0.0f;
											pitcher.ballDy = 320.0f;
											pitcher.ballFrame = 0.0f;
											pitcher.ballFrameMax = 10.0f;
											pitcher.ballFrameSpd = 0.6f;
											// 타구 거리
											hittingAngle = (float)(220.0f + 109.0f * pitcher.ballDx / 480.0f);
											hhlong = getHHLong(hittingAngle);
											hhlong *= (50.0f + (10.0f + RAND(30)) * getHitterPower(-1, hitter.who)) / 100.0f;
											hhkx = 300.0f + (float)Math.cos(hittingAngle * 3.14159f / 180.0f) * hhlong;
											hhky = 41.0f + (float)Math.sin((hittingAngle + 180.0f) * 3.14159f / 180.0f) * hhlong;
											hittedballDx = hhkx;
											hittedballDy = hhky;
											hittedballState = 4;
											hittedFrame = 0.0f;
											hittedFrameMax = 150.0f;
										} else if(whatT == 3) { // bunt hit
											pitcher.ballstate = 8;
											pitcher.ballSx = p4.x;
											pitcher.ballSy = p4.y;
											pitcher.shadowSy = pitcher.shadowSy - (float)((pitcher.shadowSy - (float)pitcher.shadowDy) * pitcher.ballFrame / pitcher.ballFrameMax);
											pitcher.shadowDy = 163.0f;
											pitcher.ballDx = 240.0f + (pitcher.ballFrame - pitcher.ballFrameMax * 3.0f / 4.0f) * 20.0f;
											if(pitcher.ballDx > 480.0f) pitcher.ballDx = 480.0f;
											if(pitcher.ballDx < 0.0f) pitcher.ballDx = 0.0f;
											if(RAND(100) < getHitterContact(-1, hitter.who) * 3.5f) { // good bunt
												if(config.soundOn) {
													mHit1.play();
												}
												pitcher.ballDy = 210.0f;
												pitcher.ballFrameMax = 18.0f;
												hittedballState = 1; // good bunt
											}
											else {
												if(config.soundOn) {
													mMisshit.play();
												}
												pitcher.ballDy = 120.0f;
												pitcher.ballFrameMax = 10.0f;
												hittedballState = 3; // bad bunt
											}
											pitcher.ballFrame = 0.0f;
											pitcher.ballFrameSpd = 0.6f;
											// 타구 거리
											hittingAngle = (float)(220 + 109.0f * pitcher.ballDx / 480.0f);
											hhlong = getHHLong(hittingAngle);
											if(hittedballState == 1) {
												hhlong *= (25.0f + (5 + RAND(25)) * getHitterPower(-1, hitter.who)) / 100.0f;
											} else if(hittedballState == 3) {
												hhlong *= (15.0f + (5 + RAND(15)) * getHitterPower(-1, hitter.who)) / 100.0f;
											}
											hhkx = 300.0f + (float)Math.cos(hittingAngle * 3.14159f / 180.0f) * hhlong;
											hhky = 41.0f + (float)Math.sin((hittingAngle + 180.0f) * 3.14159f / 180.0f) * hhlong;
											hittedballDx = hhkx;
											hittedballDy = hhky;
											hittedFrame = 0.0f;
											hittedFrameMax = 120.0f;
										} else if(whatT == 4) { // foul
											if(config.soundOn) {
												// Hit Sound
												mMisshit.play();
											}
											pitcher.ballstate = 8;
											pitcher.ballSx = p4.x;
											pitcher.ballSy = p4.y;
											pitcher.shadowSy = pitcher.shadowSy - (float)((pitcher.shadowSy - (float)pitcher.shadowDy) * pitcher.ballFrame / pitcher.ballFrameMax);
											pitcher.shadowDy = 163.0f;
											pitcher.ballDx = 240.0f + (pitcher.ballFrame - pitcher.ballFrameMax * 3.0f / 4.0f) * 20.0f;
											if(RAND(2) == 0) {
												pitcher.ballDx = -10.0f;
											}
											else {
												pitcher.ballDx = 490.0f;
											}
											pitcher.ballDy = 320.0f;
											pitcher.ballFrame = 0.0f;
											pitcher.ballFrameMax = 10.0f;
											pitcher.ballFrameSpd = 0.6f;
											// 타구 거리
											if(pitcher.ballDx == -10.0f) {
												hittingAngle = (float)(214 - RAND(8));
											}
											else {
												hittingAngle = (float)(335 + RAND(8));
											}
											hhlong = getHHLong(hittingAngle);
											hhlong *= (50.0f + (10.0f + RAND(30)) * getHitterPower(-1, hitter.who)) / 100.0f;
											hhkx = 300.0f + (float)Math.cos(hittingAngle * 3.14159f / 180.0f) * hhlong;
											hhky = 41.0f + (float)Math.sin((hittingAngle + 180.0f) * 3.14159f / 180.0f) * hhlong;
											hittedballDx = hhkx;
											hittedballDy = hhky;
											hittedballState = 5;
											hittedFrame = 0.0f;
											hittedFrameMax = 150.0f;
										}
									}
								}
								// missed the ball
								if(whatT == 0) {
									if(config.soundOn) {
										mSwing.play();
									}
								}
							}
						}
						else {
							// bat hide
							hitter.spr_bat.setVisible(false);
							spr_bang.setVisible(false);
							// Holds the next-to-last swing frame for 15 ticks before the swing
							// completes, instead of 1.
							if(hitter.actNum == hitter.spr_swing_cnt - 1) {
								hitter.actCount = 15;
							}
						}
						// display current actnum
						hitter.spr[hitter.actNum].setVisible(true);
					}
				}
			}
		}
		// pitcher screen draw
		if(pitcher.on) {
			// State 5 waits out actCount, then starts the delivery in state 6 from frame 1.
			if(pitcher.state == 5) {
				pitcher.actCount--;
				if(pitcher.actCount <= 0) {
					pitcher.state = 6;
					// hide current pitcher screen
					pitcher.spr[pitcher.actNum].setVisible(false);
					pitcher.actNum = 1;
					// display one next pitcher screen
					pitcher.spr[pitcher.actNum].setVisible(true);
					pitcher.actCount = 3;
				}
			}
			else if(pitcher.state == 6) {
				// State 6 steps through the delivery frames every 3 ticks. Past the last frame it
				// holds that frame in state 7.
				pitcher.actCount--;
				if(pitcher.actCount == 0) {
					// hide current pitcher screen
					pitcher.spr[pitcher.actNum].setVisible(false);
					// display one next pitcher screen
					pitcher.actNum++;
					if(pitcher.actNum > pitcher.spr_cnt - 1) {
						pitcher.actNum = pitcher.spr_cnt - 1;
						pitcher.spr[pitcher.actNum].setVisible(true);
						pitcher.state = 7;
					}
					else {
						pitcher.actCount = 3;
						
						// ball release frame
						if(pitcher.actNum == 11) {
							if(config.soundOn) {
								// pitch sound
								mPitch.play();
							}
							//여기서 랜덤으로 타입을 결정하자.
							pitcher.actCount = 1;
							pitchT = getPitchtype();
							pitcher.pitchtypeI = pitchT;
							
							// The pitcher's pitch slot is translated into a ballstate code. Each
							// branch resets the start point, the shadow (163 down to 0) and
							// ballFrame to 0.
							if(pitcherData[pitcher.who].pitchtype[pitchT] == 0) {
								pitcher.ballstate = 0;
								pitcher.ballSx = pitcher.pitchBSX;
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 163.0f;
								pitcher.shadowDy = 0.0f;
								pitcher.ballFrame = 0.0f;
								if(config.difficulty == 1) {
									// A slower pitch gets a longer flight. On difficulty 1,
									// pitchtypeSpd 99 gives 140 frames and 0 gives 160. Other
									// difficulties are 10 frames shorter.
									pitcher.ballFrameMax = 140.0f + 20.0f * (float)(99.0f - pitcher.pitchtypeSpd) / 99.0f;
									pitcher.ballFrameSpd = 0.8f;
								}
								else {
									pitcher.ballFrameMax = 130.0f + 20.0f * (float)(99.0f - pitcher.pitchtypeSpd) / 99.0f;
									pitcher.ballFrameSpd = 0.8f;
								}
								getStrikeRegion(0);
							}
							else if(pitcherData[pitcher.who].pitchtype[pitchT] == 1) {
								pitcher.ballstate = 1;
								pitcher.ballSx = pitcher.pitchBSX;
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 163.0f;
								pitcher.shadowDy = 0.0f;
								pitcher.ballFrame = 0.0f;
								pitcher.ballFrameMax = 120.0f;
								pitcher.ballFrameMax = 120.0f + 20.0f * (float)(99.0f - pitcher.pitchtypeSpd) / 99.0f;
								pitcher.ballFrameSpd = 0.6f;
								getStrikeRegion(1);
							}
							else if(pitcherData[pitcher.who].pitchtype[pitchT] == 3) {
								pitcher.ballstate = 3;
								pitcher.ballSx = pitcher.pitchBSX;
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 163.0f;
								pitcher.shadowDy = 0.0f;
								pitcher.ballFrame = 0.0f;
								pitcher.ballFrameMax = 120.0f;
								pitcher.ballFrameMax = 120.0f + 20.0f * (float)(99.0f - pitcher.pitchtypeSpd) / 99.0f;
								pitcher.ballFrameSpd = 0.6f;
								getStrikeRegion(3);
							}
							else if(pitcherData[pitcher.who].pitchtype[pitchT] == 4) {
								pitcher.ballstate = 4;
								pitcher.ballSx = pitcher.pitchBSX;
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 163.0f;
								pitcher.shadowDy = 0.0f;
								pitcher.ballFrame = 0.0f;
								if(config.difficulty == 1) {
									pitcher.ballFrameMax = 130.0f + 20.0f * (float)(99.0f - pitcher.pitchtypeSpd) / 99.0f;
								}
								else {
									pitcher.ballFrameMax = 120.0f + 20.0f * (float)(99.0f - pitcher.pitchtypeSpd) / 99.0f;
								}
								pitcher.ballFrameSpd = 0.8f;
								
								getStrikeRegion(4);
							}
							else if(pitcherData[pitcher.who].pitchtype[pitchT] == 7) {
								pitcher.ballstate = 7;
								pitcher.ballSx = pitcher.pitchBSX;
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 163.0f;
								pitcher.shadowDy = 0.0f;
								pitcher.ballFrame = 0.0f;
								if(config.difficulty == 1) {
									pitcher.ballFrameMax = 130.0f + 20.0f * (float)(99.0f - pitcher.pitchtypeSpd) / 99.0f;
								}
								else {
									pitcher.ballFrameMax = 120.0f + 20.0f * (float)(99.0f - pitcher.pitchtypeSpd) / 99.0f;
								}
								pitcher.ballFrameSpd = 0.8f;
								
								getStrikeRegion(7);
							}
							else if(pitcherData[pitcher.who].pitchtype[pitchT] == 2) {
								pitcher.ballstate = 2;
								pitcher.ballSx = pitcher.pitchBSX;
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 163.0f;
								pitcher.shadowDy = 0.0f;
								pitcher.ballFrame = 0.0f;
								pitcher.ballFrameMax = 130.0f;
								pitcher.ballFrameMax = 120.0f + 20.0f * (float)(99.0f - pitcher.pitchtypeSpd) / 99.0f;
								pitcher.ballFrameSpd = 0.4f;
								
								getStrikeRegion(2);
							}
							else if(pitcherData[pitcher.who].pitchtype[pitchT] == 5) {
								pitcher.ballstate = 5;
								pitcher.ballSx = pitcher.pitchBSX;
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 163.0f;
								pitcher.shadowDy = 0.0f;
								pitcher.ballFrame = 0.0f;
								pitcher.ballFrameMax = 130.0f;
								pitcher.ballFrameMax = 120.0f + 20.0f * (float)(99.0f - pitcher.pitchtypeSpd) / 99.0f;
								pitcher.ballFrameSpd = 0.6f;
								
								getStrikeRegion(5);
							}
							else if(pitcherData[pitcher.who].pitchtype[pitchT] == 6) {
								pitcher.ballstate = 6;
								pitcher.ballSx = pitcher.pitchBSX;
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 163.0f;
								pitcher.shadowDy = 0.0f;
								pitcher.ballFrame = 0.0f;
								pitcher.ballFrameMax = 120.0f;
								pitcher.ballFrameMax = 120.0f + 20.0f * (float)(99.0f - pitcher.pitchtypeSpd) / 99.0f;
								pitcher.ballFrameSpd = 0.6f;
								
								getStrikeRegion(6);
							}
							// Runs once per release, after the flight values for the chosen slot
							// are set.
							reducePitcherState(pitchT);
							
							whatT = 0;
							
							// 코스선택
							if(getPitchCtrl(-1, pitcher.who, pitchT) == 2) {
								if(RAND(100) < 60) {
									whatT = 1;
								}
								else if(RAND(100) < 70) {
									whatT = 3;
								}
								else {
									whatT = 0;
								}
							}
							else if(getPitchCtrl(-1, pitcher.who, pitchT) == 3) {
								if(RAND(100) < 40) {
									whatT = 3;
								}
								else if(RAND(100) < 30) {
									whatT = 1;
								}
								else if(RAND(100) < 40) {
									whatT = 0;
								}
								else {
									whatT = 2;
								}
							}
							else if(getPitchCtrl(-1, pitcher.who, pitchT) >= 4) {
								if(RAND(100) < 30) {
									whatT = 3;
								}
								else if(RAND(100) < 20) {
									whatT = 1;
								}
								else if(RAND(100) < 40) {
									whatT = 0;
								}
								else {
									whatT = 2;
								}
							}

							// difficulty 1: mostly down the middle, more so when the user is not ahead
							if(config.difficulty == 1) {
								nszoneT = 0;
								if(hometeam.userCtrl) {
									if(innings.hometeamScore <= innings.awayteamScore) {
										nszoneT = 10;
									}
								}
								else {
									if(innings.awayteamScore <= innings.hometeamScore) {
										nszoneT = 10;
									}
								}
								if(RAND(100) < 80 + nszoneT) {
									whatT = 0;
								}
								else if(getPitchCtrl(-1, pitcher.who, pitchT) == 2) {
									if(RAND(100) < 70) {
										whatT = 1;
									}
									else {
										whatT = 3;
									}
								}
								else if(getPitchCtrl(-1, pitcher.who, pitchT) == 3) {
									if(RAND(100) < 50) {
										whatT = 1;
									}
									else {
										whatT = 3;
									}
								}
								else {
									if(RAND(100) < 30) {
										whatT = 1;
									}
									else {
										whatT = 3;
									}
								}
							}

							// Training and home run derby override everything above. The derby
							// check comes last, so it wins when both flags are on.
							if(innings.trainingOn) {
								whatT = 0;
							}

							if(innings.homerundurbyOn) {
								whatT = 4;
							}

							// The zone bounds set by getStrikeRegion are read with Dx1 as the left
							// edge, Dx2 as the right, Dy1 as the top and Dy2 as the bottom. The
							// RAND spans below need Dy1 > Dy2 and Dx2 - Dx1 > 30 to stay positive.
							if(whatT == 0) {
								pitcher.ballDx = (bezierSzoneDx1 + bezierSzoneDx2) / 2.0f;
								pitcher.ballDy = (bezierSzoneDy1 + bezierSzoneDy2) / 2.0f;
							}
							else if(whatT == 1) {
								switch(RAND(4)) {
									case 0: // left
										pitcher.ballDx = bezierSzoneDx1 + RAND(8);
										pitcher.ballDy = bezierSzoneDy2 + RAND((int)(bezierSzoneDy1 - bezierSzoneDy2));
										break;
									case 1: // right
										pitcher.ballDx = bezierSzoneDx2 - RAND(8);
										pitcher.ballDy = bezierSzoneDy2 + RAND((int)(bezierSzoneDy1 - bezierSzoneDy2));
										break;
									case 2: // top
										pitcher.ballDx = bezierSzoneDx1 + RAND((int)(bezierSzoneDx2 - bezierSzoneDx1));
										pitcher.ballDy = bezierSzoneDy1 - RAND(8);
										break;
									case 3: // bottom
										pitcher.ballDx = bezierSzoneDx1 + RAND((int)(bezierSzoneDx2 - bezierSzoneDx1));
										pitcher.ballDy = bezierSzoneDy2 + RAND(8);
										break;
									default:
										break;
								}
							}
							else if(whatT == 2) {
								pitcher.ballDx = bezierSzoneDx1 + 15 + RAND((int)(bezierSzoneDx2 - bezierSzoneDx1 - 30));
								pitcher.ballDy = bezierSzoneDy1 - 15 - RAND(15);
							}
							else if(whatT == 3) {
								if(config.difficulty == 1) {
									if(RAND(2) == 0) {
										pitcher.ballDx = bezierSzoneDx1 + 13 + RAND(13);
									}
									else {
										pitcher.ballDx = bezierSzoneDx2 - 13 - RAND(13);
									}
									if(RAND(2) == 0) {
										pitcher.ballDy = bezierSzoneDy1 - 20 - RAND(17);
									}
									else {
										pitcher.ballDy = bezierSzoneDy2 + 20 + RAND(17);
									}
								}
								else {
									if(RAND(2) == 0) {
										pitcher.ballDx = bezierSzoneDx1 + 10 + RAND(16);
									}
									else {
										pitcher.ballDx = bezierSzoneDx2 - 10 - RAND(16);
									}
									if(RAND(2) == 0) {
										pitcher.ballDy = bezierSzoneDy1 - 15 - RAND(23);
									}
									else {
										pitcher.ballDy = bezierSzoneDy2 + 15 + RAND(23);
									}
								}
							}
							else if(whatT == 4) {
								if(config.difficulty == 1) {
									pitcher.ballDx = (bezierSzoneDx1 + bezierSzoneDx2) / 2 - 8 + RAND(17);
									pitcher.ballDy = (bezierSzoneDy1 + bezierSzoneDy2) / 2 - 8 + RAND(17);
								}
								else {
									pitcher.ballDx = (bezierSzoneDx1 + bezierSzoneDx2) / 2 - 13 + RAND(27);
									pitcher.ballDy = (bezierSzoneDy1 + bezierSzoneDy2) / 2 - 13 + RAND(27);
								}
							}
							// Ball and shadow start at the release point at half scale. The flight
							// step grows them to full scale as ballFrame reaches ballFrameMax.
							pitcher.bx = pitcher.ballSx;
							pitcher.by = pitcher.ballSy;
							pitcher.bsx = pitcher.ballSx;
							pitcher.bsy = pitcher.shadowSy;
							
							pitcher.spr_ball.setVisible(true);
							pitcher.spr_ball.setPosition(getCocosX((int)pitcher.bx, mBallRegion.getWidth()), getCocosY((int)pitcher.by, mBallRegion.getHeight()));
							pitcher.spr_ball.setScale(0.5f);
							
							pitcher.spr_ballshadow.setVisible(true);
							pitcher.spr_ballshadow.setPosition(getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), getCocosY((int)pitcher.bsy, mShadowBallRegion.getHeight()));
							pitcher.spr_ballshadow.setScale(0.5f);
							
							pitcher.spr_balltarget.setVisible(true);
							// Parks the target marker above the screen until the first flight tick
							// moves it to the 3/4 point.
							pitcher.spr_balltarget.setPosition(getCocosX(160, mBatballCurRegion.getWidth()), getCocosY(-50, mBatballCurRegion.getHeight()));
						}
						// display current pitcher screen
						pitcher.spr[pitcher.actNum].setVisible(true);
					}
				}
			}
			else if(pitcher.state == 7 && hitter.state == 1) { // auto pitch
				pitcher.state = 2;
				// hide current pitcher screen
				pitcher.spr[pitcher.actNum].setVisible(false);
				pitcher.actNum = 0;
				// display one next pitcher screen
				pitcher.spr[pitcher.actNum].setVisible(true);
			}
			//pitch
			// straight
			if(pitcher.ballstate == 0) {
				p1.x = pitcher.ballSx;
				p1.y = pitcher.ballSy;
				p2.x = (pitcher.ballSx + pitcher.ballDx) / 2.0f;
				p2.y = (pitcher.ballSy + pitcher.ballDy) / 2.0f;
				p3.x = pitcher.ballDx;
				p3.y = pitcher.ballDy;
				p4 = getBezier(p1, p2, p3, (float)pitcher.ballFrame / (float)pitcher.ballFrameMax);

				pitcher.bx = p4.x;
				pitcher.by = p4.y;
				pitcher.bsx = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) * pitcher.ballFrame / pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy - (float)((float)(pitcher.shadowSy - (float)pitcher.shadowDy) * pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.spr_ball.setPosition(getCocosX((int)pitcher.bx, mBallRegion.getWidth()), getCocosY((int)pitcher.by, mBallRegion.getHeight()));
				pitcher.spr_ball.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.spr_ballshadow.setPosition(getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), getCocosY((int)pitcher.bsy, mShadowBallRegion.getHeight()));
				pitcher.spr_ballshadow.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				p4 = getBezier(p1, p2, p3, (float)(pitcher.ballFrameMax * 3.0f / 4.0f) / (float)pitcher.ballFrameMax);
				
				// ball1
				pitcher.spr_balltarget.setPosition(getCocosX((int)p4.x, mBatballCurRegion.getWidth()), getCocosY((int)p4.y, mBatballCurRegion.getHeight()));
				// Straight pitches keep accelerating with no cap. With ballFrameMax 140 and the
				// default +0.3 per tick, ballFrame is 0.15n^2 + 0.65n after n ticks, so the pitch
				// ends on tick 29.
				pitcher.ballFrame += pitcher.ballFrameSpd;
				if(config.difficulty == 1) {
					pitcher.ballFrameSpd += 0.24f;
				}
				else {
					pitcher.ballFrameSpd += 0.3f;
				}
				// The pitch has passed the plate without contact. A hitter still in state 2 is put
				// back into the ready pose.
				if(pitcher.ballFrame > pitcher.ballFrameMax) {
					pitcher.ballstate = -1;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					// hitter ready state
					if(hitter.state == 2) {
						hitter.state = 1;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(i = 0; i < hitter.spr_cnt; i++) {
							hitter.spr[i].setVisible(false);
						}
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount = 1;
					}
					//end
					catchAfterJudge(p4.x, p4.y);
				}
			}
			// curve
			else if(pitcher.ballstate == 1) {
				// After the first third of the flight, the endpoint sinks a little each tick.
				// Because p2 and p3 both depend on ballDy, the whole curve is rebuilt every tick.
				// Example: pitchtypeMov 40 moves it 0.9 px per tick.
				if(pitcher.ballFrameMax / 3 < pitcher.ballFrame) {
					pitcher.ballDy -= 0.6f + 0.3f * pitcher.pitchtypeMov / 40;
				}
				p1.x = pitcher.ballSx;
				p1.y = pitcher.ballSy;
				p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) / 3.0f;
				p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f) / 2.0f;
				p3.x = pitcher.ballDx;
				p3.y = pitcher.ballDy;
				p4 = getBezier(p1, p2, p3, (float)pitcher.ballFrame / (float)pitcher.ballFrameMax);
				
				pitcher.bx = p4.x;
				pitcher.by = p4.y;
				pitcher.bsx = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) * pitcher.ballFrame / pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy - (float)((float)(pitcher.shadowSy - (float)pitcher.shadowDy) * pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.spr_ball.setPosition(getCocosX((int)pitcher.bx, mBallRegion.getWidth()), getCocosY((int)pitcher.by, mBallRegion.getHeight()));
				pitcher.spr_ball.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.spr_ballshadow.setPosition(getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), getCocosY((int)pitcher.bsy, mShadowBallRegion.getHeight()));
				pitcher.spr_ballshadow.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				p4 = getBezier(p1, p2, p3, (float)(pitcher.ballFrameMax * 3.0f / 4.0f) / (float)pitcher.ballFrameMax);
				
				// ball2
				pitcher.spr_balltarget.setPosition(getCocosX((int)p4.x, mBatballCurRegion.getWidth()), getCocosY((int)p4.y, mBatballCurRegion.getHeight()));
				
				pitcher.ballFrame += pitcher.ballFrameSpd;
				pitcher.ballFrameSpd += 0.3f;
				// Breaking pitches cap their frame speed, so they stay in the air longer than
				// straight pitches with the same ballFrameMax.
				if(pitcher.ballFrameSpd > 4.5f) {
					pitcher.ballFrameSpd = 4.5f;
				}
				
				if(pitcher.ballFrame > pitcher.ballFrameMax) {
					pitcher.ballstate = -1;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					// hitter ready state
					if(hitter.state == 2) {
						hitter.state = 1;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(i = 0; i < hitter.spr_cnt; i++) {
							hitter.spr[i].setVisible(false);
						}
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount = 1;
					}
					// end
					catchAfterJudge(p4.x, p4.y);
				}
			}
			// knuckle curve
			else if(pitcher.ballstate == 3) {
				// Knuckle curve drifts sideways, with the direction set by the pitcher's hand, and
				// down at the same time, both only after the first third.
				if(pitcher.ballFrameMax / 3 < pitcher.ballFrame) {
					if(pitcher.handside == 1) {
						pitcher.ballDx += 0.6f + 0.2f * pitcher.pitchtypeMov / 40;
					}
					else {
						pitcher.ballDx -= 0.6f + 0.2f * pitcher.pitchtypeMov / 40;
					}
					pitcher.ballDy -= 0.3f + 0.2f * pitcher.pitchtypeMov / 40;
				}
				p1.x = pitcher.ballSx;
				p1.y = pitcher.ballSy;
				p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) / 3.0f;
				p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f) / 3.0f;
				p3.x = pitcher.ballDx;
				p3.y = pitcher.ballDy;
				p4 = getBezier(p1, p2, p3, (float)pitcher.ballFrame / (float)pitcher.ballFrameMax);
				
				pitcher.bx = p4.x;
				pitcher.by = p4.y;
				pitcher.bsx = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) * pitcher.ballFrame / pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy - (float)((float)(pitcher.shadowSy - (float)pitcher.shadowDy) * pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.spr_ball.setPosition(getCocosX((int)pitcher.bx, mBallRegion.getWidth()), getCocosY((int)pitcher.by, mBallRegion.getHeight()));
				pitcher.spr_ball.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.spr_ballshadow.setPosition(getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), getCocosY((int)pitcher.bsy, mShadowBallRegion.getHeight()));
				pitcher.spr_ballshadow.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				p4 = getBezier(p1, p2, p3, (float)(pitcher.ballFrameMax * 3.0f / 4.0f) / (float)pitcher.ballFrameMax);
				
				// ball3
				pitcher.spr_balltarget.setPosition(getCocosX((int)p4.x, mBatballCurRegion.getWidth()), getCocosY((int)p4.y, mBatballCurRegion.getHeight()));
				
				pitcher.ballFrame += pitcher.ballFrameSpd;
				pitcher.ballFrameSpd += 0.2f;
				if(pitcher.ballFrameSpd > 4.0f) {
					pitcher.ballFrameSpd = 4.0f;
				}
				if(pitcher.ballFrame > pitcher.ballFrameMax) {
					pitcher.ballstate = -1;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					// hitter ready state
					if(hitter.state == 2) {
						hitter.state = 1;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(i = 0; i < hitter.spr_cnt; i++) {
							hitter.spr[i].setVisible(false);
						}
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount = 1;
					}
					// end
					catchAfterJudge(p4.x, p4.y);
				}
			}
			// slider
			else if(pitcher.ballstate == 4) {
				// Slider drifts sideways only, opposite to the knuckle curve and off-speed pitch
				// for the same hand.
				if(pitcher.ballFrameMax / 3 < pitcher.ballFrame) {
					if(pitcher.handside == 1) {
						pitcher.ballDx -= 0.6f + 0.3f * pitcher.pitchtypeMov / 40;
					}
					else {
						pitcher.ballDx += 0.6f + 0.3f * pitcher.pitchtypeMov / 40;
					}
				}
				p1.x = pitcher.ballSx;
				p1.y = pitcher.ballSy;
				p2.x = (pitcher.ballSx + pitcher.ballDx) / 2.0f;
				p2.y = (pitcher.ballSy + pitcher.ballDy) / 2.0f;
				p3.x = pitcher.ballDx;
				p3.y = pitcher.ballDy;
				p4 = getBezier(p1, p2, p3, (float)pitcher.ballFrame / (float)pitcher.ballFrameMax);
				
				pitcher.bx = p4.x;
				pitcher.by = p4.y;
				pitcher.bsx = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) * pitcher.ballFrame / pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy - (float)((float)(pitcher.shadowSy - (float)pitcher.shadowDy) * pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.spr_ball.setPosition(getCocosX((int)pitcher.bx, mBallRegion.getWidth()), getCocosY((int)pitcher.by, mBallRegion.getHeight()));
				pitcher.spr_ball.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.spr_ballshadow.setPosition(getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), getCocosY((int)pitcher.bsy, mShadowBallRegion.getHeight()));
				pitcher.spr_ballshadow.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				p4 = getBezier(p1, p2, p3, (float)(pitcher.ballFrameMax * 3.0f / 4.0f) / (float)pitcher.ballFrameMax);
				
				// ball4
				pitcher.spr_balltarget.setPosition(getCocosX((int)p4.x, mBatballCurRegion.getWidth()), getCocosY((int)p4.y, mBatballCurRegion.getHeight()));
				
				pitcher.ballFrame += pitcher.ballFrameSpd;
				if(config.difficulty == 1) {
					pitcher.ballFrameSpd += 0.16f;
				}
				else {
					pitcher.ballFrameSpd += 0.24f;
				}
				if(pitcher.ballFrame > pitcher.ballFrameMax) {
					pitcher.ballstate = -1;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					// hitter ready state
					if(hitter.state == 2) {
						hitter.state = 1;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(i = 0; i < hitter.spr_cnt; i++) {
							hitter.spr[i].setVisible(false);
						}
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount = 1;
					}
					// end
					catchAfterJudge(p4.x, p4.y);
				}
			}
			// off speed pitch
			else if(pitcher.ballstate == 7) {
				if(pitcher.ballFrameMax / 3 < pitcher.ballFrame) {
					if(pitcher.handside == 1) {
						pitcher.ballDx += 0.6f + 0.3f * pitcher.pitchtypeMov / 40;
					}
					else {
						pitcher.ballDx -= 0.6f + 0.3f * pitcher.pitchtypeMov / 40;
					}
				}
				p1.x = pitcher.ballSx;
				p1.y = pitcher.ballSy;
				p2.x = (pitcher.ballSx + pitcher.ballDx) / 2.0f;
				p2.y = (pitcher.ballSy + pitcher.ballDy) / 2.0f;
				p3.x = pitcher.ballDx;
				p3.y = pitcher.ballDy;
				p4 = getBezier(p1, p2, p3, (float)pitcher.ballFrame / (float)pitcher.ballFrameMax);
				
				pitcher.bx = p4.x;
				pitcher.by = p4.y;
				pitcher.bsx = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) * pitcher.ballFrame / pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy - (float)((float)(pitcher.shadowSy - (float)pitcher.shadowDy) * pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.spr_ball.setPosition(getCocosX((int)pitcher.bx, mBallRegion.getWidth()), getCocosY((int)pitcher.by, mBallRegion.getHeight()));
				pitcher.spr_ball.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.spr_ballshadow.setPosition(getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), getCocosY((int)pitcher.bsy, mShadowBallRegion.getHeight()));
				pitcher.spr_ballshadow.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				p4 = getBezier(p1, p2, p3, (float)(pitcher.ballFrameMax * 3.0f / 4.0f) / (float)pitcher.ballFrameMax);
				
				// ball5
				pitcher.spr_balltarget.setPosition(getCocosX((int)p4.x, mBatballCurRegion.getWidth()), getCocosY((int)p4.y, mBatballCurRegion.getHeight()));
				
				pitcher.ballFrame += pitcher.ballFrameSpd;
				if(config.difficulty == 1) {
					pitcher.ballFrameSpd += 0.16f;
				}
				else {
					pitcher.ballFrameSpd += 0.24f;
				}
				if(pitcher.ballFrame > pitcher.ballFrameMax) {
					pitcher.ballstate = -1;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					// hitter ready state
					if(hitter.state == 2) {
						hitter.state = 1;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(i = 0; i < hitter.spr_cnt; i++) {
							hitter.spr[i].setVisible(false);
						}
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount = 1;
					}
					// end
					catchAfterJudge(p4.x, p4.y);
				}
			}
			// sinker
			else if(pitcher.ballstate == 2) {
				if(pitcher.ballFrameMax / 3 < pitcher.ballFrame) {
					pitcher.ballDy -= 0.5f + 0.3f * pitcher.pitchtypeMov / 40;
				}
				p1.x = pitcher.ballSx;
				p1.y = pitcher.ballSy;
				p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) / 3.0f;
				p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f) / 2.0f;
				p3.x = pitcher.ballDx;
				p3.y = pitcher.ballDy;
				p4 = getBezier(p1, p2, p3, (float)pitcher.ballFrame / (float)pitcher.ballFrameMax);
				
				pitcher.bx = p4.x;
				pitcher.by = p4.y;
				pitcher.bsx = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) * pitcher.ballFrame / pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy - (float)((float)(pitcher.shadowSy - (float)pitcher.shadowDy) * pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.spr_ball.setPosition(getCocosX((int)pitcher.bx, mBallRegion.getWidth()), getCocosY((int)pitcher.by, mBallRegion.getHeight()));
				pitcher.spr_ball.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.spr_ballshadow.setPosition(getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), getCocosY((int)pitcher.bsy, mShadowBallRegion.getHeight()));
				pitcher.spr_ballshadow.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				p4 = getBezier(p1, p2, p3, (float)(pitcher.ballFrameMax * 3.0f / 4.0f) / (float)pitcher.ballFrameMax);
				
				// ball6
				pitcher.spr_balltarget.setPosition(getCocosX((int)p4.x, mBatballCurRegion.getWidth()), getCocosY((int)p4.y, mBatballCurRegion.getHeight()));
				
				pitcher.ballFrame += pitcher.ballFrameSpd;
				pitcher.ballFrameSpd += 0.2f;
				if(pitcher.ballFrameSpd > 4.0f) {
					pitcher.ballFrameSpd = 4.0f;
				}
				if(pitcher.ballFrame > pitcher.ballFrameMax) {
					pitcher.ballstate = -1;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					// hitter ready state
					if(hitter.state == 2) {
						hitter.state = 1;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(i = 0; i < hitter.spr_cnt; i++) {
							hitter.spr[i].setVisible(false);
						}
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount = 1;
					}
					// end
					catchAfterJudge(p4.x, p4.y);
				}
			}
			// circle change
			else if(pitcher.ballstate == 5) {
				if(pitcher.ballFrameMax / 3 < pitcher.ballFrame) {
					if(pitcher.handside == 1) {
						pitcher.ballDx += 0.5f + 0.2f * pitcher.pitchtypeMov / 40;
					}
					else {
						pitcher.ballDx -= 0.5f + 0.2f * pitcher.pitchtypeMov / 40;
					}
					pitcher.ballDy -= 0.6f + 0.3f * pitcher.pitchtypeMov / 40;
				}
				p1.x = pitcher.ballSx;
				p1.y = pitcher.ballSy;
				p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) / 3.0f;
				p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f) * 2 / 3.0f;
				p3.x = pitcher.ballDx;
				p3.y = pitcher.ballDy;
				p4 = getBezier(p1, p2, p3, (float)pitcher.ballFrame / (float)pitcher.ballFrameMax);
				
				pitcher.bx = p4.x;
				pitcher.by = p4.y;
				pitcher.bsx = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) * pitcher.ballFrame / pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy - (float)((float)(pitcher.shadowSy - (float)pitcher.shadowDy) * pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.spr_ball.setPosition(getCocosX((int)pitcher.bx, mBallRegion.getWidth()), getCocosY((int)pitcher.by, mBallRegion.getHeight()));
				pitcher.spr_ball.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.spr_ballshadow.setPosition(getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), getCocosY((int)pitcher.bsy, mShadowBallRegion.getHeight()));
				pitcher.spr_ballshadow.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				p4 = getBezier(p1, p2, p3, (float)(pitcher.ballFrameMax * 3.0f / 4.0f) / (float)pitcher.ballFrameMax);
				
				// ball7
				pitcher.spr_balltarget.setPosition(getCocosX((int)p4.x, mBatballCurRegion.getWidth()), getCocosY((int)p4.y, mBatballCurRegion.getHeight()));
				
				pitcher.ballFrame += pitcher.ballFrameSpd;
				pitcher.ballFrameSpd += 0.2f;
				if(pitcher.ballFrameSpd > 4.0f) {
					pitcher.ballFrameSpd = 4.0f;
				}
				if(pitcher.ballFrame > pitcher.ballFrameMax) {
					pitcher.ballstate = -1;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					// hitter ready state
					if(hitter.state == 2) {
						hitter.state = 1;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(i = 0; i < hitter.spr_cnt; i++) {
							hitter.spr[i].setVisible(false);
						}
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount = 1;
					}
					// end
					catchAfterJudge(p4.x, p4.y);
				}
			}
			// screw
			else if(pitcher.ballstate == 6) {
				if(pitcher.ballFrameMax / 3 < pitcher.ballFrame) {
					if(pitcher.handside == 1) {
						pitcher.ballDx -= 0.4f + 0.2f * pitcher.pitchtypeMov / 40;
					}
					else {
						pitcher.ballDx += 0.4f + 0.2f * pitcher.pitchtypeMov / 40;
					}
					pitcher.ballDy -= 0.5f + 0.3f * pitcher.pitchtypeMov / 40;
				}
				p1.x = pitcher.ballSx;
				p1.y = pitcher.ballSy;
				p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) / 3.0f;
				p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f) / 3.0f;
				p3.x = pitcher.ballDx;
				p3.y = pitcher.ballDy;
				p4 = getBezier(p1, p2, p3, (float)pitcher.ballFrame / (float)pitcher.ballFrameMax);

				pitcher.bx = p4.x;
				pitcher.by = p4.y;
				pitcher.bsx = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) * pitcher.ballFrame / pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy - (float)((float)(pitcher.shadowSy - (float)pitcher.shadowDy) * pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.spr_ball.setPosition(getCocosX((int)pitcher.bx, mBallRegion.getWidth()), getCocosY((int)pitcher.by, mBallRegion.getHeight()));
				pitcher.spr_ball.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.spr_ballshadow.setPosition(getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), getCocosY((int)pitcher.bsy, mShadowBallRegion.getHeight()));
				pitcher.spr_ballshadow.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);

				
				p4 = getBezier(p1, p2, p3, (float)(pitcher.ballFrameMax * 3.0f / 4.0f) / (float)pitcher.ballFrameMax);
				
				// ball8
				pitcher.spr_balltarget.setPosition(getCocosX((int)p4.x, mBatballCurRegion.getWidth()), getCocosY((int)p4.y, mBatballCurRegion.getHeight()));
				
				pitcher.ballFrame += pitcher.ballFrameSpd;
				pitcher.ballFrameSpd += 0.2f;
				if(pitcher.ballFrameSpd > 4.0f) {
					pitcher.ballFrameSpd = 4.0f;
				}
				if(pitcher.ballFrame > pitcher.ballFrameMax) {
					pitcher.ballstate = -1;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					// hitter ready state
					if(hitter.state == 2) {
						hitter.state = 1;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(i = 0; i < hitter.spr_cnt; i++) {
							hitter.spr[i].setVisible(false);
						}
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount = 1;
					}
					// end
					catchAfterJudge(p4.x, p4.y);
				}
			}
			// batted ball
			else if(pitcher.ballstate == 8) {
				p1.x = pitcher.ballSx;
				p1.y = pitcher.ballSy;
				p3.x = pitcher.ballDx;
				p3.y = pitcher.ballDy;
				pitcher.bx = pitcher.ballSx + (float)((float)(pitcher.ballDx - pitcher.ballSx) * pitcher.ballFrame / pitcher.ballFrameMax);
				pitcher.by = pitcher.ballSy - (float)((float)(pitcher.ballSy - pitcher.ballDy) * pitcher.ballFrame / pitcher.ballFrameMax);
				pitcher.bsx = pitcher.bx;
				pitcher.bsy = pitcher.shadowSy - (float)((float)(pitcher.shadowSy - (float)pitcher.shadowDy) * pitcher.ballFrame / pitcher.ballFrameMax);
				pitcher.spr_ball.setPosition(getCocosX((int)pitcher.bx, mBallRegion.getWidth()), getCocosY((int)pitcher.by, mBallRegion.getHeight()));
				pitcher.spr_ball.setScale(1.0f - 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				pitcher.spr_ballshadow.setPosition(getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), getCocosY((int)pitcher.bsy, mShadowBallRegion.getHeight()));
				pitcher.spr_ballshadow.setScale(1.0f - 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.ballFrame += pitcher.ballFrameSpd;
				pitcher.ballFrameSpd += 0.2f;
				if(pitcher.ballFrameSpd > 5.5f) {
					pitcher.ballFrameSpd = 5.5f;
				}
				// The batted ball has left the plate view, so play switches to the field view.
				if(pitcher.ballFrame > pitcher.ballFrameMax) {
					if(config.soundOn) {
						mShout.play();
					}
					
					pitcher.ballstate = -1;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					
					// switch to field view
					fieldModeOn = true;
					
					spr_fieldhitter.setVisible(true);
					spr_fieldpitcher.setVisible(true);
					fpitcherx = 330.0f;
					fpitchery = 154.0f;
					// Handside 2 places the field batter on the left side, anything else on the
					// right.
					if(hitter.handside == 2) {
						// left
						fhitterx = 309.0f;
						fhittery = 49.0f;
					} else {
						// right
						fhitterx = 290.0f;
						fhittery = 52.0f;
					}

					spr_scene.setVisible(false);

					// Scrolls to the bottom of the field map. Example: a 480x320 screen on a map
					// 640 tall gives scrSy 320, and the field sprite is placed at the negated
					// offset.
					scrSx = 0.0f;
					scrSy = (float)(mapSize.y - screenSize.y);
					spr_field.setPosition(-scrSx, -scrSy);
					spr_field.setVisible(true);
					
					spr_strikezone.setVisible(false);
					
					// Home plate (300, 41) in field coordinates is the same origin used when
					// hittedballDx and hittedballDy were derived at contact.
					hittedballSx = 300.0f;
					hittedballSy = 41.0f;
					hballpx = hittedballSx;
					hballpy = hittedballSy;
					hballshx = hittedballSx;
					hballshy = hittedballSy;
					prevp4x = hballpx;
					prevp4y = hballpy;
					
					spr_hittedball.setPosition(getCocosX((int)hittedballSx, mHittedballRegion.getWidth()), getCocosY((int)hittedballSy, mHittedballRegion.getHeight()));
					spr_hittedball.setVisible(true);
					
					spr_hittedshadow.setPosition(getCocosX((int)hittedballSx, mHittedshadowRegion.getWidth()), getCocosY((int)hittedballSy, mHittedshadowRegion.getHeight()));
					spr_hittedshadow.setVisible(true);
					
					// hide sprite
					for(i = 0; i < hitter.spr_cnt; i++) {
						hitter.spr[i].setVisible(false);
					}
					for(i = 0; i < pitcher.spr_cnt; i++) {
						pitcher.spr[i].setVisible(false);
					}
					
					return;
				}
			}
		}
	}
}
