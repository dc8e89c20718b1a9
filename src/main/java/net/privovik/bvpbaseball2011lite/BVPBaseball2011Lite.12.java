package net.privovik.bvpbaseball2011lite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.MathUtils;

/**
 * Scene layers are used by index, and every remove call must name the same layer the entity was
 * added to: 3 and 4 for field sprites, 8 to 11 for info windows, 14 and 15 for overlays.
 */
public class BVPBaseball2011Lite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants{

	private float adjSx, adjSy;
	private float hballpx, hballpy, hballshx, hballshy;
	private Text hteamname_txt;
	private TextureRegion mChangepitcherRegion;
	private Font mChgFont;
	private Text pteamname_txt;
	private float scrSx, scrSy;
	private Sprite spr_changewin;
	private Sprite spr_field;
	private Sprite spr_fieldhitter;
	private Sprite spr_fieldpitcher;
	private Sprite spr_hcondition;
	private Sprite spr_hinfowin;
	private Sprite spr_pcondition;
	private Sprite spr_pinfowin;
	private Sprite spr_pselwin;
	private Sprite spr_strikezone;
	private Sprite spr_tutor;
	private Sprite spr_tutorwin;
	private Sprite spr_tutorz;
	private TextureRegion[] mPitchtypeRegion = new TextureRegion[8];
	private TextureRegion[] mGradeRegion = new TextureRegion[5];
	private TextureRegion[] mConditionRegion = new TextureRegion[5];
	pitcherDataInfo[] pitcherData;
	inningInfo innings;
	teamInfo hometeam;
	teamInfo awayteam;
	private CGPoint mapSize;
	private CGPoint screenSize;
	private Sprite[] spr_pselspdbar;
	private Sprite[] spr_pselmovbar;
	private Sprite[] spr_pselctrl;
	private Sprite[] spr_speffect;
	private ChangeableText[] tutor_txt;
	private Text[] changeName_txt;
	private Text[] changehand_txt;
	hitterInfo hitter;
	pitcherInfo pitcher;

