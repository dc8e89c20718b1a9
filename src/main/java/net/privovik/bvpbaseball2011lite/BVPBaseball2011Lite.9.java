package net.privovik.bvpbaseball2011lite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * Activity that drives the game screens and receives scene touches. This file holds the state and
 * setup for the batting screen.
 */
public class BVPBaseball2011Lite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants {

	private TextureRegion mBatredBigRRegion[];
	private TextureRegion mBatredBigLRegion[];
	private TextureRegion mBatcursRegion[];
	private TextureRegion mEPitchoverLRegion[];
	private TextureRegion mEPitchoverRRegion[];
	private TextureRegion mFieldRPitcherRegion;
	private TextureRegion mFieldWLHitterRegion;
	private TextureRegion mFieldWRHitterRegion;
	private TextureRegion mShadowBallRegion;
	private TextureRegion mBatZoneRegion;
	private TextureRegion mBangRegion;
	private TextureRegion mBallRegion;
	private TextureRegion mBatballCurRegion;
	/*** Batting Screen ***/
	private TextureRegion mUIBattypeRegion;
	private TextureRegion mCheckRegion;
	private TextureRegion mGradeRegion[] = new TextureRegion[5];
	private TextureRegion mPowerbatcurRegion;
	private TextureRegion mConditionRegion[] = new TextureRegion[5];
	private TextureRegion mBatBigRRegion;
	private TextureRegion mBatBigLRegion;
	private TextureRegion mBatHinfowinRegion;
	private TextureRegion mBatPinfowinRegion;
	private TextureRegion mBathitBigRRegion[];
	private TextureRegion mBathitBigLRegion[];
	private TextureRegion mTutorialwinRegion;
	private TextureRegion mTutorialBatRegion[];

	private Font mChgFont;
	private Sprite spr_strikezone;

	private Sprite spr_bang;

	private int tutorNum;
	private boolean tutorOk;
	private boolean tutorRetry;
	private boolean tutorRedraw;

	hitterDataInfo[] hitterData;
	pitcherDataInfo[] pitcherData;
	teamDataInfo[] teamData;

	inningInfo innings;
	hitterInfo hitter;
	pitcherInfo pitcher;
	teamInfo hometeam, awayteam;

	private Sprite spr_fieldpitcher;
	private Sprite spr_fieldhitter;

	private Sprite spr_hinfowin;
	private Sprite spr_pinfowin;
	private Sprite spr_battype;
	private Sprite spr_checkbattype;
	private Sprite spr_hpowerpt;
	private Sprite spr_hcontactpt;
	private Sprite spr_hcondition;
	private Sprite spr_pcondition;
	private Sprite spr_tutorwin;
	private Sprite spr_tutor;

	private float fpitcherx;
	private float fpitchery;
	private float fhitterx;
	private float fhittery;

	private Text hteamname_txt;
	private Text pteamname_txt;
	private ChangeableText tutor_txt[];

	private int hitterbatType;

