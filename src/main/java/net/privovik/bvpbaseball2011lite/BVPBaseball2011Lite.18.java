package net.privovik.bvpbaseball2011lite;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class BVPBaseball2011Lite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants {
	// 움직이는 존 x,y
	private int szoneCx, szoneCy;
	// 움직이는 존 그려지는 크기
	private int szoneDx, szoneDy;
	private TextureRegion mBatballCurRegion;
	private TextureRegion mPitchcircleStartRegion;
	private TextureRegion mPlayballRegion;
	private TextureRegion[] mTutorialBatRegion;
	private TextureRegion[] mTutorialPitchRegion;
	private Sprite spr_tutorwin;
	private Sprite spr_tutor;
	private Sprite spr_ptft;
	private boolean tutorRedraw;
	private int tutorNum;

	private Sprite spr_pselwin;
	private Sprite[] spr_judgeft;

	private Sprite[] spr_pselspdbar;
	private Sprite[] spr_pselmovbar;
	private Sprite[] spr_pselctrl;
	private Sprite[] spr_pointbase;
	private Sprite[] spr_redstrike;
	private Sprite[] spr_redball;
	private Sprite spr_ftout;
	private Sprite spr_ftplayball;

	// 히터객체
	hitterInfo hitter;
	pitcherInfo pitcher;
	// 팀정보
	teamInfo awayteam, hometeam;
	// 선수정보,이닝정보
	pitcherDataInfo[] pitcherData;
	inningInfo innings;
	// 환경설정클래스
	ConfigData config;
	private int gameMode;
	// 이닝종료
	private boolean inningEnd;
	// 대기시간 변수
	private int gameTimer;
	private int playballTimer;

	private int inningGetPoint;
	private int inningLosePoint;

	private int judgement;
	private int hittingJudge;
	private int hittingJudgeTimer;

	private int[] continuePitch;
	private int[] pitchZone;
	private int scheduleWhat;

	private boolean speffectOn;
	private int speffectTimer;
	private boolean sppitchOn;

	boolean changeOn;
	private boolean comChangePitcherOn;

	private Music mBtn1;
	private Music m0Sp_effect;

	private Music mPlayball;

	private boolean GameplayStepReturn;
	private boolean endOfHomerunderby;

	private boolean minihelpOn;

	private boolean tutorOk;
	private boolean hitterChangeOn;
	private int changeWhat;
	
	/**
	 * Handles a touch release; nothing reacts while playballTimer is above 0. The branches form a
	 * priority chain, so only the first matching state gets the touch.
	 */
	public void ccTouchesEnded(float x, float y) {
		final CGPoint location = new CGPoint();
		location.x = x;
		location.y = y;

		if (playballTimer <= 0) {

			// Tutorial pages advance with tutorNum counting up to 1. Batting starts at -2 (pages 1
			// and 2), pitching at -3 (pages 1 to 3). Reaching 1 ends this branch because the guard
			// needs tutorNum < 1.
			if (innings.trainingOn == true && tutorNum < 1) {

				if (config.soundOn == true)
					this.mBtn1.play();

				if (gameMode == 1) {
					if (tutorNum == -2) {
						// The current page is removed from layer 15 before the next one is added,
						// so only one tutorial sprite is ever on the layer.
						mEngine.getScene().getLayer(15).removeEntity(spr_tutor);
						spr_tutor = null;
						spr_tutor = new Sprite(0, 0, this.mTutorialBatRegion[1]);
						mEngine.getScene().getLayer(15).addEntity(spr_tutor);
						tutorNum = -1;
						tutorRedraw = true;
					} else if (tutorNum == -1) {
						mEngine.getScene().getLayer(15).removeEntity(spr_tutor);
						spr_tutor = null;
						spr_tutor = new Sprite(0, 0, this.mTutorialBatRegion[2]);
						mEngine.getScene().getLayer(15).addEntity(spr_tutor);
						tutorNum = 0;
						tutorRedraw = true;
					} else if (tutorNum == 0) {
						// The last step shows spr_tutorwin instead of another page.
						mEngine.getScene().getLayer(15).removeEntity(spr_tutor);
						spr_tutor = null;
						spr_tutorwin.setVisible(true);
						tutorNum = 1;
						tutorRedraw = true;
					}
				} else {
					if (tutorNum == -3) {
						mEngine.getScene().getLayer(15).removeEntity(spr_tutor);
						spr_tutor = null;
						spr_tutor = new Sprite(0, 0, this.mTutorialPitchRegion[1]);
						mEngine.getScene().getLayer(15).addEntity(spr_tutor);
						tutorNum = -2;
						tutorRedraw = true;
					} else if (tutorNum == -2) {
						mEngine.getScene().getLayer(15).removeEntity(spr_tutor);
						spr_tutor = null;
						spr_tutor = new Sprite(0, 0, this.mTutorialPitchRegion[2]);
						mEngine.getScene().getLayer(15).addEntity(spr_tutor);
						tutorNum = -1;
						tutorRedraw = true;
					} else if (tutorNum == -1) {
						mEngine.getScene().getLayer(15).removeEntity(spr_tutor);
						spr_tutor = null;
						spr_tutor = new Sprite(0, 0, this.mTutorialPitchRegion[3]);
						mEngine.getScene().getLayer(15).addEntity(spr_tutor);
						tutorNum = 0;
						tutorRedraw = true;
					} else if (tutorNum == 0) {
						mEngine.getScene().getLayer(15).removeEntity(spr_tutor);
						spr_tutor = null;
						spr_tutorwin.setVisible(true);
						tutorNum = 1;
						tutorRedraw = true;
					}
				}

			}

			else if (minihelpOn) { // 연습경기 미니 힌트버튼

				if (config.soundOn == true)
					this.mBtn1.play();

				mEngine.getScene().getLayer(15).removeEntity(spr_tutor);
				spr_tutor = null;

				minihelpOn = false;

				spr_ftplayball = new Sprite(0, 0, this.mPlayballRegion);
				mEngine.getScene().getLayer(17).addEntity(spr_ftplayball);

				// Touches are ignored again until playballTimer drops back to 0 or below.
				playballTimer = 90;

				if (config.soundOn == true)
					mPlayball.play();

			} else if (endOfHomerunderby == true) {

				if (config.soundOn == true)
					this.mBtn1.play();

				scheduleWhat = 1;
				GameplayStepReturn = false;
			}
			else if (inningEnd) {
			}
			else if (tutorOk) {
			}

			else if (hitterChangeOn == true) {
			}
			else if (comChangePitcherOn == true)
			{
			}
			else if (changeOn == true) { // 선수교체버튼
				if (this.gameMode == 1) {
					if ((location.x >= 348 && location.x <= 445)
							&& (location.y >= 174 && location.y <= 225)) {
						boolean trainingOn = innings.trainingOn;
					}
					if (location.x >= 348 && location.x <= 460
							&& location.y >= 92 && location.y <= 143) { // 닫기
						if (config.soundOn == true) {
							this.mBtn1.play();
						}

						this.changeOn = false;
						this.showChangeHitterWin(false);

					}
				} else if (this.gameMode == 2) {
					if (location.x >= 348 && location.x <= 460
							&& location.y >= 217 && location.y <= 276
							&& innings.trainingOn == false) {
						if (config.soundOn == true) {
							this.mBtn1.play();
						}
						this.changeOn = false;
						this.showChangePitcherWin(false);
						// The pitching side is the opposite of inningTurn, so turn 1 toggles the
						// home team. whoPitching only flips between 0 and 1.
						if (innings.inningTurn == 1) {
							if (hometeam.whoPitching == 0)
								hometeam.whoPitching = 1;
							else
								hometeam.whoPitching = 0;
						} else {
							if (awayteam.whoPitching == 0)
								awayteam.whoPitching = 1;
							else
								awayteam.whoPitching = 0;
						}
						this.changeWhat = 1;
						GameplayStepReturn = false;
						scheduleWhat = 4;
					}
					if (location.x >= 348 && location.x <= 460
							&& location.y >= 92 && location.y <= 143) { // 닫기
						if (config.soundOn == true) {
							this.mBtn1.play();
						}
						this.changeOn = false;
						this.showChangePitcherWin(false);

					}
				}
			}
			else {
				if (this.gameMode == 1) {
					if (hitter.on && hitter.state == 2) { // 스윙
						// Moves the swing point by the drag offset from mouCX/mouCY and keeps it
						// inside the zone. Example: szoneCx 240, szoneDx 40, mouCX 200, x 300
						// gives 340, clamped to 280.
						float hax = szoneCx + location.x - hitter.mouCX;
						float hay = szoneCy + location.y - hitter.mouCY;
						if (hax > (szoneCx + szoneDx))
							hax = szoneCx + szoneDx;
						if (hax < (szoneCx - szoneDx))
							hax = szoneCx - szoneDx;
						if (hay > (szoneCy + szoneDy))
							hay = szoneCy + szoneDy;
						if (hay < (szoneCy - szoneDy))
							hay = szoneCy - szoneDy;

						hitter.x = hitter.Cx + hax - szoneCx;
						hitter.hitX = hax;
						hitter.hitY = hay;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);

						for (int i = 0; i < hitter.spr_ready_cnt; i++)
							hitter.spr_ready[i].setVisible(false);

						hitter.state = 3;
						hitter.actNum = 0;
						hitter.actCount = 1;
						hitter.spr[hitter.actNum].setVisible(true);

						judgement = 1; // 타격판정시작

					}
				} else if (this.gameMode == 2) {

					if (pitcher.on) {
						if (pitcher.state == 1 && gameTimer > 3) {

							// 구종선택창에서 선택
							if (location.x >= 160 && location.x < 240
									&& location.y > 169 && location.y <= 247
									&& pitcherData[pitcher.who].pitchtype[0] != -1) {

								pitcher.pitchtypeI = 0;
								pitcher.pitchtype = pitcherData[pitcher.who].pitchtype[0];

								// 구위
								pitcher.pitchtypeMov = getPitchMov(-1, 1,
										pitcher.who, 0);

								// 구속
								pitcher.pitchtypeSpd = getPitchSpd(-1, 1,
										pitcher.who, 0);

								// 제구
								pitcher.pitchtypeCtrl = getPitchCtrl(-1,
										pitcher.who, 0);
							}

							if (location.x >= 240 && location.x < 319
									&& location.y > 169 && location.y <= 247
									&& pitcherData[pitcher.who].pitchtype[1] != -1) {

								pitcher.pitchtypeI = 1;
								pitcher.pitchtype = pitcherData[pitcher.who].pitchtype[1];

								// 구위
								pitcher.pitchtypeMov = getPitchMov(-1, 1,
										pitcher.who, 1);

								// 구속
								pitcher.pitchtypeSpd = getPitchSpd(-1, 1,
										pitcher.who, 1);

								// 제구
								pitcher.pitchtypeCtrl = getPitchCtrl(-1,
										pitcher.who, 1);
							}

							if (location.x >= 160 && location.x < 240
									&& location.y > 94 && location.y <= 169
									&& pitcherData[pitcher.who].pitchtype[2] != -1) {

								pitcher.pitchtypeI = 2;
								pitcher.pitchtype = pitcherData[pitcher.who].pitchtype[2];

								// 구위
								pitcher.pitchtypeMov = getPitchMov(-1, 1,
										pitcher.who, 2);

								// 구속
								pitcher.pitchtypeSpd = getPitchSpd(-1, 1,
										pitcher.who, 2);

								// 제구
								pitcher.pitchtypeCtrl = getPitchCtrl(-1,
										pitcher.who, 2);
							}

							if (location.x >= 240 && location.x < 319
									&& location.y > 94 && location.y <= 169
									&& pitcherData[pitcher.who].pitchtype[3] != -1) {

								pitcher.pitchtypeI = 3;
								pitcher.pitchtype = pitcherData[pitcher.who].pitchtype[3];

								// 구위
								pitcher.pitchtypeMov = getPitchMov(-1, 1,
										pitcher.who, 3);

								// 구속
								pitcher.pitchtypeSpd = getPitchSpd(-1, 1,
										pitcher.who, 3);

								// 제구
								pitcher.pitchtypeCtrl = getPitchCtrl(-1,
										pitcher.who, 3);
							}

							if (pitcher.pitchtype != -1) {

								if (config.soundOn == true)
									this.mBtn1.play();

								// The chosen type's streak goes up by 1 and the others go down by
								// 1, floored at 0. Example: [2,1,0,0] with slot 1 chosen becomes
								// [1,2,0,0].
								for (int i = 0; i < 4; i++) {
									if (i == pitcher.pitchtypeI) {
										continuePitch[pitcher.pitchtypeI] += 1;
									}
									else {
										continuePitch[i]--;
										if (continuePitch[i] < 0)
											continuePitch[i] = 0;
									}

								}

								// The limits match the accuracy bands used when the ball is
								// thrown. A control below 2 leaves the previous limit in place.
								if (pitcher.pitchtypeCtrl == 2)
									pitcher.accuracyLimit = 0.06f; // 투구정확도
								else if (pitcher.pitchtypeCtrl == 3)
									pitcher.accuracyLimit = 0.081f;
								else if (pitcher.pitchtypeCtrl == 4)
									pitcher.accuracyLimit = 0.15f;
								else if (pitcher.pitchtypeCtrl >= 5)
									pitcher.accuracyLimit = 0.31f;

								pitcher.state = 2;
								spr_pselwin
										.setVisible(false);

								for (int i = 0; i < 4; i++) {
									pitcher.pitchtype_txt[i].setVisible(false);
									if (pitcherData[pitcher.who].pitchtype[i] != -1) {
										spr_pselspdbar[i].setVisible(false);
										spr_pselmovbar[i]
												.setVisible(false);
										spr_pselctrl[i]
												.setVisible(false);
									}
								}

								// 판정글자 숨김
								for (int i = 0; i < 8; i++) {
									spr_judgeft[i].setVisible(false);
								}
								spr_ptft.setVisible(false);
								spr_ftout.setVisible(false);

								judgement = 0; // 판정시킬타이밍
								hittingJudge = 0; // 판정글자처리
								hittingJudgeTimer = -1;

								if (innings.inningNum > 0)
								{
									// A ball count of 4 is settled when the next pitch is chosen.
									// The count and the pitch histories reset, and the batting
									// team gets one more base.
									if (innings.ballCount >= 4) {
										for (int i = 0; i < 3; i++)
											spr_redball[i].setVisible(false);
										for (int i = 0; i < 9; i++)
											spr_redstrike[i].setVisible(false);

										innings.strikeCount = 0;
										innings.ballCount = 0;
										continuePitch[0] = 0;
										continuePitch[1] = 0;
										continuePitch[2] = 0;
										continuePitch[3] = 0;
										pitchZone[0] = 0;
										pitchZone[1] = 0;
										pitchZone[2] = 0;
										pitchZone[3] = 0;

										if (innings.inningTurn == 1) {
											innings.awayteamBase++;
											// A fourth base scores a run and sets the base counter
											// back to 0. The point goes into both inningGetPoint
											// and inningLosePoint.
											if (innings.awayteamBase > 3) {
												innings.awayteamScore++;
												innings.awayteamBase = 0;
												inningGetPoint++;
												inningLosePoint++;

											}
											// Lights the first N base markers, where N is the
											// current base count.
											for (int i = 0; i < 4; i++)
											{
												if (innings.awayteamBase > i)
													spr_pointbase[i]
															.setVisible(true);
												else
													spr_pointbase[i]
															.setVisible(false);
											}
										} else if (innings.inningTurn == 2) {
											innings.hometeamBase++;
											if (innings.hometeamBase > 3) {
												innings.hometeamScore++;
												innings.hometeamBase = 0;
												inningGetPoint++;
												inningLosePoint++;
											}
											for (int i = 0; i < 4; i++)
											{
												if (innings.hometeamBase > i)
													spr_pointbase[i]
															.setVisible(true);
												else
													spr_pointbase[i]
															.setVisible(false);
											}

										}
									}
								}
							}

						} else if (pitcher.state == 3) {

							float hax = szoneCx + location.x - pitcher.mouCX;
							float hay = szoneCy + location.y - pitcher.mouCY;
							// The aim may go up to 15 px past the zone on each side, so deliberate
							// balls are possible.
							if (hax > (szoneCx + szoneDx + 15))
								hax = szoneCx + szoneDx + 15;
							if (hax < (szoneCx - szoneDx - 15))
								hax = szoneCx - szoneDx - 15;
							if (hay > (szoneCy + szoneDy + 15))
								hay = szoneCy + szoneDy + 15;
							if (hay < (szoneCy - szoneDy - 15))
								hay = szoneCy - szoneDy - 15;

							pitcher.spr_balltarget
									.setPosition(
											(getCocosX((int) hax, mBatballCurRegion
													.getWidth())),
											(getCocosY((int) hay, mBatballCurRegion
													.getHeight())));
							pitcher.pitX = hax;
							pitcher.pitY = hay;
							pitcher.state = 4;// 정확도스캔
							pitcher.accuracy = 1;
							pitcher.accuracyDir = -1;
							pitcher.spr_pitchcircle.setVisible(true);
							pitcher.spr_pitchcircle
									.setPosition(
											(getCocosX(
													(int) hax,
													mPitchcircleStartRegion
															.getWidth())),
											(getCocosY(
													(int) hay,
													mPitchcircleStartRegion
															.getHeight())));

							// The guess uses the pitch history before this pitch is added. It must
							// stay above the pitchZone update.
							if (pitchZone[0] <= 1 && pitchZone[1] <= 1
									&& pitchZone[2] <= 1 && pitchZone[3] <= 1)
								hitter.guessPos = RAND(4) + 0;

							else if (pitchZone[0] >= 2 || pitchZone[1] >= 2) {
								// After repeated pitches to one half, the batter guesses that half
								// with a chance of pitchZone*20 percent. Example: 3 in a row gives
								// 60%, otherwise the guess is any of the 4 spots.
								if (pitchZone[0] * 20 > RAND(100))
									hitter.guessPos = RAND(2) + 0;
								else
									hitter.guessPos = RAND(4) + 0;
							} else if (pitchZone[2] >= 2 || pitchZone[3] >= 2) {
								if (pitchZone[2] * 20 > RAND(100))
									hitter.guessPos = RAND(2) + 2;
								else
									hitter.guessPos = RAND(4) + 0;
							}

							// pitchZone counts consecutive pitches to the left half (0,1) or the
							// right half (2,3), and the other half resets.
							if (pitcher.pitX <= szoneCx) {
								pitchZone[0] += 1;
								pitchZone[1] += 1;
								pitchZone[2] = 0;
								pitchZone[3] = 0;
							} else {
								pitchZone[0] = 0;
								pitchZone[1] = 0;
								pitchZone[2] += 1;
								pitchZone[3] += 1;
							}

						} else if (pitcher.state == 4) {// 공던짐

							pitcher.state = 5;
							pitcher.actNum = 0;
							pitcher.actCount = 3;
							pitcher.spr[pitcher.actNum].setVisible(true);

							// The bands map the scanned accuracy to checks 1 (best) to 5. The
							// index into spr_checkfont is accuracyCheck - 1.
							if (pitcher.accuracy >= 0.06f
									&& pitcher.accuracy <= 0.081f) {
								pitcher.accuracyCheck = 1; // 확인스프라이트 위한
								if (innings.trainingOn == false) {
									// A special pitch needs the best band, a non-training game,
									// and a pitcher condition of 80 or more. Turn 1 means the home
									// team is pitching.
									if (innings.inningTurn == 1) {
										if (hometeam.pcondition[hometeam.whoPitching] >= 80) {
											speffectOn = true;
											speffectTimer = 0; // 타이머 0으로 리셋
											sppitchOn = true;
											if (config.soundOn == true)
												this.m0Sp_effect.play();
										}
									} else {
										if (awayteam.pcondition[awayteam.whoPitching] >= 80) {
											speffectOn = true;
											speffectTimer = 0; // 타이머 0으로 리셋
											sppitchOn = true;
											if (config.soundOn == true)
												this.m0Sp_effect.play();
										}
									}
								}
							} else if (pitcher.accuracy > 0.081f
									&& pitcher.accuracy <= 0.15f)
								pitcher.accuracyCheck = 2;
							else if (pitcher.accuracy > 0.15f
									&& pitcher.accuracy <= 0.31f)
								pitcher.accuracyCheck = 3;
							else if (pitcher.accuracy > 0.31f
									&& pitcher.accuracy <= 0.6f)
								pitcher.accuracyCheck = 4;
							else if (pitcher.accuracy > 0.6f)
								pitcher.accuracyCheck = 5;

							pitcher.spr_checkfont[pitcher.accuracyCheck - 1]
									.setVisible(true);

							float aa = 0;
							aa = pitcher.accuracy;
							// The scatter radius is 61 * accuracy, with the best band fixed at
							// 0.01. Example: accuracy 0.2 gives a radius of 12.2 px.
							if (pitcher.accuracyCheck == 1) {
								aa = 0.01f;
							} else {
								aa = 61 * aa;
							}
							// The two angles are drawn separately, so the offset is not on one
							// circle. Each axis moves by at most aa.
							float ai = ((float) Math.cos(RAND(360) * 3.14159f / 180)
									* aa) + pitcher.pitX;
							float aj = ((float) Math
									.sin((RAND(360) + 180) * 3.14159f / 180) * aa)
									+ pitcher.pitY;

							pitcher.pitX = ai;
							pitcher.pitY = aj;

							// The worst band replaces the scatter. The ball either lands within 5
							// px of the zone centre or goes 15 px outside the zone edge on the
							// side set by hitter.handside. Difficulty 1 gives the centre 40% of
							// the time outside training, otherwise training always goes outside.
							if (pitcher.accuracyCheck == 5) {

								if (config.difficulty == 1) {

									if (RAND(100) < 40 && !innings.trainingOn) {
										pitcher.pitX = szoneCx - 5 + RAND(10);
										pitcher.pitY = szoneCy - 5 + RAND(10);
									}
									else {
										if (hitter.handside == 2)
											pitcher.pitX = szoneCx + szoneDx
													+ 15;
										else
											pitcher.pitX = szoneCx - szoneDx
													- 15;
										pitcher.pitY = szoneCy - szoneDy - 10
												+ RAND(szoneDy * 2 + 20);
									}
								}
								else {
									if (RAND(100) > 50 || innings.trainingOn) {
										if (hitter.handside == 2)
											pitcher.pitX = szoneCx + szoneDx
													+ 15;
										else
											pitcher.pitX = szoneCx - szoneDx
													- 15;
										pitcher.pitY = szoneCy - szoneDy - 10
												+ RAND(szoneDy * 2 + 20);
									}
									else {
										pitcher.pitX = szoneCx - 5 + RAND(10);
										pitcher.pitY = szoneCy - 5 + RAND(10);
									}
								}

								// The wild pitch always uses type 0 with fixed movement, speed and
								// control.
								pitcher.pitchtype = 0;
								pitcher.pitchtypeMov = 5;
								pitcher.pitchtypeSpd = (float) 10;
								pitcher.pitchtypeCtrl = 5;

							}
							pitcher.spr_pitchcircle.setVisible(false);
						}
					}
				}
			}
		}
	}
}