	// ======================
	// Change Pitcher Mode Datas
	// ======================
	// for Change Pitcher
	private Sprite[][] spr_pchgspdbar, spr_pchgmovbar, spr_pchgctrl, spr_pchgpitch_txt;
	private Sprite[] spr_pchgcondition;
	/**
	 * Detaches every hitter, pitcher and field sprite of pitching mode from its layer and nulls
	 * the reference. The layer indices here must stay in step with the ones used when these
	 * entities were added.
	 */
	public void RemovePitcherMode() {

		hitterInfo h = hitter;
		pitcherInfo p = pitcher;
		// hitters clear
		h.spr_cnt = 8;
		mEngine.getScene().getLayer(8).removeEntity(spr_hinfowin);
		spr_hinfowin = null;
		mEngine.getScene().getLayer(9).removeEntity(hteamname_txt);
		hteamname_txt = null;
		mEngine.getScene().getLayer(9).removeEntity(h.name_txt);
		h.name_txt = null;
		mEngine.getScene().getLayer(9).removeEntity(spr_hcondition);
		spr_hcondition = null;
		for (int i = 0; i < h.spr_cnt; i++) {
			mEngine.getScene().getLayer(3).removeEntity(h.spr[i]);
			h.spr[i] = null;
		}
		h.spr_ready_cnt = 6;
		for (int i = 0; i < h.spr_ready_cnt; i++) {
			mEngine.getScene().getLayer(3).removeEntity(h.spr_ready[i]);
			h.spr_ready[i] = null;
		}
		mEngine.getScene().getLayer(4).removeEntity(h.spr_hitmark);
		h.spr_hitmark = null;
		mEngine.getScene().getLayer(4).removeEntity(h.spr_powermark);
		h.spr_powermark = null;
		mEngine.getScene().getLayer(4).removeEntity(h.spr_guesszone);
		h.spr_guesszone = null;
		mEngine.getScene().getLayer(4).removeEntity(h.spr_bat);
		h.spr_bat = null;
		// pitchers clear
		mEngine.getScene().getLayer(8).removeEntity(spr_pinfowin);
		spr_pinfowin = null;
		mEngine.getScene().getLayer(9).removeEntity(pteamname_txt);
		pteamname_txt = null;
		mEngine.getScene().getLayer(9).removeEntity(p.name_txt);
		p.name_txt = null;
		mEngine.getScene().getLayer(9).removeEntity(spr_pcondition);
		spr_pcondition = null;
		// Speed, movement and control bars exist only for pitch slots whose type is not -1, so
		// removal uses the same test. p.who must still name the pitcher whose bars were built.
		for (int i = 0; i < 4; i++) {
			mEngine.getScene().getLayer(11).removeEntity(p.pitchtype_txt[i]);
			p.pitchtype_txt[i] = null;
			if (pitcherData[p.who].pitchtype[i] != -1) {
				mEngine.getScene().getLayer(11).removeEntity(spr_pselspdbar[i]);
				spr_pselspdbar[i] = null;
				mEngine.getScene().getLayer(11).removeEntity(spr_pselmovbar[i]);
				spr_pselmovbar[i] = null;
				mEngine.getScene().getLayer(11).removeEntity(spr_pselctrl[i]);
				spr_pselctrl[i] = null;
			}
		}
		mEngine.getScene().getLayer(10).removeEntity(spr_pselwin);
		spr_pselwin = null;
		// Reset to all 15 pitcher sprite slots for the same reason as the hitter count.
		p.spr_cnt = 15;
		for (int i = 0; i < p.spr_cnt; i++) {
			mEngine.getScene().getLayer(4).removeEntity(p.spr[i]);
			p.spr[i] = null;
		}
		mEngine.getScene().getLayer(3).removeEntity(p.spr_ball);
		p.spr_ball = null;
		mEngine.getScene().getLayer(3).removeEntity(p.spr_ballshadow);
		p.spr_ballshadow = null;
		mEngine.getScene().getLayer(4).removeEntity(p.spr_balltarget);
		p.spr_balltarget = null;
		mEngine.getScene().getLayer(5).removeEntity(p.spr_pitchcircle);
		p.spr_pitchcircle = null;
		// Field bgs clear
		mEngine.getScene().getLayer(3).removeEntity(spr_strikezone);
		spr_strikezone = null;

		mEngine.getScene().getLayer(5).removeEntity(spr_fieldpitcher);
		spr_fieldpitcher = null;
		mEngine.getScene().getLayer(5).removeEntity(spr_fieldhitter);
		spr_fieldhitter = null;

		for (int i = 0; i < 4; i++) {
			mEngine.getScene().getLayer(9).removeEntity(spr_speffect[i]);
			spr_speffect[i] = null;
		}

		// Tutorial entities are removed only while trainingOn is set, so the flag must not change
		// between creating and clearing them.
		if (innings.trainingOn) { // training clear
			mEngine.getScene().getLayer(15).removeEntity(spr_tutor);
			spr_tutor = null;
			mEngine.getScene().getLayer(14).removeEntity(spr_tutorwin);
			spr_tutorwin = null;
			for (int i = 0; i < 3; i++) {
				mEngine.getScene().getLayer(15).removeEntity(tutor_txt[i]);
				tutor_txt[i] = null;
			}
			mEngine.getScene().getLayer(4).removeEntity(spr_tutorz);
			spr_tutorz = null;
		}

	}