	private int szoneCx, szoneCy;
	private int szoneDx, szoneDy;
	/**
	 * Builds the batting screen for the current at-bat: picks batter and pitcher, creates their
	 * panels, animation frames, ball, cursors and strike zone, and adds the tutorial widgets when
	 * training is on. Each call creates and attaches new entities without detaching earlier ones.
	 * Region arrays must already be loaded, and hitter.spr, spr_ready, pitcher.spr and tutor_txt
	 * must already be allocated.
	 */
	public void InitHitterMode() {

		// vertical shift of the info panels when they are drawn on the left side
		int adadj = 50;

		int sx = 0;
		int sy = 0;

		hitter.on = true;

		// Inning 0 has no lineup, so the batter comes from RAND(64), which must return a valid
		// hitterData index. Later innings take the batter from the batting team's lineup slot.
		if(innings.inningNum > 0) {

			// inningTurn 1 means the away team bats. The pitcher branch below uses the same value
			// the other way round.
			if(innings.inningTurn == 1) {
				hitter.who = awayteam.hitterlist[awayteam.whoHitting];
			} else {
				hitter.who = hometeam.hitterlist[hometeam.whoHitting];
			}

		} else {
			hitter.who = RAND(64);
		}

		hitter.handside = hitterData[hitter.who].handside;
		hitter.powtype = hitterData[hitter.who].powtype;

		spr_hinfowin = new Sprite(0, 0, mBatHinfowinRegion);
		// Layer order sets what draws on top. Panels go on 8 and their text and grades on 9, so
		// the text stays visible over the panels.
		this.mEngine.getScene().getLayer(8).addEntity(spr_hinfowin);
		// A handside-1 batter puts the info panels on the right (x 428). Otherwise they go on the
		// left (x 53), shifted down by adadj.
		if(hitter.handside == 1) {
			spr_hinfowin.setPosition(getCocosX(428, mBatHinfowinRegion.getWidth()), getCocosY(45, mBatHinfowinRegion.getHeight()));
		} else {
			spr_hinfowin.setPosition(getCocosX(53, mBatHinfowinRegion.getWidth()), getCocosY(45+adadj, mBatHinfowinRegion.getHeight()));
		}

		spr_battype = new Sprite(0, 0, mUIBattypeRegion);
		this.mEngine.getScene().getLayer(8).addEntity(spr_battype);
		spr_battype.setPosition(getCocosX(240, mUIBattypeRegion.getWidth()), getCocosY(230, mUIBattypeRegion.getHeight()));

		spr_checkbattype = new Sprite(0, 0, mCheckRegion);
		this.mEngine.getScene().getLayer(9).addEntity(spr_checkbattype);
		// The check mark marks the chosen bat type: x 200 for type 2, x 279 for any other value.
		if(hitterbatType == 2) {
			spr_checkbattype.setPosition(getCocosX(200, mCheckRegion.getWidth()), getCocosY(250, mCheckRegion.getHeight()));
		} else {
			spr_checkbattype.setPosition(getCocosX(279, mCheckRegion.getWidth()), getCocosY(250, mCheckRegion.getHeight()));
		}

		String chgStr;
		// The batter-side team label follows which team the user controls, not inningTurn.
		if(hometeam.userCtrl) {
			chgStr = "" + teamData[hometeam.whichteam].name;
		} else {
			chgStr = "" + teamData[awayteam.whichteam].name;
		}
		hteamname_txt = new Text(0, 0, this.mChgFont, chgStr);
		this.mEngine.getScene().getLayer(9).addEntity(hteamname_txt);
		hteamname_txt.setColor(0, 0, 0);
		if(hitter.handside == 1) {
			hteamname_txt.setPosition(428-hteamname_txt.getWidth()/2, 239-hteamname_txt.getHeight()/2);
		} else {
			hteamname_txt.setPosition(53-hteamname_txt.getWidth()/2, 239-adadj-hteamname_txt.getHeight()/2);
		}
		hteamname_txt.setScaleX(0.7f);

		chgStr = "" + hitterData[hitter.who].name;
		hitter.name_txt = new Text(0, 0, this.mChgFont, chgStr);
		this.mEngine.getScene().getLayer(9).addEntity(hitter.name_txt);
		hitter.name_txt.setColor(0, 0, 0);
		if(hitter.handside == 1) {
			hitter.name_txt.setPosition(439-hitter.name_txt.getWidth()/2, 263-hitter.name_txt.getHeight()/2);
		} else {
			hitter.name_txt.setPosition(64-hitter.name_txt.getWidth()/2, 263-adadj-hitter.name_txt.getHeight()/2);
		}
		hitter.name_txt.setScaleX(0.7f);

		hitter.spr_cnt = 11;

		// Cx and Cy are set inside the loop before each setPosition. hitter.x and hitter.y read
		// them after the loop, so the loop must run first. Handside 1 stands at x 125 with the R
		// frames; any other value stands at x 355 with the L frames.
		for (int j = 0; j < hitter.spr_cnt; j++) {

			if(hitter.handside == 1) {

				hitter.spr_swing_cnt = 11;

				hitter.Cx = 125;
				hitter.Cy = 167;

				hitter.spr[j] = new Sprite(sx, sy, mBathitBigRRegion[j]);
				this.mEngine.getScene().getLayer(3).addEntity(hitter.spr[j]);
				hitter.spr[j].setPosition(getCocosX((int)hitter.Cx, mBathitBigRRegion[j].getWidth()),
						getCocosY((int)hitter.Cy, mBathitBigRRegion[j].getHeight()));
				hitter.spr[j].setVisible(false);
			} else {

				hitter.spr_swing_cnt = 11;

				hitter.Cx = 355;
				hitter.Cy = 167;

				hitter.spr[j] = new Sprite(sx, sy, mBathitBigLRegion[j]);
				this.mEngine.getScene().getLayer(3).addEntity(hitter.spr[j]);
				hitter.spr[j].setPosition(getCocosX((int)hitter.Cx, mBathitBigLRegion[j].getWidth()),
						getCocosY((int)hitter.Cy, mBathitBigLRegion[j].getHeight()));
				hitter.spr[j].setVisible(false);
			}
		}
		hitter.x = hitter.Cx;
		hitter.y = hitter.Cy;

		// The ready pose has 7 frames, so mBatredBig*Region needs at least 7 entries. Only frame 0
		// starts visible.
		hitter.spr_ready_cnt = 7;

		for (int j = 0; j < hitter.spr_ready_cnt; j++) {

			if(hitter.handside == 1) {

				hitter.spr_ready[j] = new Sprite(sx, sy, mBatredBigRRegion[j]);
				this.mEngine.getScene().getLayer(3).addEntity(hitter.spr_ready[j]);
				hitter.spr_ready[j].setPosition(getCocosX((int)hitter.Cx, mBatredBigRRegion[j].getWidth()),
						getCocosY((int)hitter.Cy, mBatredBigRRegion[j].getHeight()));
				hitter.spr_ready[j].setVisible(false);

			} else {

				hitter.spr_ready[j] = new Sprite(sx, sy, mBatredBigLRegion[j]);
				this.mEngine.getScene().getLayer(3).addEntity(hitter.spr_ready[j]);
				hitter.spr_ready[j].setPosition(getCocosX((int)hitter.Cx, mBatredBigLRegion[j].getWidth()),
						getCocosY((int)hitter.Cy, mBatredBigLRegion[j].getHeight()));
				hitter.spr_ready[j].setVisible(false);

			}
		}

		hitter.spr_ready[0].setVisible(true);

		if(hitter.handside == 1) {

			hitter.batX = 191;
			hitter.batY = 153;

			hitter.spr_bat = new Sprite(sx, sy, mBatBigRRegion);
			this.mEngine.getScene().getLayer(3).addEntity(hitter.spr_bat);
			// The bat pivots at its own left end for handside 1 and at x 105 for the other side.
			hitter.spr_bat.setRotationCenter(0, 0);
			hitter.spr_bat.setVisible(false);

		} else {

			hitter.batX = 190;
			hitter.batY = 153;

			hitter.spr_bat = new Sprite(sx, sy, mBatBigLRegion);
			this.mEngine.getScene().getLayer(3).addEntity(hitter.spr_bat);
			hitter.spr_bat.setRotationCenter(105, 0);
			hitter.spr_bat.setVisible(false);

		}

		// Power grade indexes mGradeRegion, where 0 is the top grade and 4 the lowest: 1.0 or more
		// gives 0, 0.9 gives 1, 0.8 gives 2, 0.7 gives 3, and 0.6 or less gives 4.
		int powerPt = 0;
		if(getHitterPower(-1, hitter.who) >= 1.0f) {
			powerPt = 0;
		} else if(getHitterPower(-1, hitter.who) == 0.9f) {
			powerPt = 1;
		} else if(getHitterPower(-1, hitter.who) == 0.8f) {
			powerPt = 2;
		} else if(getHitterPower(-1, hitter.who) == 0.7f) {
			powerPt = 3;
		} else if(getHitterPower(-1, hitter.who) <= 0.6f) {
			powerPt = 4;
		}

		this.spr_hpowerpt = new Sprite(sx, sy, mGradeRegion[powerPt]);
		this.mEngine.getScene().getLayer(9).addEntity(this.spr_hpowerpt);
		if(hitter.handside == 1) {
			this.spr_hpowerpt.setPosition(getCocosX(454, mGradeRegion[powerPt].getWidth()), getCocosY(34, mGradeRegion[powerPt].getHeight()));
		} else {
			this.spr_hpowerpt.setPosition(getCocosX(79, mGradeRegion[powerPt].getWidth()), getCocosY(34+adadj, mGradeRegion[powerPt].getHeight()));
		}

		// Contact grade uses bands of 2 points. For example, 20 or more gives 0 and 17 gives 2,
		// while anything under 14 gives 4.
		if(getHitterContact(-1, hitter.who) >= 20) {
			powerPt = 0;
		} else if(getHitterContact(-1, hitter.who) >= 18) {
			powerPt = 1;
		} else if(getHitterContact(-1, hitter.who) >= 16) {
			powerPt = 2;
		} else if(getHitterContact(-1, hitter.who) >= 14) {
			powerPt = 3;
		} else {
			powerPt = 4;
		}

		this.spr_hcontactpt = new Sprite(sx, sy, mGradeRegion[powerPt]);
		this.mEngine.getScene().getLayer(9).addEntity(this.spr_hcontactpt);
		if(hitter.handside == 1) {
			this.spr_hcontactpt.setPosition(getCocosX(454, mGradeRegion[powerPt].getWidth()), getCocosY(14, mGradeRegion[powerPt].getHeight()));
		} else {
			this.spr_hcontactpt.setPosition(getCocosX(79, mGradeRegion[powerPt].getWidth()), getCocosY(14+adadj, mGradeRegion[powerPt].getHeight()));
		}

		// The same contact grade picks the hit cursor from mBatcursRegion, so the cursor image
		// follows contact rather than power.
		if(getHitterContact(-1, hitter.who) >= 20) {
			powerPt = 0;
		} else if(getHitterContact(-1, hitter.who) >= 18) {
			powerPt = 1;
		} else if(getHitterContact(-1, hitter.who) >= 16) {
			powerPt = 2;
		} else if(getHitterContact(-1, hitter.who) >= 14) {
			powerPt = 3;
		} else {
			powerPt = 4;
		}

		hitter.spr_hitmark = new Sprite(sx, sy, mBatcursRegion[powerPt]);
		this.mEngine.getScene().getLayer(4).addEntity(hitter.spr_hitmark);
		hitter.spr_hitmark.setVisible(false);

		hitter.spr_powermark = new Sprite(sx, sy, mPowerbatcurRegion);
		this.mEngine.getScene().getLayer(4).addEntity(hitter.spr_powermark);
		hitter.spr_powermark.setVisible(false);

		int hcondition;

		// Condition is read from the batting team's slot for the current batter. Bands of 20 map
		// it to 0..4, so 65 gives 1 and 19 gives 4.
		if(innings.inningTurn == 1) {
			hcondition = awayteam.hcondition[awayteam.whoHitting];
		} else {
			hcondition = hometeam.hcondition[hometeam.whoHitting];
		}

		if(hcondition >= 80) {
			powerPt = 0;
		} else if(hcondition >= 60) {
			powerPt = 1;
		} else if(hcondition >= 40) {
			powerPt = 2;
		} else if(hcondition >= 20) {
			powerPt = 3;
		} else {
			powerPt = 4;
		}

		this.spr_hcondition = new Sprite(sx, sy, mConditionRegion[powerPt]);
		this.mEngine.getScene().getLayer(9).addEntity(this.spr_hcondition);
		if(hitter.handside == 1) {
			this.spr_hcondition.setPosition(getCocosX(389, mConditionRegion[powerPt].getWidth()), getCocosY(57, mConditionRegion[powerPt].getHeight()));
		} else {
			this.spr_hcondition.setPosition(getCocosX(14, mConditionRegion[powerPt].getWidth()), getCocosY(57+adadj, mConditionRegion[powerPt].getHeight()));
		}

		// Both actors start on their initial action frame. The pitcher's ball starts in state -1.
		hitter.state = 1;
		hitter.actNum = 0;
		hitter.actCount = 3;		
		
		pitcher.on = true;

		if(innings.inningNum > 0) {

			if(innings.inningTurn == 1) {
				pitcher.who = hometeam.pitcherlist[hometeam.whoPitching];			
			} else {
				pitcher.who = awayteam.pitcherlist[awayteam.whoPitching];			
			}

		} else {

			pitcher.who = RAND(64);
		}

		pitcher.handside = pitcherData[pitcher.who].handside;
		pitcher.throwtype = pitcherData[pitcher.who].throwtype;

		spr_pinfowin = new Sprite(0, 0, mBatPinfowinRegion);
		this.mEngine.getScene().getLayer(8).addEntity(spr_pinfowin);
		// The pitcher panel goes on the same side as the batter panel, because it keys off
		// hitter.handside rather than pitcher.handside.
		if(hitter.handside == 1) {
			spr_pinfowin.setPosition(getCocosX(428, mBatPinfowinRegion.getWidth()), getCocosY(262, mBatPinfowinRegion.getHeight()));
		} else {
			spr_pinfowin.setPosition(getCocosX(53, mBatPinfowinRegion.getWidth()), getCocosY(262, mBatPinfowinRegion.getHeight()));
		}

		// This label shows the team opposite the batter-side label.
		if(hometeam.userCtrl) {
			chgStr = "" + teamData[awayteam.whichteam].name;
		} else {
			chgStr = "" + teamData[hometeam.whichteam].name;
		}
		pteamname_txt = new Text(0, 0, this.mChgFont, chgStr);
		this.mEngine.getScene().getLayer(9).addEntity(pteamname_txt);
		pteamname_txt.setColor(0, 0, 0);
		if(hitter.handside == 1) {
			pteamname_txt.setPosition(428.0f-pteamname_txt.getWidth()/2, 23.0f-pteamname_txt.getHeight()/2);
		} else {
			pteamname_txt.setPosition(53.0f-pteamname_txt.getWidth()/2, 23.0f-pteamname_txt.getHeight()/2);
		}
		pteamname_txt.setScaleX(0.7f);

		chgStr = "" + pitcherData[pitcher.who].name;
		pitcher.name_txt = new Text(0, 0, this.mChgFont, chgStr);
		this.mEngine.getScene().getLayer(9).addEntity(pitcher.name_txt);
		pitcher.name_txt.setColor(0, 0, 0);
		if(hitter.handside == 1) {
			pitcher.name_txt.setPosition(438.0f-pitcher.name_txt.getWidth()/2, 46.0f-pitcher.name_txt.getHeight()/2);
		} else {
			pitcher.name_txt.setPosition(63.0f-pitcher.name_txt.getWidth()/2, 46.0f-pitcher.name_txt.getHeight()/2);
		}
		pitcher.name_txt.setScaleX(0.7f);

		// There are four pitch slots in a 2x2 grid, with columns 50 apart and rows 22 apart. For
		// example, slot 3 centers at x 403+50, y 68+22 on the right side. Codes outside 0..7 get
		// an empty label.
		for(int i=0; i<4; i++) {

			if(pitcherData[pitcher.who].pitchtype[i] == 0) {
				chgStr = "4seam";
			} else if(pitcherData[pitcher.who].pitchtype[i] == 1) {
				chgStr = "Fork";
			} else if(pitcherData[pitcher.who].pitchtype[i] == 2) {
				chgStr = "ChangeUp";
			} else if(pitcherData[pitcher.who].pitchtype[i] == 3) {
				chgStr = "Slider";
			} else if(pitcherData[pitcher.who].pitchtype[i] == 4) {
				chgStr = "2seam";
			} else if(pitcherData[pitcher.who].pitchtype[i] == 5) {
				chgStr = "Curve";
			} else if(pitcherData[pitcher.who].pitchtype[i] == 6) {
				chgStr = "Sinker";
			} else if(pitcherData[pitcher.who].pitchtype[i] == 7) {
				chgStr = "Cutter";
			} else {
				chgStr = "";
			}

			pitcher.pitchtype_txt[i] = new Text(0, 0, this.mChgFont, chgStr);
			this.mEngine.getScene().getLayer(9).addEntity(pitcher.pitchtype_txt[i]);
			pitcher.pitchtype_txt[i].setColor(0, 0, 0);
			if(hitter.handside == 1) {
				pitcher.pitchtype_txt[i].setPosition(403+(i%2)*50-pitcher.pitchtype_txt[i].getWidth()/2,68+(i/2)*22-pitcher.pitchtype_txt[i].getHeight()/2);
			} else {
				pitcher.pitchtype_txt[i].setPosition(28+(i%2)*50-pitcher.pitchtype_txt[i].getWidth()/2,68+(i/2)*22-pitcher.pitchtype_txt[i].getHeight()/2);
			}
			pitcher.pitchtype_txt[i].setScaleX(0.7f);
		}

		// The pitch animation has 16 frames, so the pitcher frame arrays need at least 16 entries.
		// The R frames are centered at x 224 and the L frames at x 240.
		pitcher.spr_cnt = 16;
		for (int j = 0; j < pitcher.spr_cnt; j++) {

			if(pitcher.handside == 1) {

				pitcher.spr[j] = new Sprite(sx, sy, mEPitchoverRRegion[j]);
				this.mEngine.getScene().getLayer(3).addEntity(pitcher.spr[j]);
				pitcher.spr[j].setPosition(getCocosX(224, mEPitchoverRRegion[j].getWidth()),
						getCocosY(194, mEPitchoverRRegion[j].getHeight()));
				pitcher.spr[j].setVisible(false);

			} else {

				pitcher.spr[j] = new Sprite(sx, sy, mEPitchoverLRegion[j]);
				this.mEngine.getScene().getLayer(3).addEntity(pitcher.spr[j]);
				pitcher.spr[j].setPosition(getCocosX(240, mEPitchoverLRegion[j].getWidth()),
						getCocosY(194, mEPitchoverLRegion[j].getHeight()));
				pitcher.spr[j].setVisible(false);

			}
		}

		pitcher.spr[0].setVisible(true);

		// The ball's release point depends on both the pitcher's hand and throwtype.
		if(pitcher.handside == 1) {

			if(pitcher.throwtype == 1) {

				pitcher.pitchBSX = 232;
				pitcher.pitchBSY = 222;

			} else {

				pitcher.pitchBSX = 218;
				pitcher.pitchBSY = 221;

			}
		} else {

			if(pitcher.throwtype == 1) {

				pitcher.pitchBSX = 234;
				pitcher.pitchBSY = 222;

			} else {

				pitcher.pitchBSX = 244;
				pitcher.pitchBSY = 221;

			}
		}

		pitcher.spr_ball = new Sprite(sx, sy, mBallRegion);
		this.mEngine.getScene().getLayer(4).addEntity(pitcher.spr_ball);
		pitcher.spr_ball.setVisible(false);

		pitcher.spr_ballshadow = new Sprite(sx, sy, mShadowBallRegion);
		this.mEngine.getScene().getLayer(4).addEntity(pitcher.spr_ballshadow);
		pitcher.spr_ballshadow.setVisible(false);

		pitcher.spr_balltarget = new Sprite(sx, sy, mBatballCurRegion);
		this.mEngine.getScene().getLayer(4).addEntity(pitcher.spr_balltarget);
		pitcher.spr_balltarget.setVisible(false);

		int pcondition;

		if(innings.inningTurn == 1) {
			pcondition = hometeam.pcondition[hometeam.whoPitching];
		} else {
			pcondition = awayteam.pcondition[awayteam.whoPitching];
		}

		if(pcondition >= 80) {
			powerPt = 0;
		} else if(pcondition >= 60) {
			powerPt = 1;
		} else if(pcondition >= 40) {
			powerPt = 2;
		} else if(pcondition >= 20) {
			powerPt = 3;
		} else {
			powerPt = 4;
		}

		this.spr_pcondition = new Sprite(sx, sy, mConditionRegion[powerPt]);
		this.mEngine.getScene().getLayer(9).addEntity(this.spr_pcondition);
		if(hitter.handside == 1) {
			this.spr_pcondition.setPosition(getCocosX(389, mConditionRegion[powerPt].getWidth()), getCocosY(274, mConditionRegion[powerPt].getHeight()));
		} else {
			this.spr_pcondition.setPosition(getCocosX(14, mConditionRegion[powerPt].getWidth()), getCocosY(274, mConditionRegion[powerPt].getHeight()));
		}

		pitcher.state = 2;
		pitcher.actNum = 0;
		pitcher.actCount = 0;
		pitcher.ballstate = -1;
		
		// The bang effect is centered on the strike zone, so both use szoneCx and szoneCy.
		szoneCx = 240;
		szoneCy = 137;
		szoneDx = 33;
		szoneDy = 43;

		spr_strikezone = new Sprite(sx, sy, mBatZoneRegion);
		this.mEngine.getScene().getLayer(3).addEntity(spr_strikezone);
		spr_strikezone.setPosition(getCocosX(szoneCx, mBatZoneRegion.getWidth()), getCocosY(szoneCy, mBatZoneRegion.getHeight()));

		spr_bang = new Sprite(sx, sy, mBangRegion);
		this.mEngine.getScene().getLayer(3).addEntity(spr_bang);
		spr_bang.setPosition(getCocosX(szoneCx, mBangRegion.getWidth()), getCocosY(szoneCy, mBangRegion.getHeight()));
		spr_bang.setVisible(false);

		// The field-view pitcher and batter are created hidden on layer 5 and are shown later.
		fpitcherx = 330;
		fpitchery = 154;

		this.spr_fieldpitcher = new Sprite(sx, sy, mFieldRPitcherRegion);
		this.mEngine.getScene().getLayer(5).addEntity(this.spr_fieldpitcher);
		this.spr_fieldpitcher.setPosition(getCocosX((int)fpitcherx, mFieldRPitcherRegion.getWidth()), getCocosY((int)fpitchery, mFieldRPitcherRegion.getHeight()));
		this.spr_fieldpitcher.setVisible(false);

		// Only handside 2 selects the WL field batter. Every other value, including 1, uses WR.
		if(hitter.handside == 2) { // wleft

			fhitterx = 309;
			fhittery = 49;

			this.spr_fieldhitter = new Sprite(sx, sy, mFieldWLHitterRegion);
			this.mEngine.getScene().getLayer(5).addEntity(this.spr_fieldhitter);
			this.spr_fieldhitter.setPosition(getCocosX((int)fhitterx, mFieldWLHitterRegion.getWidth()), getCocosY((int)fhittery, mFieldWLHitterRegion.getHeight()));
			this.spr_fieldhitter.setVisible(false);

		} else { // wright

			fhitterx = 290;
			fhittery = 52;

			this.spr_fieldhitter = new Sprite(sx, sy, mFieldWRHitterRegion);
			this.mEngine.getScene().getLayer(5).addEntity(this.spr_fieldhitter);
			this.spr_fieldhitter.setPosition(getCocosX((int)fhitterx, mFieldWRHitterRegion.getWidth()), getCocosY((int)fhittery, mFieldWRHitterRegion.getHeight()));
			this.spr_fieldhitter.setVisible(false);

		}

		/*** Tutorial ***/
		if(innings.trainingOn) {

			// tutorRedraw starts true so the first tutorial message is drawn.
			tutorNum = -2;
			tutorOk = false;
			tutorRetry = false;
			tutorRedraw = true;

			this.spr_tutor = new Sprite(sx, sy, mTutorialBatRegion[0]);
			this.mEngine.getScene().getLayer(15).addEntity(this.spr_tutor);

			spr_tutorwin = new Sprite(sx, sy, mTutorialwinRegion);
			this.mEngine.getScene().getLayer(14).addEntity(spr_tutorwin);
			spr_tutorwin.setPosition(getCocosX(240, mTutorialwinRegion.getWidth()), getCocosY(48+adadj, mTutorialwinRegion.getHeight()));
			spr_tutorwin.setVisible(false);

			// Each ChangeableText is created with the long sample sentence and then cleared. Its
			// initial length sets the most characters a later setText can show, and the position
			// uses that text's width. Lines 0 and 1 center at x 279 and line 2 at x 240, with rows
			// 20 apart from y 203.
			for(int i=0; i<3; i++) {

				tutor_txt[i] = new ChangeableText(0, 0, this.mChgFont, "pitch to the border of the strikezone!");
				this.mEngine.getScene().getLayer(15).addEntity(tutor_txt[i]);
				tutor_txt[i].setColor(1, 1, 1);
				if(i == 2) {
					tutor_txt[i].setPosition(240-tutor_txt[i].getWidth()/2, 203+i*20-tutor_txt[i].getHeight()/2);
				} else {
					tutor_txt[i].setPosition(279-tutor_txt[i].getWidth()/2, 203+i*20-tutor_txt[i].getHeight()/2);
				}
				tutor_txt[i].setText("");

			}

			// Line 2 is drawn in black while the first two lines stay white.
			tutor_txt[2].setColor(0, 0, 0);

		}

	}

}
