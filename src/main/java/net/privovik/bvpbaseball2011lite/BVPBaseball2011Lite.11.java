package net.privovik.bvpbaseball2011lite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class BVPBaseball2011Lite extends LayoutGameActivity
	implements Scene.IOnSceneTouchListener, Constants {

	private float fhitterx;
	private float fhittery;
	private float fpitcherx;
	private float fpitchery;
	private Text hteamname_txt;
	private TextureRegion mBallRegion;
	private TextureRegion mBatballCurRegion;
	private Font mChgFont;
	private TextureRegion mEBatbigLRegion;
	private TextureRegion mEBatbigRRegion;
	private TextureRegion mFieldRLHitterRegion;
	private TextureRegion mFieldRRHitterRegion;
	private TextureRegion mFieldWPitcherRegion;
	private TextureRegion mGuesszoneRegion;
	private TextureRegion mPitchHinfowinRegion;
	private TextureRegion mPitchPinfowinRegion;
	private TextureRegion mPitchSelwinRegion;
	private TextureRegion mPitchcircleStartRegion;
	private TextureRegion mPitchzoneRegion;
	private TextureRegion mPowerbatcurRegion;
	private TextureRegion mShadowBallRegion;
	private TextureRegion mTutorialwinRegion;
	private Text pteamname_txt;
	private boolean speffectOn;
	private int speffectTimer;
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
	private int szoneCx;
	private int szoneCy;
	private int szoneDx;
	private int szoneDy;
	private int tutorNum;
	private boolean tutorOk;
	private boolean tutorRedraw;
	private boolean tutorRetry;
	/**
	 * Grade and condition regions both hold five entries, indexed 0 to 4 by the grades computed in
	 * InitPitcherMode.
	 */
	private TextureRegion[] mGradeRegion = new TextureRegion[5];
	private TextureRegion[] mConditionRegion = new TextureRegion[5];
	private TextureRegion[] mBatcursRegion;
	private TextureRegion[] mEBathitBigLRegion;
	private TextureRegion[] mEBathitBigRRegion;
	private TextureRegion[] mEBatredBigLRegion;
	private TextureRegion[] mEBatredBigRRegion;
	private TextureRegion[] mSPEffectRegion;
	private TextureRegion[] mTutorPZoneRegion;
	private TextureRegion[] mControlwordRegion;
	private TextureRegion[] mPitchOverRRegion;
	private TextureRegion[] mPitchOverLRegion;
	private TextureRegion[] mTutorialPitchRegion;

	/* Player data variables */

	hitterDataInfo[] hitterData;
	pitcherDataInfo[] pitcherData;
	teamDataInfo[] teamData;
	inningInfo innings;
	teamInfo hometeam;
	teamInfo awayteam;

	private Sprite[] spr_pselspdbar;
	private Sprite[] spr_pselmovbar;
	private Sprite[] spr_pselctrl;
	private Sprite[] spr_speffect;
	private ChangeableText[] tutor_txt;
	hitterInfo hitter;
	pitcherInfo pitcher;

	/*
	 * Sets up the pitcher-mode scene: batter and pitcher info windows, their sprites
	 * and labels, the pitch selection grades, the strike zone, the field figures,
	 * the special-effect sprites and, in training, the tutorial elements.
	 */
	public void InitPitcherMode() {

		// adadj shifts every pitcher-side window, label and the tutorial window by 50. It is added
		// in getCocosY arguments and subtracted from direct text y values, so these elements move
		// together when it changes.
		int adadj = 50;

		int i, grd;
		String nmst;

		hitter.on = true;
		// Outside an inning (inningNum 0 or less), the batter is a random index from RAND(64), so
		// hitterData must cover every value RAND(64) can return. In an inning, inningTurn 1 means
		// the away team bats.
		if (innings.inningNum > 0) {
			if (innings.inningTurn == 1) {
				hitter.who = awayteam.hitterlist[awayteam.whoHitting];
			} else {
				hitter.who = hometeam.hitterlist[hometeam.whoHitting];
			}
		} else {
			hitter.who = RAND(64);	
		}
		hitter.handside = hitterData[hitter.who].handside; 
		hitter.powtype = hitterData[hitter.who].powtype;

		hitter.spr_cnt = 8;

		spr_hinfowin = new Sprite(0, 0, mPitchHinfowinRegion);
  		mEngine.getScene().getLayer(8).addEntity(spr_hinfowin);
  		spr_hinfowin.setPosition(getCocosX(428, mPitchHinfowinRegion.getWidth()),
  		getCocosY(27, mPitchHinfowinRegion.getHeight()));

		// The window labels follow which team the user controls, not the inning half. If the home
		// team is user-controlled, the batter window shows the away team's name and the pitcher
		// window shows the home team's.
		if (hometeam.userCtrl) {
			nmst = "" + teamData[awayteam.whichteam].name;
		} else {
			nmst = "" + teamData[hometeam.whichteam].name;
		}
		hteamname_txt = new Text(0, 0, mChgFont, nmst);
  		mEngine.getScene().getLayer(9).addEntity(hteamname_txt);
  	    hteamname_txt.setColor(0,0,0);
  	    hteamname_txt.setPosition(428-hteamname_txt.getWidth()/2,
  		276-hteamname_txt.getHeight()/2);
  	    hteamname_txt.setScaleX(0.7f);

		nmst = hitterData[hitter.who].name;
		hitter.name_txt = new Text(0, 0, mChgFont, nmst);
  		mEngine.getScene().getLayer(9).addEntity(hitter.name_txt);
  	    hitter.name_txt.setColor(0,0,0);
  	    hitter.name_txt.setPosition(442-hitter.name_txt.getWidth()/2,
  		302-hitter.name_txt.getHeight()/2);
  	    hitter.name_txt.setScaleX(0.7f);

		if (innings.inningTurn == 1) {
			i = awayteam.hcondition[awayteam.whoHitting];
		} else {
			i = hometeam.hcondition[hometeam.whoHitting];
		}
		// The condition maps to one of five grades, indexing mConditionRegion. For example, 65
		// gives grade 1, and anything below 20 gives grade 4.
		if (i >= 80) grd = 0;
		else if (i >= 60) grd = 1;
		else if (i >= 40) grd = 2;
		else if (i >= 20) grd = 3;
		else grd = 4;

		spr_hcondition = new Sprite(0, 0, mConditionRegion[grd]);
  		mEngine.getScene().getLayer(9).addEntity(spr_hcondition);
  		spr_hcondition.setPosition(getCocosX(393, mConditionRegion[grd].getWidth()),
  		getCocosY(18, mConditionRegion[grd].getHeight()));

		// Handside 1 uses the right-hand frames centred at (360,191). Any other value uses the
		// left-hand frames at (264,187). hitter.spr and both hit-frame arrays need at least 8
		// entries.
		for (i = 0; i < hitter.spr_cnt; i++) {
			if (hitter.handside == 1) {
				hitter.spr_swing_cnt = 8;
				hitter.Cx = 360;
				hitter.Cy = 191;
				hitter.spr[i] = new Sprite(0, 0, mEBathitBigRRegion[i]);
  				mEngine.getScene().getLayer(3).addEntity(hitter.spr[i]);
  				hitter.spr[i].setPosition(getCocosX((int) hitter.Cx, mEBathitBigRRegion[i].getWidth()),
  				getCocosY((int) hitter.Cy, mEBathitBigRRegion[i].getHeight()));
  				hitter.spr[i].setVisible(false);
			} else {
				hitter.spr_swing_cnt = 8;
				hitter.Cx = 264;
				hitter.Cy = 187;
				hitter.spr[i] = new Sprite(0, 0, mEBathitBigLRegion[i]);
  				mEngine.getScene().getLayer(3).addEntity(hitter.spr[i]);
  				hitter.spr[i].setPosition(getCocosX((int) hitter.Cx, mEBathitBigLRegion[i].getWidth()),
  				getCocosY((int) hitter.Cy, mEBathitBigLRegion[i].getHeight()));
  				hitter.spr[i].setVisible(false);
  			}
		}
		// Cx and Cy hold the values set in the last loop pass, which match the handside branch.
		hitter.x = hitter.Cx;
		hitter.y = hitter.Cy;

		hitter.spr_ready_cnt = 6;
		// hitter.spr_ready and both ready-frame arrays need at least 6 entries.
		for (i = 0; i < hitter.spr_ready_cnt; i++) {
			if (hitter.handside == 1) {
				hitter.spr_ready[i] = new Sprite(0, 0, mEBatredBigRRegion[i]);
  				mEngine.getScene().getLayer(3).addEntity(hitter.spr_ready[i]);
  				hitter.spr_ready[i].setPosition(getCocosX((int) hitter.Cx, mEBatredBigRRegion[i].getWidth()),
  				getCocosY((int) hitter.Cy, mEBatredBigRRegion[i].getHeight()));
  				hitter.spr_ready[i].setVisible(false);
			} else {
				hitter.spr_ready[i] = new Sprite(0, 0, mEBatredBigLRegion[i]);
  				mEngine.getScene().getLayer(3).addEntity(hitter.spr_ready[i]);
  				hitter.spr_ready[i].setPosition(getCocosX((int) hitter.Cx, mEBatredBigLRegion[i].getWidth()),
  				getCocosY((int) hitter.Cy, mEBatredBigLRegion[i].getHeight()));
  				hitter.spr_ready[i].setVisible(false);
			}
		}
		// Only the first ready frame starts visible. The swing and other ready frames stay hidden
		// until animated.
		hitter.spr_ready[0].setVisible(true);

		hitter.spr_hitmark = new Sprite(0, 0, mBatcursRegion[0]);
  		mEngine.getScene().getLayer(4).addEntity(hitter.spr_hitmark);
		hitter.spr_hitmark.setVisible(false);

		hitter.spr_powermark = new Sprite(0, 0, mPowerbatcurRegion);
  		mEngine.getScene().getLayer(4).addEntity(hitter.spr_powermark);
		hitter.spr_powermark.setVisible(false);

		hitter.spr_guesszone = new Sprite(0, 0, mGuesszoneRegion);
  		mEngine.getScene().getLayer(4).addEntity(hitter.spr_guesszone);
		hitter.spr_guesszone.setVisible(false);
	
		hitter.guessPos = 4;

		// batX and batY repeat the frame centre for each side, so placing the bat at Cx and Cy
		// lands it on the same point.
		if (hitter.handside == 1) {
			hitter.batX = 360;
			hitter.batY = 191;
			hitter.spr_bat = new Sprite(0, 0, mEBatbigRRegion);
  			mEngine.getScene().getLayer(4).addEntity(hitter.spr_bat);
  			hitter.spr_bat.setPosition(getCocosX((int) hitter.Cx, mEBatbigRRegion.getWidth()),
  			getCocosY((int) hitter.Cy, mEBatbigRRegion.getHeight()));
			hitter.spr_bat.setVisible(false);
		} else {
			hitter.batX = 264;
			hitter.batY = 187;
			hitter.spr_bat = new Sprite(0, 0, mEBatbigLRegion);
  			mEngine.getScene().getLayer(4).addEntity(hitter.spr_bat);
  			hitter.spr_bat.setPosition(getCocosX((int) hitter.Cx, mEBatbigLRegion.getWidth()),
  			getCocosY((int) hitter.Cy, mEBatbigLRegion.getHeight()));
			hitter.spr_bat.setVisible(false);
		}

		hitter.state = 1;
		hitter.actNum = 0;
		hitter.actCount = 3;
		pitcher.on = true;
		// The pitcher comes from the fielding team, the opposite of the batting team chosen above.
		// Outside an inning it is random, so pitcherData has the same size need as hitterData.
		if (innings.inningNum > 0) {
			if (innings.inningTurn == 1) {
				pitcher.who = hometeam.pitcherlist[hometeam.whoPitching];
			} else {
				pitcher.who = awayteam.pitcherlist[awayteam.whoPitching];
			}
		} else {
			pitcher.who = RAND(64);	
		}
		if (RAND(2) == 0) pitcher.handside = 1;
		else pitcher.handside = 2;
		if (RAND(2) == 0) pitcher.throwtype = 1;
		else pitcher.throwtype = 2;	
		// These values from pitcherData decide what is used below. Handside 1 selects the
		// right-hand over frames at x 113, anything else the left-hand frames at x 77. Handside
		// and throwtype together pick the release point.
		pitcher.handside = pitcherData[pitcher.who].handside;
		pitcher.throwtype = pitcherData[pitcher.who].throwtype;
		
		spr_pinfowin = new Sprite(0, 0, mPitchPinfowinRegion);
  		mEngine.getScene().getLayer(8).addEntity(spr_pinfowin);
  		spr_pinfowin.setPosition(getCocosX(53, mPitchPinfowinRegion.getWidth()),
  		getCocosY(adadj+27, mPitchPinfowinRegion.getHeight()));

		if (hometeam.userCtrl) {
			nmst = teamData[hometeam.whichteam].name;
		} else {
			nmst = teamData[awayteam.whichteam].name;
		}
		pteamname_txt = new Text(0, 0, mChgFont, nmst);
  		mEngine.getScene().getLayer(9).addEntity(pteamname_txt);
  	    pteamname_txt.setColor(0,0,0);
  	    pteamname_txt.setPosition(53-pteamname_txt.getWidth()/2,
  		276-adadj-pteamname_txt.getHeight()/2);
  	    pteamname_txt.setScaleX(0.7f);

		nmst = pitcherData[pitcher.who].name;
		pitcher.name_txt = new Text(0, 0, mChgFont, nmst);
  		mEngine.getScene().getLayer(9).addEntity(pitcher.name_txt);
  	    pitcher.name_txt.setColor(0,0,0);
  	    pitcher.name_txt.setPosition(67-pitcher.name_txt.getWidth()/2,
  		302-adadj-pitcher.name_txt.getHeight()/2);
  	    pitcher.name_txt.setScaleX(0.7f);

		if (innings.inningTurn == 1) {
			i = hometeam.pcondition[hometeam.whoPitching];
		} else {
			i = awayteam.pcondition[awayteam.whoPitching];
		}
		if (i >= 80) grd = 0;
		else if (i >= 60) grd = 1;
		else if (i >= 40) grd = 2;
		else if (i >= 20) grd = 3;
		else grd = 4;

		spr_pcondition = new Sprite(0, 0, mConditionRegion[grd]);
  		mEngine.getScene().getLayer(9).addEntity(spr_pcondition);
  		spr_pcondition.setPosition(getCocosX(18, mConditionRegion[grd].getWidth()),
  		getCocosY(adadj+18, mConditionRegion[grd].getHeight()));

		String temps;
		// There are four pitch slots in a 2 by 2 grid. Slot 0 label is at (201,76), slot 1 at
		// (280,76), slot 2 at (201,154) and slot 3 at (280,154). Codes 0 to 7 have names; any
		// other code shows "----".
		for (i = 0; i < 4; i++) {
			if (pitcherData[pitcher.who].pitchtype[i] == 0) {
				temps = "4Seam";
			} else if (pitcherData[pitcher.who].pitchtype[i] == 1) {
				temps = "Fork";
			} else if (pitcherData[pitcher.who].pitchtype[i] == 2) {
				temps = "ChangeUp";
			} else if (pitcherData[pitcher.who].pitchtype[i] == 3) {
				temps = "Slider";
			} else if (pitcherData[pitcher.who].pitchtype[i] == 4) {
				temps = "2Seam";
			} else if (pitcherData[pitcher.who].pitchtype[i] == 5) {
				temps = "Curve";
			} else if (pitcherData[pitcher.who].pitchtype[i] == 6) {
				temps = "Sinker";
			} else if (pitcherData[pitcher.who].pitchtype[i] == 7) {
				temps = "Cutter";
			} else {
				temps = "----";
			}
			pitcher.pitchtype_txt[i] = new Text(0, 0, mChgFont, temps);
  			mEngine.getScene().getLayer(11).addEntity(pitcher.pitchtype_txt[i]);
  			pitcher.pitchtype_txt[i].setColor(0,0,0);
			pitcher.pitchtype_txt[i].setPosition((i % 2) * 79 + 201 - pitcher.pitchtype_txt[i].getWidth() / 2,
					(i / 2) * 78 + 76 - pitcher.pitchtype_txt[i].getHeight() / 2);
  			pitcher.pitchtype_txt[i].setScaleX(0.7f);

			// A pitchtype of -1 marks an empty slot. No grade sprites are created for it, so those
			// entries of spr_pselspdbar, spr_pselmovbar and spr_pselctrl are left unassigned.
			if (pitcherData[pitcher.who].pitchtype[i] != -1) {
				// Speed of 80 or more gives grade 0, 60 or more grade 1, 40 or more grade 2, else
				// grade 3. For example, 72 gives grade 1. The getPitchSpd result must not change
				// between the repeated calls.
				if (getPitchSpd(-1, 1.0f, pitcher.who, i) >= 80) grd = 0;
				else if (getPitchSpd(-1, 1.0f, pitcher.who, i) >= 60) grd = 1;
				else if (getPitchSpd(-1, 1.0f, pitcher.who, i) >= 40) grd = 2;
				else if (getPitchSpd(-1, 1.0f, pitcher.who, i) < 40) grd = 3;
				spr_pselspdbar[i] = new Sprite(0, 0, mGradeRegion[grd]);
  				mEngine.getScene().getLayer(11).addEntity(spr_pselspdbar[i]);
  				spr_pselspdbar[i].setPosition(getCocosX((i % 2) * 79 + 219, mGradeRegion[grd].getWidth()),
  				getCocosY(225 - (i / 2) * 78, mGradeRegion[grd].getHeight()));
	
				// Movement of 30 or more gives grade 0, 20 or more grade 1, 10 or more grade 2,
				// else grade 3. For example, 25 gives grade 1.
				if (getPitchMov(-1, 1.0f, pitcher.who, i) >= 30) grd = 0;
				else if (getPitchMov(-1, 1.0f, pitcher.who, i) >= 20) grd = 1;
				else if (getPitchMov(-1, 1.0f, pitcher.who, i) >= 10) grd = 2;
				else if (getPitchMov(-1, 1.0f, pitcher.who, i) < 10) grd = 3;
				spr_pselmovbar[i] = new Sprite(0, 0, mGradeRegion[grd]);
  				mEngine.getScene().getLayer(11).addEntity(spr_pselmovbar[i]);
  				spr_pselmovbar[i].setPosition(getCocosX((i % 2) * 79 + 219, mGradeRegion[grd].getWidth()),
  				getCocosY(206 - (i / 2) * 78, mGradeRegion[grd].getHeight()));

				// Control values 2 to 5 map to grades 0 to 3. Any other value leaves grd as it was
				// after the movement grade.
				if (getPitchCtrl(-1, pitcher.who, i) == 2) grd = 0;
				else if (getPitchCtrl(-1, pitcher.who, i) == 3) grd = 1;
				else if (getPitchCtrl(-1, pitcher.who, i) == 4) grd = 2;
				else if (getPitchCtrl(-1, pitcher.who, i) == 5) grd = 3;
				spr_pselctrl[i] = new Sprite(0, 0, mGradeRegion[grd]);
  				mEngine.getScene().getLayer(11).addEntity(spr_pselctrl[i]);
  				spr_pselctrl[i].setPosition(getCocosX((i % 2) * 79 + 219, mGradeRegion[grd].getWidth()),
  				getCocosY(187 - (i / 2) * 78, mGradeRegion[grd].getHeight()));
			}
		}
		spr_pselwin = new Sprite(0, 0, mPitchSelwinRegion);
  		mEngine.getScene().getLayer(10).addEntity(spr_pselwin);
  		spr_pselwin.setPosition(getCocosX(240, mPitchSelwinRegion.getWidth()),
  		getCocosY(183, mPitchSelwinRegion.getHeight()));

		pitcher.spr_cnt = 15;
		// pitcher.spr and both over-frame arrays need at least 15 entries. Only frame 0 is shown
		// at start.
		for (i = 0; i < pitcher.spr_cnt; i++) {
			if (pitcher.handside == 1) {
				pitcher.spr[i] = new Sprite(0, 0, mPitchOverRRegion[i]);
  				mEngine.getScene().getLayer(4).addEntity(pitcher.spr[i]);
  				pitcher.spr[i].setPosition(getCocosX(113, mPitchOverRRegion[i].getWidth()),
  				getCocosY(143, mPitchOverRRegion[i].getHeight()));
  				pitcher.spr[i].setVisible(false);
  			} else {
				pitcher.spr[i] = new Sprite(0, 0, mPitchOverLRegion[i]);
  				mEngine.getScene().getLayer(4).addEntity(pitcher.spr[i]);
  				pitcher.spr[i].setPosition(getCocosX(77, mPitchOverLRegion[i].getWidth()),
  				getCocosY(143, mPitchOverLRegion[i].getHeight()));
  				pitcher.spr[i].setVisible(false);
  			}
  		}
  		pitcher.spr[0].setVisible(true);

		if (pitcher.handside == 1) {
			if (pitcher.throwtype == 1) {
				pitcher.pitchBSX = 124; pitcher.pitchBSY = 222;
			} else {
				pitcher.pitchBSX = 119; pitcher.pitchBSY = 198;
			}
		} else {
			if (pitcher.throwtype == 1) {
				pitcher.pitchBSX = 67; pitcher.pitchBSY = 222;
			} else {
				pitcher.pitchBSX = 71; pitcher.pitchBSY = 197;
			}
		}
		pitcher.spr_ball = new Sprite(0, 0, mBallRegion);
  		mEngine.getScene().getLayer(3).addEntity(pitcher.spr_ball);
  		pitcher.spr_ball.setVisible(false);
  		pitcher.spr_ballshadow = new Sprite(0, 0, mShadowBallRegion);
  		mEngine.getScene().getLayer(3).addEntity(pitcher.spr_ballshadow);
  		pitcher.spr_ballshadow.setVisible(false);
  		pitcher.spr_balltarget = new Sprite(0, 0, mBatballCurRegion);
  		mEngine.getScene().getLayer(4).addEntity(pitcher.spr_balltarget);
  		pitcher.spr_balltarget.setVisible(false);
  		pitcher.spr_pitchcircle = new Sprite(0, 0, mPitchcircleStartRegion);
  		mEngine.getScene().getLayer(5).addEntity(pitcher.spr_pitchcircle);
  		pitcher.spr_pitchcircle.setVisible(false);

		// The selected pitch starts at -1, the same value the slot table uses for no pitch.
		pitcher.pitchtype = -1;

		pitcher.state = 1;	      
		pitcher.actNum = 0;
		pitcher.actCount = 0;	
		pitcher.ballstate = -1;
		
		// All five control-word sprites share one position and start hidden, so showing one at a
		// time avoids overlap.
		for (i = 0; i < 5; i++) {
			pitcher.spr_checkfont[i] = new Sprite(0, 0, mControlwordRegion[i]);
  			mEngine.getScene().getLayer(5).addEntity(pitcher.spr_checkfont[i]);
  			pitcher.spr_checkfont[i].setPosition(getCocosX(317, mControlwordRegion[i].getWidth()),
  			getCocosY(270, mControlwordRegion[i].getHeight()));
			pitcher.spr_checkfont[i].setVisible(false);
  		}

		// szoneCx and szoneCy also place the tutorial zone sprite, so they must be set before the
		// training block.
		szoneCx = 322; szoneCy = 164; szoneDx = 25; szoneDy = 30;
		spr_strikezone = new Sprite(0, 0, mPitchzoneRegion);
  		mEngine.getScene().getLayer(3).addEntity(spr_strikezone);
  		spr_strikezone.setPosition(getCocosX(szoneCx, mPitchzoneRegion.getWidth()),
  		getCocosY(szoneCy, mPitchzoneRegion.getHeight()));

		fpitcherx = 330; fpitchery = 154;
		spr_fieldpitcher = new Sprite(0, 0, mFieldWPitcherRegion);
  		mEngine.getScene().getLayer(5).addEntity(spr_fieldpitcher);
  		spr_fieldpitcher.setPosition(getCocosX((int) fpitcherx, mFieldWPitcherRegion.getWidth()),
  		getCocosY((int) fpitchery, mFieldWPitcherRegion.getHeight()));
  		spr_fieldpitcher.setVisible(false);
		// This test checks handside 2, while the frame choice above checks 1. For handsides 1 and
		// 2 the two choices agree.
		if (hitter.handside == 2) {
			fhitterx = 309; fhittery = 49;
			spr_fieldhitter = new Sprite(0, 0, mFieldRLHitterRegion);
  			mEngine.getScene().getLayer(5).addEntity(spr_fieldhitter);
  			spr_fieldhitter.setPosition(getCocosX((int) fhitterx, mFieldRLHitterRegion.getWidth()),
  			getCocosY((int) fhittery, mFieldRLHitterRegion.getHeight()));
  			spr_fieldhitter.setVisible(false);
  		} else {
  			fhitterx = 290; fhittery = 52;
  			spr_fieldhitter = new Sprite(0, 0, mFieldRRHitterRegion);
  			mEngine.getScene().getLayer(5).addEntity(spr_fieldhitter);
  			spr_fieldhitter.setPosition(getCocosX((int) fhitterx, mFieldRRHitterRegion.getWidth()),
  			getCocosY((int) fhittery, mFieldRRHitterRegion.getHeight()));
  			spr_fieldhitter.setVisible(false);
		}
		// The four effect frames start hidden, with the effect off and its timer at zero.
		for (i = 0; i < 4; i++) {
			spr_speffect[i] = new Sprite(0, 0, mSPEffectRegion[i]);
  			mEngine.getScene().getLayer(9).addEntity(spr_speffect[i]);
  			spr_speffect[i].setPosition(getCocosX(99, mSPEffectRegion[i].getWidth()),
  			getCocosY(226, mSPEffectRegion[i].getHeight()));
  			spr_speffect[i].setVisible(false);
  		}
  		speffectOn = false;
		speffectTimer = 0;

		// Tutorial sprites and texts exist only in training mode. Code using them must check
		// trainingOn first.
		if(innings.trainingOn) {
			tutorNum = -3; tutorOk = false; tutorRetry = false; tutorRedraw = true;

			spr_tutor = new Sprite(0, 0, mTutorialPitchRegion[0]);
  			mEngine.getScene().getLayer(15).addEntity(spr_tutor);
  			spr_tutorwin = new Sprite(0, 0, mTutorialwinRegion);
  			mEngine.getScene().getLayer(14).addEntity(spr_tutorwin);
  			spr_tutorwin.setPosition(getCocosX(240, mTutorialwinRegion.getWidth()),
  			getCocosY(adadj+48, mTutorialwinRegion.getHeight()));
  			spr_tutorwin.setVisible(false);

			for (i = 0; i < 3; i++) {
				// AndEngine sizes a ChangeableText's buffer from its first string, so later
				// setText calls can only show text up to this length. The line is also placed
				// using the width of this long string before it is cleared, so later messages keep
				// that position and are not re-centred.
				tutor_txt[i] = new ChangeableText(0, 0, mChgFont, "pitch to the border of the strikezone!");
				mEngine.getScene().getLayer(15).addEntity(tutor_txt[i]);
				tutor_txt[i].setColor(1, 1, 1);
				// Line 2 is centred at x 240 and drawn in black. Lines 0 and 1 are centred at x
				// 279 in white.
				if (i == 2) {
					tutor_txt[i].setPosition(240 - tutor_txt[i].getWidth() / 2,
						203+i*20 - tutor_txt[i].getHeight() / 2);
				} else {
					tutor_txt[i].setPosition(279 - tutor_txt[i].getWidth() / 2,
						203+i*20 - tutor_txt[i].getHeight() / 2);
				}
				tutor_txt[i].setText("");
			}
			tutor_txt[2].setColor(0,0,0);
			spr_tutorz = new Sprite(0, 0, mTutorPZoneRegion[0]);
  			mEngine.getScene().getLayer(4).addEntity(spr_tutorz);
  			spr_tutorz.setPosition(getCocosX(szoneCx, mTutorPZoneRegion[0].getWidth()),
  			getCocosY(szoneCy, mTutorPZoneRegion[0].getHeight()));
  			spr_tutorz.setVisible(false);
		}
	}

}