	/**
	 * Builds the change-pitcher overlay hidden; showChangePitcherWin reveals it. When inningTurn
	 * is 1 the home team's staff is listed. Row 0 is always the pitcher at index whoPitching, and
	 * wcon keeps each row tied to its own pcondition entry.
	 */
	public void setChangePitcherWin() {
		int who[] = new int[2], wcon[] = new int[2];
		spr_changewin = new Sprite(0, 0, mChangepitcherRegion);
		// The window goes on layer 14 and its contents on layer 15, so text and bars draw over it.
		mEngine.getScene().getLayer(14).addEntity(spr_changewin);
		spr_changewin.setVisible(false);
		if (innings.inningTurn == 1) {
			if (hometeam.whoPitching == 0) {
				who[0] = hometeam.pitcherlist[0];
				who[1] = hometeam.pitcherlist[1];
				wcon[0] = 0;
				wcon[1] = 1;
			} else {
				who[0] = hometeam.pitcherlist[1];
				who[1] = hometeam.pitcherlist[0];
				wcon[0] = 1;
				wcon[1] = 0;
			}
		} else {
			if (awayteam.whoPitching == 0) {
				who[0] = awayteam.pitcherlist[0];
				who[1] = awayteam.pitcherlist[1];
				wcon[0] = 0;
				wcon[1] = 1;
			} else {
				who[0] = awayteam.pitcherlist[1];
				who[1] = awayteam.pitcherlist[0];
				wcon[0] = 1;
				wcon[1] = 0;
			}
		}
		String temps;
		int grd;
		for (int i = 0; i < 2; i++) {
			temps = "" + pitcherData[who[i]].name;
			changeName_txt[i] = new Text(0, 0, mChgFont, temps);
			mEngine.getScene().getLayer(15).addEntity(changeName_txt[i]);
			changeName_txt[i].setColor(0.0f, 0.0f, 0.0f);
			// Text is centred on a top-left point, and the two pitcher rows sit 133 px apart.
			changeName_txt[i].setPosition(206 - changeName_txt[i].getWidth() / (float) 2, 24 + i
					* 133 - changeName_txt[i].getHeight() / (float) 2);
			changeName_txt[i].setVisible(false);

			if (pitcherData[who[i]].handside == 2) {
				temps = "LH";
			} else {
				temps = "RH";
			}
			changehand_txt[i] = new Text(0, 0, mChgFont, temps);
			mEngine.getScene().getLayer(15).addEntity(changehand_txt[i]);
			changehand_txt[i].setColor(0.0f, 0.0f, 0.0f);
			changehand_txt[i].setPosition(111 - changehand_txt[i].getWidth() / (float) 2, 23 + i
					* 133 - changehand_txt[i].getHeight() / (float) 2);
			changehand_txt[i].setVisible(false);
			// condition
			int j;
			if (innings.inningTurn == 1) {
				j = hometeam.pcondition[wcon[i]];
			} else {
				j = awayteam.pcondition[wcon[i]];
			}
			// Condition maps to five grades in steps of 20, for example 85 gives 0 and 19 gives 4.
			if (j >= 80) {
				grd = 0;
			} else if (j >= 60) {
				grd = 1;
			} else if (j >= 40) {
				grd = 2;
			} else if (j >= 20) {
				grd = 3;
			} else {
				grd = 4;
			}

			spr_pchgcondition[i] = new Sprite(0, 0, mConditionRegion[grd]);
			mEngine.getScene().getLayer(15).addEntity(spr_pchgcondition[i]);
			// Grade images take centre coordinates in the same 133 px row layout, converted by
			// getCocosX and getCocosY.
			spr_pchgcondition[i].setPosition(
					getCocosX(300, (int) mConditionRegion[grd].getWidth()),
					getCocosY(296 - i * 133, (int) mConditionRegion[grd].getHeight()));
			spr_pchgcondition[i].setVisible(false);
			for (j = 0; j < 4; j++) {
				if (pitcherData[who[i]].pitchtype[j] != -1) {
					spr_pchgpitch_txt[i][j] = new Sprite(0, 0,
							mPitchtypeRegion[pitcherData[who[i]].pitchtype[j]]);
					mEngine.getScene().getLayer(15).addEntity(spr_pchgpitch_txt[i][j]);
					spr_pchgpitch_txt[i][j].setPosition(
							getCocosX(115, (int) mPitchtypeRegion[pitcherData[who[i]].pitchtype[j]]
									.getWidth()),
							getCocosY(271 - j * 24 - i * 133,
									(int) mPitchtypeRegion[pitcherData[who[i]].pitchtype[j]]
											.getHeight()));
					spr_pchgpitch_txt[i][j].setVisible(false);
					if (getPitchSpd(-1, 1, who[i], j) >= 80) {
						grd = 0;
					} else if (getPitchSpd(-1, 1, who[i], j) >= 60) {
						grd = 1;
					} else if (getPitchSpd(-1, 1, who[i], j) >= 40) {
						grd = 2;
					} else if (getPitchSpd(-1, 1, who[i], j) < 40) {
						grd = 3;
					}
					spr_pchgspdbar[i][j] = new Sprite(0, 0, mGradeRegion[grd]);
					mEngine.getScene().getLayer(15).addEntity(spr_pchgspdbar[i][j]);
					spr_pchgspdbar[i][j].setPosition(
							getCocosX(188, (int) mGradeRegion[grd].getWidth()),
							getCocosY(271 - j * 24 - i * 133, (int) mGradeRegion[grd].getHeight()));
					spr_pchgspdbar[i][j].setVisible(false);
					if (getPitchMov(-1, 1, who[i], j) >= 30) {
						grd = 0;
					} else if (getPitchMov(-1, 1, who[i], j) >= 20) {
						grd = 1;
					} else if (getPitchMov(-1, 1, who[i], j) >= 10) {
						grd = 2;
					} else if (getPitchMov(-1, 1, who[i], j) < 10) {
						grd = 3;
					}
					spr_pchgmovbar[i][j] = new Sprite(0, 0, mGradeRegion[grd]);
					mEngine.getScene().getLayer(15).addEntity(spr_pchgmovbar[i][j]);
					spr_pchgmovbar[i][j].setPosition(
							getCocosX(246, (int) mGradeRegion[grd].getWidth()),
							getCocosY(271 - j * 24 - i * 133, (int) mGradeRegion[grd].getHeight()));
					spr_pchgmovbar[i][j].setVisible(false);
					if (getPitchCtrl(-1, who[i], j) == 2) {
						grd = 0;
					} else if (getPitchCtrl(-1, who[i], j) == 3) {
						grd = 1;
					} else if (getPitchCtrl(-1, who[i], j) == 4) {
						grd = 2;
					} else if (getPitchCtrl(-1, who[i], j) == 5) {
						grd = 3;
					}
					spr_pchgctrl[i][j] = new Sprite(0, 0, mGradeRegion[grd]);
					mEngine.getScene().getLayer(15).addEntity(spr_pchgctrl[i][j]);
					spr_pchgctrl[i][j].setPosition(
							getCocosX(301, (int) mGradeRegion[grd].getWidth()),
							getCocosY(271 - j * 24 - i * 133, (int) mGradeRegion[grd].getHeight()));
					spr_pchgctrl[i][j].setVisible(false);
				}
			}
		}
	}

