package net.privovik.bvpbaseball2011lite;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * Game activity holding match state; FieldModeProcess moves the batted ball one step per call and
 * judges the hit once the ball lands.
 */
public class BVPBaseball2011Lite extends LayoutGameActivity implements
		Scene.IOnSceneTouchListener, Constants {

	// ===========================================================
	// Fields
	// ===========================================================

	private int gameMode;

	// /////////////////////////////////////////
	// ConfigParameters
	ConfigData config;

	// /////////////////////////////////////////
	// 팀 데이터
	inningInfo innings;
	teamInfo awayteam;
	teamInfo hometeam;
	private int[] pitchZone;
	private int[] continuePitch;
	private int continueHit;
	private int continueStrike;
	private boolean comChangePitcherOn;
	private int comChangePitcherTimer;
	private boolean comChangedPitcher;
	private int comPanicHitCount;
	private int continueHomerun;

	pitcherInfo pitcher;

	// /////////////////////////////////////////
	private boolean fieldModeOn;
	private int hittingJudge;
	/**
	 * Stays at -1 while the ball is in flight. It is set to 90 on landing, then counted down to 0
	 * to show the result before the field view closes.
	 */
	private int hittingJudgeTimer;
	private boolean hitterChangeOn;
	private int hitterChangeTimer;

	private TextureRegion mHittedballRegion;
	private TextureRegion mHittedshadowRegion;

	private Sprite spr_hittedball;
	private Sprite spr_hittedshadow;
	private Sprite spr_fieldhitter;
	private Sprite spr_fieldpitcher;
	private Sprite spr_field;
	private Sprite spr_scene;
	private Sprite spr_strikezone;
	private Sprite[] spr_pointbase;
	private Sprite[] spr_judgeft;

	/**
	 * Flight state: 1 flies and then bounces into 2, 3 moves in a straight line, 4 and 5 take a
	 * high arc, and 5 is always judged a foul.
	 */
	private int hittedballState;
	private float hittedballSx;
	private float hittedballSy;
	private float hittedballDx;
	private float hittedballDy;
	private float hittedFrame;
	private float hittedFrameMax;
	private float hballpx;
	private float hballpy;
	private float hballshx;
	private float hballshy;
	private float fhitterx;
	private float fhittery;
	private float fpitcherx;
	private float fpitchery;
	private float prevp4x;
	private float prevp4y;
	private Sprite spr_battype;
	private Sprite spr_checkbattype;
	private Sprite spr_ftout;
	private CGPoint screenSize;
	private float scrSx;
	private float scrSy;
	private Music m1ru;
	private Music m2ru;
	private Music m3ru;
	private Music mEnmhit;
	private Music mHomerun;
	private Music mEnmhomerun;
	private Music m0Foul;
	private Music mClear;
	private Music m0Infield;
	private int inningEndCount;
	private boolean inningEnd;
	private int inningGetPoint;
	private int inningLosePoint;
	private Sprite[] spr_redball;
	private Sprite[] spr_redout;
	private Sprite[] spr_redstrike;
	private Sprite spr_ptft;
	private float hittingAngle;

	private int tutorNum;
	private boolean tutorOk;

	private boolean tutorRedraw;
	private int tutorTimer;

	private CGPoint mapSize;

	public void FieldModeProcess() {
		CGPoint p1 = new CGPoint();
		CGPoint p2 = new CGPoint();
		CGPoint p3 = new CGPoint();
		CGPoint p4 = new CGPoint();

		if (hittingJudgeTimer >= 0) {
			hittingJudgeTimer--;
			if (hittingJudgeTimer <= 0) {
				// Leaving the field view hides the flight sprites and brings back the pitching
				// scene; the bat type controls return only in game mode 1.
				hittingJudgeTimer = -1;

				fieldModeOn = false;

				spr_hittedball.setVisible(false);
				spr_hittedshadow.setVisible(false);
				spr_fieldhitter.setVisible(false);
				spr_fieldpitcher.setVisible(false);
				spr_field.setVisible(false);

				spr_scene.setVisible(true);
				spr_strikezone.setVisible(true);
				if (gameMode == 1) {
					spr_battype.setVisible(true);
					spr_checkbattype.setVisible(true);
				}

				renewInfoState();
			}
		} else {
			// move the hit ball along a Bezier curve for its current flight state
			if (hittedballState == 4) {
				p1.x = hittedballSx;
				p1.y = hittedballSy;
				p2.x = hittedballSx
						+ (float) ((hittedballDx - hittedballSx) / 2.0f);
				p2.y = hittedballSy
						+ (float) ((hittedballDy - hittedballSy) * 4.0f / 2.0f);
				p3.x = hittedballDx;
				p3.y = hittedballDy;
				p4 = getBezier(p1, p2, p3, hittedFrame / hittedFrameMax);
				// The frame step sets the flight length: at 2.4 per call, a hittedFrameMax of 60
				// takes 25 calls.
				hittedFrame += 2.4f;
				if (hittedFrame >= hittedFrameMax) {
					hittingJudgeTimer = 90;
				}
			} else if (hittedballState == 1) {
				p1.x = hittedballSx;
				p1.y = hittedballSy;
				p2.x = hittedballSx
						+ (float) ((hittedballDx - hittedballSx) / 2.0f);
				// (Dy - Sy) * 2 / 2 puts the control point's y at Dy. States 4 and 5 use twice
				// this offset, which gives a higher arc.
				p2.y = hittedballSy
						+ (float) ((hittedballDy - hittedballSy) * 2.0f / 2.0f);
				p3.x = hittedballDx;
				p3.y = hittedballDy;
				p4 = getBezier(p1, p2, p3, hittedFrame / hittedFrameMax);
				hittedFrame += 4.8f;
				if (hittedFrame >= hittedFrameMax) {
					// the ball bounces: start a second, shorter flight
					float aang = 216.0f + 113.0f * pitcher.ballDx / 480.0f;
					int aa = Math.abs((int) (p3.x - 300));
					int bb = Math.abs((int) (p3.y - 41));
					float tt = (float) Math.sqrt(aa * aa + bb * bb);
					// Bounce length grows with distance from home plate: a distance of 0 gives 34
					// and 183 gives 54.
					float hhlong = 34.0f + (float) (20.0f * tt / 183.0f);
					hittedballState = 2;
					float hhkx = (float) Math.cos(3.14159f * aang / 180.0f)
							* hhlong + p4.x;
					// sin(180 + a) equals -sin(a), so hhky grows whenever sin(aang) is negative,
					// which holds across the 216 to 329 range.
					float hhky = (float) Math.sin((180.0f + aang) * 3.14159f
							/ 180.0f)
							* hhlong + p4.y;
					// Restart from p4, the last drawn point (taken before the frame step), so the
					// ball does not jump when the second flight begins.
					hittedballSx = p4.x;
					hittedballSy = p4.y;
					hittedballDx = hhkx;
					hittedballDy = hhky;
					hittedFrame = 0;
					hittedFrameMax = 60.0f;
				}
			} else if (hittedballState == 2) {
				p1.x = hittedballSx;
				p1.y = hittedballSy;
				p2.x = hittedballSx
						+ (float) ((hittedballDx - hittedballSx) / 2.0f);
				p2.y = hittedballSy
						+ (float) ((hittedballDy - hittedballSy) * 2.0f / 2.0f);
				p3.x = hittedballDx;
				p3.y = hittedballDy;
				p4 = getBezier(p1, p2, p3, hittedFrame / hittedFrameMax);
				hittedFrame += 3.0f;
				if (hittedFrame >= hittedFrameMax) {
					hittingJudgeTimer = 90;
				}
			} else if (hittedballState == 3) {
				p1.x = hittedballSx;
				p1.y = hittedballSy;
				// With the control point at the midpoint, the quadratic curve is a straight line
				// at constant speed.
				p2.x = (float) ((hittedballSx + hittedballDx) / 2.0f);
				p2.y = (float) ((hittedballSy + hittedballDy) / 2.0f);
				p3.x = hittedballDx;
				p3.y = hittedballDy;
				p4 = getBezier(p1, p2, p3, hittedFrame / hittedFrameMax);
				hittedFrame += 2.8f;
				if (hittedFrame >= hittedFrameMax) {
					hittingJudgeTimer = 90;
				}
			} else if (hittedballState == 5) {
				p1.x = hittedballSx;
				p1.y = hittedballSy;
				p2.x = hittedballSx
						+ (float) ((hittedballDx - hittedballSx) / 2.0f);
				p2.y = hittedballSy
						+ (float) ((hittedballDy - hittedballSy) * 4.0f / 2.0f);
				p3.x = hittedballDx;
				p3.y = hittedballDy;
				p4 = getBezier(p1, p2, p3, hittedFrame / hittedFrameMax);
				hittedFrame += 2.4f;
				if (hittedFrame >= hittedFrameMax) {
					hittingJudgeTimer = 90;
				}
			}
			if (fieldModeOn) {
				// The ball sprite moves by the change in curve position, so prevp4 must be updated
				// after each use or the next delta is wrong.
				hballpx += p4.x - prevp4x;
				hballpy += p4.y - prevp4y;
				// The shadow runs straight from start to target at the same fraction of the
				// flight, giving the ground track under the arc.
				hballshx = hittedballSx + (hittedballDx - hittedballSx)
						* hittedFrame / hittedFrameMax
						- scrSx;
				hballshy = hittedballSy + (hittedballDy - hittedballSy)
						* hittedFrame / hittedFrameMax + scrSy
						- screenSize.y / 2;
				spr_hittedball.setPosition(
						getCocosX((int) hballpx, mHittedballRegion.getWidth()),
						getCocosY((int) hballpy,
								mHittedballRegion.getHeight()));
				spr_hittedshadow.setPosition(
						getCocosX((int) hballshx,
								mHittedshadowRegion.getWidth()),
						getCocosY((int) hballshy,
								mHittedshadowRegion.getHeight()));
				prevp4x = p4.x;
				prevp4y = p4.y;

				spr_fieldhitter.setPosition(
						getCocosX((int) fhitterx,
								(int) spr_fieldhitter.getWidth()),
						getCocosY((int) fhittery,
								(int) spr_fieldhitter.getHeight()));
				spr_fieldpitcher.setPosition(
						getCocosX((int) fpitcherx,
								(int) spr_fieldpitcher.getWidth()),
						getCocosY((int) fpitchery,
								(int) spr_fieldpitcher.getHeight()));

				// y is flipped against the map height before the screen is re-centred on the ball.
				adjScreenPos(hballpx, mapSize.y - hballpy);
				adjObjectPos();
			}
			// the ball has landed: judge the hit by its distance from home plate
			if (hittingJudgeTimer == 90) {
				int aa = Math.abs((int) (p3.x - 300));
				int bb = Math.abs((int) (p3.y - 41));
				float tt = (float) Math.sqrt(aa * aa + bb * bb);
				continueStrike = 0;
				// State 5 is a foul whatever the distance.
				if (hittedballState == 5) {
					hittingJudge = 7;
				} else if (tt <= getInfieldLong(hittingAngle)) {
					hittingJudge = 2;
				} else if (tt <= getInfieldLong(hittingAngle) * 1.22f) {
					hittingJudge = 3;
				} else if (tt <= getInfieldLong(hittingAngle) * 1.42f) {
					hittingJudge = 4;
				} else if (tt < getHHLong(hittingAngle)) {
					hittingJudge = 5;
				} else {
					hittingJudge = 6;
				}

				// In home run derby only a home run counts. Any other landing is a strike and the
				// tenth ends the inning, so strikes 1 to 9 match the nine strike sprites.
				if (this.innings.homerundurbyOn) {
					if (hittingJudge == 6) {
						spr_judgeft[5].setVisible(true);
						if (config.soundOn)	mHomerun.play();
						this.innings.homerunCount++;
					} else {
						this.innings.strikeCount++;
						if (this.innings.strikeCount >= 10) {
							inningEnd = true;
							inningEndCount = 60;
						} else {
							spr_redstrike[this.innings.strikeCount - 1]
									.setVisible(true);
						}
					}
				} else {
					if (hittingJudge >= 3 && hittingJudge <= 5) {
						continueHomerun = 0;
						continueHit++;
						// The threshold is 1, so every hit resets the counter at once and applies
						// changeConditionPoint(1, 20).
						if (continueHit >= 1) {
							continueHit = 0;
							changeConditionPoint(1, 20);
							renewInfoState();
							if (gameMode == 1 && comChangedPitcher == false) {
								// In turn 1 the away team bats, so the home pitcher is checked.
								// Three hits in a row while the fielding pitcher's condition is
								// under 20 schedule a computer pitcher change in 60 calls; a hit
								// at condition 20 or more resets the run.
								if (this.innings.inningTurn == 1) {
									if (hometeam.pcondition[hometeam.whoPitching] < 20) {
										comPanicHitCount++;
										if (comPanicHitCount >= 3) {
											comChangePitcherOn = true;
											comChangePitcherTimer = 60;
										}
									} else {
										comPanicHitCount = 0;
									}
								} else {
									if (awayteam.pcondition[awayteam.whoPitching] < 20) {
										comPanicHitCount++;
										if (comPanicHitCount >= 3) {
											comChangePitcherOn = true;
											comChangePitcherTimer = 60;
										}
									} else {
										comPanicHitCount = 0;
									}
								}
							}
						}
					}
					if (hittingJudge == 2) {
						spr_judgeft[1].setVisible(true);
						spr_ftout.setVisible(true);
						if (config.soundOn) m0Infield.play();
						// Outs, strikes, bases and runs only count when inningNum is above 0.
						if (this.innings.inningNum > 0) {
							continueHit = 0;
							continueHomerun = 0;

							this.innings.outCount++;
							if (this.innings.outCount <= 2) {
								spr_redout[this.innings.outCount - 1]
										.setVisible(true);
								for (int x = 0; x < 9; x++) {
									spr_redstrike[x].setVisible(false);
								}
								spr_redball[0].setVisible(false);
								spr_redball[1].setVisible(false);
								spr_redball[2].setVisible(false);

								this.innings.strikeCount = 0;
								this.innings.ballCount = 0;
								continuePitch[0] = 0;
								continuePitch[1] = 0;
								continuePitch[2] = 0;
								continuePitch[3] = 0;
								pitchZone[0] = 0;
								pitchZone[1] = 0;
								pitchZone[2] = 0;
								pitchZone[3] = 0;
								if (!this.innings.trainingOn) {
									hitterChangeOn = true;
									hitterChangeTimer = 90;
									// The early return skips the tutorial checks and the base
									// sprite refresh below. The next hitter takes over after 90
									// calls.
									return;
								}
							} else {
								inningEnd = true;
								inningEndCount = 60;
								// Tutorial step 7 clears on the third out instead of ending the
								// inning.
								if (this.innings.trainingOn && gameMode == 2
										&& tutorNum == 7) {
									tutorOk = true;
									tutorNum = 8;
									inningEnd = false;
									tutorTimer = 90;
									tutorRedraw = true;
								}
							}
						}
					} else if (hittingJudge == 7) {
						spr_judgeft[6].setVisible(true);
						if (config.soundOn)	m0Foul.play();
						if (this.innings.inningNum > 0) {
							continueHit = 0;
							continueHomerun = 0;

							this.innings.strikeCount++;
							// A foul never makes the third strike: a count of 3 is stepped back to
							// 2.
							if (this.innings.strikeCount >= 3) {
								this.innings.strikeCount--;
							} else {
								spr_redstrike[this.innings.strikeCount - 1]
										.setVisible(true);
							}
						}
					} else if (hittingJudge == 3) {
						spr_judgeft[2].setVisible(true);
						if (gameMode == 1) {
							if (config.soundOn) m1ru.play();
						} else {
							if (config.soundOn) mEnmhit.play();
						}
						this.innings.strikeCount = 0;
						this.innings.ballCount = 0;
						continuePitch[0] = 0;
						continuePitch[1] = 0;
						continuePitch[2] = 0;
						continuePitch[3] = 0;
						pitchZone[0] = 0;
						pitchZone[1] = 0;
						pitchZone[2] = 0;
						pitchZone[3] = 0;
						for (int x = 0; x < 9; x++) {
							spr_redstrike[x].setVisible(false);
						}
						spr_redball[0].setVisible(false);
						spr_redball[1].setVisible(false);
						spr_redball[2].setVisible(false);

						if (this.innings.inningNum > 0) {
							if (this.innings.inningTurn == 1) {
								this.innings.awayteamBase++;
								if (this.innings.awayteamBase > 3) {
									this.innings.awayteamScore++;
									this.innings.awayteamBase = 0;
									spr_ptft.setVisible(true);
									inningGetPoint++;
									inningLosePoint++;
								}
							} else {
								if (this.innings.inningTurn == 2) {
									this.innings.hometeamBase++;
									if (this.innings.hometeamBase > 3) {
										this.innings.hometeamScore++;
										this.innings.hometeamBase = 0;
										spr_ptft.setVisible(true);
										inningGetPoint++;
										inningLosePoint++;
									}
								}
							}
						}
					} else if (hittingJudge == 4) {
						spr_judgeft[3].setVisible(true);
						if (gameMode == 1) {
							if (config.soundOn) m2ru.play();
						} else {
							if (config.soundOn) mEnmhit.play();
						}
						this.innings.strikeCount = 0;
						this.innings.ballCount = 0;
						continuePitch[0] = 0;
						continuePitch[1] = 0;
						continuePitch[2] = 0;
						continuePitch[3] = 0;
						pitchZone[0] = 0;
						pitchZone[1] = 0;
						pitchZone[2] = 0;
						pitchZone[3] = 0;
						for (int x = 0; x < 9; x++) {
							spr_redstrike[x].setVisible(false);
						}
						spr_redball[0].setVisible(false);
						spr_redball[1].setVisible(false);
						spr_redball[2].setVisible(false);

						if (this.innings.inningNum > 0) {
							if (this.innings.inningTurn == 1) {
								// Bases are one counter, not a set of runners. Each hit adds its
								// bases, and a total over 3 scores exactly one run and drops by 4;
								// for example, 3 + 2 = 5 gives one run and leaves 1.
								this.innings.awayteamBase += 2;
								if (this.innings.awayteamBase > 3) {
									this.innings.awayteamScore++;
									this.innings.awayteamBase -= 4;
									spr_ptft.setVisible(true);
									inningGetPoint++;
									inningLosePoint++;
								}
							} else {
								if (this.innings.inningTurn == 2) {
									this.innings.hometeamBase += 2;
									if (this.innings.hometeamBase > 3) {
										this.innings.hometeamScore++;
										this.innings.hometeamBase -= 4;
										spr_ptft.setVisible(true);
										inningGetPoint++;
										inningLosePoint++;
									}
								}
							}
						}
					} else if (hittingJudge == 5) {
						spr_judgeft[4].setVisible(true);
						if (gameMode == 1) {
							if (config.soundOn) m3ru.play();
						} else {
							if (config.soundOn) mEnmhit.play();
						}
						this.innings.strikeCount = 0;
						this.innings.ballCount = 0;
						continuePitch[0] = 0;
						continuePitch[1] = 0;
						continuePitch[2] = 0;
						continuePitch[3] = 0;
						pitchZone[0] = 0;
						pitchZone[1] = 0;
						pitchZone[2] = 0;
						pitchZone[3] = 0;
						for (int x = 0; x < 9; x++) {
							spr_redstrike[x].setVisible(false);
						}
						spr_redball[0].setVisible(false);
						spr_redball[1].setVisible(false);
						spr_redball[2].setVisible(false);

						if (this.innings.inningNum > 0) {
							if (this.innings.inningTurn == 1) {
								this.innings.awayteamBase += 3;
								if (this.innings.awayteamBase > 3) {
									this.innings.awayteamScore++;
									this.innings.awayteamBase -= 4;
									spr_ptft.setVisible(true);
									inningGetPoint++;
									inningLosePoint++;
								}
							} else {
								if (this.innings.inningTurn == 2) {
									this.innings.hometeamBase += 3;
									if (this.innings.hometeamBase > 3) {
										this.innings.hometeamScore++;
										this.innings.hometeamBase -= 4;
										spr_ptft.setVisible(true);
										inningGetPoint++;
										inningLosePoint++;
									}
								}
							}
						}
					} else if (hittingJudge == 6) {
						continueHit = 0;
						spr_judgeft[5].setVisible(true);
						spr_ptft.setVisible(true);
						if (gameMode == 1) {
							if (config.soundOn) mHomerun.play();
						} else {
							if (config.soundOn) mEnmhomerun.play();
						}
						this.innings.strikeCount = 0;
						this.innings.ballCount = 0;
						continuePitch[0] = 0;
						continuePitch[1] = 0;
						continuePitch[2] = 0;
						continuePitch[3] = 0;
						pitchZone[0] = 0;
						pitchZone[1] = 0;
						pitchZone[2] = 0;
						pitchZone[3] = 0;
						for (int x = 0; x < 9; x++) {
							spr_redstrike[x].setVisible(false);
						}
						spr_redball[0].setVisible(false);
						spr_redball[1].setVisible(false);
						spr_redball[2].setVisible(false);

						if (this.innings.inningNum > 0) {
							if (this.innings.inningTurn == 1) {
								// A home run scores one run and leaves the base counter unchanged.
								this.innings.awayteamScore++;
								inningGetPoint++;
								inningLosePoint++;
							} else {
								if (this.innings.inningTurn == 2) {
									this.innings.hometeamScore++;
									inningGetPoint++;
									inningLosePoint++;
								}
							}
						}
						continueHomerun++;
						if (continueHomerun >= 1) {
							continueHomerun = 0;
							changeConditionPoint(1, 20);
							renewInfoState();
							if (gameMode == 1 && comChangedPitcher == false) {
								if (this.innings.inningTurn == 1) {
									if (hometeam.pcondition[hometeam.whoPitching] < 20) {
										comPanicHitCount++;
										if (comPanicHitCount >= 3) {
											comChangePitcherOn = true;
											comChangePitcherTimer = 60;
										}
									} else {
										comPanicHitCount = 0;
									}
								} else {
									if (awayteam.pcondition[awayteam.whoPitching] < 20) {
										comPanicHitCount++;
										if (comPanicHitCount >= 3) {
											comChangePitcherOn = true;
											comChangePitcherTimer = 60;
										}
									} else {
										comPanicHitCount = 0;
									}
								}
							}
						}						
						if (this.innings.trainingOn && gameMode == 1
								&& tutorNum == 3) {
							resetTutorState();
							tutorNum = 4;

							tutorOk = true;
							tutorTimer = 90;
							tutorRedraw = true;
							if (config.soundOn) mClear.play();
						}
					}

					// Step 1 clears on any hit from one base to a home run, while step 3 above
					// needs a home run. Step 3 moves to 4 before this check, so both never clear
					// on the same landing.
					if (this.innings.trainingOn && gameMode == 1
							&& tutorNum == 1) {
						if (hittingJudge >= 3 && hittingJudge <= 6) {
							resetTutorState();
							tutorNum = 2;

							tutorOk = true;
							tutorTimer = 90;
							tutorRedraw = true;
							if (config.soundOn) mClear.play();
						}
					}

					// A base counter of n lights the first n of the four base sprites.
					if (this.innings.inningTurn == 1) {
						for (int x = 0; x < 4; x++) {
							if (this.innings.awayteamBase > x) {
								spr_pointbase[x].setVisible(true);
							} else {
								spr_pointbase[x].setVisible(false);
							}
						}
					} else {
						for (int x = 0; x < 4; x++) {
							if (this.innings.hometeamBase > x) {
								spr_pointbase[x].setVisible(true);
							} else {
								spr_pointbase[x].setVisible(false);
							}
						}
					}
				}
			}
		}
	}

}