	/**
	 * Works out the same pitcher order as setChangePitcherWin, so inningTurn and whoPitching must
	 * not change in between. Otherwise the pitchtype test would check the wrong pitcher and skip
	 * or miss sprites.
	 */
	public void RemoveChangePitcherWin() {
		int who[] = new int[2];
		mEngine.getScene().getLayer(14).removeEntity(spr_changewin);
		spr_changewin = null;
		if (innings.inningTurn == 1) {
			if (hometeam.whoPitching == 0) {
				who[0] = hometeam.pitcherlist[0];
				who[1] = hometeam.pitcherlist[1];
			} else {
				who[0] = hometeam.pitcherlist[1];
				who[1] = hometeam.pitcherlist[0];
			}
		} else {
			if (awayteam.whoPitching == 0) {
				who[0] = awayteam.pitcherlist[0];
				who[1] = awayteam.pitcherlist[1];
			} else {
				who[0] = awayteam.pitcherlist[1];
				who[1] = awayteam.pitcherlist[0];
			}
		}
		for (int i = 0; i < 2; i++) {
			mEngine.getScene().getLayer(15).removeEntity(changeName_txt[i]);
			changeName_txt[i] = null;
			mEngine.getScene().getLayer(15).removeEntity(changehand_txt[i]);
			changehand_txt[i] = null;
			mEngine.getScene().getLayer(15).removeEntity(spr_pchgcondition[i]);
			spr_pchgcondition[i] = null;
			for (int j = 0; j < 4; j++) {
				if (pitcherData[who[i]].pitchtype[j] != -1) {
					mEngine.getScene().getLayer(15).removeEntity(spr_pchgpitch_txt[i][j]);
					spr_pchgpitch_txt[i][j] = null;
					mEngine.getScene().getLayer(15).removeEntity(spr_pchgspdbar[i][j]);
					spr_pchgspdbar[i][j] = null;
					mEngine.getScene().getLayer(15).removeEntity(spr_pchgmovbar[i][j]);
					spr_pchgmovbar[i][j] = null;
					mEngine.getScene().getLayer(15).removeEntity(spr_pchgctrl[i][j]);
					spr_pchgctrl[i][j] = null;
				}
			}
		}
	}

	/**
	 * Needs setChangePitcherWin to have run first, since it only toggles sprites built there,
	 * under the same pitchtype test.
	 */
	public void showChangePitcherWin(boolean showOn) {
		int who[] = new int[2], wcon[] = new int[2];
		if (showOn) {
			spr_changewin.setVisible(true);
			if (innings.inningTurn == 1) {
				if (hometeam.whoPitching == 0) {
					who[0] = hometeam.pitcherlist[0];
					who[1] = hometeam.pitcherlist[1];
					wcon[0] = 0;
					wcon[1] = 1;
				} else {
					who[0] = hometeam.pitcherlist[1];
					who[1] = hometeam.pitcherlist[0];
					wcon[0] = 1;
					wcon[1] = 0;
				}
			} else {
				if (awayteam.whoPitching == 0) {
					who[0] = awayteam.pitcherlist[0];
					who[1] = awayteam.pitcherlist[1];
					wcon[0] = 0;
					wcon[1] = 1;
				} else {
					who[0] = awayteam.pitcherlist[1];
					who[1] = awayteam.pitcherlist[0];
					wcon[0] = 1;
					wcon[1] = 0;
				}
			}
			for (int i = 0; i < 2; i++) {
				changeName_txt[i].setVisible(true);
				changehand_txt[i].setVisible(true);
				spr_pchgcondition[i].setVisible(true);

				for (int j = 0; j < 4; j++) {
					if (pitcherData[who[i]].pitchtype[j] != -1) {
						spr_pchgpitch_txt[i][j].setVisible(true);
						spr_pchgspdbar[i][j].setVisible(true);
						spr_pchgmovbar[i][j].setVisible(true);
						spr_pchgctrl[i][j].setVisible(true);
					}
				}
			}
		} else {
			spr_changewin.setVisible(false);
			if (innings.inningTurn == 1) {
				if (hometeam.whoPitching == 0) {
					who[0] = hometeam.pitcherlist[0];
					who[1] = hometeam.pitcherlist[1];
				} else {
					who[0] = hometeam.pitcherlist[1];
					who[1] = hometeam.pitcherlist[0];
				}
			} else {
				if (awayteam.whoPitching == 0) {
					who[0] = awayteam.pitcherlist[0];
					who[1] = awayteam.pitcherlist[1];
				} else {
					who[0] = awayteam.pitcherlist[1];
					who[1] = awayteam.pitcherlist[0];
				}
			}
			for (int i = 0; i < 2; i++) {
				changeName_txt[i].setVisible(false);
				changehand_txt[i].setVisible(false);
				spr_pchgcondition[i].setVisible(false);

				for (int j = 0; j < 4; j++) {
					if (pitcherData[who[i]].pitchtype[j] != -1) {
						spr_pchgpitch_txt[i][j].setVisible(false);
						spr_pchgspdbar[i][j].setVisible(false);
						spr_pchgmovbar[i][j].setVisible(false);
						spr_pchgctrl[i][j].setVisible(false);
					}
				}
			}
		}

	}

	// ======================
	// Scrolling Funcs
	// ======================
	private float fhitterx, fhittery, fpitcherx, fpitchery;

	/**
	 * Moves the view so basisX sits at the horizontal centre and basisY at the bottom edge of the
	 * screen. adjSx and adjSy keep the shift actually applied.
	 */
	public void adjScreenPos(float basisX, float basisY) {
		adjSx = basisX - screenSize.x / 2.0f;
		adjSy = basisY - screenSize.y;
		scrSx = scrSx + adjSx;
		scrSy = scrSy + adjSy;

		// clamp the scroll position to the map bounds
		if (scrSx < 0) {
			adjSx = adjSx - scrSx;
			scrSx = 0;
		}
		// The low bound is applied before the high bound. If the map is smaller than the screen,
		// the high bound wins and the scroll ends up negative.
		if (scrSx > mapSize.x - screenSize.x) {
			adjSx = adjSx - (scrSx - (mapSize.x - screenSize.x));
			scrSx = mapSize.x - screenSize.x;
		}
		if (scrSy < 0) {
			adjSy = adjSy - scrSy;
			scrSy = 0;
		}
		if (scrSy > mapSize.y - screenSize.y) {
			adjSy = adjSy - (scrSy - (mapSize.y - screenSize.y));
			scrSy = mapSize.y - screenSize.y;
		}

		spr_field.setPosition(-scrSx, -scrSy);

	}

	/**
	 * Call this once after each adjScreenPos; a second call would shift objects twice. Object y
	 * grows upward, opposite to scroll y, which is why x subtracts the delta and y adds it.
	 */
	public void adjObjectPos() {
		hballpx = hballpx - adjSx;
		hballpy = hballpy + adjSy;
		hballshx = hballshx - adjSx;
		hballshy = hballshy + adjSy;
		fhitterx = fhitterx - adjSx;
		fhittery = fhittery + adjSy;
		fpitcherx = fpitcherx - adjSx;
		fpitchery = fpitchery + adjSy;
	}

	// ======================
	// common
	// ======================
	public int RAND(int r) {
		// MathUtils.random takes inclusive bounds, so this returns 0 to r - 1. When r is 1 it
		// always returns 0.
		return MathUtils.random(0, r - 1);
	}

	/**
	 * Turns a centre x into a left edge. Halving uses integer division, so x 300 with width 41
	 * gives 280.
	 */
	public int getCocosX(int x, int wd) {
		return x - (wd / 2);
	}

	/**
	 * Flips a top-down y on a 320 px high screen and offsets by half the height. For example, y
	 * 296 with height 24 gives 320 - 296 - 12 = 12.
	 */
	public int getCocosY(int y, int hd) {
		return 320 - y - (hd / 2);
	}

}
